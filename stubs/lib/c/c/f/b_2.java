// Stand-in for the request queue's JSON-array listener (c.c.f.b_2).
package c.c.f;

import org.json.JSONArray;

public interface b_2 {
    void a(JSONArray response);

    void a(c.c.d.a_2 error);
}
