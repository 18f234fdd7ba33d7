/*
 * Fetches the offer and, on a "TXN" answer, stores its title and content in the user session
 * through the shared PostRequest flow.
 */
package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.session.UserSession;
import app.listener.ResponseListener;
import app.network.PostRequest;

/** getofferdata: the today offer's title and content saved in the session (the dashboard shows what is saved); no answer on success. */
public class AccountInfoApi extends PostRequest {
    /**
     * Public and mutable. getInstance creates it once and keeps reusing the context of that first
     * call.
     */
    public static AccountInfoApi instance;

    public AccountInfoApi(Context context) {
        // With a null tag, a "TXN" answer is stored silently; only refusals and errors reach the
        // listener.
        super(context, "TXN", null);
    }

    public static AccountInfoApi getInstance(Context context) {
        if (instance == null) {
            instance = new AccountInfoApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        post(callback::onResult, url, param);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // A missing title or content throws, and PostRequest turns that into an "ERROR" answer
        // with nothing saved.
        new UserSession(context).saveOffer(body.getString("title"), body.getString("content"));
    }
}
