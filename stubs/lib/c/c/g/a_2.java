// Stand-in for the request queue's image side (c.c.g.a_2): nothing to ready here.
package c.c.g;

public class a_2 {
    public static void a() {
    }
}
