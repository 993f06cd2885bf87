// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.h.m_2.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
