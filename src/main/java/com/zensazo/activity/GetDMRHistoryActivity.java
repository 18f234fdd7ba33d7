/*
 * Shows a money-transfer history report for a chosen date range and lets the user filter the
 * loaded rows by text. The range comes either from spinner presets or from two chained date
 * pickers. The chosen dates are written into two text views in AppConfig.dateFormatDmy, and those
 * texts, not the int picker fields, are what get validated, sent and parsed again. fetchHistory
 * sends the API token, dates and format through HistoryRequest with this activity as the listener.
 * onResponse clears the progress dialog and swipe spinner, then either builds the list from
 * HistoryData.items or shows an alert with the returned message. Most entry points catch
 * exceptions and report them to Crashlytics.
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

import app.config.AppConfig;
import app.config.NetworkUtils;
import app.core.dialog.AlertAnimation;
import app.core.dialog.AlertIcon;
import app.core.dialog.AlertPopup;
import app.core.dialog.DialogClickListener;
import app.core.dmr.adapter.HistoryAdapter;
import app.core.dmr.model.HistoryData;
import app.core.dmr.request.HistoryRequest;
import app.core.listener.ResponseListener;
import app.core.session.UserSession;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zensazo.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the click handler for the search and date icons and as the ResponseListener passed to
 * HistoryRequest, so a request's outcome is handled in onResponse on this same instance.
 */
