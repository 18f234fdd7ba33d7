/*
 * Turns the REPORTS table into list labels and starts the matching screen on a tap. The list
 * position doubles as the table row, so a label and its screen stay paired only because both come
 * from the same row.
 */
package com.zensazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensazo.R;

import app.config.AppConfig;

/** Lists the report screens and opens the one tapped. */
public class ReportServicesActivity extends AppCompatActivity {
    /** Each report: its label (the title its screen shows: text, or a string resource) and its screen. */
    static final Object[][] REPORTS = {
            {AppConfig.transactionReportsTitle, HistoryActivity.class},
            {R.string.moneytransfer_report, GetDMRHistoryActivity.class},
            {AppConfig.fundReceivedStatementTitle, FundReceivedActivity.class},
            {AppConfig.fundTransferStatementTitle, FundTransferActivity.class},
            {AppConfig.accountFillsTitle, AccountFillsActivity.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_services);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.reportsTitle);
        setSupportActionBar(toolbar);
        String[] labels = new String[REPORTS.length];
        for (int i = 0; i < REPORTS.length; i++) {
            // An Integer label is a string resource and is resolved with getString. Anything else
            // is cast to String, so a label of another type throws ClassCastException here.
            labels[i] = REPORTS[i][0] instanceof Integer ? getString((Integer) REPORTS[i][0]) : (String) REPORTS[i][0];
        }
        ListView list = findViewById(R.id.reports);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's second column must be an Activity class. position indexes REPORTS
                // directly because the labels were built in the same order.
                startActivity(new Intent(ReportServicesActivity.this, (Class<?>) REPORTS[position][1]));
            }
        });
    }
}
