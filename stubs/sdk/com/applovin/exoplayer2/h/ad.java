// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.h.ad.
package com.applovin.exoplayer2.h;

public final class ad {
}
