/*
 * A RequestManager whose history rows go into the DMR_TYPE slot of AppData.transactions.
 */
package app.session;

import android.content.Context;

import app.core.data.AppData;

/** RequestManager for DMR transactions: keeps the rows under AppData.DMR_TYPE. */
public class DmrRequestManager extends RequestManager {
    private static DmrRequestManager instance;

    private DmrRequestManager(Context context) {
        super(context, AppData.DMR_TYPE);
    }

    public static DmrRequestManager getInstance(Context context) {
        // Kept separate from RequestManager's own instance, so each type has its own singleton.
        if (instance == null) instance = new DmrRequestManager(context);
        return instance;
    }
}
