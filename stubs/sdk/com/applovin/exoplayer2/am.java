// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.am.
package com.applovin.exoplayer2;

public final class am {
}
