package app.session;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.data.AppData;

/** RequestManager for DMR transactions: keeps the rows under AppData.DMR_TYPE. */
public class DmrRequestManager extends RequestManager {
    private static DmrRequestManager instance;

    private DmrRequestManager(Context context) {
        super(context);
    }

    public static DmrRequestManager getInstance(Context context) {
        if (instance == null) instance = new DmrRequestManager(context);
        return instance;
    }

    @Override
    protected String keep(JSONArray rows) throws JSONException {
        AppData.transactions.set(AppData.DMR_TYPE, transactions(rows));
        return "HISTORY";
    }
}
