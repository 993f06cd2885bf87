// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.v_2.
package com.applovin.exoplayer2;

public final class v_2 {
}
