// Stand-in for the request queue's JSON-object listener (c.c.f.c_2).
package c.c.f;

import org.json.JSONObject;

public interface c_2 {
    void a(JSONObject response);

    void a(c.c.d.a_2 error);
}
