/*
 * Shows account statement rows exactly as StatementAdapter lays them out, with nothing of its own.
 */
package app.core.adapter;

import android.content.Context;

import java.util.List;

import app.core.model.ItemModel;

/** The account statement's rows. */
public class AccountFillsAdapter extends StatementAdapter {
    public AccountFillsAdapter(Context context, List<ItemModel> rows, String from, String to, String type) {
        super(context, rows);
    }
}
