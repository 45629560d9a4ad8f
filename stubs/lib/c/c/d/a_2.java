// Stand-in for the request queue's error (c.c.d.a_2): status code a (0 when there was none).
package c.c.d;

public class a_2 extends Exception {
    public final int a;

    public a_2(int code, String message, Throwable cause) {
        super(message, cause);
        a = code;
    }
}
