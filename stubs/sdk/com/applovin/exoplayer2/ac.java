// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.ac.
package com.applovin.exoplayer2;

public final class ac {
}
