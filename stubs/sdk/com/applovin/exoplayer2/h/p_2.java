// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.h.p_2.
package com.applovin.exoplayer2.h;

public interface p_2 {
    final class a_2 {
    }
}
