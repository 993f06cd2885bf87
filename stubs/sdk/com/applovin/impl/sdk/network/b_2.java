// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.network.b_2.
package com.applovin.impl.sdk.network;

public interface b_2 {
    interface c_2<T> {
        void a(int code, String error, T response);

        void a(T response, int code);
    }
}
