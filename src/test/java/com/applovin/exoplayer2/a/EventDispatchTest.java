/*
 * Checks that each event object, when invoked on a b_2 listener, makes exactly one call: to the
 * method its last constructor index picks, with the shared value t first and then the event's data
 * in order. Because the listener is a proxy that records every call, a wrong method, an extra call
 * or a swapped argument shows up as a list mismatch. The last part checks what an m_2 built from a
 * collector passes along.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.util.SparseArray;

import com.applovin.exoplayer2.*;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDispatchTest {
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Each call is recorded as its method name followed by its arguments, and the proxy returns
     * null for every call.
     */
    private final b_2 listener = (b_2) Proxy.newProxyInstance(b_2.class.getClassLoader(), new Class<?>[] {b_2.class},
            (proxy, method, args) -> {
                List<Object> call = new ArrayList<>(Arrays.asList(args));
                call.add(0, method.getName());
                calls.add(call);
                return null;
            });
    private final b_2.a_2 t = new b_2.a_2(1, new ba(), 2, null, 3, new ba(), 4, null, 5, 6);

    /**
     * Clears the record first so that earlier checks cannot leak in, then expects exactly one
     * call: the named method with t followed by data.
     */
    private void check(com.applovin.exoplayer2.l.p_2.a_2 event, String method, Object... data) {
        calls.clear();
        event.invoke(listener);
        List<Object> call = new ArrayList<>(Arrays.asList(method, t));
        call.addAll(Arrays.asList(data));
        assertEquals(Arrays.asList(call), calls);
    }

    @Test
    public void eachEventReachesItsListenerMethodWithItsData() throws Exception {
        // The index k picks the expected method by letter. The string skips d, so for n with k = 3
        // the expected method is e, and every call carries 7.
        for (int k = 0; k < 5; k++) check(new n(t, 7, k), "abcef".substring(k, k + 1), 7);
        for (int k = 0; k < 4; k++) check(new v_2(t, true, k), "abce".substring(k, k + 1), true);
        Object[] values = {new ak(), new com.applovin.exoplayer2.h.m_2(), new ac(), new com.applovin.exoplayer2.g.a_2(),
            new am(), new com.applovin.exoplayer2.m.o_2(), new an.a_2()};
        for (int k = 0; k < 7; k++) check(new m_2(t, values[k], k), "a", values[k]);
        for (int k = 0; k < 2; k++) check(new o_2(t, 1, 2L, 3L, k), "ab".substring(k, k + 1), 1, 2L, 3L);
        com.applovin.exoplayer2.c.e_2 e = new com.applovin.exoplayer2.c.e_2();
        for (int k = 0; k < 4; k++) check(new p_2(t, e, k), "abcd".substring(k, k + 1), e);
        j_2 j = new j_2();
        com.applovin.exoplayer2.h.m_2 m = new com.applovin.exoplayer2.h.m_2();
        for (int k = 0; k < 3; k++) check(new q_2(t, j, m, k), "abc".substring(k, k + 1), j, m);
        com.applovin.exoplayer2.v_2 format = new com.applovin.exoplayer2.v_2();
        com.applovin.exoplayer2.c.h_2 h = new com.applovin.exoplayer2.c.h_2();
        // For s_2, index 0 or 1 is used with a format and h, but index 2 with groups and
        // selections, and that index maps back to method a.
        check(new s_2(t, format, h, 0), "a", format, h);
        check(new s_2(t, format, h, 1), "b", format, h);
        ad groups = new ad();
        com.applovin.exoplayer2.j.h_2 selections = new com.applovin.exoplayer2.j.h_2();
        check(new s_2(t, groups, selections, 2), "a", groups, selections);
        check(new t_2(t, "x", 0), "a", "x");
        check(new t_2(t, "x", 1), "b", "x");

        a_2 collector = new a_2();
        // Keys 3 and 8 are both stored with t, so finding only key 3 below after invoking with
        // m_2(3) shows that key 8 was left out.
        collector.a(3, t);
        collector.a(8, t);
        an player = new an();
        calls.clear();
        new m_2(collector, player, 0).invoke(listener, new com.applovin.exoplayer2.l.m_2(3));
        assertSame(player, calls.get(0).get(1));
        Field copy = b_2.b_3.class.getDeclaredField("b");
        copy.setAccessible(true);
        // The field b is private, so reflection reads the SparseArray from the second argument of
        // the recorded call.
        SparseArray<?> times = (SparseArray<?>) copy.get(calls.get(0).get(2));
        assertEquals(1, times.size());
        assertSame(t, times.get(3));
        // Key 5 was never stored in the collector, and this invoke is expected to throw
        // NullPointerException.
        assertThrows(NullPointerException.class,
                () -> new m_2(collector, player, 0).invoke(listener, new com.applovin.exoplayer2.l.m_2(5)));
    }
}
