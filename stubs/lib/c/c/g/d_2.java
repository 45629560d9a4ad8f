// Stand-in for the request queue's client holder (c.c.g.d_2): the e.x client it uses, if set.
package c.c.g;

public class d_2 {
    public static e.x a;

    /** The client set in {@link #a}, or a plain one. */
    public static e.x b() {
        e.x c = a;
        return c != null ? c : new e.x();
    }
}
