// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.ba.
package com.applovin.exoplayer2;

public final class ba {
}
