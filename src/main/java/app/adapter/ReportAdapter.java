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

import app.ServiceModels.ApiResponse;
import app.listener.ResponseHandler;

/** The downline transactions of one user and period; a tapped row goes to the handler. */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {
    private final List<ApiResponse> all;
    private final List<ApiResponse> shown;
    private final ResponseHandler handler;

    public ReportAdapter(Context context, List<ApiResponse> rows, ResponseHandler handler, String from, String to, String userId) {
        all = new ArrayList<>(rows);
        shown = new ArrayList<>(rows);
        this.handler = handler;
    }

    /** Keeps the rows one of whose texts contains the (lower-case) text. */
    public void filter(String text) {
        shown.clear();
        for (ApiResponse row : all) {
            String texts = (row.id + "\n" + row.number + "\n" + row.operator + "\n" + row.amount + "\n" + row.status + "\n" + row.date).toLowerCase();
            if (texts.contains(text)) shown.add(row);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_down, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ApiResponse row = shown.get(position);
        holder.number.setText(row.number + "  " + row.operator);
        holder.amount.setText("\u20B9 " + row.amount);
        holder.status.setText(row.status);
        holder.date.setText(row.date + "  #" + row.id);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onResponse(row);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView number, amount, status, date;

        Holder(View view) {
            super(view);
            number = view.findViewById(R.id.row_number);
            amount = view.findViewById(R.id.row_amount);
            status = view.findViewById(R.id.row_status);
            date = view.findViewById(R.id.row_date);
        }
    }
}
