// Stand-in for the HTTP client's call (e.e_2); the one implementation is e.z.
package e;

import java.io.IOException;

public interface e_2 {
    d0 a() throws IOException;
}
