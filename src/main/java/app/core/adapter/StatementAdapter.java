package app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensazo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.model.ItemModel;

/** A statement's rows as the server sent them; filter(text) keeps the rows containing the text. */
public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.Holder> {
    private final Context context;
    private final List<ItemModel> all;
    private final List<ItemModel> shown;

    public StatementAdapter(Context context, List<ItemModel> rows) {
        this.context = context;
        all = new ArrayList<>(rows);
        shown = new ArrayList<>(rows);
    }

    public void filter(String text) {
        shown.clear();
        for (ItemModel row : all) {
            String line = row.id + " " + row.date + " " + row.name + " " + row.number + " " + row.amount + " "
                    + row.type + " " + row.openingBalance + " " + row.closingBalance + " " + row.remark;
            if (line.toLowerCase(Locale.getDefault()).contains(text)) {
                shown.add(row);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_statement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemModel row = shown.get(position);
        holder.title.setText(row.name + " " + row.number);
        holder.amount.setText(row.amount + " " + row.type);
        holder.date.setText(row.date + "  #" + row.id);
        holder.balance.setText(row.openingBalance + " \u2192 " + row.closingBalance + "  " + row.remark);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, amount, date, balance;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            amount = view.findViewById(R.id.row_amount);
            date = view.findViewById(R.id.row_date);
            balance = view.findViewById(R.id.row_balance);
        }
    }
}
