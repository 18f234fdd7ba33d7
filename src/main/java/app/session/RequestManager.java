package app.session;

import android.content.Context;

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
import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.model.ServiceResponse;
import app.network.RequestQueueProvider;
import app.network.StringPostRequest;

/**
 * Sends a transaction history request and keeps its rows in AppData (MAIN_TYPE), answering
 * "HISTORY" with the server's status; any other answer or a failure answers "ERROR" and a message.
 */
public class RequestManager implements Response.Listener<String>, Response.ErrorListener {
    private static RequestManager instance;
    private final RequestQueue requestQueue;
    private ResponseListener listener;

    protected RequestManager(Context context) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) instance = new RequestManager(context);
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        this.listener = listener;
        requestQueue.add(new StringPostRequest(url, params, this, this));
    }

    /** Keeps the rows of a successful answer; gives the tag the screen waits for. */
    protected String keep(JSONArray rows) throws JSONException {
        AppData.transactions.set(AppData.MAIN_TYPE, transactions(rows));
        return "HISTORY";
    }

    /** The name of the answer's rows. */
    protected String rowsName() {
        return "transactions";
    }

    static List<ServiceResponse> transactions(JSONArray rows) throws JSONException {
        List<ServiceResponse> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(new ServiceResponse(rows.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void onResponse(String response) {
        String tag = "ERROR";
        String message;
        try {
            JSONObject body = new JSONObject(response);
            message = body.getString("status");
            if (body.getString("statuscode").equals("TXN")) {
                tag = keep(body.getJSONArray(rowsName()));
            }
        } catch (JSONException e) {
            message = AppConfig.internalErrorMessage;
        }
        listener.onResponse(tag, message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onResponse("ERROR", AppConfig.internalErrorMessage);
    }
}
