package app.core.request;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;

/** The fund received statement (main or DMR) into AppData.reportList. */
public class FundReportRequest extends StatementRequest {
    private static FundReportRequest instance;

    private FundReportRequest(Context context) {
        super(context, "FUND");
    }

    public static FundReportRequest getInstance(Context context) {
        if (instance == null) {
            instance = new FundReportRequest(context);
        }
        return instance;
    }

    public void serverRequest(ResponseListener listener, String url, Map<String, String> params) {
        send(listener, url, params);
    }

    @Override
    protected void store(List<ItemModel> rows) {
        AppData.reportList = rows;
    }
}
