// Stand-in for the AppLovin SDK's type com.applovin.exoplayer2.a.a_2 (the analytics collector): its static
// helpers hand an event to the listener b_2.
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;

public class a_2 {
    private final SparseArray<b_2.a_2> eventTimes = new SparseArray<>();

    public void a(int key, b_2.a_2 eventTime) {
        eventTimes.put(key, eventTime);
    }

    public static void M(a_2 collector, an player, b_2 l, com.applovin.exoplayer2.l.m_2 keys) {
        l.a(player, new b_2.b_3(keys, collector.eventTimes));
    }

    public static void X(b_2.a_2 t, int v, b_2 l) { l.a(t, v); }
    public static void w(b_2.a_2 t, int v, b_2 l) { l.b(t, v); }
    public static void n(b_2.a_2 t, int v, b_2 l) { l.c(t, v); }
    public static void S(b_2.a_2 t, int v, b_2 l) { l.e(t, v); }
    public static void Z(b_2.a_2 t, int v, b_2 l) { l.f(t, v); }

    public static void A(b_2.a_2 t, boolean v, b_2 l) { l.a(t, v); }
    public static void O(b_2.a_2 t, boolean v, b_2 l) { l.b(t, v); }
    public static void Y(b_2.a_2 t, boolean v, b_2 l) { l.c(t, v); }
    public static void i(b_2.a_2 t, boolean v, b_2 l) { l.e(t, v); }

    public static void g0(b_2.a_2 t, ak v, b_2 l) { l.a(t, v); }
    public static void V(b_2.a_2 t, ac v, b_2 l) { l.a(t, v); }
    public static void d0(b_2.a_2 t, com.applovin.exoplayer2.g.a_2 v, b_2 l) { l.a(t, v); }
    public static void k(b_2.a_2 t, am v, b_2 l) { l.a(t, v); }
    public static void v(b_2.a_2 t, com.applovin.exoplayer2.m.o_2 v, b_2 l) { l.a(t, v); }
    public static void u(b_2.a_2 t, an.a_2 v, b_2 l) { l.a(t, v); }
    public static void h0(b_2.a_2 t, com.applovin.exoplayer2.h.m_2 v, b_2 l) { l.a(t, v); }

    public static void D(b_2.a_2 t, int v, long w, long x, b_2 l) { l.a(t, v, w, x); }
    public static void a0(b_2.a_2 t, int v, long w, long x, b_2 l) { l.b(t, v, w, x); }

    public static void G(b_2.a_2 t, e_2 v, b_2 l) { l.a(t, v); }
    public static void R(b_2.a_2 t, e_2 v, b_2 l) { l.b(t, v); }
    public static void s(b_2.a_2 t, e_2 v, b_2 l) { l.c(t, v); }
    public static void j0(b_2.a_2 t, e_2 v, b_2 l) { l.d(t, v); }

    public static void r(b_2.a_2 t, j_2 v, com.applovin.exoplayer2.h.m_2 w, b_2 l) { l.a(t, v, w); }
    public static void J(b_2.a_2 t, j_2 v, com.applovin.exoplayer2.h.m_2 w, b_2 l) { l.b(t, v, w); }
    public static void L(b_2.a_2 t, j_2 v, com.applovin.exoplayer2.h.m_2 w, b_2 l) { l.c(t, v, w); }

    public static void l(b_2.a_2 t, com.applovin.exoplayer2.v_2 v, com.applovin.exoplayer2.c.h_2 w, b_2 l) { l.a(t, v, w); }
    public static void F(b_2.a_2 t, com.applovin.exoplayer2.v_2 v, com.applovin.exoplayer2.c.h_2 w, b_2 l) { l.b(t, v, w); }
    public static void N(b_2.a_2 t, ad v, com.applovin.exoplayer2.j.h_2 w, b_2 l) { l.a(t, v, w); }

    public static void E(b_2.a_2 t, String v, b_2 l) { l.a(t, v); }
    public static void c(b_2.a_2 t, String v, b_2 l) { l.b(t, v); }
}
