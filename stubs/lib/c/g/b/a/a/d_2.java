// Stand-in for the mobile ads SDK's ad request (c.g.b.a.a.d_2) and its builder (d_2.a_2).
package c.g.b.a.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
