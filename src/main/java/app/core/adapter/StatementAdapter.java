/*
 * Lays statement rows into row_statement through RowsAdapter, joining the nine ItemModel values
 * into four texts.
 */
package app.core.adapter;

import android.content.Context;

import com.zensazo.R;

import java.util.List;

import app.adapter.RowsAdapter;
import app.core.model.ItemModel;

/** A statement's rows as the server sent them; filter(text) keeps the rows containing the text. */
public class StatementAdapter extends RowsAdapter<ItemModel> {
    public StatementAdapter(Context context, List<ItemModel> rows) {
        super(context, rows, R.layout.row_statement, R.id.row_title, R.id.row_amount, R.id.row_date, R.id.row_balance);
    }

    @Override
    protected String[] texts(ItemModel row) {
        // An opening balance of 100, a closing balance of 150 and the remark ok give 100, an
        // arrow, 150, two spaces and then ok.
        return new String[] {row.name + " " + row.number, row.amount + " " + row.type, row.date + "  #" + row.id,
                row.openingBalance + " \u2192 " + row.closingBalance + "  " + row.remark};
    }
}
