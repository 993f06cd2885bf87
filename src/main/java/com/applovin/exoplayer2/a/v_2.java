/*
 * Holds a snapshot and a boolean. invoke forwards them and the target cast to b_2 to a_2.A, O or Y
 * for kinds 0 to 2, and to a_2.i for any other kind.
 */
package com.applovin.exoplayer2.a;

public final class v_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final boolean e;

  public v_2(b_2.a_2 data, boolean first, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.A(this.d, this.e, (b_2) target);
        return;
      case 1:
        a_2.O(this.d, this.e, (b_2) target);
        return;
      case 2:
        a_2.Y(this.d, this.e, (b_2) target);
        return;
      default:
        a_2.i(this.d, this.e, (b_2) target);
        return;
    }
  }
}
