package app.core.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.network.RequestQueueProvider;
import app.network.StringPostRequest;

/**
 * A statement POST: a "TXN" body's "statement" rows are stored and the screen gets its tag; any
 * other body, or a failure, gets "ERROR" with a message.
 */
public abstract class StatementRequest implements Response.Listener<String>, Response.ErrorListener {
    private final RequestQueue requestQueue;
    private final String tag;
    private ResponseListener listener;

    protected StatementRequest(Context context, String tag) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
        this.tag = tag;
    }

    protected abstract void store(List<ItemModel> rows);

    protected void send(ResponseListener listener, String url, Map<String, String> params) {
        this.listener = listener;
        Request<String> request = new StringPostRequest(url, params, this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject body = new JSONObject(response);
            if (!body.getString("statuscode").equals("TXN")) {
                listener.onResponse("ERROR", body.getString("status"));
                return;
            }
            JSONArray array = body.getJSONArray("statement");
            List<ItemModel> rows = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                rows.add(new ItemModel(array.getJSONObject(i)));
            }
            store(rows);
            listener.onResponse(tag, body.getString("status"));
        } catch (Exception e) {
            listener.onResponse("ERROR", AppConfig.internalErrorMessage);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int status = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        listener.onResponse("ERROR", status == 503 ? AppConfig.maintenanceMessage : AppConfig.internalErrorMessage);
    }
}
