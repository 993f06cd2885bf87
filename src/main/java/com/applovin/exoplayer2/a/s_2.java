/*
 * Holds a snapshot and two untyped values whose types depend on the kind. Kinds 0 and 1 treat them
 * as a v_2 and a c.h_2 for a_2.l and a_2.F. Any other kind treats them as an ad and a j.h_2 for
 * a_2.N.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
  public final int c;
  public final b_2.a_2 d;
  public final Object e;
  public final Object f;

  public s_2(b_2.a_2 data, Object first, Object second, int kind) {
    this.c = kind;
    this.d = data;
    this.e = first;
    this.f = second;
  }

  @Override
  public final void invoke(Object target) {
    switch (this.c) {
      case 0:
        a_2.l(this.d, (com.applovin.exoplayer2.v_2) this.e, (h_2) this.f, (b_2) target);
        return;
      case 1:
        a_2.F(this.d, (com.applovin.exoplayer2.v_2) this.e, (h_2) this.f, (b_2) target);
        return;
      default:
        // Values stored for kind 0 or 1 but given another kind fail these casts with
        // ClassCastException.
        a_2.N(this.d, (ad) this.e, (com.applovin.exoplayer2.j.h_2) this.f, (b_2) target);
        return;
    }
  }
}
