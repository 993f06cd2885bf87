/*
 * Holds a snapshot and a String. invoke passes both, with the target cast to b_2, to a_2.E for
 * kind 0 and to a_2.c for every other kind.
 */
package com.applovin.exoplayer2.a;

public final class t_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final String e;

  public t_2(b_2.a_2 data, String first, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.E(this.d, this.e, (b_2) target);
        return;
      default:
        a_2.c(this.d, this.e, (b_2) target);
        return;
    }
  }
}
