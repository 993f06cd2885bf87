// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.d.b_2: setting keys.
package com.applovin.impl.sdk.d;

public final class b_2<T> {
    public static final b_2<Boolean> dv = new b_2<>();
    public static final b_2<Boolean> dx = new b_2<>();
    public static final b_2<Boolean> dz = new b_2<>();
    public static final b_2<Boolean> eH = new b_2<>();
    public static final b_2<String> aY = new b_2<>();
    public static final b_2<String> aZ = new b_2<>();
}
