/*
 * Base for the app's form POST calls. A subclass sets the expected status code and the success
 * tag, calls post with a callback, and overrides keep, message or failed to shape how each answer
 * is handled. post stores the callback in an instance field and adds the request to the shared
 * Volley queue. Volley then calls onResponse or onErrorResponse, which answer through that stored
 * callback. rows is a helper that subclasses use inside keep to turn a JSON array into a list.
 */
package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;

/**
 * A form POST through the app's one queue. A body whose statuscode is okCode is kept and answered
 * with tag (none when tag is null); any other body answers refusedTag with its status; an unreadable
 * body answers "ERROR" with failed(e), a failed request "ERROR" with its HTTP code's message.
 */
public abstract class PostRequest implements Response.Listener<String>, Response.ErrorListener {
    /** Either listener type's method. */
    public interface Answer {
        /**
         * Takes a tag and a message, so method references such as ResponseListener::onResult fit
         * it.
         */
        void answer(String tag, String message);
    }

    /** Reads one row of an answer's array. */
    protected interface Row<T> {
        /**
         * Declares JSONException so readers can call getString on a missing key and let rows pass
         * the failure on.
         */
        T read(JSONObject row) throws JSONException;
    }

    protected final Context context;
    private final RequestQueue requestQueue;
    private final String okCode, tag;
    /**
     * Protected so a subclass can give refused bodies its own tag; it stays "ERROR" otherwise.
     */
    protected String refusedTag = "ERROR";
    /**
     * Set by every post and read when the answer arrives. The instance holds only one callback, so
     * the latest post's callback receives every answer that comes after it.
     */
    private Answer answer;

    protected PostRequest(Context context, String okCode, String tag) {
        this.context = context;
        // Every request object shares the single queue from RequestQueueProvider.
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
        this.okCode = okCode;
        this.tag = tag;
    }

    protected void post(Answer answer, String url, Map<String, String> params) {
        this.answer = answer;
        Request<String> request = new StringPostRequest(url, params, this, this);
        // Uses an initial timeout of 300000 ms, one retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);
    }

    /** Keeps what an ok body holds. */
    protected void keep(JSONObject body) throws Exception {
    }

    /** The message an ok body is answered with. */
    protected String message(JSONObject body, String response) throws JSONException {
        // By default an ok body is answered with its status field; overrides can also use the raw
        // response text.
        return body.getString("status");
    }

    /** The message an unreadable body is answered with. */
    protected String failed(Exception e) {
        // Default message for parse failures and for exceptions thrown by keep or message.
        return AppConfig.internalErrorMessage;
    }

    /**
     * Reads every object of the named array, in order, through row. A missing array or a bad row
     * throws, so the caller never gets a partial list; an empty array gives an empty list.
     */
    protected static <T> List<T> rows(JSONObject body, String name, Row<T> row) throws JSONException {
        JSONArray array = body.getJSONArray(name);
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(row.read(array.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Any parse failure here, in keep or in message, is caught below and answered as
            // "ERROR".
            JSONObject body = new JSONObject(response);
            // statuscode is compared as text. For example, with okCode "TXN", a body carrying
            // "statuscode":"ERR" answers refusedTag with the body's status and keeps nothing.
            if (!body.getString("statuscode").equals(okCode)) {
                answer.answer(refusedTag, body.getString("status"));
                return;
            }
            // keep runs before the answer, so the listener finds the stored data already in place.
            keep(body);
            // A null tag makes success silent: the data is kept but the callback is not called.
            if (tag != null) answer.answer(tag, message(body, response));
        } catch (Exception e) {
            answer.answer("ERROR", failed(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failure with no network response counts as code 0 and falls through to the internal
        // error message.
        int code = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        // 404, 500, 503 and 504 each get their own message; any other code, such as 403, gets the
        // internal error message.
        answer.answer("ERROR", code == 404 ? AppConfig.notFoundMessage : code == 500 ? AppConfig.genericErrorMessage
                : code == 503 ? AppConfig.maintenanceMessage : code == 504 ? AppConfig.gatewayTimeoutMessage : AppConfig.internalErrorMessage);
    }
}
