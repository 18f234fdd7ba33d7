/*
 * Shows a searchable list of transaction reports for a chosen date range, fetched from one of two
 * server endpoints, on a screen that blocks screenshots. The date-range spinner, the custom date
 * pickers, the status spinner, swipe-to-refresh, the search icon, the swap button and the
 * adapters' report callback all lead into fetchHistory. fetchHistory builds one parameter map and
 * hands it to RequestManager or DmrRequestManager, depending on the mode field. The result returns
 * through onResponse, and a "HISTORY" tag rebuilds the list with a fresh adapter made from the
 * current dates, number and status. Because mode, status and the date fields are read at fetch and
 * adapter-build time, they must be updated before the fetch they should affect.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensazo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.DmrAdapter;
import app.adapter.MainAdapter;
import app.config.AppConfig;
import app.config.NetworkUtils;
import app.crash.CrashReporter;
import app.core.data.AppData;
import app.model.ServiceResponse;
import app.core.listener.RecyclerTouchListener;
import app.network.ReportListener;
import app.core.listener.ResponseListener;
import app.session.DmrRequestManager;
import app.session.RequestManager;
import app.ui.MessageDialog;
import app.core.session.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the click listener for the search, date and swap icons, as the ResponseListener given to
 * both request managers, and as the ReportListener given to both adapters.
 */
