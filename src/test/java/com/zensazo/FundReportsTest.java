/*
 * Drives the fund-received, fund-transfer and account-fills statement screens against TestBackend.
 * Each screen is reached as a user reaches it, through its row in ReportServicesActivity. Every
 * test logs a user in, opens a screen, then changes the period spinner, the swap button or the
 * search field and reads the rows back. A new answer is detected only by the RecyclerView holding
 * a different adapter object, so each change first captures the current adapter and rows waits
 * until it is replaced.
 */
package com.zensazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zensazo.activity.AccountFillsActivity;
import com.zensazo.activity.FundReceivedActivity;
import com.zensazo.activity.FundTransferActivity;
import com.zensazo.activity.ReportServicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.config.AppConfig;
import app.core.session.UserSession;
import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FundReportsTest {
    /**
     * Application context, used only to build a UserSession that reads the API token the login
     * stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts against a freshly started backend and must
        // log in itself.
        TestBackend.start();
    }

    /** Taps the report's row in ReportServicesActivity and starts the screen it opens. */
    private <T extends Activity> T open(String label, Class<T> screen) {
        ReportServicesActivity reports = Robolectric.buildActivity(ReportServicesActivity.class).setup().get();
        ListView list = reports.findViewById(R.id.reports);
        // Matches rows by their text rather than by position, so the list's order does not matter.
        // The row view passed is null, so only the position and id reach the click listener.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(label)) list.performItemClick(null, i, i);
        }
        // Builds the opened screen from the very intent the click started, so whatever extras
        // ReportServicesActivity put on it reach the screen.
        return Robolectric.buildActivity(screen, shadowOf(reports).getNextStartedActivity()).setup().get();
    }

    /** Waits for a statement newer than the list shown before, and gives its rows (name, number | amount, type). */
    private static List<String> rows(Activity screen, RecyclerView.Adapter<?> before) throws Exception {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Compares adapters by identity. Passing null waits for the first list; passing an earlier
        // adapter waits until an answer has installed a new one, so rows from the previous period
        // are never read.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter() != before);
        return titles(list);
    }

    private static List<String> titles(RecyclerView list) {
        // Runs the main looper's pending work first, so the adapter's data is bound before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView creates row views only once it is measured and laid out. The fixed 480 by
        // 4000 pixel box leaves room for every row these tests expect, and only rows that fit are
        // counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.row_title)).getText() + " | " + ((TextView) row.findViewById(R.id.row_amount)).getText());
        }
        return titles;
    }

    private static RecyclerView.Adapter<?> adapter(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.activity_listview)).getAdapter();
    }

    @Test
    public void fundReceivedShowsTodayThenACustomPeriod() throws Exception {
        TestBackend.login("9876500001", "retail@123");
        FundReceivedActivity screen = open(AppConfig.fundReceivedStatementTitle, FundReceivedActivity.class);
        assertEquals(AppConfig.fundReceivedStatementTitle, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("Ravi Distributors 9876500002 | 500.00 Credit", "Ravi Distributors 9876500002 | 250.00 Credit"), rows(screen, null));

        // Spinner item 5 is the custom period: choosing it shows the date section. The two pick
        // calls that follow supply the start (ten days back) and then the end (today), after which
        // the four-row list is fetched.
        RecyclerView.Adapter<?> today = adapter(screen);
        ((Spinner) screen.findViewById(R.id.date)).setSelection(5, false);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -10);
        TestBackend.pick(from);
        TestBackend.pick(Calendar.getInstance());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.date_section).getVisibility());
        assertEquals(4, rows(screen, today).size());
    }

    @Test
    public void fundTransferSwapsToDmrAndFiltersIt() throws Exception {
        TestBackend.login("9876500001", "retail@123");
        FundTransferActivity screen = open(AppConfig.fundTransferStatementTitle, FundTransferActivity.class);
        List<String> today = Arrays.asList("Kiran Mobiles 9876500011 | 100.00 Debit", "Sunil Telecom 9876500012 | 150.00 Debit");
        assertEquals(today, rows(screen, null));
        ((Spinner) screen.findViewById(R.id.date)).setSelection(1, false);
        // Going to the previous day and back checks that today's list is fetched again and matches
        // the first one; only the wait matters here, not the rows.
        rows(screen, adapter(screen));
        ((Spinner) screen.findViewById(R.id.date)).setSelection(0, false);
        assertEquals(today, rows(screen, adapter(screen)));

        // The swap is visible for this user, whose login carries a separate DMR balance, unlike
        // the dealer in the fourth test.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.report_swap).getVisibility());
        RecyclerView.Adapter<?> main = adapter(screen);
        // The swap replaces the main transfer statement with the DMR one and retitles the toolbar;
        // the same counterparties appear with their DMR amounts.
        screen.findViewById(R.id.report_swap).performClick();
        assertEquals(AppConfig.dmrFundTransferStatementTitle, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("Kiran Mobiles 9876500011 | 50.00 Debit", "Sunil Telecom 9876500012 | 40.00 Debit"), rows(screen, main));

        screen.findViewById(R.id.search_btn).performClick();
        ((EditText) screen.findViewById(R.id.search_field)).setText("SUNIL");
        // Filtering works on the list already shown, with no new request, so the rows are read at
        // once instead of waiting for a new adapter. The upper-case query matches a mixed-case
        // name, so the filter ignores case.
        assertEquals(Arrays.asList("Sunil Telecom 9876500012 | 40.00 Debit"), titles(screen.findViewById(R.id.activity_listview)));
    }

    @Test
    public void accountFillsShowsTheLastSevenDays() throws Exception {
        TestBackend.login("9876500001", "retail@123");
        AccountFillsActivity screen = open(AppConfig.accountFillsTitle, AccountFillsActivity.class);
        assertEquals(Arrays.asList("Jio Recharge 9123456780 | 199.00 Debit", "Fund Received 9876500002 | 500.00 Credit"), rows(screen, null));

        RecyclerView.Adapter<?> today = adapter(screen);
        ((Spinner) screen.findViewById(R.id.date)).setSelection(2, false);
        // Item 2 covers the last seven days; it adds one row to today's two, and that extra row
        // comes last.
        List<String> week = rows(screen, today);
        assertEquals(3, week.size());
        assertEquals("Airtel Recharge 9123456781 | 299.00 Debit", week.get(2));
        ((Spinner) screen.findViewById(R.id.date)).setSelection(0, false);
        assertEquals(2, rows(screen, adapter(screen)).size());
    }

    @Test
    public void withoutSeparateDmrBalanceTheSwapIsHiddenAndOnlyOwnRowsShow() throws Exception {
        // This user's session has no separate DMR balance, so the swap stays GONE and the
        // statement shows only this user's own entry.
        TestBackend.login("9876500002", "dealer@123");
        AccountFillsActivity screen = open(AppConfig.accountFillsTitle, AccountFillsActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.report_swap).getVisibility());
        assertEquals(Arrays.asList("Fund Transfer 9876500001 | 500.00 Debit"), rows(screen, null));
    }

    @Test
    public void errorAnswersAreShownToTheUser() throws Exception {
        TestBackend.login("9876500001", "retail@123");
        // Makes the backend refuse the API token the login just stored, so the first statement
        // request gets an error answer whose text the SweetAlertDialog must show unchanged.
        TestBackend.server.dropToken(new UserSession(context).getApiToken());
        open(AppConfig.fundReceivedStatementTitle, FundReceivedActivity.class);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Session expired, please login again", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // With the maintenance flag set, the answer produces an app.ui.MessageDialog holding
        // AppConfig.maintenanceMessage; the cast below succeeds only because that dialog is a
        // SweetAlertDialog.
        TestBackend.server.maintenance = true;
        open(AppConfig.accountFillsTitle, AccountFillsActivity.class);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof app.ui.MessageDialog);
        assertEquals(AppConfig.maintenanceMessage, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
