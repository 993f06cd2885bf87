// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.l.a_2.
package com.applovin.exoplayer2.l;

public final class a_2 {
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
