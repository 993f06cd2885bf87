// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.utils.StringUtils.
package com.applovin.impl.sdk.utils;

public final class StringUtils {
    public static boolean isValidString(String s) {
        return s != null && !s.isEmpty();
    }
}
