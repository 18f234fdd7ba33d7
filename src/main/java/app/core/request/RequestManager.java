/*
 * Sends a statement post through PostRequest, and in keep replaces AppData.reportList with the
 * rows built from the answer's "statement" entry. Each subclass holds its own static instance, so
 * getInstance here and in FundReportRequest return different objects.
 */
package app.core.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.network.PostRequest;

/** The account statement (main or DMR) into AppData.reportList, answered "PAYMENT"; the other statements extend it under their own tag. */
public class RequestManager extends PostRequest {
    private static RequestManager instance;

    /**
     * Protected so that subclasses can pass their own tag while sharing the post and keep logic.
     */
    protected RequestManager(Context context, String tag) {
        super(context, "TXN", tag);
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context, "PAYMENT");
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        post(listener::onResponse, url, params);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // The list is replaced, not filled, so adapters built on the old list keep the old rows
        // until they are rebuilt.
        AppData.reportList = rows(body, "statement", ItemModel::new);
    }
}
