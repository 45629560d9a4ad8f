// Stand-in for the mobile ads SDK's mediation adapter (c.g.b.a.h.a.i9): only created, never used.
package c.g.b.a.h.a;

public class i9 {
}
