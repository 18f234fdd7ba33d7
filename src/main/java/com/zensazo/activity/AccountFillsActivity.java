/*
 * Shows a date-filtered account fills report and lets the user toggle between a "main" and a "dmr"
 * variant of it. The date range comes from a spinner of presets or from two chained date pickers,
 * and the preset and picker paths end in sendReportRequest. That method posts the API token, both
 * dates, the offset and the row count to one of two URLs chosen by reportType, with this activity
 * as the ResponseListener. When onResponse receives "PAYMENT", setupReportList rebuilds the
 * RecyclerView from AppData.reportList and wires the search field to the adapter's filter. The two
 * date TextViews are shared state: the pickers and presets write them, and validation, requests
 * and the adapter read them.
 */
package com.zensazo.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensazo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.adapter.AccountFillsAdapter;
import app.config.AppConfig;
import app.config.NetworkUtils;
import app.core.data.AppData;
import app.core.listener.RecyclerTouchListener;
import app.core.listener.ResponseListener;
import app.core.request.RequestManager;
import app.core.session.UserSession;
import app.crash.CrashReporter;
import app.ui.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AccountFillsActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    /**
     * Used as the log tag passed to CrashReporter in every catch block.
     */
    public static final String TAG = AccountFillsActivity.class.getSimpleName();
    public Context context;
    public Toolbar toolbar;
    public FloatingActionButton swapButton;
    public LinearLayout searchBar;
    public EditText searchField;
    /** Replaced, not stacked, each time the list is set up. */
    private RecyclerTouchListener touchListener;
    /**
     * Held for the same reason as touchListener, so setupReportList can detach the previous
     * watcher before adding a new one.
     */
    private TextWatcher searchWatcher;
    public Spinner dateSpinner;
    public DatePickerDialog fromDatePicker, toDatePicker;
    public ResponseListener listener;
    public Calendar calendar;
    public TextView fromDateView, toDateView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressDialog progressDialog;
    /**
     * These defaults are overwritten in onCreate with today's date. The month values are
     * zero-based, as Calendar.MONTH returns them and DatePickerDialog expects them.
     */
    public int fromDay = 1, fromMonth = 1, fromYear = 2022, toDay = 1, toMonth = 1, toYear = 2022;
    public UserSession session;
    /**
     * dateRange mirrors the spinner's selected text. reportType is only ever "main" or "dmr" and
     * decides the request URL, toolbar title, swap icon and which adapter field is filled.
     */
    public String dateRange = "Today", reportType = "main";
    /**
     * Only one of these is assigned per setupReportList call, matching the current reportType. The
     * other keeps whatever instance an earlier call left.
     */
    public AccountFillsAdapter mainAdapter, dmrAdapter;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though an EditText is in the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_accountfills);
        context = AccountFillsActivity.this;
        // Kept as a field so sendReportRequest can hand this activity to RequestManager as the
        // callback.
        listener = this;
        session = new UserSession(getApplicationContext());

        CoordinatorLayout coordinator = findViewById(R.id.coordinator);
        refreshLayout = findViewById(R.id.swirefersh);
        refreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green,
                R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.accountFillsTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);

        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        calendar = Calendar.getInstance();
        // Seeds both the from and to picker dates with today, so the first picker opens on the
        // current day.
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromMonth = calendar.get(Calendar.MONTH);
        fromYear = calendar.get(Calendar.YEAR);
        toDay = calendar.get(Calendar.DAY_OF_MONTH);
        toMonth = calendar.get(Calendar.MONTH);
        toYear = calendar.get(Calendar.YEAR);

        fromDateView = findViewById(R.id.inputDate1);
        toDateView = findViewById(R.id.inputDate2);

        // Both date views start as today in the dmy format that validation and the to-picker's
        // min-date parse expect.
        String dateToday = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis()));
        fromDateView.setText(dateToday);
        toDateView.setText(dateToday);

        dateSpinner = findViewById(R.id.date);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    // Hidden for every selection first; only the "Custom" branch shows it again.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date(System.currentTimeMillis()));

                    dateRange = dateSpinner.getSelectedItem().toString();
                    if (dateRange.equals("Today")) {
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        AppConfig.refreshReport = true;
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    } else if (dateRange.equals("Yesterday")) {
                        // Yesterday is used as both ends of the range, so the report covers that
                        // single day.
                        cal.add(Calendar.DATE, -1);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(cal.getTime()));
                        AppConfig.refreshReport = true;
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    } else if (dateRange.equals("Last 7 days")) {
                        // Only the from date moves back. For example, with today as day 10 of a
                        // month, from becomes day 3 and to stays day 10, an eight-day inclusive
                        // span. The same pattern applies to 30 and 60 days.
                        cal.add(Calendar.DATE, -7);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.refreshReport = true;
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    } else if (dateRange.equals("Last 30 days")) {
                        cal.add(Calendar.DATE, -30);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.refreshReport = true;
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    } else if (dateRange.equals("Last 60 days")) {
                        cal.add(Calendar.DATE, -60);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.refreshReport = true;
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    } else if (dateRange.equals("Custom")) {
                        // Custom resets both views to today and sends no request here. The request
                        // is sent later, once the from picker has chained into the to picker and
                        // that picker's date is set. This branch does not touch
                        // AppConfig.refreshReport.
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy,
                                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        showFromDatePicker();
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().log(TAG);
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);

        swapButton = findViewById(R.id.report_swap);
        findViewById(R.id.report_swap).setOnClickListener(this);

        // Compares against the string "true", so any other stored value, including a different
        // case, hides the swap button.
        if (session.getReportSwapStatus().equals("true")) {
            findViewById(R.id.report_swap).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.report_swap).setVisibility(View.GONE);
        }

        try {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // If either date is invalid, no request goes out and onResponse will never
                    // clear the indicator, so the else branch stops it here. The &&
                    // short-circuits, so an invalid from date leaves the to date unchecked and
                    // uncolored.
                    if (validateFromDate() && validateToDate()) {
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly rather than deferring to the default back handling.
        finish();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.report_swap:
                    try {
                        // Toggles between the two report types and updates the icon and title to
                        // match. It then re-requests the first page with the dates already shown,
                        // so the list is replaced by the other report for the same range.
                        if (reportType.equals("main")) {
                            reportType = "dmr";
                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bank_s));
                            toolbar.setTitle(AppConfig.dmrAccountFillsTitle);
                        } else if (reportType.equals("dmr")) {
                            reportType = "main";
                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.main_rep));
                            toolbar.setTitle(AppConfig.accountFillsTitle);
                        }

                        if (validateFromDate() && validateToDate()) {
                            sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                    fromDateView.getText().toString().trim(),
                                    toDateView.getText().toString().trim());
                        }

                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;
                case R.id.date_icon1:
                    showFromDatePicker();
                    break;
                case R.id.date_icon2:
                    showToDatePicker();
                    break;
                case R.id.icon_search:
                    try {
                        // Re-runs the report for the dates currently shown, without changing the
                        // date range or reportType.
                        if (validateFromDate() && validateToDate()) {
                            sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                    fromDateView.getText().toString().trim(),
                                    toDateView.getText().toString().trim());
                        }

                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;
                case R.id.search_btn:
                    searchBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.search_btn).setVisibility(View.GONE);
                    break;
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                    try {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Clearing the text fires the watcher added in setupReportList, if one exists,
                    // so the adapter is filtered with an empty string.
                    searchField.setText("");
                    break;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response, String message) {
        try {
            // Stopped first so the pull-to-refresh indicator ends whatever the outcome, including
            // when the code below throws.
            refreshLayout.setRefreshing(false);

            MessageDialog alertDialog;
            // "PAYMENT" means success and the list is rebuilt. "ELSE" and "ERROR" show the message
            // that came with the response. Any other value shows the generic server string
            // instead. A null response throws here and ends in the catch block.
            if (response.equals("PAYMENT")) {
                setupReportList();
            } else if (response.equals("ELSE")) {
                alertDialog = new MessageDialog(AccountFillsActivity.this, MessageDialog.WARNING_TYPE);
                alertDialog.setTitle(getString(R.string.oops));
                alertDialog.setMessage(message);
                alertDialog.show();
            } else if (response.equals("ERROR")) {
                alertDialog = new MessageDialog(AccountFillsActivity.this, MessageDialog.WARNING_TYPE);
                alertDialog.setTitle(getString(R.string.oops));
                alertDialog.setMessage(message);
                alertDialog.show();
            } else {
                alertDialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                alertDialog.setTitle(getString(R.string.oops));
                alertDialog.setMessage(getString(R.string.server));
                alertDialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every caller here passes AppConfig.zeroValue and AppConfig.defaultRowsValue, so each request
     * asks for the first page. The date strings are sent exactly as the views display them,
     * trimmed.
     */
    public final void sendReportRequest(final String offset, final String rows,
                                        final String date1, final String date2) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                // Set before the request so the indicator shows even when the call came from a
                // spinner or picker rather than a swipe. onResponse turns it off.
                refreshLayout.setRefreshing(true);
                final Map<String, String> requestParams = new HashMap<>();
                requestParams.put(AppConfig.apiTokenKey, session.getApiToken());
                requestParams.put(AppConfig.dt1Key, date1);
                requestParams.put(AppConfig.dt2Key, date2);
                requestParams.put(AppConfig.offsetKey, offset);
                requestParams.put(AppConfig.rowsKey, rows);
                requestParams.put(AppConfig.formatKey, AppConfig.jsonKey);

                // Only the exact value "dmr" selects the dmr URL; anything else falls through to
                // the main statement URL.
                if (reportType.equals("dmr")) {
                    RequestManager.getInstance(getApplicationContext())
                            .request(listener, AppConfig.myStatementNewDmrUrl, requestParams);
                } else {
                    RequestManager.getInstance(getApplicationContext())
                            .request(listener, AppConfig.myStatementNewUrl, requestParams);
                }
            } else {
                // When there is no connection, the indicator is cleared here because no response
                // will ever arrive to do it.
                refreshLayout.setRefreshing(false);
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void focusField(View view) {
        // The keyboard mode changes only if the view actually took focus. Failed validation on a
        // date view can therefore open the keyboard.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Called after each successful response. It builds a fresh layout manager and adapter every
     * time. The adapter receives the date texts as they read when the response arrives, not as
     * they were when the request was sent.
     */
    public void setupReportList() {
        try {
            AppConfig.refreshReport = true;
            RecyclerView recyclerView = findViewById(R.id.activity_listview);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            if (reportType.equals("dmr")) {
                dmrAdapter = new AccountFillsAdapter(AccountFillsActivity.this, AppData.reportList,
                        fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(),
                        reportType);
                recyclerView.setAdapter(dmrAdapter);
            } else {
                mainAdapter = new AccountFillsAdapter(AccountFillsActivity.this, AppData.reportList,
                        fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(),
                        reportType);
                recyclerView.setAdapter(mainAdapter);
            }

            // Removes the listener installed by the previous call before adding a new one. Without
            // this, each response would add another touch listener to the same RecyclerView.
            recyclerView.removeOnItemTouchListener(touchListener);
            recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(context, recyclerView,
                    new RecyclerTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                        }

                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));

            // Looked up again by the same id used in onCreate, so it refers to the same view.
            searchField = findViewById(R.id.search_field);
            searchField.removeTextChangedListener(searchWatcher);
            searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ((AccountFillsAdapter) recyclerView.getAdapter()).filter(searchField.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void showFromDatePicker() {
        try {
            // The dialog opens on fromYear, fromMonth and fromDay, so it reopens on the last
            // chosen from date.
            fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker month is zero-based, so 1 is added to build an M/d/yyyy string
                    // for the Date(String) constructor. For example, month index 2, day 5 produces
                    // "3/5/" plus the year, which is then reformatted into the dmy display format.
                    Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    String dateSelected = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH)
                            .format(date);
                    fromDateView.setText(dateSelected);
                    fromYear = year;
                    fromMonth = monthOfYear;
                    fromDay = dayOfMonth;
                    // Chains straight into the to picker so a from date is always followed by
                    // choosing an end date.
                    showToDatePicker();
                }
            }, fromYear, fromMonth, fromDay);
            // Future days cannot be picked as the start date.
            fromDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePicker.show();
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void showToDatePicker() {
        try {
            // Falls back to now as the minimum date. If the from view text cannot be parsed, only
            // today is selectable.
            long mindate = System.currentTimeMillis();
            toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    String dateSelected = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH)
                            .format(date);
                    toDateView.setText(dateSelected);
                    toYear = year;
                    toMonth = monthOfYear;
                    toDay = dayOfMonth;

                    // Setting the end date is the step that actually sends a custom-range request,
                    // and only when both views pass validation.
                    if (validateFromDate() && validateToDate()) {
                        sendReportRequest(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                fromDateView.getText().toString().trim(),
                                toDateView.getText().toString().trim());
                    }
                }
            }, toYear, toMonth, toDay);
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                // Parsing the dmy text yields midnight at the start of the from day, so that day
                // itself stays selectable and earlier days are blocked. Only ParseException is
                // caught here; any other failure reaches the outer catch and the dialog is not
                // shown.
                Date mDate = sdf.parse(fromDateView.getText().toString().trim());
                mindate = mDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The minimum date comes from the from date and the maximum is now, so the end date
            // can never be before the start date or in the future.
            toDatePicker.getDatePicker().setMinDate(mindate);
            toDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePicker.show();
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final boolean validateFromDate() {
        // Empty text or a failed DateValidator check turns the text red and focuses the view;
        // otherwise the color is reset to black. The color therefore reflects only the last check
        // made on this view.
        if (fromDateView.getText().toString().trim().length() < 1 ||
                !NetworkUtils.DateValidator.isValidDate(fromDateView.getText().toString().trim())) {
            fromDateView.setTextColor(Color.RED);
            focusField(fromDateView);
            return false;
        }
        fromDateView.setTextColor(Color.BLACK);
        return true;
    }

    public final boolean validateToDate() {
        // Same rule as validateFromDate, applied to the end date view.
        if (toDateView.getText().toString().trim().length() < 1 ||
                !NetworkUtils.DateValidator.isValidDate(toDateView.getText().toString().trim())) {
            toDateView.setTextColor(Color.RED);
            focusField(toDateView);
            return false;
        }
        toDateView.setTextColor(Color.BLACK);
        return true;
    }
}
