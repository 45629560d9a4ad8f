// Stand-in for the request queue's priorities (c.c.b.f_2).
package c.c.b;

public enum f_2 {
    LOW, MEDIUM, HIGH
}
