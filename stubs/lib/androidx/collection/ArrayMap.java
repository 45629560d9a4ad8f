// Stand-in for the support library's ArrayMap: a map.
package androidx.collection;

public class ArrayMap<K, V> extends java.util.HashMap<K, V> {
}
