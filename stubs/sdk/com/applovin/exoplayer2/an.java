// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.an (the player).
package com.applovin.exoplayer2;

public class an {
    public static final class a_2 {
    }

    public static final class e_2 {
    }
}
