// Stand-in for the HTTP client's list helper (e.j0.c_2): an unmodifiable copy of a list.
package e.j0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 {
    public static <T> List<T> a(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
