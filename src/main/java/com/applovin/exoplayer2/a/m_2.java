/*
 * Packs two values and a kind number into one callback. invoke casts the stored values to the
 * types that the kind requires and forwards them, with the target cast to b_2, to a static method
 * of a_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2 {
  public final int c;
  public final Object d;
  public final Object e;

  public m_2(Object first, Object second, int kind) {
    this.c = kind;
    this.d = first;
    this.e = second;
  }

  @Override
  public final void invoke(Object target) {
    // Kind 1 has no case of its own, so it goes to the default branch along with any other
    // unlisted value. A value stored under the wrong kind makes its cast throw ClassCastException.
    switch (this.c) {
      case 0:
        a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) target);
        return;
      case 2:
        a_2.V((b_2.a_2) this.d, (ac) this.e, (b_2) target);
        return;
      case 3:
        a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) target);
        return;
      case 4:
        a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) target);
        return;
      case 5:
        a_2.v((b_2.a_2) this.d, (com.applovin.exoplayer2.m.o_2) this.e, (b_2) target);
        return;
      case 6:
        a_2.u((b_2.a_2) this.d, (an.a_2) this.e, (b_2) target);
        return;
      default:
        a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) target);
        return;
    }
  }

  /**
   * This overload ignores c, always treats d as an a_2 and e as an an, and passes on the key set
   * it is given.
   */
  @Override
  public final void invoke(Object target, com.applovin.exoplayer2.l.m_2 keys) {
    a_2.M((a_2) this.d, (an) this.e, (b_2) target, keys);
  }
}
