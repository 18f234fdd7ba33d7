package app.core.dmr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensazo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.MainAdapter;
import app.core.dmr.model.HistoryData;
import app.core.session.SessionListener;

/** The IPay DMR history rows: sender, amount, status, beneficiary and account, time. */
public class HistoryAdapter extends RecyclerView.Adapter<MainAdapter.Holder> {
    private final Context context;
    private final List<HistoryData> all;
    private final List<HistoryData> shown = new ArrayList<>();

    public HistoryAdapter(Context context, List<HistoryData> items, SessionListener listener, SessionListener other) {
        this.context = context;
        all = items;
        shown.addAll(items);
    }

    /** Keeps the rows whose text contains the given text. */
    public void filter(String text) {
        shown.clear();
        for (HistoryData row : all) {
            if (row.toString().toLowerCase(Locale.getDefault()).contains(text)) shown.add(row);
        }
        notifyDataSetChanged();
    }

    @Override
    public MainAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MainAdapter.Holder holder, int position) {
        HistoryData row = shown.get(position);
        holder.show(row.number, row.amount, row.status, row.name + " " + row.account, row.date);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
