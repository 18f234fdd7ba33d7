/*
 * Fetches recent transactions. On a "TXN" answer, each transactions row becomes a TransactionItem
 * of number, amount, status, provider name and timestamp, which is stored in
 * AppData.lastTransactions before the listener hears "LAST".
 */
package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.listener.ResponseListener;
import app.network.PostRequest;
import app.wallet.model.TransactionItem;

/** getlasttentxns: the last ten transactions into AppData.lastTransactions, answered "LAST". */
public class TransactionHistoryApi extends PostRequest {
    public static TransactionHistoryApi instance;

    public TransactionHistoryApi(Context context) {
        // Refusals are answered with "ERROR" and the server's status, because refusedTag is left
        // at its default.
        super(context, "TXN", "LAST");
    }

    public static TransactionHistoryApi getInstance(Context context) {
        if (instance == null) {
            instance = new TransactionHistoryApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        post(callback::onResult, url, param);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // Reads the timestamp key rather than the date key that ServiceResponse uses. A row
        // missing any of the five keys fails the whole answer and leaves the earlier list in
        // place.
        AppData.lastTransactions = rows(body, "transactions", row -> new TransactionItem(row.getString("mn"),
                row.getString("amt"), row.getString("status"), row.getString("providername"), row.getString("timestamp")));
    }
}
