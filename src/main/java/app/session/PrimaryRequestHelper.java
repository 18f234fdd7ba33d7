/*
 * Reuses SecondaryRequestHelper's request, but reads the transactions array and stores its rows in
 * AppData.reports under the "DOWN" tag.
 */
package app.session;

import android.content.Context;

import java.util.List;

import app.ServiceModels.ApiResponse;
import app.core.data.AppData;

/** Loads a downline user's transactions into AppData.reports and answers "DOWN". */
public class PrimaryRequestHelper extends SecondaryRequestHelper {
    public static PrimaryRequestHelper instance;

    private PrimaryRequestHelper(Context context) {
        // Passing "transactions" makes the shared keep read that array instead of users.
        super(context, "DOWN", "transactions");
    }

    public static PrimaryRequestHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrimaryRequestHelper(context);
        }
        return instance;
    }

    @Override
    protected void store(List<ApiResponse> rows) {
        // Overrides store so that these rows do not replace AppData.users.
        AppData.reports = rows;
    }
}
