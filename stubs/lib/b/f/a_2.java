// Stand-in for the support library's ArrayMap (b.f.a_2): a map.
package b.f;

public class a_2<K, V> extends java.util.HashMap<K, V> {
}
