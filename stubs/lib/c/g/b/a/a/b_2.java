// Stand-in for the mobile ads SDK's ad listener (c.g.b.a.a.b_2): a() is told the ad was closed.
package c.g.b.a.a;

public abstract class b_2 {
    public void a() {
    }
}
