// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.l.p_2 (its listener callbacks).
package com.applovin.exoplayer2.l;

public interface p_2 {
    interface a_2 {
        void invoke(Object target);
    }

    interface b_2 {
        void invoke(Object target, m_2 keys);
    }
}
