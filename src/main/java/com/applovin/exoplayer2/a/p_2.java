/*
 * Holds a snapshot and a c.e_2 value. invoke forwards both, with the target cast to b_2, to a_2.G,
 * R or s for kinds 0 to 2, and to a_2.j0 for any other kind.
 */
package com.applovin.exoplayer2.a;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final com.applovin.exoplayer2.c.e_2 e;

  public p_2(b_2.a_2 data, com.applovin.exoplayer2.c.e_2 first, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.G(this.d, this.e, (b_2) target);
        return;
      case 1:
        a_2.R(this.d, this.e, (b_2) target);
        return;
      case 2:
        a_2.s(this.d, this.e, (b_2) target);
        return;
      default:
        a_2.j0(this.d, this.e, (b_2) target);
        return;
    }
  }
}
