// Stand-in for the image loader's transition (c.e.a.s.k.b_2); none is used (targets get null).
package c.e.a.s.k;

public interface b_2 {
}
