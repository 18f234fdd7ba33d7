/*
 * Shows a date-filtered report of funds received, fetched from one of two server endpoints and
 * listed in a searchable RecyclerView. Date ranges come either from a spinner of presets or from a
 * pair of chained date pickers, and every path ends in loadReport, which reads the two date text
 * views, the session API token and reportMode. Each request is sent with this activity as its
 * ResponseListener. onResponse clears the progress dialog and refresh indicator, then either
 * rebuilds the list from AppData.reportList or shows a warning. The date text views are the shared
 * state: the pickers and presets write them, the validators check them, and both the request and
 * the adapter read their text. A swap button, shown only when the session allows it, flips
 * reportMode between the two endpoints and reloads.
 */
package com.zensazo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensazo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.adapter.FundReceivedAdapter;
import app.config.AppConfig;
import app.config.NetworkUtils;
import app.core.data.AppData;
import app.core.listener.ItemListener;
import app.core.listener.RecyclerTouchListener;
import app.core.listener.ResponseListener;
import app.core.model.ItemModel;
import app.core.session.UserSession;
import app.core.request.FundReportRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own click, response and item listener. The item callback is empty, and the
 * response callback drives all list rebuilding after a request.
 */
public class FundReceivedActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, ItemListener {

    /**
     * Used as the log message attached to each exception recorded in Crashlytics, so that reports
     * from this screen can be told apart.
     */
    public static final String logTag = FundReceivedActivity.class.getSimpleName();

