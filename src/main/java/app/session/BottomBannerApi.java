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
import app.wallet.model.SliderImage;

/** getsliderimages2: the bottom slider's images into AppData.bottomBanners, answered "900". */
public class BottomBannerApi implements Response.Listener<String>, Response.ErrorListener {
    public static BottomBannerApi instance;
    public Context context;
    public RequestQueue requestQueue;
    public ResponseListener callback;

    public BottomBannerApi(Context context) {
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static BottomBannerApi getInstance(Context context) {
        if (instance == null) {
            instance = new BottomBannerApi(context);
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
                List<SliderImage> images = new ArrayList<>();
                JSONArray rows = json.getJSONArray("images");
                for (int i = 0; i < rows.length(); i++) {
                    images.add(new SliderImage(rows.getJSONObject(i).getString("imagepath")));
                }
                AppData.bottomBanners = images;
                callback.onResult("900", json.getString("status"));
            } else {
                callback.onResult("ERROR", json.getString("status"));
            }
        } catch (Exception e) {
            callback.onResult("ERROR", AppConfig.internalErrorMessage);
        }
    }
}
