// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.j.h_2.
package com.applovin.exoplayer2.j;

public final class h_2 {
}
