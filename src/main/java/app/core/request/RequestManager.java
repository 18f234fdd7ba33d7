package app.core.request;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;

/** The account statement (main or DMR) into AppData.reportList. */
public class RequestManager extends StatementRequest {
    private static RequestManager instance;

    private RequestManager(Context context) {
        super(context, "PAYMENT");
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        send(listener, url, params);
    }

    @Override
    protected void store(List<ItemModel> rows) {
        AppData.reportList = rows;
    }
}