public class GetDMRHistoryActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    /**
     * Written to the Crashlytics log just before each recorded exception, so reports can be tied
     * to this screen.
     */
    public static final String TAG = GetDMRHistoryActivity.class.getSimpleName();
    public EditText searchField;
    /** Replaced, not stacked, each time the list is set up. */
    private TextWatcher searchWatcher;
    public LinearLayout searchBar;
    public HistoryAdapter adapter;
    public Toolbar toolbar;
    public UserSession sessionManager;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Their text is the source of truth for a request: it is checked by
     * isFromDateValid/isToDateValid, sent as dt1/dt2, and the start text is parsed again to bound
     * the end picker.
     */
    public TextView fromDateView, toDateView;
    public Context context;
    /**
     * Holds this activity, assigned in onCreate, and is handed to HistoryRequest as the listener
     * for replies.
     */
    public ResponseListener callback;
    public Spinner dateSpinner;
    public ProgressDialog progressDialog;
    public DatePickerDialog fromDatePicker, toDatePicker;
    public Calendar calendar;
    /**
     * Picker state uses 0-based months, as DatePickerDialog and Calendar.MONTH do; these starting
     * values are replaced with today's date in onCreate.
     */
    public int fromDay = 1, fromMonth = 1, fromYear = 2022;
    public int toDay = 1, toMonth = 1, toYear = 2022;
    /**
     * Holds the last spinner label; onItemSelected compares it by exact English text, so a label
     * that matches no branch triggers no fetch.
     */
    public String selectedRange = "Today";
    public RecyclerView recyclerView;

    static {
        // Runs once when the class is loaded and turns on AppCompat's
        // vector-drawable-from-resources support for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The guard means a dismiss is only attempted while the dialog is up; onResponse calls this
     * even when the request was started without the loader.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Sends one history request for the two date strings, or shows an offline warning instead. dt1
     * and dt2 are passed unchanged, so callers must supply them in AppConfig.dateFormatDmy;
     * showLoading only decides whether the blocking dialog appears, and onResponse hides it.
     */
    public final void fetchHistory(String dt1, String dt2, boolean showLoading) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                // progress bar
                if (showLoading) {
                    progressDialog.setMessage(getResources().getString(R.string.please_wait));
                    showProgress();
                }

                // The request carries the session's API token, both dates, and the response format
                // value.
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.apiTokenKey, sessionManager.getApiToken());
                params.put(AppConfig.dt1Key, dt1);
                params.put(AppConfig.dt2Key, dt2);
                params.put(AppConfig.formatKey, AppConfig.jsonKey);

                // send the history request
                HistoryRequest.getInstance(this).send(callback, AppConfig.ipayDmrHistoryUrl, params);
            } else {
                // No request goes out on this path, so onResponse will never run to stop the swipe
                // spinner; it is stopped here instead.
                swipeRefresh.setRefreshing(false);
                //provide connection error
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.network_conn));
                pDialog.show();

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The window is switched to always-visible soft input only when requestFocus reports success;
     * if the view cannot take focus, the window mode is left as it was.
     */
    public final void focusWithSoftInput(View view) {
        if (view.requestFocus())
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Builds a new adapter over the shared HistoryData.items each time it runs, so the list shows
     * whatever that list holds when a successful response arrives. Failures are recorded and leave
     * the earlier adapter in place.
     */
    public void setupList(){
        try {
            adapter = new HistoryAdapter(context, HistoryData.items, AppConfig.tertiaryRequest, AppConfig.pendingRequestAlt);
            recyclerView.setHasFixedSize(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            // Detaching the earlier watcher before adding a new one keeps one filter call per
            // edit; without it, each successful response would add another watcher, and every
            // keystroke would filter once per response received.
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
                    // The whole field text is lowercased in the default locale before filtering;
                    // clearing the field, as the close-search button does, passes an empty string.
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
     * Shows the picker for the start date; after a date is set the end date picker follows.
     */
    public final void showFromDatePicker() {
        try {
            // Create a DatePickerDialog and show it
            fromDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // DatePicker months are 0-based, so 1 is added: month 2 with day 5 gives
                    // "3/5/" plus the year. Date(String) reads that string month-first, and the
                    // result is then reformatted in dateFormatDmy for display.
                    String convertedDate = month + 1 + "/" + day + "/" + year;
                    Date date = new Date(convertedDate);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                    fromDateView.setText(sdf.format(date));
                    // The stored month stays 0-based, so the next dialog opens on the same date.
                    fromYear = year;
                    fromMonth = month;
                    fromDay = day;
                    // The end picker opens only after the start text has been written, because
                    // showToDatePicker reads its minimum from that text.
                    showToDatePicker();
                }
            }, fromYear, fromMonth, fromDay);
            // Dates after the current moment cannot be picked.
            fromDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePicker.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void showToDatePicker() {
        try {
            // If the start text cannot be parsed, this fallback stays in place; min and max are
            // then both "now", so only today can be chosen.
            long minTime = System.currentTimeMillis();
            // Create a DatePickerDialog and show it
            toDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    String convertedDate = month + 1 + "/" + day + "/" + year;
                    Date date = new Date(convertedDate);
                    SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                    toDateView.setText(sdf.format(date));
                    toYear = year;
                    toMonth = month;
                    toDay = day;

                    // Both texts are checked again before fetching. Because && short-circuits, an
                    // invalid start date skips the end check, so only the start view turns red.
                    if (isFromDateValid() && isToDateValid()) {
                        // proceed to fetch history
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                    }

                }
            }, toYear, toMonth, toDay);

            // the end date can not be before the start date
            try {
                // The minimum comes from the start view's text rather than
                // fromYear/fromMonth/fromDay, so that text must be in dateFormatDmy for the parse
                // to succeed; if it is not, the ParseException is only printed.
                String dateInString = fromDateView.getText().toString().trim();
                SimpleDateFormat sdfx = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH);
                Date date = sdfx.parse(dateInString);
                minTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // When the parse succeeds, the end picker cannot go earlier than the start date, and
            // setMaxDate below caps it at now.
            toDatePicker.getDatePicker().setMinDate(minTime);
            toDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePicker.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Calling this while the dialog is already showing does nothing, so repeated fetches do not
     * stack dialogs.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * If the text is empty or DateValidator rejects it, the text turns red and focus moves there,
     * which raises the keyboard. A pass resets the colour to black, so the colour always shows the
     * result of the last check.
     */
    public final boolean isFromDateValid() {
        if (fromDateView.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(fromDateView.getText().toString().trim())) {
            fromDateView.setTextColor(Color.RED);
            focusWithSoftInput(fromDateView);
            return false;
        } else {
            fromDateView.setTextColor(Color.BLACK);
            return true;
        }
    }

    /**
     * Applies the same rules and side effects as isFromDateValid, but to the end date view.
     */
    public final boolean isToDateValid() {
        if (toDateView.getText().toString().trim().length() < 1 || !NetworkUtils.DateValidator.isValidDate(toDateView.getText().toString().trim())) {
            toDateView.setTextColor(Color.RED);
            focusWithSoftInput(toDateView);
            return false;
        } else {
            toDateView.setTextColor(Color.BLACK);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Views without a case here fall through and nothing happens.
            switch (v.getId()) {
                // Opens the search bar and hides its own button; search_x reverses both changes.
                case R.id.search_btn:
                    searchBar.setVisibility(View.VISIBLE);
                    findViewById(R.id.search_btn).setVisibility(View.GONE);
                    break;
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                    // Any failure while hiding the keyboard is ignored so the bar still closes and
                    // the field is still cleared.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    // This sets the window's soft input state to hidden, alongside the direct hide
                    // call above.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Clearing the text fires the watcher from setupList, which filters with an
                    // empty string; before any list has been built, no watcher is attached.
                    searchField.setText("");
                    break;
                case R.id.icon_search:
                    try {
                        // Invalid dates turn red and send no request, but the keyboard is hidden
                        // either way. Exceptions in this block are ignored rather than sent to
                        // Crashlytics.
                        if (isFromDateValid() && isToDateValid()) {
                            fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // do history search by date
                    break;
                // Opens the start picker, which chains into the end picker.
                case R.id.date_icon1:
                    showFromDatePicker();
                    break;
                // Opens the end picker on its own, still bounded below by the current start text.
                case R.id.date_icon2:
                    showToDatePicker();
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the keyboard to start hidden, even though the layout contains the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dmr_history);

        // activity context
        context = this;
        // The listener has to be set here, before any fetch can happen, because fetchHistory
        // passes it to HistoryRequest.
        callback = this;

        // session manager
        sessionManager = new UserSession(getApplicationContext());

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        // swipe refresh layout
        swipeRefresh = findViewById(R.id.swirefersh);
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        // toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.moneytransfer_report));
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar above, so these two lines
        // must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initialize search button
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);
        // ProgressBar
        progressDialog = new ProgressDialog(context);
        // The user cannot cancel this dialog; it is dismissed through hideProgress, which
        // onResponse calls.
        progressDialog.setCancelable(false);
        // both dates start at today
        calendar = Calendar.getInstance();
        // Both pickers start on today; Calendar.MONTH is 0-based, which matches what
        // DatePickerDialog expects.
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromMonth = calendar.get(Calendar.MONTH);
        fromYear = calendar.get(Calendar.YEAR);
        toDay = calendar.get(Calendar.DAY_OF_MONTH);
        toMonth = calendar.get(Calendar.MONTH);
        toYear = calendar.get(Calendar.YEAR);
        fromDateView = findViewById(R.id.inputDate1);
        toDateView = findViewById(R.id.inputDate2);

        // main container
        recyclerView = findViewById(R.id.activity_listview);

        // Both text views also start on today, so a pull-to-refresh before any spinner choice asks
        // for today's records.
        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        // spinner items
        dateSpinner = findViewById(R.id.date);
        // Spinner click listener
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The custom date row is hidden for every choice and shown again only by the
                    // Custom branch.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar cal1 = Calendar.getInstance();
                    Date toDate = new Date(System.currentTimeMillis());
                    // cal1 is created fresh on each selection, so the day offsets below are always
                    // counted from today and never add up across selections.
                    cal1.setTime(toDate);
                    selectedRange = dateSpinner.getSelectedItem().toString();
                    if (selectedRange.equals("Today")) {
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // This sets a shared static flag in AppConfig; refreshes and picker-driven
                        // fetches read it too, so every later request shows the loader.
                        AppConfig.loaderEnabled = true;
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                    } else if (selectedRange.equals("Yesterday")) {
                        // For Yesterday, both ends are the same day: today minus one.
                        cal1.add(Calendar.DATE, -1);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal1.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal1.getTime()));
                        AppConfig.loaderEnabled = true;
                        // send request for yesterday
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                    } else if (selectedRange.equals("Last 7 days")) {
                        // For Last 7 days, the start is today minus 7 and the end is today; the
                        // 30- and 60-day branches follow the same pattern.
                        cal1.add(Calendar.DATE, -7);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal1.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.loaderEnabled = true;
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                    } else if (selectedRange.equals("Last 30 days")) {
                        cal1.add(Calendar.DATE, -30);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal1.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.loaderEnabled = true;
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                    } else if (selectedRange.equals("Last 60 days")) {
                        cal1.add(Calendar.DATE, -60);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(cal1.getTime()));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.loaderEnabled = true;
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
                    } else if (selectedRange.equals("Custom")) {
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        fromDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        toDateView.setText(new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        showFromDatePicker();
                    }

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);

        // swipe to reload
        try {
            // If the dates are invalid, no request is sent, so the spinner is stopped here;
            // otherwise onResponse stops it.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isFromDateValid() && isToDateValid()) {
                        // fetch history
                        fetchHistory(fromDateView.getText().toString().trim(), toDateView.getText().toString().trim(), AppConfig.loaderEnabled);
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

    @Override
    public void onResponse(String response, String message) {
        try {
            // hide progress
        hideProgress();

        // stop swipe refresh activity
        swipeRefresh.setRefreshing(false);
        // Only this response code builds the list. Any other code shows the message below and
        // leaves the current adapter and list untouched.
        if (response.equals("IPAYH0")) {
            setupList();
        } else {
            // alert user
            AlertPopup.Builder builder = new AlertPopup.Builder(context);
            // Colours come from hex strings in AppConfig; Color.parseColor throws on an
            // unparseable string, and the catch below then records the error with no alert shown.
            builder.setBackgroundColor(Color.parseColor(AppConfig.yellowColor));
            builder.setTitle(getString(R.string.oops));
            builder.setMessage(message);
            builder.setNegativeText(getResources().getString(R.string.cancel));
            builder.setNegativeColor(Color.parseColor(AppConfig.greyColor));
            builder.setPositiveText(getResources().getString(R.string.ok));
            builder.setPositiveColor(Color.parseColor(AppConfig.yellowColor));
            builder.setAnimation(AlertAnimation.POP);
            builder.setCancelable(false);
            builder.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_warning_black_24dp), AlertIcon.Visible);
            // Both buttons get empty listeners, so pressing either has no effect beyond what the
            // popup itself does.
            builder.setPositiveListener(new DialogClickListener() {
                @Override
                public void onClick() {
                    // do nothing
                }
            });
            builder.setNegativeListener(new DialogClickListener() {
                @Override
                public void onClick() {
                    // do nothing
                }
            });
            builder.show();
        }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


}
