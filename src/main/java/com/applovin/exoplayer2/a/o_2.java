/*
 * Holds a snapshot, an int and two longs. invoke sends them, with the target cast to b_2, to a_2.D
 * for kind 0 and to a_2.a0 for every other kind.
 */
package com.applovin.exoplayer2.a;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final int e;
  public final long f;
  public final long g;

  public o_2(b_2.a_2 data, int first, long second, long third, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
    this.f = second;
    this.g = third;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.D(this.d, this.e, this.f, this.g, (b_2) target);
        return;
      default:
        a_2.a0(this.d, this.e, this.f, this.g, (b_2) target);
        return;
    }
  }
}
