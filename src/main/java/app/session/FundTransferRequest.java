package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.network.PostRequest;

/** The fund transfer statement (main or DMR) into AppData.fundTransferList. */
public class FundTransferRequest extends PostRequest {
    private static FundTransferRequest instance;

    private FundTransferRequest(Context context) {
        super(context, "TXN", "FUND");
    }

    public static FundTransferRequest getInstance(Context context) {
        if (instance == null) {
            instance = new FundTransferRequest(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        post(listener::onResponse, url, params);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        AppData.fundTransferList = rows(body, "statement", ItemModel::new);
    }
}
