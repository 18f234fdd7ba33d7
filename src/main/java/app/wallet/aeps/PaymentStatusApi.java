package app.wallet.aeps;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import app.config.AppConfig;
import app.listener.ResponseListener;
import app.network.RequestQueueProvider;
import app.network.StringPostRequest;

/** initiateekoaeps: the AEPS SDK's settings, answered "100" with the body, or "101" with the refusal. */
public class PaymentStatusApi implements Response.Listener<String>, Response.ErrorListener {
    public static PaymentStatusApi instance;
    public Context context;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public PaymentStatusApi(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static PaymentStatusApi getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentStatusApi(context);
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
            if (json.getString("statuscode").equals("SUCCESS")) {
                callback.onResult("100", response);
            } else {
                callback.onResult("101", json.getString("status"));
            }
        } catch (Exception e) {
            callback.onResult("ERROR", AppConfig.internalErrorMessage);
        }
    }
}
