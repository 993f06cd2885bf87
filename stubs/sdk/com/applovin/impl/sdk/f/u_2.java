// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.f.u_2 (a request task).
package com.applovin.impl.sdk.f;

import com.applovin.impl.sdk.d.b_2;
import com.applovin.impl.sdk.network.c_2;

public abstract class u_2<T> extends a_2 {
    public final c_2 request;
    private b_2<?> endpointSetting;
    private b_2<?> backupEndpointSetting;

    public u_2(c_2 request, com.applovin.impl.sdk.n sdk) {
        super("RequestTask", sdk);
        this.request = request;
    }

    public abstract void a(int code, String error, T response);

    public abstract void a(T response, int code);

    public void a(b_2<?> setting) {
        endpointSetting = setting;
    }

    public void b(b_2<?> setting) {
        backupEndpointSetting = setting;
    }
}
