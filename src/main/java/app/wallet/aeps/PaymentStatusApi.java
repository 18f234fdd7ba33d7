/*
 * Posts the AEPS settings request through PostRequest and hands the listener the raw response
 * body. message is overridden to return the whole response, so the caller parses the settings
 * itself.
 */
package app.wallet.aeps;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

import app.listener.ResponseListener;
import app.network.PostRequest;

/** initiateekoaeps: the AEPS SDK's settings, answered "100" with the body, or "101" with the refusal. */
public class PaymentStatusApi extends PostRequest {
    public static PaymentStatusApi instance;

    public PaymentStatusApi(Context context) {
        super(context, "SUCCESS", "100");
        refusedTag = "101";
    }

    /**
     * Created on the first call only; later calls return the same object and ignore their context.
     */
    public static PaymentStatusApi getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentStatusApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        post(callback::onResult, url, param);
    }

    @Override
    protected String message(JSONObject body, String response) {
        return response;
    }
}
