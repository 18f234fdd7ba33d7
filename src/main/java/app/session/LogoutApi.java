/*
 * Posts a logout request and passes the server's status back to the listener under the "LOGOUT"
 * tag.
 */
package app.session;

import android.content.Context;

import java.util.Map;

import app.listener.ResponseListener;
import app.network.PostRequest;

/** logout: the server drops the apiToken; answered "LOGOUT" with its message. */
public class LogoutApi extends PostRequest {
    public static LogoutApi instance;

    public LogoutApi(Context context) {
        // Success needs statuscode "SUCCESS", not the "TXN" most requests expect. Nothing is kept,
        // so success only answers with the status message.
        super(context, "SUCCESS", "LOGOUT");
    }

    public static LogoutApi getInstance(Context context) {
        if (instance == null) {
            instance = new LogoutApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        // The method reference adapts ResponseListener to PostRequest's Answer callback.
        post(callback::onResult, url, param);
    }
}
