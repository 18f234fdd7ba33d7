/*
 * Exercises the recharge history screen and the DMR history screen against TestBackend, with the
 * retail user logged in before each test. Screens are opened by position from
 * ReportServicesActivity, and each opening checks that the toolbar takes the tapped row's title.
 * after captures the current adapter, runs an action and waits for a different adapter, which
 * marks a fetched answer. rows lays the list out and flattens each row's texts into one "|"-joined
 * string, so an expected row lists number, amount, operator or beneficiary, status and time. Local
 * text filters bring no new adapter, so they are checked by calling rows directly.
 */
package com.zensazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zensazo.activity.GetDMRHistoryActivity;
import com.zensazo.activity.HistoryActivity;
import com.zensazo.activity.ReportServicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.core.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Every test here starts logged in as the retail user, whose token the refused-token test
        // then drops.
        TestBackend.login("9876500001", "retail@123");
    }

    private static String day(int daysBack) {
        // Formats the moment daysBack times 24 hours before now as dd-MM-yyyy, the form the rows
        // and date fields use; day(2) is two days back. The long literal keeps the product out of
        // int overflow, and Locale.ENGLISH keeps ASCII digits even when the default locale is
        // changed, as in the Marathi test.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - daysBack * 86400000L));
    }

    /** Taps the report's row in ReportServicesActivity and starts the screen it opens, which the row names by its title. */
    private Activity open(int row, Class<? extends Activity> type) {
        ReportServicesActivity reports = Robolectric.buildActivity(ReportServicesActivity.class).setup().get();
        ListView list = reports.findViewById(R.id.reports);
        // Clicks by position, so row 0 must open the recharge history and row 1 the DMR history
        // for the class checks below to pass.
        shadowOf(list).performItemClick(row);
        Intent next = shadowOf(reports).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // The toolbar title must equal the tapped row's text, which ties each screen to its menu
        // entry.
        assertEquals(list.getAdapter().getItem(row), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        return screen;
    }

    /** Waits for the screen's first list; returns its rows' texts. */
    private static List<String> loaded(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Only waits for a first adapter, so it suits the list a freshly opened screen loads;
        // later lists go through after.
        TestBackend.await(() -> list.getAdapter() != null);
        return rows(screen);
    }

    /** Runs the action and waits for the list the answer brings; returns its rows' texts. */
    private static List<String> after(Activity screen, Runnable action) throws Exception {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Captured before the action runs, since the action itself may start the request whose
        // answer replaces the adapter.
        RecyclerView.Adapter<?> old = list.getAdapter();
        action.run();
        TestBackend.await(() -> list.getAdapter() != old);
        return rows(screen);
    }

    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Width is fixed and height capped at 10000 pixels. The list is then laid out at its
        // measured height, so every row gets a child view. No looper idle runs here, so callers
        // read only after an await or a change made on the spot.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View view) {
        // Leaves end the recursion: any TextView, including edit fields and buttons, yields its
        // own text, and other leaf views yield an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts are skipped and a separator goes only between non-empty ones, so
                // labels "a", "" and "c" read "a|c", not "a||c".
                if (!child.isEmpty()) text.append(text.length() > 0 ? "|" : "").append(child);
            }
        }
        return text.toString();
    }

    /** Chooses the item once, as a tap does (Robolectric's setSelection(int) reports it twice). */
    private static void select(Activity screen, int spinner, int item) {
        ((Spinner) screen.findViewById(spinner)).setSelection(item, false);
    }

    /**
     * Sets the text directly; filters that listen to text changes react straight away, with no
     * click needed.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    @Test
    public void historyListsTodayThenYesterdayThenTodayAgain() throws Exception {
        Activity screen = open(0, HistoryActivity.class);
        List<String> today = Arrays.asList("9812345670|199.00|Airtel|SUCCESS|" + day(0) + " 09:12:40",
                "9823456781|49.00|Jio|PENDING|" + day(0) + " 11:40:05",
                "9812345670|299.00|Airtel|FAILED|" + day(0) + " 12:05:31");
        // Date item 0 is today and item 1 yesterday; returning to item 0 must bring back exactly
        // the first list.
        assertEquals(today, loaded(screen));
        assertEquals(Arrays.asList("9834567892|599.00|Vi|SUCCESS|" + day(1) + " 09:30:12",
                "9845678903|149.00|BSNL|REFUND|" + day(1) + " 18:10:44"), after(screen, () -> select(screen, R.id.date, 1)));
        assertEquals(today, after(screen, () -> select(screen, R.id.date, 0)));
    }

    @Test
    public void dmrHistoryListsTodayThenTheLastSevenDaysAndFiltersByText() throws Exception {
        Activity screen = open(1, GetDMRHistoryActivity.class);
        assertEquals(Arrays.asList("9871112233|3000.00|Ravi Kumar XXXX4521|SUCCESS|" + day(0) + " 09:55:17",
                "9872223344|1200.00|Meena Shah XXXX7788|PENDING|" + day(0) + " 15:20:42"), loaded(screen));
        // Item 2 covers the last seven days and adds one row to today's two.
        assertEquals(3, after(screen, () -> select(screen, R.id.date, 2)).size());
        screen.findViewById(R.id.search_btn).performClick();
        type(screen, R.id.search_field, "ravi");
        // The lower-case query narrows the list locally to two of the three rows without a new
        // request; search_x clears it and restores all three.
        assertEquals(2, rows(screen).size());
        screen.findViewById(R.id.search_x).performClick();
        assertEquals(3, rows(screen).size());
    }

    @Test
    public void customDmrRangeIsWrittenInEnglishDigitsOnAMarathiDevice() throws Exception {
        // Saves the device locale and restores it in finally, since Locale.setDefault is global to
        // the JVM and would leak into later tests.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("mr-IN"));
        try {
            Activity screen = open(1, GetDMRHistoryActivity.class);
            loaded(screen);
            RecyclerView list = screen.findViewById(R.id.activity_listview);
            RecyclerView.Adapter<?> today = list.getAdapter();
            // Item 5 is the custom range. The first pick fills the start field, which must read in
            // ASCII digits under a Marathi default locale, and the second pick completes the range
            // and starts the request.
            select(screen, R.id.date, 5);
            Calendar from = Calendar.getInstance();
            from.add(Calendar.DATE, -2);
            TestBackend.pick(from);
            assertEquals(day(2), ((TextView) screen.findViewById(R.id.inputDate1)).getText().toString());
            TestBackend.pick(Calendar.getInstance());
            TestBackend.await(() -> list.getAdapter() != today);
            assertEquals(3, rows(screen).size());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void swapShowsTheDmrTransactionsAndBack() throws Exception {
        Activity screen = open(0, HistoryActivity.class);
        loaded(screen);
        View swap = screen.findViewById(R.id.report_swap);
        assertEquals(View.VISIBLE, swap.getVisibility());
        List<String> dmr = after(screen, () -> {
            swap.performClick();
            // Text typed before the DMR list arrives filters the list shown.
            type(screen, R.id.search_field, "Airtel");
            // This count is of the main list still shown, narrowed by the typed text. The DMR
            // answer that follows shows both its rows even though the field still holds that text.
            assertEquals(2, rows(screen).size());
        });
        assertEquals(Arrays.asList("9867001122|2500.00|IMPS|SUCCESS|" + day(0) + " 10:22:08",
                "9867003344|1000.00|IMPS|PENDING|" + day(0) + " 13:47:51"), dmr);
        assertEquals(AppConfig.dmrTransactionReportsTitle, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        // A second swap returns to the main history, with its three rows and its own title.
        assertEquals(3, after(screen, swap::performClick).size());
        assertEquals(AppConfig.transactionReportsTitle, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void textNumberAndStatusNarrowTheList() throws Exception {
        Activity screen = open(0, HistoryActivity.class);
        loaded(screen);
        screen.findViewById(R.id.search_btn).performClick();
        type(screen, R.id.search_field, "Airtel");
        assertEquals(2, rows(screen).size());
        screen.findViewById(R.id.search_x).performClick();
        assertEquals(3, rows(screen).size());

        type(screen, R.id.inputnumber, "9823456781");
        // The number field is not a local filter: the search icon sends a new request, and the
        // answer holds the one matching transaction.
        assertEquals(1, after(screen, () -> screen.findViewById(R.id.icon_search).performClick()).size());
        // Choosing status item 3 brings a list holding only the failed transaction.
        assertEquals(Arrays.asList("9812345670|299.00|Airtel|FAILED|" + day(0) + " 12:05:31"),
                after(screen, () -> select(screen, R.id.status, 3)));
    }

    @Test
    public void aDateTheValidatorRejectsSendsNoRequest() throws Exception {
        Activity screen = open(0, HistoryActivity.class);
        loaded(screen);
        RecyclerView.Adapter<?> shown = ((RecyclerView) screen.findViewById(R.id.activity_listview)).getAdapter();
        // A day that does not exist in its month: the validator must mark the field red and send
        // nothing.
        type(screen, R.id.inputDate1, "31-02-2026");
        screen.findViewById(R.id.icon_search).performClick();
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.inputDate1)).getCurrentTextColor());
        // No dialog is left showing after the rejected search.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Gives any request that was sent time to be answered and its result posted, so the
        // unchanged adapter afterwards shows that none was made.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, ((RecyclerView) screen.findViewById(R.id.activity_listview)).getAdapter());
    }

    @Test
    public void aRefusedApiTokenShowsTheServersMessage() throws Exception {
        TestBackend.server.dropToken(new UserSession(context).getApiToken());
        open(0, HistoryActivity.class);
        // The dialog's whole view tree is flattened with texts, so the check finds the server's
        // message wherever the dialog lays it out.
        TestBackend.await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Session expired"));
        Dialog history = ShadowDialog.getLatestDialog();
        open(1, GetDMRHistoryActivity.class);
        // Waits for a dialog other than the history screen's, so the DMR screen's own failed
        // request is checked, not the earlier dialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != history
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Session expired, please login again"));
    }
}
