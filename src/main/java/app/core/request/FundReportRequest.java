package app.core.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.network.PostRequest;

/** The fund received statement (main or DMR) into AppData.reportList. */
public class FundReportRequest extends PostRequest {
    private static FundReportRequest instance;

    private FundReportRequest(Context context) {
        super(context, "TXN", "FUND");
    }

    public static FundReportRequest getInstance(Context context) {
        if (instance == null) {
            instance = new FundReportRequest(context);
        }
        return instance;
    }

    public void serverRequest(ResponseListener listener, String url, Map<String, String> params) {
        post(listener::onResponse, url, params);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        AppData.reportList = rows(body, "statement", ItemModel::new);
    }
}
