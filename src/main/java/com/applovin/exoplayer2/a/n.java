/*
 * Holds a b_2.a_2 snapshot, an int and a kind number. invoke passes the snapshot, the int and the
 * target cast to b_2 to a_2.X, w, n or S for kinds 0 to 3, and to a_2.Z for any other kind.
 */
package com.applovin.exoplayer2.a;

public final class n implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final int e;

  public n(b_2.a_2 data, int first, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.X(this.d, this.e, (b_2) target);
        return;
      case 1:
        a_2.w(this.d, this.e, (b_2) target);
        return;
      case 2:
        a_2.n(this.d, this.e, (b_2) target);
        return;
      case 3:
        a_2.S(this.d, this.e, (b_2) target);
        return;
      default:
        a_2.Z(this.d, this.e, (b_2) target);
        return;
    }
  }
}
