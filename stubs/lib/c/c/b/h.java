// Stand-in for the request queue's response types (c.c.b.h).
package c.c.b;

public enum h {
    JSON_OBJECT, JSON_ARRAY
}
