// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.utils.i_2: request URLs and headers.
package com.applovin.impl.sdk.utils;

import android.util.Log;

import com.applovin.impl.sdk.n;

import java.util.Collections;
import java.util.Map;

public final class i_2 {
    private static final String API = "https://ms.applovin.com/";
    private static final String BACKUP_API = "https://ms2.applovin.com/";

    public static String a(String path, n sdk) {
        return API + path;
    }

    public static String b(String path, n sdk) {
        return BACKUP_API + path;
    }

    public static Map<String, String> e(n sdk) {
        return Collections.singletonMap("Content-Type", "application/json; charset=utf-8");
    }

    public static void a(int errorCode, n sdk) {
        Log.w("AppLovinSdk", "Request failed with code " + errorCode);
    }
}
