/*
 * Singleton request for a list of user records. A "TXN" answer's array, named by arrayName, is
 * parsed into ApiResponse rows and handed to store, which subclasses override to pick the AppData
 * field. sendRequest adds the app version to the form before posting. Parse failures are reported
 * to Crashlytics and answered with a fixed message.
 */
package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.ServiceModels.ApiResponse;
import app.config.AppConfig;
import app.core.data.AppData;
import app.crash.CrashReporter;
import app.listener.ResponseListener;
import app.network.PostRequest;

/** Loads the logged-in user's downline users into AppData.users and answers "DOWNUSER". */
public class SecondaryRequestHelper extends PostRequest {
    public static SecondaryRequestHelper instance;
    /**
     * Name of the JSON array that keep reads: "users" here and "transactions" in
     * PrimaryRequestHelper.
     */
    private final String arrayName;

    protected SecondaryRequestHelper(Context context, String tag, String arrayName) {
        super(context, "TXN", tag);
        this.arrayName = arrayName;
    }

    public static SecondaryRequestHelper getInstance(Context context) {
        if (instance == null) {
            // Only this call uses "DOWNUSER" and "users"; subclasses pass their own values.
            instance = new SecondaryRequestHelper(context, "DOWNUSER", "users");
        }
        return instance;
    }

    protected void store(List<ApiResponse> rows) {
        AppData.users = rows;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        // Writes into the caller's map, so that map must be mutable, and the caller sees the added
        // version entry.
        param.put(AppConfig.versionKey, AppConfig.appVersion);
        post(callback::onResult, url, param);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // store runs only after every row has parsed, so a bad row leaves the stored list
        // unchanged.
        store(rows(body, arrayName, ApiResponse::new));
    }

    @Override
    protected String failed(Exception e) {
        // Records the exception before answering "ERROR". This covers JSON failures and failures
        // inside store alike.
        CrashReporter.getInstance().recordException(e);
        return "Something wrong happening!!!";
    }
}
