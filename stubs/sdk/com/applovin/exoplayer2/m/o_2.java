// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.m.o_2.
package com.applovin.exoplayer2.m;

public final class o_2 {
}
