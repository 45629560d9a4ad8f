// Stand-in for the alert library's button listener (c.d.a.d_2).
package c.d.a;

public interface d_2 {
    void a();
}