public class HistoryActivity extends AppCompatActivity implements
        View.OnClickListener,
        ResponseListener,
        ReportListener {

    /**
     * Label passed to CrashReporter in every catch block of this class.
     */
    public static final String TAG = HistoryActivity.class.getSimpleName();
    private Context context;
    /**
     * Supplies the API token sent with each request and the stored flag that decides whether the
     * swap button is shown.
     */
    private UserSession prefManager;
    /**
     * Both listener fields hold this activity; they are set in onCreate before any request or
     * adapter can use them.
     */
    private ResponseListener responseListener;
    private ReportListener reportListener;
    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    private TextView fromDateText;
    private TextView toDateText;
    private EditText numberField;
    private EditText searchField;
    /** Replaced, not stacked, each time the list is set up. */
    private RecyclerTouchListener touchListener;
    private TextWatcher searchWatcher;
    private LinearLayout searchBar;
    private MainAdapter mainAdapter;
    private DmrAdapter dmrAdapter;
    /**
     * Holds the date spinner's selected text; it is only written and compared inside that
     * spinner's listener.
     */
    private String dateRange = "Today";
    /**
     * The placeholder "Select Status" is sent as an empty filter by fetchHistory, but it is passed
     * to the adapters unchanged.
     */
    private String status = "Select Status";
    /**
     * Either "main" or "dmr"; it picks the endpoint in fetchHistory and the adapter type in
     * setupRecyclerView, and only the swap button changes it.
     */
    private String mode = "main";
    private Spinner dateSpinner;
    private Spinner statusSpinner;
    private FloatingActionButton swapButton;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The fixed starting values are overwritten with today's date in onCreate; months are
     * zero-based, as Calendar.MONTH and DatePickerDialog expect.
     */
    private int fromDay = 1, fromMonth = 1, fromYear = 2022;
    private int toDay = 1, toMonth = 1, toYear = 2022;
    private Calendar calendar;
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard closed when the screen opens; FLAG_SECURE then keeps the window out
        // of screenshots and non-secure displays.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_history);
        context = HistoryActivity.this;
        responseListener = this;
        reportListener = this;
        // Built on the application context, so the session helper does not hold this activity.
        prefManager = new UserSession(getApplicationContext());

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);
        swipeRefresh = findViewById(R.id.swirefersh);
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.transactionReportsTitle);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(HistoryActivity.this);
        findViewById(R.id.search_x).setOnClickListener(HistoryActivity.this);
        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);

        // Not cancelable, so back cannot close it; it is closed by hideProgress when onResponse
        // runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        // Seeds both pickers' starting day, month and year with today, so the first picker opened
        // shows the current date.
        calendar = Calendar.getInstance();
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromMonth = calendar.get(Calendar.MONTH);
        fromYear = calendar.get(Calendar.YEAR);
        toDay = calendar.get(Calendar.DAY_OF_MONTH);
        toMonth = calendar.get(Calendar.MONTH);
        toYear = calendar.get(Calendar.YEAR);

        fromDateText = findViewById(R.id.inputDate1);
        toDateText = findViewById(R.id.inputDate2);

        SimpleDateFormat simpleDateFormat = new
                SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
        // Both fields show today before the date spinner reports a selection, and the refresh and
        // search actions can validate them right away.
        String today = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        fromDateText.setText(today);
        toDateText.setText(today);

        dateSpinner = findViewById(R.id.date);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Hides the custom range fields on every selection; only the "Custom" branch
                    // shows them again.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    // This local calendar shadows the field and is reset to now, so each branch
                    // counts back from the current moment.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    dateRange = dateSpinner.getSelectedItem().toString();
                    // A Spinner reports its initial selection once it is laid out, so this branch
                    // also drives the first load. Both date fields are set to today first.
                    if (dateRange.equals("Today")) {
                        fromDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(calendar.getTime()));
                        toDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(calendar.getTime()));
                        // Setting the static AppConfig flag to true makes fetchHistory show the
                        // progress dialog for this load.
                        AppConfig.enabledK2 = true;
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    } else if (dateRange.equals("Yesterday")) {
                        // Yesterday uses the same day for both ends of the range.
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        fromDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(calendar.getTime()));
                        toDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(calendar.getTime()));
                        AppConfig.enabledK2 = true;
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    } else if (dateRange.equals("Last 7 days")) {
                        // Only the start moves back; the end stays today. If today is the 15th,
                        // the range becomes the 8th to the 15th.
                        calendar.add(Calendar.DAY_OF_MONTH, -7);
                        fromDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(calendar.getTime()));
                        toDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(new Date(System.currentTimeMillis())));
                        AppConfig.enabledK2 = true;
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    } else if (dateRange.equals("Last 30 days")) {
                        calendar.add(Calendar.DAY_OF_MONTH, -30);
                        fromDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(calendar.getTime()));
                        toDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(new Date(System.currentTimeMillis())));
                        AppConfig.enabledK2 = true;
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    } else if (dateRange.equals("Last 60 days")) {
                        calendar.add(Calendar.DAY_OF_MONTH, -60);
                        fromDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(calendar.getTime()));
                        toDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(new Date(System.currentTimeMillis())));
                        AppConfig.enabledK2 = true;
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    } else if (dateRange.equals("Custom")) {
                        // Custom does not fetch here: it resets both fields to today and opens the
                        // start picker, whose choice chains to the end picker, which fetches.
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        fromDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(new Date(System.currentTimeMillis())));
                        toDateText.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).
                                format(new Date(System.currentTimeMillis())));
                        showFromDatePicker();
                    }
                } catch (Exception e) {
                    // Failures are recorded and swallowed, so a bad selection leaves the previous
                    // list on screen.
                    CrashReporter.getInstance().log(TAG);
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        numberField = findViewById(R.id.inputnumber);

        statusSpinner = findViewById(R.id.status);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // status is stored even for the placeholder, so later fetches from other
                    // controls drop the filter; only a real status triggers a fetch here.
                    status = statusSpinner.getSelectedItem().toString();
                    if (!status.equals("Select Status")) {
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().log(TAG);
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        findViewById(R.id.date_icon1).setOnClickListener(HistoryActivity.this);
        findViewById(R.id.date_icon2).setOnClickListener(HistoryActivity.this);
        findViewById(R.id.icon_search).setOnClickListener(HistoryActivity.this);
        swapButton = findViewById(R.id.report_swap);
        findViewById(R.id.report_swap).setOnClickListener(HistoryActivity.this);
        // Exact string comparison: the swap button shows only when the stored value is exactly
        // "true".
        boolean enabledSwap = prefManager.getReportSwapStatus().equals("true");
        findViewById((R.id.report_swap)).setVisibility(enabledSwap ? View.VISIBLE : View.GONE);

        try {
            // A pull refetches the current range; if a date field fails validation, the spinner is
            // stopped at once because no response will arrive to stop it.
            swipeRefresh.setOnRefreshListener(() -> {
                if (validateFromDate() && validateToDate()) {
                    fetchHistory(AppConfig.zeroValue,
                            AppConfig.defaultRowsValue,
                            fromDateText.getText().toString().trim(),
                            toDateText.getText().toString().trim(),
                            "", status, AppConfig.enabledK2);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showFromDatePicker() {
        try {
            fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Picker months are zero-based, hence month + 1: month index 2 and day 5 build
                    // "3/5/" plus the year, which is parsed and then reformatted into
                    // AppConfig.dateFormatDmy.
                    String dateText = month + 1 + "/" + day + "/" + year;
                    Date date = new Date(dateText);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                    dateText = simpleDateFormat.format(date);
                    fromDateText.setText(dateText);
                    // The chosen date is kept so the start picker reopens on it next time.
                    fromYear = year;
                    fromMonth = month;
                    fromDay = day;
                    // The end picker opens right away, so a custom range always gets both ends
                    // before the fetch.
                    showToDatePicker();
                }
            }, fromYear, fromMonth, fromDay);
            // Days after today cannot be picked.
            fromDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePicker.show();
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showToDatePicker() {
        try {
            // Fallback lower bound: if the start text cannot be parsed below, the end picker's
            // earliest day becomes now.
            long timeInMillis = System.currentTimeMillis();

            toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    String dateText = month + 1 + "/" + day + "/" + year;
                    Date date = new Date(dateText);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                    dateText = simpleDateFormat.format(date);
                    toDateText.setText(dateText);
                    toYear = year;
                    toMonth = month;
                    toDay = day;
                    // Fetches only when both fields pass validation; a failing field turns red and
                    // takes focus instead.
                    if (validateFromDate() && validateToDate()) {
                        fetchHistory(AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                fromDateText.getText().toString().trim(),
                                toDateText.getText().toString().trim(),
                                "", status, AppConfig.enabledK2);
                    }
                }
            }, toYear, toMonth, toDay);
            // The end date may not lie before the chosen start date
            try {
                String from = fromDateText.getText().toString().trim();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                // The start text is parsed to midnight of that day in the default time zone, so
                // earlier days are disabled in the end picker.
                timeInMillis = simpleDateFormat.parse(from).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            toDatePicker.getDatePicker().setMinDate(timeInMillis);
            // With the upper bound at now, a start date of today leaves today as the only day that
            // can be picked.
            toDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePicker.show();
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * off and rec are passed through as the offset and rows parameters, first and last are the
     * date strings, number and stat are the optional filters, and state decides whether the
     * progress dialog is shown. When there is no connection, no request is made: the refresh
     * spinner is stopped and a warning is shown.
     */
    private void fetchHistory(String off, String rec, String first, String last, String number, String stat, boolean state) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                if (state) {
                    progressDialog.setMessage(AppConfig.waitMessage);
                    // Shown only when the state flag is true; callers pass AppConfig.enabledK2,
                    // which this class sets to true before or after loads.
                    showProgress();
                }

                // The spinner's placeholder means no status filter
                String statusValue = stat.equals("Select Status") ? "" : stat;

                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.apiTokenKey, prefManager.getApiToken());
                map.put(AppConfig.offsetKey, off);
                map.put(AppConfig.rowsKey, rec);
                map.put(AppConfig.dt1Key, first);
                map.put(AppConfig.dt2Key, last);
                map.put(AppConfig.mobileNumberKey, number);
                map.put(AppConfig.statusKey, statusValue);
                map.put(AppConfig.formatKey, AppConfig.jsonKey);

                // The response for either manager comes back to onResponse, because both get this
                // activity as the listener.
                if (mode.equals("dmr")) {
                    DmrRequestManager.getInstance(HistoryActivity.this).request(responseListener, AppConfig.transactionsDmrUrl, map);
                } else {
                    RequestManager.getInstance(HistoryActivity.this).request(responseListener, AppConfig.transactionsUrl, map);
                }
            } else {
                // Stops a pull-to-refresh spinner that would otherwise keep turning, since no
                // response will come.
                swipeRefresh.setRefreshing(false);
                MessageDialog messageDialog = new MessageDialog(HistoryActivity.this, MessageDialog.WARNING_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setMessage(getString(R.string.network_conn));
                messageDialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showProgress() {
        // Guarded so repeated fetches do not stack dialogs; hideProgress is guarded the same way
        // against dismissing a dialog that is not showing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String tag, String message) {
        try {
            // Progress and refresh are cleared first for every tag, so no outcome leaves the
            // screen blocked.
            hideProgress();
            swipeRefresh.setRefreshing(false);
            if (tag.equals("HISTORY")) {
                // The message text is not used on this path; the list is rebuilt from scratch with
                // new adapters.
                setupRecyclerView();
            } else if (tag.equals("ELSE")) {
                // Nothing to show
            } else if (tag.equals("ERROR")) {
                // "ERROR" shows the text that came with the response; any tag not matched below
                // falls through to a generic server message.
                MessageDialog messageDialog = new MessageDialog(HistoryActivity.this, MessageDialog.WARNING_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setMessage(message);
                messageDialog.show();
            } else {
                MessageDialog messageDialog = new MessageDialog(HistoryActivity.this, MessageDialog.WARNING_TYPE);
                messageDialog.setTitle(getString(R.string.oops));
                messageDialog.setMessage(getString(R.string.server));
                messageDialog.show();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public void setupRecyclerView() {
        try {
            // Re-enables the static flag so the next fetch also shows the progress dialog.
            AppConfig.enabledK2 = true;
            RecyclerView recyclerView = findViewById(R.id.activity_listview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.Adapter currentAdapter;
            if (mode.equals("dmr")) {
                // A new adapter is made on each successful response and captures the date, number
                // and status values as they are at this moment, not as they were when the request
                // was sent.
                dmrAdapter = new DmrAdapter(HistoryActivity.this,
                        AppData.DMR_TYPE,
                        reportListener,
                        fromDateText.getText().toString().trim(),
                        toDateText.getText().toString().trim(),
                        numberField.getText().toString().trim(), status);
                currentAdapter = dmrAdapter;
            } else {
                mainAdapter = new MainAdapter(HistoryActivity.this,
                        AppData.MAIN_TYPE,
                        reportListener,
                        fromDateText.getText().toString().trim(),
                        toDateText.getText().toString().trim(),
                        numberField.getText().toString().trim(), status);
                currentAdapter = mainAdapter;
            }

            recyclerView.setAdapter(currentAdapter);
            recyclerView.removeOnItemTouchListener(touchListener);
            // Both click handlers are empty, so taps and long presses on rows do nothing on this
            // screen.
            recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            searchField = findViewById(R.id.search_field);
            // Removing the previous watcher before adding a new one keeps one filter per
            // keystroke, even though setupRecyclerView runs after every successful load.
            searchField.removeTextChangedListener(searchWatcher);
            searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    // The list shown is filtered; after a swap it stays the old mode's list until
                    // the new one arrives.
                    if (recyclerView.getAdapter() == dmrAdapter) {
                        // The query is lowercased with the default locale before it reaches the
                        // adapter's filter.
                        dmrAdapter.filter(searchField.getText().toString().toLowerCase(Locale.getDefault()));
                    } else {
                        mainAdapter.filter(searchField.getText().toString().toLowerCase(Locale.getDefault()));
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private boolean validateFromDate() {
        // An empty value or one rejected by DateValidator turns the field red and focuses it.
        // Callers chain the two checks with &&, so the end date is not checked or recoloured while
        // the start date is invalid.
        if (fromDateText.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(fromDateText.getText().toString().trim())) {
            fromDateText.setTextColor(Color.RED);
            focusAndShowKeyboard(fromDateText);
            return false;
        }
        // Resets the colour after an earlier failure turned the field red.
        fromDateText.setTextColor(Color.BLACK);
        return true;
    }

    private boolean validateToDate() {
        if (toDateText.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(toDateText.getText().toString().trim())) {
            toDateText.setTextColor(Color.RED);
            focusAndShowKeyboard(toDateText);
            return false;
        }
        toDateText.setTextColor(Color.BLACK);
        return true;
    }

    /**
     * The lint warning is suppressed because the switch uses R.id values as case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.date_icon1: {
                    // Opening the start picker again leads to the end picker and then to a fetch,
                    // the same chain as the "Custom" range.
                    showFromDatePicker();
                    break;
                }
                case R.id.date_icon2: {
                    // Opening only the end picker keeps the current start date, which also sets
                    // the end picker's earliest day.
                    showToDatePicker();
                    break;
                }
                case R.id.icon_search: {
                    try {
                        if (validateFromDate() && validateToDate()) {
                            // The search icon is one of the two actions that send the number
                            // field's text along with the dates and status.
                            fetchHistory(AppConfig.zeroValue,
                                    AppConfig.defaultRowsValue,
                                    fromDateText.getText().toString().trim(),
                                    toDateText.getText().toString().trim(),
                                    numberField.getText().toString().trim(),
                                    status, AppConfig.enabledK2);
                        }
                        InputMethodManager settingsManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is hidden whether or not validation passed.
                        settingsManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {}

                    // Switches the window back to a hidden keyboard, undoing the always-visible
                    // mode that focusAndShowKeyboard sets after a failed check.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;
                }
                case R.id.search_btn: {
                    // The search icon and the search bar swap visibility; search_x reverses this.
                    searchBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.search_btn).setVisibility(View.GONE);
                    break;
                }
                case R.id.search_x: {
                    searchBar.setVisibility(View.GONE);
                    findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                    try {
                        InputMethodManager settingsManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        settingsManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {}

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Once setupRecyclerView has attached a watcher, clearing the text makes it
                    // pass an empty query to the current adapter's filter.
                    searchField.setText("");
                    break;
                }
                case R.id.report_swap: {
                    try {
                        // Flips between the two modes and updates the icon and title to match. The
                        // list is refetched only if both dates are valid; otherwise the mode
                        // changes but the old list stays until the next fetch.
                        if (mode.equals("main")) {
                            mode = "dmr";
                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bank_s));
                            toolbar.setTitle(AppConfig.dmrTransactionReportsTitle);
                        } else if (mode.equals("dmr")) {
                            mode = "main";
                            swapButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.main_rep));
                            toolbar.setTitle(AppConfig.transactionReportsTitle);
                        }
                        if (validateFromDate() && validateToDate()) {
                            fetchHistory(AppConfig.zeroValue,
                                    AppConfig.defaultRowsValue,
                                    fromDateText.getText().toString().trim(),
                                    toDateText.getText().toString().trim(),
                                    numberField.getText().toString().trim(),
                                    status, AppConfig.enabledK2);
                        }
                        InputMethodManager settingsManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        settingsManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {}

                    // Last case, so the missing break has no effect.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().log(TAG);
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void focusAndShowKeyboard(View view) {
        // The soft input mode is changed only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onReport(ServiceResponse data) {
        // Called back by an adapter; the ServiceResponse argument is ignored, and the current
        // range is refetched with an empty number filter.
        fetchHistory(AppConfig.zeroValue,
                AppConfig.defaultRowsValue,
                fromDateText.getText().toString().trim(),
                toDateText.getText().toString().trim(),
                "", status, AppConfig.enabledK2);
    }
}
