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

import app.ServiceModels.ApiResponse;
import app.config.AppConfig;
import app.core.data.AppData;
import app.crash.CrashReporter;
import app.listener.ResponseListener;
import app.network.RequestQueueProvider;
import app.network.StringPostRequest;

/** Loads the logged-in user's downline users into AppData.users and answers "DOWNUSER". */
public class SecondaryRequestHelper implements Response.Listener<String>, Response.ErrorListener {
    public static SecondaryRequestHelper instance;
    public RequestQueue requestQueue;
    public ResponseListener callback;
    private final String tag, arrayName;

    protected SecondaryRequestHelper(Context context, String tag, String arrayName) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
        this.tag = tag;
        this.arrayName = arrayName;
    }

    public static SecondaryRequestHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SecondaryRequestHelper(context, "DOWNUSER", "users");
        }
        return instance;
    }

    protected void store(List<ApiResponse> rows) {
        AppData.users = rows;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        this.callback = callback;
        param.put(AppConfig.versionKey, AppConfig.appVersion);
        Request<String> request = new StringPostRequest(url, param, this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject body = new JSONObject(response);
            if (!body.getString("statuscode").equals("TXN")) {
                callback.onResult("ERROR", body.getString("status"));
                return;
            }
            JSONArray array = body.getJSONArray(arrayName);
            List<ApiResponse> rows = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                rows.add(new ApiResponse(array.getJSONObject(i)));
            }
            store(rows);
            callback.onResult(tag, body.getString("status"));
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            callback.onResult("ERROR", "Something wrong happening!!!");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int code = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        callback.onResult("ERROR", code == 404 ? AppConfig.notFoundMessage : code == 500 ? AppConfig.genericErrorMessage
                : code == 503 ? AppConfig.maintenanceMessage : code == 504 ? AppConfig.gatewayTimeoutMessage : AppConfig.internalErrorMessage);
    }
}
