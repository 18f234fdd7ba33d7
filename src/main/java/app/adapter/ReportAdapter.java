/*
 * Lists downline transactions in the row_down layout through RowsAdapter and hands each tapped row
 * object to a ResponseHandler, so the screen works with the row rather than a position.
 */
package app.adapter;

import android.content.Context;

import com.zensazo.R;

import java.util.List;

import app.ServiceModels.ApiResponse;
import app.listener.ResponseHandler;

/** The downline transactions of one user and period; a tapped row goes to the handler. */
public class ReportAdapter extends RowsAdapter<ApiResponse> {
    private final ResponseHandler handler;

    public ReportAdapter(Context context, List<ApiResponse> rows, ResponseHandler handler, String from, String to, String userId) {
        super(context, rows, R.layout.row_down, R.id.row_number, R.id.row_amount, R.id.row_status, R.id.row_date);
        this.handler = handler;
    }

    @Override
    protected String[] texts(ApiResponse row) {
        // Returns four texts for the four field ids, in the same order. An id of 12 makes the last
        // text end in "  #12", and the amount gets a leading rupee sign.
        return new String[] {row.number + "  " + row.operator, "\u20B9 " + row.amount, row.status, row.date + "  #" + row.id};
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ApiResponse row = row(position);
        // The listener is set again on every bind because holders are recycled. It captures the
        // row bound now, so a tap never reports a row the holder showed earlier.
        holder.itemView.setOnClickListener(v -> handler.onResponse(row));
    }
}