    static {
        // Lets AppCompat inflate vector drawables from resources on older platforms, such as the
        // swap button icons set in onClick. It runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private Context context;
    /**
     * Set to this activity in onCreate and handed to every request as the listener; onResponse is
     * this activity's implementation of it.
     */
    private ResponseListener responseCallback;
    private ItemListener itemListener;
    private UserSession sessionManager;
    private ProgressDialog progressDialog;
    /**
     * There is one adapter field for each report mode. Each is rebuilt from scratch in
     * setupReportList over the same AppData.reportList, so only the one matching reportMode is
     * current.
     */
    private FundReceivedAdapter mainAdapter, dmrAdapter;
    private Toolbar toolbar;
    private EditText searchField;
    /** Replaced, not stacked, each time the list is set up. */
    private RecyclerTouchListener touchListener;
    /**
     * Held so that setupReportList can detach the previous watcher before adding a new one.
     * Without that, every reply would add another filter callback to the same field.
     */
    private TextWatcher searchWatcher;
    private LinearLayout searchBar;
    private SwipeRefreshLayout refreshLayout;
    private Spinner dateSpinner;
    private DatePickerDialog fromPickerDialog, toPickerDialog;
    /**
     * Read only in onCreate, to seed the six picker fields with today's day, zero-based month and
     * year.
     */
    private Calendar calendar;
    private TextView fromDateView, toDateView;
    private FloatingActionButton swapButton;

    // date variables
    private int fromDay = 1, fromMonth = 1, fromYear = 2022;
    /**
     * Months here are zero-based, as DatePickerDialog expects and Calendar.MONTH returns. onCreate
     * overwrites these initial values with today, and each picker writes back the last date
     * chosen, so reopening a picker starts there.
     */
    private int toDay = 1, toMonth = 1, toYear = 2022;
    /**
     * Mirrors the spinner's current label. Only the exact strings tested in onItemSelected cause a
     * reload.
     */
    private String selectedRange = "Today";
    /**
     * Only "main" and "dmr" are ever assigned. loadReport picks the endpoint from it, and
     * setupReportList passes it to the adapter.
     */
    private String reportMode = "main"; // Report mode: "main" or "dmr"

    // Loads the fund received report from server
    private void loadReport(String offset, String rows, String dt1, String dt2, boolean showLoader) {
        // Sends one report request for the given offset, row count and date strings. Every caller
        // passes AppConfig.zeroValue and defaultRowsValue, so each load asks for the same first
        // page. When offline, nothing is sent: the swipe indicator is stopped here, because no
        // reply will come to stop it, and a network warning is shown.
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                // Show the progress dialog
                if (showLoader) {
                    // The dialog is shown only when showLoader is true. It stays up until
                    // hideProgress runs in onResponse, and because it is not cancelable the user
                    // cannot close it.
                    progressDialog.setMessage(AppConfig.waitMessage);
                    showProgress();
                }

                // Preparing map
                Map<String, String> params = new HashMap<String, String>();
                // All parameter names come from AppConfig. The dates are sent exactly as they
                // appear in the text views, which every writer in this class fills using
                // AppConfig.dateFormatDmy.
                params.put(AppConfig.apiTokenKey, sessionManager.getApiToken());
                params.put(AppConfig.offsetKey, offset);
                params.put(AppConfig.rowsKey, rows);
                params.put(AppConfig.dt1Key, dt1);
                params.put(AppConfig.dt2Key, dt2);
                params.put(AppConfig.formatKey, AppConfig.jsonKey);

                // The same parameters go to either endpoint; only the URL depends on reportMode.
                // Any value other than "dmr" uses the main statement URL.
                if (reportMode.equals("dmr")) {
                    FundReportRequest.getInstance(context).serverRequest(responseCallback, AppConfig.fundReceivedStatementDmrUrl, params);
                } else {
                    FundReportRequest.getInstance(context).serverRequest(responseCallback, AppConfig.fundReceivedStatementUrl, params);
                }
            } else {
                // Stop swipe refresh layout
                refreshLayout.setRefreshing(false);

                // Showing error dialog
                SweetAlertDialog dialog = new SweetAlertDialog(FundReceivedActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn));
                dialog.show();
            }

        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            // Failures are logged to Crashlytics and printed but never rethrown, so a failed load
            // leaves the previous list on screen.
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Method to show keyboard
     */
    private void focusAndShowInput(@NonNull View view) {
        // requestFocus returns false if the view cannot take focus, and in that case the soft
        // input mode is left unchanged.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Method to set up the report list
     */
    public void setupReportList() {
        try {
            // Every assignment to this shared flag in this class sets it to true, so later swipe,
            // swap and picker loads that pass it also show the progress dialog.
            AppConfig.showLoader = true;

            final RecyclerView recyclerView = findViewById(R.id.activity_listview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // A fresh adapter is built on every successful reply. It takes the dates currently in
            // the two text views and the current reportMode, so a mode swap is reflected once the
            // new reply arrives.
            if (reportMode.equals("dmr")) {
                dmrAdapter = new FundReceivedAdapter(FundReceivedActivity.this, AppData.reportList, itemListener, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), reportMode);
                recyclerView.setAdapter(dmrAdapter);
            } else {
                mainAdapter = new FundReceivedAdapter(FundReceivedActivity.this, AppData.reportList, itemListener, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), reportMode);
                recyclerView.setAdapter(mainAdapter);
            }

            recyclerView.removeOnItemTouchListener(touchListener);
            // Both click callbacks are empty, so the touch listener is registered but tapping a
            // row does nothing in this activity.
            recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            // The same swap rule used for touchListener keeps exactly one search watcher attached,
            // however many replies rebuild the list.
            searchField = findViewById(R.id.search_field);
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
                    // filter the displayed recycler view when text is changed
                    FundReceivedAdapter adapter = (FundReceivedAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        // The query is lowercased with the default locale before filtering.
                        // Clearing the field, as the search close button does, passes an empty
                        // string.
                        adapter.filter(searchField.getText().toString().toLowerCase(Locale.getDefault()));
                    }
                }
            });

        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Method to show from calendar view
     */
    private void showFromDatePicker() {
        // Opens the from picker at the last chosen from date and, once a date is set, chains
        // straight into the to picker. Nothing loads until the to date is also set.
        try {
            fromPickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, so one is added to build a month/day/year
                    // string. For example, month 2 and day 5 give "3/5/" plus the year, which the
                    // Date(String) constructor parses before the date is reformatted with
                    // AppConfig.dateFormatDmy.
                    String date = (month + 1) + "/" + dayOfMonth + "/" + year;
                    Date d = new Date(date);
                    SimpleDateFormat formatter = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                    // Set the selected date on text views
                    fromDateView.setText(formatter.format(d));

                    // Updating global variables
                    fromYear = year;
                    // The month is stored zero-based, as received, so the next from dialog reopens
                    // on this same date.
                    fromMonth = month;
                    fromDay = dayOfMonth;

                    // Show picker for to date
                    showToDatePicker();
                }
            }, fromYear, fromMonth, fromDay);

            // restrict future dates from selection
            fromPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            // Showing main picker dialog
            fromPickerDialog.show();

        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Method to show to calendar view
     */
    private void showToDatePicker() {
        // Opens the to picker, bounded below by the from date and above by now. The report loads
        // once a to date is picked and both dates validate.
        try {
            // This is the lower bound kept if the from text cannot be parsed; in that case only
            // today can be chosen.
            long minDate = System.currentTimeMillis();

            toPickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String date = (month + 1) + "/" + dayOfMonth + "/" + year;
                    Date d = new Date(date);
                    SimpleDateFormat formatter = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                    // Set the selected date on text views
                    toDateView.setText(formatter.format(d));

                    // Updating global variables
                    toYear = year;
                    toMonth = month;
                    toDay = dayOfMonth;

                    // Loading report from server
                    if (validateFromDate() && validateToDate()) {
                        // Passes the shared AppConfig.showLoader flag rather than a literal, so
                        // the dialog appears only if that flag is set.
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    }
                }
            }, toYear, toMonth, toDay);

            // Using from date for setting of min date for toDateView selection section
            try {
                String fromDate = fromDateView.getText().toString().trim();
                SimpleDateFormat formatter = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                // The from text is parsed with the same format it was written in, so the to picker
                // cannot go earlier than the chosen from date.
                minDate = formatter.parse(fromDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Restricting selection of min and max dates for toDateView
            toPickerDialog.getDatePicker().setMinDate(minDate);
            // The upper bound is the moment the dialog is built, so future to dates cannot be
            // picked.
            toPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            // Showing main picker dialog
            toPickerDialog.show();

        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Method to show progress dialog
     */
    private void showProgress() {
        // Guards against showing a dialog that is already visible. hideProgress mirrors this
        // guard, so repeated calls of either have no extra effect.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Method to hide progress dialog
     */
    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Method to validate from date section
     */
    private boolean validateFromDate() {
        // A date is rejected when it is blank after trimming or when
        // NetworkUtils.DateValidator.isValidDate returns false. The red text stays until a later
        // validation passes and sets it back to black.
        if (fromDateView.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(fromDateView.getText().toString().trim())) {
            fromDateView.setTextColor(Color.RED);
            focusAndShowInput(fromDateView);
            return false;
        } else {
            fromDateView.setTextColor(Color.BLACK);
            return true;
        }
    }

    /**
     * Method to validate to date section
     */
    private boolean validateToDate() {
        // Applies the same rule to the to view. Callers check the from date first and && stops
        // there, so a bad from date leaves the to date's colour unchanged.
        if (toDateView.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(toDateView.getText().toString().trim())) {
            toDateView.setTextColor(Color.RED);
            focusAndShowInput(toDateView);
            return false;
        } else {
            toDateView.setTextColor(Color.BLACK);
            return true;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        try {
            // Dispatches by view id for the search, search-close, swap and two calendar icons
            // wired in onCreate. Any other id falls through with no action.
            int id = v.getId();
            switch (id) {
                case R.id.search_btn:
                    // Opening search replaces the search button with the bar, and the close case
                    // reverses this.
                    searchBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.search_btn).setVisibility(View.GONE);
                    break;

                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    findViewById(R.id.search_btn).setVisibility(View.VISIBLE);

                    // hiding keyboard if x was pressed
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        // Any failure to hide the keyboard is ignored, and the soft input mode set
                        // below still marks it hidden.
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    // Clearing search field
                    searchField.setText("");
                    break;

                case R.id.report_swap:
                    try {
                        // Toggles between the two modes, changing the button icon and toolbar
                        // title to match the new mode.
                        if (reportMode.equals("main")) {
                            reportMode = "dmr";
                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bank_s));
                            toolbar.setTitle(AppConfig.dmrFundReceivedStatementTitle);
                        } else if (reportMode.equals("dmr")) {
                            reportMode = "main";
                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.main_rep));
                            toolbar.setTitle(AppConfig.fundReceivedStatementTitle);
                        }

                        // Loading reports once again
                        if (validateFromDate() && validateToDate()) {
                            // The list is reloaded for the current dates in the new mode. If
                            // either date fails validation, the mode, icon and title still change
                            // but the old list stays.
                            loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                        }

                        // hiding keyboard
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                    } catch (Exception ignored) {
                    }

                    // Making keyboard hidden
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;

                case R.id.date_icon1:
                    // The calendar icons open the from and to pickers directly; the from picker
                    // still chains into the to picker.
                    showFromDatePicker();
                    break;

                case R.id.date_icon2:
                    showToDatePicker();
                    break;
            }
        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);

            // Other details
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting up keyboard input
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Secure screen (blocks screenshots)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Setting up main view
        setContentView(R.layout.activity_fundtransfer);

        // Assigning widget
        context = FundReceivedActivity.this;
        // The activity fills both listener fields, which are then passed to requests and adapters.
        responseCallback = this;
        itemListener = this;
        sessionManager = new UserSession(getApplicationContext());
        getApplicationContext();
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        // Assigning swipe refresh view
        refreshLayout = findViewById(R.id.swirefersh);
        refreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        // Assigning toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.fundReceivedStatementTitle);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar set just above, so the up arrow appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Setup for search view
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);

        // Setting up progress dialog
        progressDialog = new ProgressDialog(context);
        // Because the dialog is not cancelable, it closes only through hideProgress.
        progressDialog.setCancelable(false);

        // Getting current date
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, matching what DatePickerDialog takes, so the pickers first
        // open on today.
        fromDay = calendar.get(Calendar.DATE);
        fromMonth = calendar.get(Calendar.MONTH);
        fromYear = calendar.get(Calendar.YEAR);
        toDay = calendar.get(Calendar.DATE);
        toMonth = calendar.get(Calendar.MONTH);
        toYear = calendar.get(Calendar.YEAR);

        // Intializing text views
        fromDateView = findViewById(R.id.inputDate1);
        toDateView = findViewById(R.id.inputDate2);

        // getting current date for both text views
        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
        // Both date views start as today, in the same format that the validators and the request
        // use.
        String currentDateTime = sdf.format(new Date(System.currentTimeMillis()));
        fromDateView.setText(currentDateTime);
        toDateView.setText(currentDateTime);

        // listener for spinner dropdown
        dateSpinner = findViewById(R.id.date);
        // Spinners normally report their initial selection once laid out, so this listener
        // performs the first load; onCreate itself never calls loadReport.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The custom date row is hidden on every selection and shown again only for
                    // "Custom".
                    findViewById(R.id.date_section).setVisibility(View.GONE);

                    Calendar cal = Calendar.getInstance();
                    Date date = new Date(System.currentTimeMillis());
                    cal.setTime(date);

                    // The selected item
                    selectedRange = dateSpinner.getSelectedItem().toString();

                    // Today sets both text views to the current date before it sends them.
                    if (selectedRange.equals("Today")) {
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        AppConfig.showLoader = true;
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    } else if (selectedRange.equals("Yesterday")) {
                        // set date minus 1 day (yesterday)
                        cal.add(Calendar.DATE, -1);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));

                        AppConfig.showLoader = true;
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    } else if (selectedRange.equals("Last 7 days")) {
                        // set date minus 7 days (last week)
                        cal.add(Calendar.DATE, -7);
                        // The from date is seven days before today and the to date is today. The
                        // 30- and 60-day branches below follow the same pattern.
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.showLoader = true;
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    } else if (selectedRange.equals("Last 30 days")) {
                        // set date minus 30 days (last 30 days)
                        cal.add(Calendar.DATE, -30);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.showLoader = true;
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    } else if (selectedRange.equals("Last 60 days")) {
                        // set date minus 60 days (last 60 days)
                        cal.add(Calendar.DATE, -60);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.showLoader = true;
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    } else if (selectedRange.equals("Custom")) {
                        // showing custom date section
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);

                        // now setting up date section
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // Custom resets both views to today and opens the from picker, which leads
                        // to the to picker. The load waits until a to date is set.
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        // showing from date calendar when custom is selected
                        showFromDatePicker();
                    }
                } catch (Exception e) {
                    // Crash reporting
                    FirebaseCrashlytics.getInstance().log(logTag);
                    FirebaseCrashlytics.getInstance().recordException(e);

                    // other exception
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Setting up date icons
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);

        // Setting up swap button
        swapButton = findViewById(R.id.report_swap);
        findViewById(R.id.report_swap).setOnClickListener(this);

        // Setting swap button visibility
        boolean showSwap = sessionManager.getReportSwapStatus().equals("true");
        // Only the exact session string "true" shows the swap button. Any other value hides it, so
        // the mode can then never leave "main".
        if (showSwap) {
            findViewById(R.id.report_swap).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.report_swap).setVisibility(View.GONE);
        }

        // Implement swipe to refresh
        try {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A swipe reloads only when both dates validate. Otherwise the indicator is
                    // stopped here, because no reply will arrive to stop it.
                    if (validateFromDate() && validateToDate()) {
                        loadReport(AppConfig.zeroValue, AppConfig.defaultRowsValue, fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.showLoader);
                    } else {
                        // Stop swipe refresh layout
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);

            // other exception
            e.printStackTrace();
        }
    }

    /**
     * Required by ItemListener; item selection triggers no action in this activity.
     */
    @Override
    public void onItemSelected(ItemModel response) {
    }

    @Override
    public void onResponse(String type, String response) {
        // Both loading indicators are cleared before the type check, so every branch, including
        // the error branches, leaves no spinner or dialog running.
        try {
            // Stop progress bar
            hideProgress();

            // Stop swipe refresh layout
            refreshLayout.setRefreshing(false);

            // "FUND" rebuilds the list from AppData.reportList. "ELSE" and "ERROR" show the
            // server's own text, and any other type shows the generic server message.
            if (type.equals("FUND")) {
                setupReportList();
            } else if (type.equals("ELSE")) {
                // Showing error dialog
                SweetAlertDialog dialog = new SweetAlertDialog(FundReceivedActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(response);
                dialog.show();
            } else if (type.equals("ERROR")) {
                // Showing error dialog
                SweetAlertDialog dialog = new SweetAlertDialog(FundReceivedActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(response);
                dialog.show();
            } else {
                // Showing error dialog
                SweetAlertDialog dialog = new SweetAlertDialog(FundReceivedActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            // Crash reporting
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }
}
