/*
 * Shows fund received statement rows exactly as StatementAdapter lays them out. It adds nothing,
 * so changes there apply here too.
 */
package app.core.adapter;

import android.content.Context;

import java.util.List;

import app.core.listener.ItemListener;
import app.core.model.ItemModel;

/** The fund received statement's rows. */
public class FundReceivedAdapter extends StatementAdapter {
    public FundReceivedAdapter(Context context, List<ItemModel> rows, ItemListener listener, String from, String to, String type) {
        super(context, rows);
    }
}
