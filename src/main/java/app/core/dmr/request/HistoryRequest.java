/*
 * One shared request object that sends the history post. Through keep, it replaces
 * HistoryData.items with the rows built from the answer's "history" entry.
 */
package app.core.dmr.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.dmr.model.HistoryData;
import app.core.listener.ResponseListener;
import app.network.PostRequest;

/** The IPay DMR history request: keeps the rows in HistoryData.items and answers "IPAYH0". */
public class HistoryRequest extends PostRequest {
    private static HistoryRequest instance;

    private HistoryRequest(Context context) {
        super(context, "TXN", "IPAYH0");
    }

    public static HistoryRequest getInstance(Context context) {
        // Only the first context passed is kept; later calls with another context return the same
        // instance.
        if (instance == null) instance = new HistoryRequest(context);
        return instance;
    }

    public void send(ResponseListener listener, String url, Map<String, String> params) {
        // The method reference passes post's callback straight to the listener's onResponse.
        post(listener::onResponse, url, params);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        HistoryData.items = rows(body, "history", HistoryData::new);
    }
}
