// Stand-in for the support library's line snap helper (b.u.c.m): a snap helper whose subclass
// picks the view and distance.
package b.u.c;

public abstract class m extends t {
}
