package app.session;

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
import app.core.session.UserSession;

/** getofferdata: the today offer's title and content saved in the session (the dashboard shows what is saved). */
public class AccountInfoApi implements Response.Listener<String>, Response.ErrorListener {
    public static AccountInfoApi instance;
    public Context context;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public AccountInfoApi(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static AccountInfoApi getInstance(Context context) {
        if (instance == null) {
            instance = new AccountInfoApi(context);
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
                new UserSession(context).saveOffer(json.getString("title"), json.getString("content"));
            } else {
                callback.onResult("ERROR", json.getString("status"));
            }
        } catch (Exception e) {
            callback.onResult("ERROR", AppConfig.internalErrorMessage);
        }
    }
}
