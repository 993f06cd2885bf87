// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.c.e_2.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
