/*
 * A Volley string request sent as POST, whose form fields come from the map passed in.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** A POST of the given form fields whose answer is the body as text. */
public class StringPostRequest extends StringRequest {
    private final Map<String, String> params;

    public StringPostRequest(String url, Map<String, String> params, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the request body. The map given to the constructor is
        // returned as is, so later changes to it before sending are included.
        return params;
    }
}
