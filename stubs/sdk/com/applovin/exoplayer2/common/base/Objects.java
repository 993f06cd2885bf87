// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.common.base.Objects.
package com.applovin.exoplayer2.common.base;

import java.util.Arrays;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
