/*
 * Shows a fund transfer statement for a chosen date range and lets the user switch between a main
 * report and a DMR report. The spinner, the two chained date pickers, pull-to-refresh and the swap
 * button all end in loadReport. loadReport posts the token, paging values and from/to dates to one
 * of two URLs through FundTransferRequest, with this activity as listener. onResponse then closes
 * the progress and refresh indicators and either rebuilds the list over AppData.fundTransferList
 * or shows a warning dialog. The two date text views are the shared state: every load, validation
 * and adapter reads its dates from them, and reportType picks both the URL and the adapter field.
 */
package com.zensazo.activity;

import android.annotation.SuppressLint;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zensazo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.adapter.FundTransferAdapter;
import app.core.session.UserSession;
import app.config.AppConfig;
import app.config.NetworkUtils;
import app.core.data.AppData;
import app.core.listener.DataListener;
import app.core.listener.RecyclerTouchListener;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.session.FundTransferRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as click handler, as response listener for the network request and as data listener
 * handed to the adapter, so all these callbacks land in this one object.
 */
public class FundTransferActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, DataListener {

    /**
     * Used as the Crashlytics log message in every catch block of the activity.
     */
    public static final String TAG = FundTransferActivity.class.getSimpleName();
    public SwipeRefreshLayout swipeRefresh;
    public ResponseListener responseListener;
    public UserSession session;
    /**
     * Only one of the two adapters is rebuilt per response, chosen by reportType; search filtering
     * goes through whichever adapter is attached, not through these fields.
     */
    public FundTransferAdapter mainAdapter;
    public FundTransferAdapter dmrAdapter;
    public EditText searchField;
    /** Replaced, not stacked, each time the list is set up. */
    private RecyclerTouchListener touchListener;
    /**
     * Kept so setupRecyclerView can detach the previous watcher before attaching a new one;
     * without that, each "FUND" response would add another filter call per keystroke.
     */
    private TextWatcher searchWatcher;
    public ProgressDialog progressDialog;
    public Calendar calendar;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Toolbar toolbar;
    public DataListener dataListener;
    public TextView fromDateView;
    public TextView toDateView;
    /**
     * The literal defaults are overwritten in onCreate with today's date; months are zero-based,
     * as Calendar and DatePickerDialog use them, so January is 0.
     */
    public int fromDay = 1, fromMonth = 1, fromYear = 2022, toDay = 1, toMonth = 1, toYear = 2022;
    public LinearLayout searchBar;
    /**
     * selectedRange mirrors the spinner text; reportType switches only between "main" and "dmr"
     * and decides both the request URL and which adapter field is filled.
     */
    public String selectedRange = "Today", reportType = "main";
    public Spinner dateSpinner;
    public Context context;
    public FloatingActionButton swapButton;

    static {
        // Lets AppCompat inflate vector drawables referenced from resources; runs once when the
        // class loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry; focusView switches the window to always visible when
        // a date fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fundtransfer);

        context = FundTransferActivity.this;

        // Both listener fields point at this activity; loadReport hands responseListener to the
        // request and setupRecyclerView hands dataListener to the adapter.
        responseListener = this;

        dataListener = this;

        session = new UserSession(getApplicationContext());

        getApplicationContext();

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        swipeRefresh = findViewById(R.id.swirefersh);

        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(AppConfig.fundTransferStatementTitle);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.search_btn).setOnClickListener(this);

        findViewById(R.id.search_x).setOnClickListener(this);

        searchBar = findViewById(R.id.search_bar);

        searchField = findViewById(R.id.search_field);

        // Not cancelable, so the user cannot close it with back or an outside touch;
        // dismissProgress, called from onResponse, closes it.
        progressDialog = new ProgressDialog(context);

        progressDialog.setCancelable(false);

        calendar = Calendar.getInstance();

        // Seeds both picker positions with today, so the first dialog of either kind opens on the
        // current date.
        fromDay = calendar.get(Calendar.DATE);

        fromMonth = calendar.get(Calendar.MONTH);

        fromYear = calendar.get(Calendar.YEAR);

        toDay = calendar.get(Calendar.DATE);

        toMonth = calendar.get(Calendar.MONTH);

        toYear = calendar.get(Calendar.YEAR);

        fromDateView = findViewById(R.id.inputDate1);

        toDateView = findViewById(R.id.inputDate2);

        // Both views start with today's date in AppConfig.dateFormatDmy, the same format
        // validateFromDate, validateToDate and the to-picker's parse read back.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

        String date = sdf.format(new Date(System.currentTimeMillis()));

