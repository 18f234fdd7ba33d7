/*
 * A singleton request whose successful answers are read as a statement array of ItemModel rows
 * into AppData.fundTransferList.
 */
package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.AppData;
import app.core.model.ItemModel;
import app.core.request.RequestManager;

/** The fund transfer statement (main or DMR) into AppData.fundTransferList, answered "FUND". */
public class FundTransferRequest extends RequestManager {
    private static FundTransferRequest instance;

    private FundTransferRequest(Context context) {
        super(context, "FUND");
    }

    public static FundTransferRequest getInstance(Context context) {
        // Created once, with the first context passed in.
        if (instance == null) {
            instance = new FundTransferRequest(context);
        }
        return instance;
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // Assigns a new list built from the statement array, replacing any earlier one. A
        // JSONException raised while reading it propagates out of keep.
        AppData.fundTransferList = rows(body, "statement", ItemModel::new);
    }
}
