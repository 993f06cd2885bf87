/*
 * Holds a snapshot, a j_2 and an h.m_2. invoke hands all three, plus the target cast to b_2, to
 * a_2.r for kind 0, to a_2.J for kind 1 and to a_2.L for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final j_2 e;
  public final com.applovin.exoplayer2.h.m_2 f;

  public q_2(b_2.a_2 data, j_2 first, com.applovin.exoplayer2.h.m_2 second, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
    this.f = second;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.r(this.d, this.e, this.f, (b_2) target);
        return;
      case 1:
        a_2.J(this.d, this.e, this.f, (b_2) target);
        return;
      default:
        a_2.L(this.d, this.e, this.f, (b_2) target);
        return;
    }
  }
}
