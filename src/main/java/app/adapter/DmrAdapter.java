/*
 * Reuses MainAdapter unchanged, so the list it shows depends only on the type index passed in.
 */
package app.adapter;

import android.content.Context;

import app.network.ReportListener;

/** MainAdapter over the DMR transactions. */
public class DmrAdapter extends MainAdapter {
    public DmrAdapter(Context context, int type, ReportListener listener, String from, String to, String number, String status) {
        super(context, type, listener, from, to, number, status);
    }
}
