/*
 * Shows HistoryData rows in RowsAdapter's row_history layout, putting the beneficiary name and
 * account together in the detail field.
 */
package app.core.dmr.adapter;

import android.content.Context;

import java.util.List;

import app.adapter.RowsAdapter;
import app.core.dmr.model.HistoryData;
import app.core.session.SessionListener;

/** The IPay DMR history rows: sender, amount, status, beneficiary and account, time. */
public class HistoryAdapter extends RowsAdapter<HistoryData> {
    public HistoryAdapter(Context context, List<HistoryData> items, SessionListener listener, SessionListener other) {
        super(context, items);
    }

    @Override
    protected String[] texts(HistoryData row) {
        // The five texts match the five history field ids, in order.
        return new String[] {row.number, row.amount, row.status, row.name + " " + row.account, row.date};
    }
}
