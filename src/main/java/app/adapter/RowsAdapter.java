/*
 * Keeps every row in all and the rows matching the last filter in shown; positions and the item
 * count come from shown only. Subclasses choose a layout and its TextView ids and supply texts,
 * which onBindViewHolder copies onto the fields one by one. filter rebuilds shown from all and
 * redraws the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensazo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A list's rows, one layout row each; filter(text) keeps the rows whose text contains the text. */
public abstract class RowsAdapter<T> extends RecyclerView.Adapter<RowsAdapter.Holder> {
    private static final int[] HISTORY_FIELDS = {R.id.txn_number, R.id.txn_amount, R.id.txn_status, R.id.txn_detail, R.id.txn_time};
    private final Context context;
    /**
     * The caller's list is kept by reference. Rows added to it later appear only after the next
     * filter call, because shown is a copy taken at construction.
     */
    private final List<T> all;
    private final List<T> shown = new ArrayList<>();
    private final int layout;
    private final int[] fields;

    /** Rows shown as row_history rows: number, amount, status, detail and time. */
    protected RowsAdapter(Context context, List<T> rows) {
        this(context, rows, R.layout.row_history, HISTORY_FIELDS);
    }

    protected RowsAdapter(Context context, List<T> rows, int layout, int... fields) {
        this.context = context;
        all = rows;
        shown.addAll(rows);
        this.layout = layout;
        this.fields = fields;
    }

    /** A row's texts, one for each of the layout's fields. */
    protected abstract String[] texts(T row);

    /** The row shown at the position. */
    protected T row(int position) {
        return shown.get(position);
    }

    /**
     * The text is matched as given, while each row's toString is lower-cased first, so the caller
     * must pass lower-case text. An empty text keeps every row.
     */
    public void filter(String text) {
        shown.clear();
        for (T row : all) {
            if (row.toString().toLowerCase(Locale.getDefault()).contains(text)) shown.add(row);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String[] texts = texts(shown.get(position));
        // texts must return at least as many strings as there are field ids, and each id must name
        // a TextView in the layout, or binding throws.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) holder.itemView.findViewById(fields[i])).setText(texts[i]);
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** A row of the layout. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
