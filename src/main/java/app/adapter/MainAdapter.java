/*
 * Shows the rows that AppData.transactions keeps for one type in the row_history layout, mapping
 * each row's five values onto that layout's five fields in order.
 */
package app.adapter;

import android.content.Context;

import app.core.data.AppData;
import app.model.ServiceResponse;
import app.network.ReportListener;

/**
 * The rows AppData holds for the type, as the server answered them for the period, number and
 * status the screen asked with.
 */
public class MainAdapter extends RowsAdapter<ServiceResponse> {
    public MainAdapter(Context context, int type, ReportListener listener, String from, String to, String number, String status) {
        // type must be MAIN_TYPE or DMR_TYPE, because the outer list has exactly two entries and
        // any other index throws.
        super(context, AppData.transactions.get(type));
    }

    @Override
    protected String[] texts(ServiceResponse row) {
        return new String[] {row.number, row.amount, row.status, row.operator, row.date};
    }
}
