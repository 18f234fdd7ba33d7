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

import app.core.data.AppData;
import app.model.ServiceResponse;
import app.network.ReportListener;

/**
 * The rows AppData holds for the type, as the server answered them for the period, number and
 * status the screen asked with.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.Holder> {
    private final Context context;
    private final List<ServiceResponse> all;
    private final List<ServiceResponse> shown = new ArrayList<>();

    public MainAdapter(Context context, int type, ReportListener listener, String from, String to, String number, String status) {
        this.context = context;
        all = AppData.transactions.get(type);
        shown.addAll(all);
    }

    /** Keeps the rows whose text contains the given text. */
    public void filter(String text) {
        shown.clear();
        for (ServiceResponse row : all) {
            if (row.toString().toLowerCase(Locale.getDefault()).contains(text)) shown.add(row);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ServiceResponse row = shown.get(position);
        holder.show(row.number, row.amount, row.status, row.operator, row.date);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** A row_history row. */
    public static class Holder extends RecyclerView.ViewHolder {
        private static final int[] FIELDS = {R.id.txn_number, R.id.txn_amount, R.id.txn_status, R.id.txn_detail, R.id.txn_time};

        public Holder(View view) {
            super(view);
        }

        public void show(String... texts) {
            for (int i = 0; i < FIELDS.length; i++) {
                ((TextView) itemView.findViewById(FIELDS[i])).setText(texts[i]);
            }
        }
    }
}
