package app.session;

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
import app.core.data.AppData;
import app.listener.ResponseListener;
import app.network.RequestQueueProvider;
import app.network.StringPostRequest;
import app.wallet.model.TransactionItem;

/** getlasttentxns: the last ten transactions into AppData.lastTransactions, answered "LAST". */
public class TransactionHistoryApi implements Response.Listener<String>, Response.ErrorListener {
    public static TransactionHistoryApi instance;
    public Context context;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public TransactionHistoryApi(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static TransactionHistoryApi getInstance(Context context) {
        if (instance == null) {
            instance = new TransactionHistoryApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        this.callback = callback;
        Request<String> request = new StringPostRequest(url, param, this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        callback.onResult("ERROR", AppConfig.internalErrorMessage);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("statuscode").equals("TXN")) {
                List<TransactionItem> items = new ArrayList<>();
                JSONArray rows = json.getJSONArray("transactions");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    items.add(new TransactionItem(row.getString("mn"), row.getString("amt"), row.getString("status"),
                            row.getString("providername"), row.getString("timestamp")));
                }
                AppData.lastTransactions = items;
                callback.onResult("LAST", json.getString("status"));
            } else {
                callback.onResult("ERROR", json.getString("status"));
            }
        } catch (Exception e) {
            callback.onResult("ERROR", AppConfig.internalErrorMessage);
        }
    }
}
