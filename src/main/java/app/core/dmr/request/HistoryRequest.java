package app.core.dmr.request;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.dmr.model.HistoryData;
import app.core.listener.ResponseListener;
import app.session.RequestManager;

/** The IPay DMR history request: keeps the rows in HistoryData.items and answers "IPAYH0". */
public class HistoryRequest extends RequestManager {
    private static HistoryRequest instance;

    private HistoryRequest(Context context) {
        super(context);
    }

    public static HistoryRequest getInstance(Context context) {
        if (instance == null) instance = new HistoryRequest(context);
        return instance;
    }

    public void send(ResponseListener listener, String url, Map<String, String> params) {
        request(listener, url, params);
    }

    @Override
    protected String rowsName() {
        return "history";
    }

    @Override
    protected String keep(JSONArray rows) throws JSONException {
        List<HistoryData> items = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            items.add(new HistoryData(rows.getJSONObject(i)));
        }
        HistoryData.items = items;
        return "IPAYH0";
    }
}
