/*
 * A separate single instance of RequestManager's statement request under the tag "FUND". Because
 * it inherits keep, its rows also replace AppData.reportList, the same list the account statement
 * fills.
 */
package app.core.request;

import android.content.Context;

import java.util.Map;

import app.core.listener.ResponseListener;

/** The fund received statement (main or DMR) into AppData.reportList, answered "FUND". */
public class FundReportRequest extends RequestManager {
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
        // Delegates to request, so the post and the parsing are RequestManager's own.
        request(listener, url, params);
    }
}
