/*
 * Singleton history request. A "TXN" answer's transactions array is parsed into ServiceResponse
 * rows and stored in the AppData.transactions slot chosen by type, and then the listener hears
 * "HISTORY".
 */
package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.model.ServiceResponse;
import app.network.PostRequest;

/**
 * Sends a transaction history request and keeps its rows in AppData (MAIN_TYPE), answering
 * "HISTORY" with the server's status; any other answer or a failure answers "ERROR" and a message.
 */
public class RequestManager extends PostRequest {
    private static RequestManager instance;
    /**
     * Selects the AppData.transactions slot; it is set by the constructor so that subclasses can
     * choose their own.
     */
    private final int type;

    protected RequestManager(Context context, int type) {
        super(context, "TXN", "HISTORY");
        this.type = type;
    }

    public static RequestManager getInstance(Context context) {
        // The base instance always uses MAIN_TYPE; other types come from subclasses, each with its
        // own instance.
        if (instance == null) instance = new RequestManager(context, AppData.MAIN_TYPE);
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        // Adapts the listener's onResponse to PostRequest's Answer callback.
        post(listener::onResponse, url, params);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // Replaces whatever was stored for this type with the newly parsed rows, and only after
        // every row has parsed.
        AppData.transactions.set(type, rows(body, "transactions", ServiceResponse::new));
    }
}
