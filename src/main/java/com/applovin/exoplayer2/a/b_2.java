/*
 * Declares a callback interface in which every method except a(an, b_3) takes a b_2.a_2 first and
 * then values specific to the event. Overloads share the names a to h and are told apart only by
 * their parameter types. The nested a_2 is an immutable ten-field value, and b_3 pairs a key set
 * with one a_2 per key copied out of a source array.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.j.h_2;

import java.io.IOException;

public interface b_2 {

  /**
   * Every field is set once by the constructor in argument order. Both equals and hashCode cover
   * all ten fields, so two instances built from equal arguments compare equal and hash alike.
   */
  public static final class a_2 {
    public final long a;
    public final ba b;
    public final int c;
    @Nullable
    public final com.applovin.exoplayer2.h.p_2.a_2 d;
    public final long e;
    public final ba f;
    public final int g;
    @Nullable
    public final com.applovin.exoplayer2.h.p_2.a_2 h;
    public final long i;
    public final long j;

    public a_2(long first, ba second, int third, @Nullable com.applovin.exoplayer2.h.p_2.a_2 fourth, long fifth,
        ba sixth, int seventh, @Nullable com.applovin.exoplayer2.h.p_2.a_2 eighth, long ninth, long tenth) {
      this.a = first;
      this.b = second;
      this.c = third;
      this.d = fourth;
      this.e = fifth;
      this.f = sixth;
      this.g = seventh;
      this.h = eighth;
      this.i = ninth;
      this.j = tenth;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (this == obj) {
        return true;
      }
      // Rejects null and any object of a different class before the cast below, so the cast cannot
      // fail.
      if (obj == null || a_2.class != obj.getClass()) {
        return false;
      }
      a_2 other = (a_2) obj;
      // The cheap primitive comparisons run first, and short-circuit evaluation returns false on
      // the first mismatched number before any object comparison.
      return this.a == other.a && this.c == other.c && this.e == other.e && this.g == other.g && this.i == other.i && this.j == other.j && Objects.equal(this.b, other.b) && Objects.equal(this.d, other.d)
          && Objects.equal(this.f, other.f) && Objects.equal(this.h, other.h);
    }

    @Override
    public int hashCode() {
      // The primitives are boxed so that all ten values can be hashed together, in constructor
      // order. Values that equals treats as equal therefore give equal hashes.
      return Objects.hashCode(
          Long.valueOf(this.a),
          this.b,
          Integer.valueOf(this.c),
          this.d,
          Long.valueOf(this.e),
          this.f,
          Integer.valueOf(this.g),
          this.h,
          Long.valueOf(this.i),
          Long.valueOf(this.j));
    }
  }

  public static final class b_3 {
    private final com.applovin.exoplayer2.l.m_2 a;
    private final SparseArray<a_2> b;

    public b_3(com.applovin.exoplayer2.l.m_2 keys, SparseArray<a_2> source) {
      this.a = keys;
      // The array is presized to keys.a() entries. The loop runs i from 0 up to, but not
      // including, keys.a() and reads the i-th key from keys.b(i).
      SparseArray<a_2> copy = new SparseArray<>(keys.a());
      for (int i = 0; i < keys.a(); i++) {
        int key = keys.b(i);
        // Only keys in the set are copied, and each source entry passes through l.a_2.b before it
        // is stored. For a key missing from source, SparseArray.get returns null, and that null is
        // what gets passed on.
        copy.append(key, com.applovin.exoplayer2.l.a_2.b(source.get(key)));
      }
      this.b = copy;
    }
  }

  /**
   * Methods marked Deprecated are still abstract members, so every implementing class must still
   * provide them.
   */
  @Deprecated
  void a(a_2 data);

  void a(a_2 data, float first);

  void a(a_2 data, int first);

  void a(a_2 data, int first, int second);

  @Deprecated
  void a(a_2 data, int first, int second, int third, float fourth);

  @Deprecated
  void a(a_2 data, int first, com.applovin.exoplayer2.c.e_2 second);

  @Deprecated
  void a(a_2 data, int first, com.applovin.exoplayer2.v_2 second);

  void a(a_2 data, int first, long second);

  @Deprecated
  void a(a_2 data, int first, String second, long third);

  void a(a_2 data, int first, long second, long third);

  /**
   * Because a(a_2, int) is also declared, a call with an int argument binds to that overload. A
   * long value must be passed to reach this one.
   */
  void a(a_2 data, long first);

  void a(a_2 data, long first, int second);

  void a(a_2 data, @Nullable ab first, int second);

  void a(a_2 data, ak first);

  void a(a_2 data, ac first);

  void a(a_2 data, an.a_2 first);

  void a(a_2 data, an.e_2 first, an.e_2 second, int third);

  void a(a_2 data, am first);

  void a(a_2 data, com.applovin.exoplayer2.c.e_2 first);

  void a(a_2 data, com.applovin.exoplayer2.g.a_2 first);

  void a(a_2 data, ad first, h_2 second);

  void a(a_2 data, j_2 first, com.applovin.exoplayer2.h.m_2 second);

  void a(a_2 data, j_2 first, com.applovin.exoplayer2.h.m_2 second, IOException third, boolean fourth);

  void a(a_2 data, com.applovin.exoplayer2.h.m_2 first);

  void a(a_2 data, com.applovin.exoplayer2.m.o_2 first);

  @Deprecated
  void a(a_2 data, com.applovin.exoplayer2.v_2 first);

  void a(a_2 data, com.applovin.exoplayer2.v_2 first, @Nullable com.applovin.exoplayer2.c.h_2 second);

  void a(a_2 data, Exception first);

  void a(a_2 data, Object first, long second);

  void a(a_2 data, String first);

  @Deprecated
  void a(a_2 data, String first, long second);

  void a(a_2 data, String first, long second, long third);

  void a(a_2 data, boolean first);

  @Deprecated
  void a(a_2 data, boolean first, int second);

  /**
   * This is the only method that does not start with an a_2. It receives an an together with a b_3
   * of per-key snapshots.
   */
  void a(an first, b_3 second);

  @Deprecated
  void b(a_2 data);

  void b(a_2 data, int first);

  @Deprecated
  void b(a_2 data, int first, com.applovin.exoplayer2.c.e_2 second);

  void b(a_2 data, int first, long second, long third);

  void b(a_2 data, com.applovin.exoplayer2.c.e_2 first);

  void b(a_2 data, j_2 first, com.applovin.exoplayer2.h.m_2 second);

  @Deprecated
  void b(a_2 data, com.applovin.exoplayer2.v_2 first);

  void b(a_2 data, com.applovin.exoplayer2.v_2 first, @Nullable com.applovin.exoplayer2.c.h_2 second);

  void b(a_2 data, Exception first);

  void b(a_2 data, String first);

  @Deprecated
  void b(a_2 data, String first, long second);

  void b(a_2 data, String first, long second, long third);

  void b(a_2 data, boolean first);

  void b(a_2 data, boolean first, int second);

  @Deprecated
  void c(a_2 data);

  void c(a_2 data, int first);

  void c(a_2 data, com.applovin.exoplayer2.c.e_2 first);

  void c(a_2 data, j_2 first, com.applovin.exoplayer2.h.m_2 second);

  void c(a_2 data, Exception first);

  void c(a_2 data, boolean first);

  void d(a_2 data);

  @Deprecated
  void d(a_2 data, int first);

  void d(a_2 data, com.applovin.exoplayer2.c.e_2 first);

  void d(a_2 data, Exception first);

  @Deprecated
  void d(a_2 data, boolean first);

  void e(a_2 data);

  void e(a_2 data, int first);

  void e(a_2 data, boolean first);

  void f(a_2 data);

  void f(a_2 data, int first);

  void g(a_2 data);

  void h(a_2 data);
}
