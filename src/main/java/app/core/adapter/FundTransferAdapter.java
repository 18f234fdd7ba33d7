/*
 * Shows fund transfer statement rows exactly as StatementAdapter lays them out. It adds nothing,
 * so changes there apply here too.
 */
package app.core.adapter;

import android.content.Context;

import java.util.List;

import app.core.listener.DataListener;
import app.core.model.ItemModel;

/** The fund transfer statement's rows. */
public class FundTransferAdapter extends StatementAdapter {
    public FundTransferAdapter(Context context, List<ItemModel> rows, DataListener listener, String from, String to, String type) {
        super(context, rows);
    }
}
