package app.core.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.network.PostRequest;

/** The account statement (main or DMR) into AppData.reportList. */
public class RequestManager extends PostRequest {
    private static RequestManager instance;

    private RequestManager(Context context) {
        super(context, "TXN", "PAYMENT");
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        post(listener::onResponse, url, params);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        AppData.reportList = rows(body, "statement", ItemModel::new);
    }
}
