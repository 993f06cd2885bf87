// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.f.a_2 (a task of the SDK).
package com.applovin.impl.sdk.f;

public abstract class a_2 {
    protected final String a;
    protected final com.applovin.impl.sdk.n b;

    public a_2(String name, com.applovin.impl.sdk.n sdk) {
        this.a = name;
        this.b = sdk;
    }
}
