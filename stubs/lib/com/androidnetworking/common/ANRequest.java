// Stand-in for Fast Android Networking's request (ANRequest): url, JSON body, the expected response
// type and its listener (one for a JSON object, one for a JSON array).
package com.androidnetworking.common;

import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class ANRequest<T> {
    public final String url;
    public final String jsonBody;
    public ResponseType responseType = ResponseType.JSON_OBJECT;
    public JSONObjectRequestListener jsonObjectRequestListener;
    public JSONArrayRequestListener jsonArrayRequestListener;

    public ANRequest(GetRequestBuilder<T> builder) {
        url = builder.url;
        jsonBody = builder instanceof PostRequestBuilder ? ((PostRequestBuilder<T>) builder).applicationJsonString : null;
    }

    /** GET builder: the url and the priority. */
    public static class GetRequestBuilder<T> {
        final String url;
        public Priority priority;

        public GetRequestBuilder(String url) {
            this.url = url;
        }
    }

    /** POST builder: also the JSON body text. */
    public static class PostRequestBuilder<T> extends GetRequestBuilder<T> {
        public String applicationJsonString;

        public PostRequestBuilder(String url) {
            super(url);
        }
    }
}
