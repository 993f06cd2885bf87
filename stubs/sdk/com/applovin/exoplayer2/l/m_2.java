// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.l.m_2: a set of int keys.
package com.applovin.exoplayer2.l;

import java.util.stream.IntStream;

public final class m_2 {
    private final int[] keys;

    public m_2(int... keys) {
        this.keys = IntStream.of(keys).distinct().sorted().toArray();
    }

    public int a() {
        return keys.length;
    }

    public int b(int index) {
        return keys[index];
    }
}
