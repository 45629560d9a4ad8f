// Stand-in for the mobile ads SDK's native ad (c.g.b.a.a.n.j): its optional parts, null when
// absent, and the listener (j.b_2) a loader hands it to.
package c.g.b.a.a.n;

public abstract class j {
    /** Advertiser. */
    public abstract String a();

    /** Headline. */
    public abstract String b();

    /** Price. */
    public abstract String c();

    /** Star rating. */
    public abstract Double d();

    /** Store. */
    public abstract String e();

    public interface b_2 {
        void a(j ad);
    }
}
