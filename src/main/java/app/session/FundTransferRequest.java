package app.session;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.core.data.AppData;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.core.request.StatementRequest;

/** The fund transfer statement (main or DMR) into AppData.fundTransferList. */
public class FundTransferRequest extends StatementRequest {
    private static FundTransferRequest instance;

    private FundTransferRequest(Context context) {
        super(context, "FUND");
    }

    public static FundTransferRequest getInstance(Context context) {
        if (instance == null) {
            instance = new FundTransferRequest(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        send(listener, url, params);
    }

    @Override
    protected void store(List<ItemModel> rows) {
        AppData.fundTransferList = rows;
    }
}
