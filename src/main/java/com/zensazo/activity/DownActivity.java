/*
 * Drives a downline transaction report screen: the user picks a date period or a custom range and
 * a user from two spinners, and the activity posts a report request carrying the API token, paging
 * values, both dates and the user id. A second request fetches the downline user list. This
 * activity is itself the listener for both requests, and onResult branches on the result code to
 * rebuild the user spinner, rebuild the report list from AppData.reports, or show a warning
 * dialog. The date text views hold the dates that are sent, and the int date fields only seed the
 * picker dialogs. onCreate must create the views, the progress dialog and the listener fields
 * before either request or any spinner callback can use them.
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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zensazo.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.adapter.ReportAdapter;
import app.config.AppConfig;
import app.config.NetworkUtils;
import app.config.UserIdResolver;
import app.core.data.AppData;
import app.core.listener.RecyclerTouchListener;
import app.listener.ResponseHandler;
import app.listener.ResponseListener;
import app.core.session.UserSession;
import app.ServiceModels.ApiResponse;
import app.session.PrimaryRequestHelper;
import app.session.SecondaryRequestHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the click listener for the toolbar and search icons, and is also passed as both the
 * request listener and the adapter callback, so one instance handles all of its own network
 * results.
 */
public class DownActivity extends AppCompatActivity
        implements View.OnClickListener,
        ResponseListener,
        ResponseHandler {

    /**
     * Written to Crashlytics as the log line before each recorded exception, so reports from this
     * screen can be told apart.
     */
    public static final String TAG = DownActivity.class.getSimpleName();
    /**
     * Their text, in AppConfig.dateFormatDmy, is what the validators check and what sendReport
     * sends, so any change to the dates must go through these views.
     */
    public TextView startDateView, endDateView;
    public EditText searchField;
    /** Replaced, not stacked, each time the list is set up. */
    private RecyclerTouchListener touchListener;
    /**
     * Kept so showDownList can detach the previous watcher before attaching a new one; otherwise
     * every report reload would add another filter call per keystroke.
     */
    private TextWatcher searchWatcher;
    public LinearLayout searchBar;
    /**
     * Both responseListener and callback are set to this activity in onCreate: the first goes to
     * the request helpers, the second to each new ReportAdapter.
     */
    public ResponseListener responseListener;
    public ResponseHandler callback;
    public Spinner dateSpinner, statusSpinner;
    public SwipeRefreshLayout refreshLayout;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    /**
     * Supplies the API token placed in every request's parameters.
     */
    public UserSession apiClient;

    public Calendar calendar;
    /**
     * Months here are zero-based, as Calendar.MONTH and DatePickerDialog use them. onCreate
     * overwrites these defaults with today's date before any picker can open.
     */
    public int fromDay = 1, fromMonth = 1, fromYear = 2022;
    public int toDay = 1, toMonth = 1, toYear = 2022;
    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;

    public ArrayList<String> userList;
    public Context context;
    public ReportAdapter adapter;

    /**
     * The placeholder is always the first spinner entry. selectedUserId stays "0" until a spinner
     * selection resolves a real id.
     */
    public String defaultUser = "--Select User--";
    public String selectedUserId = "0";
    /**
     * Starts equal to the placeholder, so isUserSelected fails until the user picks a name.
     */
    public String selectedUser = "--Select User--";
    public String selectedPeriod = "Today";

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables from resources can be used on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The isShowing guard makes this safe to call from onResult even when the request was sent
     * without the loader.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the user spinner from AppData.users with the placeholder at position 0. For
     * example, users A and B give [--Select User--, A, B]. When the list is null or empty, only
     * the placeholder is shown, so no request can pass isUserSelected until users load. userList
     * is non-null after either branch, which enables id lookup in the spinner listener.
     */
    public final void loadUsers() {
        try {
            ArrayAdapter arrayAdapter;

            if (AppData.users != null && AppData.users.size() > 0) {
                userList = new ArrayList<>();
                userList.add(0, defaultUser);
                int index = 1;
                // index is always n + 1 here, which keeps each name one slot after the
                // placeholder.
                for (int n = 0; n < AppData.users.size(); n++) {
                    userList.add(index, AppData.users.get(n).getName());
                    index++;
                }
                arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, userList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                statusSpinner.setAdapter(arrayAdapter);
            } else {
                userList = new ArrayList<>();
                userList.add(0, defaultUser);
                arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, userList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                statusSpinner.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends a report request only when the device is online. offset and rows are paging values,
     * and the dates are sent as the text shown in the views. With showLoader set, the progress
     * dialog opens and onResult closes it. When offline, no request is made: the pull-to-refresh
     * indicator is stopped so it does not spin forever, and a warning is shown.
     */
    public final void sendReport(String offset, String rows, String fromDate, String toDate, String userId, boolean showLoader) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                if (showLoader) {
                    progressDialog.setMessage(AppConfig.waitMessage);
                    showProgress();
                }
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.apiTokenKey, apiClient.getApiToken());
                params.put(AppConfig.offsetKey, offset);
                params.put(AppConfig.rowsKey, rows);
                params.put(AppConfig.dt1Key, fromDate);
                params.put(AppConfig.dt2Key, toDate);
                params.put(AppConfig.usernameKey, userId);
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                // The reply arrives through responseListener, that is, this activity's onResult.
                PrimaryRequestHelper.getInstance(this).sendRequest(this.responseListener, AppConfig.downlineTransactionsUrl, params);
            } else {
                refreshLayout.setRefreshing(false);
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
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
     * Fetches the downline user list using only the token and format. It turns on the refresh
     * indicator, which onResult turns off. It is called once from onCreate.
     */
    public final void loadDownloads() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                this.refreshLayout.setRefreshing(true);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.apiTokenKey, apiClient.getApiToken());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                SecondaryRequestHelper.getInstance(this).sendRequest(responseListener, AppConfig.downlineUsersUrl, params);
            } else {
                refreshLayout.setRefreshing(false);
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            // The indicator was turned on before the failure, and no reply will come to clear it,
            // so it is cleared here.
            this.refreshLayout.setRefreshing(false);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The soft input mode changes only when the view actually takes focus.
     */
    public final void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Creates a fresh ReportAdapter over AppData.reports on each successful report reply, passing
     * in the current date texts and the selected user id. It also sets the shared loader flag so
     * that later requests show the progress dialog.
     */
    public void showDownList() {
        try {
            AppConfig.loaderEnabled = true;
            RecyclerView recyclerView = findViewById(R.id.activity_listview);
            adapter = new ReportAdapter(this, AppData.reports, callback,
                    startDateView.getText().toString().trim(),
                    endDateView.getText().toString().trim(),
                    selectedUserId);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            recyclerView.removeOnItemTouchListener(touchListener);
            // Both click handlers are empty, so tapping or long-pressing a row does nothing on
            // this screen.
            recyclerView.addOnItemTouchListener(touchListener = new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            // Looked up again so the watcher is attached to the current field. Removing the
            // previous watcher first keeps exactly one watcher attached.
            searchField = findViewById(R.id.search_field);
            searchField.removeTextChangedListener(searchWatcher);
            searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Lower-cases the whole field text on every edit and passes it to the adapter
                    // that is current when the edit happens, not the one that existed when the
                    // watcher was attached.
                    adapter.filter(searchField.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens at the last chosen start date, and the max date keeps future days out of reach.
     * Choosing a date always chains to the end-date picker, so one tap on the start icon walks
     * through both dates.
     */
    public final void showFromDatePicker() {
        try {
            fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Picker months are zero-based, so one is added. For example, 2023 with month
                    // 2 and day 5 gives "3/5/2023", which Date parses as 5 March and which is then
                    // reformatted to the display pattern.
                    String newDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date dateString = new Date(newDate);
                    SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                    startDateView.setText(sdf.format(dateString));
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
     * Opens at the last chosen end date, bounded below by the start date and above by now. A
     * report is sent right after the date is set, but only if both dates and the user pass
     * validation.
     */
    public final void showToDatePicker() {
        try {
            // This is the fallback lower bound. If the start text cannot be parsed, both min and
            // max fall on the current time, so only today can be picked.
            long minDateMillis = System.currentTimeMillis();
            toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String newDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date dateString = new Date(newDate);
                    SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                    endDateView.setText(sdf.format(dateString));
                    toYear = year;
                    toMonth = monthOfYear;
                    toDay = dayOfMonth;

                    if (isFromDateValid() && isToDateValid() && isUserSelected()) {
                        sendReport(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled);
                    }
                }
            }, toYear, toMonth, toDay);

            // The end date may not lie before the chosen start date
            try {
                String startDateStr = startDateView.getText().toString().trim();
                SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                Date startDate = sdf.parse(startDateStr);
                minDateMillis = startDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            toDatePicker.getDatePicker().setMinDate(minDateMillis);
            toDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePicker.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Guarded so repeated calls with the loader enabled do not show the dialog twice.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Turns the start view red and focuses it when its text is empty or rejected by DateValidator,
     * and black otherwise. Callers chain these checks with &&, so only the first failing check
     * changes colour or shows a dialog.
     */
    public final boolean isFromDateValid() {
        if (startDateView.getText().toString().trim().length() < 1 ||
                !NetworkUtils.DateValidator.isValidDate(startDateView.getText().toString().trim())) {
            startDateView.setTextColor(Color.RED);
            focusAndShowKeyboard(startDateView);
            return false;
        } else {
            startDateView.setTextColor(Color.BLACK);
        }
        return true;
    }

    /**
     * Same rule as the start date, applied to the end view. It is reached only after the start
     * date passes.
     */
    public final boolean isToDateValid() {
        if (endDateView.getText().toString().trim().length() < 1 ||
                !NetworkUtils.DateValidator.isValidDate(endDateView.getText().toString().trim())) {
            endDateView.setTextColor(Color.RED);
            this.focusAndShowKeyboard(this.endDateView);
            return false;
        } else {
            endDateView.setTextColor(Color.BLACK);
        }
        return true;
    }

    /**
     * Fails while the spinner still shows the placeholder text and shows a warning. An exception
     * while building the dialog also counts as not selected.
     */
    public final boolean isUserSelected() {
        try {
            if (selectedUser.equals("--Select User--")) {
                SweetAlertDialog dialog = new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(this.context.getResources().getString(R.string.oops));
                dialog.setContentText(this.context.getResources().getString(R.string.select_user));
                dialog.show();
                return false;
            }
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Routes the icon clicks. The start icon runs the full start-then-end picker chain, and the
     * end icon opens only the end picker. The two search icons toggle between the search bar and
     * its opening button.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.date_icon1:
                    showFromDatePicker();
                    break;
                case R.id.date_icon2:
                    showToDatePicker();
                    break;
                case R.id.search_btn:
                    searchBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.search_btn).setVisibility(View.GONE);
                    break;
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    findViewById(R.id.search_btn).setVisibility(View.VISIBLE);

                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ex) {}

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Clearing the text fires the search watcher with an empty query, which resets
                    // the list filter.
                    searchField.setText("");
                    break;
                case R.id.icon_search:
                    try {
                        // The keyboard is hidden whether or not validation passes.
                        if (isFromDateValid() && isToDateValid() && isUserSelected()) {
                            sendReport(AppConfig.zeroValue, AppConfig.defaultRowsValue,
                                    startDateView.getText().toString().trim(),
                                    endDateView.getText().toString().trim(),
                                    selectedUserId,
                                    AppConfig.loaderEnabled);
                        }

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The order matters here. The context, listener fields and progress dialog are set before the
     * spinner listeners are attached and before either load call, because every path that sends a
     * request uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_down);

        context = this;
        responseListener = this;
        callback = this;
        apiClient = new UserSession(getApplicationContext());

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        refreshLayout = findViewById(R.id.swirefersh);
        refreshLayout.setColorSchemeResources(
                R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue
        );

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.downlineTransactionHistoryTitle);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);

        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        // The start and end picker seeds both begin at today's date.
        calendar = Calendar.getInstance();
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromMonth = calendar.get(Calendar.MONTH);
        fromYear = calendar.get(Calendar.YEAR);

        toDay = calendar.get(Calendar.DAY_OF_MONTH);
        toMonth = calendar.get(Calendar.MONTH);
        toYear = calendar.get(Calendar.YEAR);

        startDateView = findViewById(R.id.inputDate1);
        endDateView = findViewById(R.id.inputDate2);

        // Both date views start at today's date, so a report for today can be validated without
        // opening a picker.
        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
        startDateView.setText(sdf.format(new Date(System.currentTimeMillis())));
        endDateView.setText(sdf.format(new Date(System.currentTimeMillis())));

        dateSpinner = findViewById(R.id.date);
        // Each selection first hides the custom date section, then fills both views for the chosen
        // period and sends a report. For example, "Last 7 days" on 10 March gives 3 March to 10
        // March. "Custom" reveals the date section, resets both views to today and opens the start
        // picker, and no report is sent until the end date is set. Preset periods send immediately
        // without the date or user validation that the other paths apply.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    findViewById(R.id.date_section).setVisibility(View.GONE);

                    // A fresh Calendar per selection keeps the day offsets from adding up across
                    // repeated selections.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));

                    selectedPeriod = dateSpinner.getSelectedItem().toString();

                    // "Today" sets both date views to today's date, as the other periods set theirs.
                    if (selectedPeriod.equals("Today")) {
                        // The format is applied to the same calendar instant, so both views get an
                        // identical date.
                        startDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(calendar.getTime()));
                        endDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(calendar.getTime()));
                        AppConfig.loaderEnabled = true;
                        sendReport(
                                AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled
                        );
                    } else if (selectedPeriod.equals("Yesterday")) {
                        calendar.add(Calendar.DATE, -1);
                        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                        startDateView.setText(sdf.format(calendar.getTime()));
                        endDateView.setText(sdf.format(calendar.getTime()));

                        AppConfig.loaderEnabled = true;
                        sendReport(
                                AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled
                        );
                    } else if (selectedPeriod.equals("Last 7 days")) {
                        calendar.add(Calendar.DATE, -7);
                        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                        startDateView.setText(sdf.format(calendar.getTime()));
                        // The end date is taken from the current time, because the calendar has
                        // already been moved back seven days.
                        endDateView.setText(sdf.format(new Date(System.currentTimeMillis())));

                        AppConfig.loaderEnabled = true;
                        sendReport(
                                AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled
                        );
                    } else if (selectedPeriod.equals("Last 30 days")) {
                        calendar.add(Calendar.DATE, -30);
                        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                        startDateView.setText(sdf.format(calendar.getTime()));
                        endDateView.setText(sdf.format(new Date(System.currentTimeMillis())));

                        AppConfig.loaderEnabled = true;
                        sendReport(
                                AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled
                        );
                    } else if (selectedPeriod.equals("Last 60 days")) {
                        calendar.add(Calendar.DATE, -60);
                        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                        startDateView.setText(sdf.format(calendar.getTime()));
                        endDateView.setText(sdf.format(new Date(System.currentTimeMillis())));

                        AppConfig.loaderEnabled = true;
                        sendReport(
                                AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled
                        );
                    } else if (selectedPeriod.equals("Custom")) {
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);

                        startDateView.setText(sdf.format(new Date(System.currentTimeMillis())));
                        endDateView.setText(sdf.format(new Date(System.currentTimeMillis())));

                        showFromDatePicker();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);

        statusSpinner = findViewById(R.id.status);
        // Stores the chosen name, and resolves its id only after loadUsers has built userList.
        // Before that, selectedUserId keeps its previous value.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedUser = statusSpinner.getSelectedItem().toString();
                    if (userList != null) {
                        selectedUserId = UserIdResolver.getUserId(context, selectedUser);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The first call fills the spinner from whatever AppData.users already holds.
        // loadDownloads then requests a fresh list, and its DOWNUSER reply calls loadUsers again.
        loadUsers();
        findViewById(R.id.icon_search).setOnClickListener(this);
        loadDownloads();

        try {
            // A pull re-sends the current query after validation. If validation fails, no reply
            // will arrive, so the indicator is stopped here.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isFromDateValid() && isToDateValid() && isUserSelected()) {
                        sendReport(
                                AppConfig.zeroValue,
                                AppConfig.defaultRowsValue,
                                startDateView.getText().toString().trim(),
                                endDateView.getText().toString().trim(),
                                selectedUserId,
                                AppConfig.loaderEnabled
                        );
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every outcome first closes the progress dialog and the refresh indicator. DOWNUSER rebuilds
     * the user spinner and DOWN rebuilds the report list. ELSE and ERROR show the message that
     * came with the result, and any other code shows the generic server string. A null result
     * makes the switch throw, and the catch block logs it.
     */
    @Override
    public void onResult(String result, String message) {
        try {
            hideProgress();
            refreshLayout.setRefreshing(false);

            switch (result) {
                case "DOWNUSER":
                    loadUsers();
                    break;
                case "DOWN":
                    showDownList();
                    break;
                default:
                    if (result.equals("ELSE")) {
                        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                        dialog.setTitleText(getString(R.string.oops));
                        dialog.setContentText(message);
                        dialog.show();
                    } else if (result.equals("ERROR")) {
                        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                        dialog.setTitleText(getString(R.string.oops));
                        dialog.setContentText(message);
                        dialog.show();
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                        dialog.setTitleText(getString(R.string.oops));
                        dialog.setContentText(getString(R.string.server));
                        dialog.show();
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this screen does all of its handling in onResult.
     */
    @Override
    public void onResponse(ApiResponse response) {}
}