        String date1 = sdf.format(new Date(System.currentTimeMillis()));

        fromDateView.setText(date);

        toDateView.setText(date1);

        dateSpinner = findViewById(R.id.date);

        // Each spinner choice rewrites both date views and, for every choice except Custom, loads
        // at once; Android also reports the initial selection here, which makes this the
        // activity's first load.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {

                    // Hidden first, so every preset ends with the manual date row hidden; only
                    // Custom shows it again.
                    findViewById(R.id.date_section).setVisibility(View.GONE);

                    Calendar mCal = Calendar.getInstance();

                    // mCal starts at now; the presets subtract days from it for the from-date,
                    // while the to-date stays today.
                    mCal.setTime(new Date(System.currentTimeMillis()));

                    selectedRange = dateSpinner.getSelectedItem().toString();

                    // "Today" sets both fields to today's date before it sends them.
                    if (selectedRange.equals("Today")) {
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));

                        // Sets the shared static flag so this load shows the progress dialog;
                        // swipe refresh, the swap button and the to-picker reuse whatever value
                        // the flag holds.
                        AppConfig.loaderEnabled = true;

                        // Always the first page: offset AppConfig.zeroValue and
                        // AppConfig.defaultRowsValue rows, with the dates read back from the views
                        // just written.
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    } else if (selectedRange.equals("Yesterday")) {

                        // Adding to DAY_OF_MONTH rolls across month and year boundaries, so on the
                        // first of a month this yields the last day of the previous month.
                        mCal.add(Calendar.DAY_OF_MONTH, -1);

                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));

                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));

                        AppConfig.loaderEnabled = true;

                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    } else if (selectedRange.equals("Last 7 days")) {

                        // The from-date becomes seven days before today, so on the 10th it reads
                        // the 3rd, while the to-date is formatted from a fresh current time.
                        mCal.add(Calendar.DATE, -7);

                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));

                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.loaderEnabled = true;

                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    } else if (selectedRange.equals("Last 30 days")) {

                        // Same pattern as the seven-day case, thirty days back; the to-date stays
                        // today.
                        mCal.add(Calendar.DATE, -30);

                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));

                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.loaderEnabled = true;

                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    } else if (selectedRange.equals("Last 60 days")) {

                        // Same pattern, sixty days back; the to-date stays today.
                        mCal.add(Calendar.DATE, -60);

                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(mCal.getTime()));

                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.loaderEnabled = true;

                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    } else if (selectedRange.equals("Custom")) {

                        // Custom shows the date row, resets both views to today and starts the
                        // from-picker; nothing loads until the to-picker returns a date and both
                        // views validate.
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);

                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        showFromDatePicker();

                    }

                } catch (Exception e) {

                    // Any failure while applying a range is logged and recorded to Crashlytics;
                    // the screen keeps whatever dates were already written.
                    FirebaseCrashlytics.getInstance().log(TAG);

                    FirebaseCrashlytics.getInstance().recordException(e);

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

        // The swap button is shown only when the session value equals the string "true"; any other
        // value hides it.
        if(session.getReportSwapStatus().equals("true")) {

            findViewById(R.id.report_swap).setVisibility(View.VISIBLE);

        } else {

            findViewById(R.id.report_swap).setVisibility(View.GONE);

        }

        try {

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // The && short-circuits, so when the from-date fails the to-date is neither
                    // checked nor recoloured; the refresh spinner is stopped here because no
                    // request will come back to stop it.
                    if (validateFromDate() && validateToDate()) {

                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    } else {

                        swipeRefresh.setRefreshing(false);

                    }

                }

            });

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        try {

            switch (v.getId()) {

                case R.id.search_btn:

                    searchBar.setVisibility(View.VISIBLE);

                    findViewById(R.id.search_btn).setVisibility(View.GONE);

                    break;

                // Closing search hides the bar, drops the keyboard and clears the text; clearing
                // fires the watcher, so once setupRecyclerView has attached it the list is
                // filtered again with an empty string.
                case R.id.search_x:

                    searchBar.setVisibility(View.GONE);

                    findViewById(R.id.search_btn).setVisibility(View.VISIBLE);

                    try {

                        // Keyboard errors are swallowed here so the rest of closing the search
                        // still runs.
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);

                    } catch (Exception e) {

                    }

                    getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    searchField.setText("");

                    break;

                case R.id.date_icon1:

                    showFromDatePicker();

                    break;

                case R.id.date_icon2:

                    showToDatePicker();

                    break;

                // Toggles reportType between "main" and "dmr" and updates the icon and title to
                // match; any other value is left as it is. If both dates validate, it then reloads
                // so the list shows the other report.
                case R.id.report_swap:
                    try {

                        if (reportType.equals("main")) {

                            reportType = "dmr";

                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bank_s));

                            toolbar.setTitle(AppConfig.dmrFundTransferStatementTitle);

                        } else if (reportType.equals("dmr")) {

                            reportType = "main";

                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.main_rep));

                            toolbar.setTitle(AppConfig.fundTransferStatementTitle);

                        }

                        if (validateFromDate() && validateToDate()) {

                            loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                        }

                        // Runs after the reload request is sent; if validation failed, focusView
                        // may already have asked for the keyboard, and this hides it again.
                        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);

                    } catch (Exception e) {

                    }

                    try {

                        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {

                        FirebaseCrashlytics.getInstance().log(TAG);

                        FirebaseCrashlytics.getInstance().recordException(e);

                        e.printStackTrace();

                    }

                    break;

                default:
                    break;
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    /**
     * Requests focus for the view and, only if focus is granted, switches the window so the
     * keyboard is always shown.
     */
    public final void focusView(View view) {

        if (view.requestFocus()) {

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }

    }

    /**
     * Sends one statement request, or shows a network warning when offline. offsetValue and
     * rowsValue pass through as strings; loadEnabledValue only decides whether the progress dialog
     * appears. The result arrives later in onResponse through responseListener.
     */
    public final void loadReport(String offsetValue, String rowsValue, String fromDateValue, String toDateValue, boolean loadEnabledValue) {

        try {

            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {

                if (loadEnabledValue) {

                    progressDialog.setMessage(AppConfig.waitMessage);

                    showProgress();

                }

                // Request parameters are the session API token, the paging pair, both dates and
                // the response format, each keyed by an AppConfig constant.
                Map<String, String> dataMap = new HashMap<>();

                dataMap.put(AppConfig.apiTokenKey, session.getApiToken());

                dataMap.put(AppConfig.offsetKey, offsetValue);

                dataMap.put(AppConfig.rowsKey, rowsValue);

                dataMap.put(AppConfig.dt1Key, fromDateValue);

                dataMap.put(AppConfig.dt2Key, toDateValue);

                dataMap.put(AppConfig.formatKey, AppConfig.jsonKey);

                // "dmr" selects the DMR statement URL; any other reportType, including "main",
                // uses the main URL.
                if (reportType.equals("dmr")) {

                    FundTransferRequest.getInstance(context).request(responseListener, AppConfig.fundTransferStatementDmrUrl, dataMap);

                } else {

                    FundTransferRequest.getInstance(context).request(responseListener, AppConfig.fundTransferStatementUrl, dataMap);

                }

            } else {

                // The offline path stops the pull-to-refresh indicator, since no response will
                // come to stop it; the progress dialog is never shown on this path.
                swipeRefresh.setRefreshing(false);

                SweetAlertDialog dialog = new SweetAlertDialog(FundTransferActivity.this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    /**
     * Rebuilds the list after a "FUND" response: a new adapter over the shared
     * AppData.fundTransferList, the current date strings and reportType, stored in dmrAdapter or
     * mainAdapter.
     */
    public void setupRecyclerView() {

        try {

            // Resets the shared flag so later refreshes and picker loads show the progress dialog
            // again.
            AppConfig.loaderEnabled = true;
            RecyclerView recyclerView = findViewById(R.id.activity_listview);

            recyclerView.setHasFixedSize(true);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            recyclerView.setItemAnimator(new DefaultItemAnimator());

            if (reportType.equals("dmr")) {

                dmrAdapter = new FundTransferAdapter(FundTransferActivity.this, AppData.fundTransferList, dataListener, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), reportType);

                recyclerView.setAdapter(dmrAdapter);

            } else {

                mainAdapter = new FundTransferAdapter(FundTransferActivity.this, AppData.fundTransferList, dataListener, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), reportType);

                recyclerView.setAdapter(mainAdapter);

            }

            // Removing the previous listener before adding the new one keeps a single item touch
            // listener however many times this runs; both click handlers are empty.
            recyclerView.removeOnItemTouchListener(touchListener);
            recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {

                @Override
                public void onClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }

            }));

            searchField = findViewById(R.id.search_field);

            // The watcher is swapped the same way as the touch listener, so each keystroke filters
            // once. It reaches the adapter through recyclerView, so it always uses the one
            // attached now.
            searchField.removeTextChangedListener(searchWatcher);
            searchField.addTextChangedListener(searchWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Filtering goes through the shown adapter. Input is lowercased with the
                    // device locale before it is passed on.
                    ((FundTransferAdapter) recyclerView.getAdapter()).filter(searchField.getText().toString().toLowerCase(Locale.getDefault()));

                }

            });

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    /**
     * Opens the from-date dialog on the last picked from-date, capped at now; a pick writes
     * fromDateView, stores the date and chains straight into the to-date dialog.
     */
    public final void showFromDatePicker() {

        try {

            fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    // The month addition runs before the string concatenation, so monthOfYear 2
                    // and dayOfMonth 9 build "3/9/" followed by the year, a month/day/year string
                    // that Date parses.
                    @SuppressLint("SimpleDateFormat") Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);

                    fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(date));

                    // Stored so the next opening of this dialog starts on the date just picked.
                    fromYear = year;

                    fromMonth = monthOfYear;

                    fromDay = dayOfMonth;

                    showToDatePicker();

                }

            }, fromYear, fromMonth, fromDay);

            fromDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

            fromDatePicker.show();

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    /**
     * Opens the to-date dialog limited to the span from the current from-date up to now; a pick
     * writes toDateView, stores the date and loads if both views validate.
     */
    public final void showToDatePicker() {

        try {

            // Fallback lower bound: if the from-date text cannot be parsed, the minimum stays at
            // the moment this ran, leaving today as the only choice.
            long minDate = System.currentTimeMillis();

            toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    @SuppressLint("SimpleDateFormat") Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);

                    toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(date));

                    toYear = year;

                    toMonth = monthOfYear;

                    toDay = dayOfMonth;

                    // This is where the Custom flow and a direct to-date change both end; only a
                    // valid pair triggers the load.
                    if (validateFromDate() && validateToDate()) {

                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);

                    }

                }

            }, toYear, toMonth, toDay);

            try {

                String stringDate = fromDateView.getText().toString().trim();

                @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                // The from-date text is parsed with the same format it was written in, and its
                // time in millis becomes the picker's lower bound.
                java.util.Date date = formatter.parse(stringDate);

                minDate = date.getTime();// Your time in millis

            } catch (ParseException e) {

                e.printStackTrace();

            }

            // Both limits act only on the dialog's calendar; toDateView itself is not checked
            // against them.
            toDatePicker.getDatePicker().setMinDate(minDate);

            toDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

            toDatePicker.show();

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    /**
     * Shows the dialog only when it is not already up, so back-to-back loads do not stack calls to
     * show.
     */
    public final void showProgress() {

        if (!progressDialog.isShowing()) {

            progressDialog.show();

        }

    }

    /**
     * Dismisses only when showing, so onResponse can call this even when the load ran without the
     * dialog.
     */
    public final void dismissProgress() {

        if (progressDialog.isShowing()) {

            progressDialog.dismiss();

        }

    }

    /**
     * Empty text or a date that NetworkUtils.DateValidator.isValidDate rejects turns the text red,
     * focuses it and returns false; a valid date restores black text and returns true.
     */
    public final boolean validateFromDate() {

        if (fromDateView.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(fromDateView.getText().toString().trim())) {

            fromDateView.setTextColor(Color.RED);

            focusView(fromDateView);

            return false;

        } else {

            fromDateView.setTextColor(Color.BLACK);

        }

        return true;

    }

    /**
     * Same rule as validateFromDate, applied to toDateView.
     */
    public final boolean validateToDate() {

        if (toDateView.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(toDateView.getText().toString().trim())) {

            toDateView.setTextColor(Color.RED);

            focusView(toDateView);

            return false;

        } else {

            toDateView.setTextColor(Color.BLACK);

        }

        return true;

    }

    /**
     * Called with a result code and message once the request ends. Both indicators are cleared
     * first, so no outcome leaves a progress dialog or refresh spinner running.
     */
    @Override
    public void onResponse(String result, String message) {

        try {

            dismissProgress();

            swipeRefresh.setRefreshing(false);

            SweetAlertDialog dialog;

            // "FUND" rebuilds the list; "ELSE" and "ERROR" both show the message passed in; any
            // other code shows the generic server string and ignores the message.
            if (result.equals("FUND")) {

                setupRecyclerView();

            } else if (result.equals("ELSE")) {

                dialog = new SweetAlertDialog(FundTransferActivity.this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();

            } else if (result.equals("ERROR")) {

                dialog = new SweetAlertDialog(FundTransferActivity.this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();

            } else {

                dialog = new SweetAlertDialog(FundTransferActivity.this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.server));

                dialog.show();

            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);

            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();

        }

    }

    @Override
    public void onDataReceived(ItemModel items) {

    }

}
