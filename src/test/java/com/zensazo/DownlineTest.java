/*
 * Covers the downline report screen for the dealer account. The @Before logs in through
 * TestBackend without the login screen, opens DownActivity, and waits for its user list and its
 * first, empty answer. The tests then pick a user and a period with the spinners, search, and
 * check both the rows the server returns and the local text filter applied to them.
 */
package com.zensazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zensazo.activity.DownActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.ServiceModels.ApiResponse;
import app.core.data.AppData;

@RunWith(RobolectricTestRunner.class)
public class DownlineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DownActivity down;

    /** The dealer logs in and opens the screen; his one downline user and the first answer arrive. */
    @Before
    public void open() throws Exception {
        TestBackend.start();
        // Logs in through the backend helper directly; SUCCESS is the same tag the login screen
        // acts on.
        assertEquals("SUCCESS", TestBackend.login("9876500002", "dealer@123"));
        // Starts the shared report list empty, so rows left by an earlier test cannot be counted.
        AppData.reports = new ArrayList<>();
        down = Robolectric.buildActivity(DownActivity.class).setup().get();
        // On open the period "Today" is sent for no user ("0"): no rows.
        TestBackend.await(() -> down.adapter != null && users().getCount() == 2);
        assertEquals(0, down.adapter.getItemCount());
    }

    private Spinner users() {
        // The user chooser carries the id status, and the period chooser the id date.
        return down.findViewById(R.id.status);
    }

    /** Chooses the item once, as a tap does (Robolectric's setSelection(int) reports it twice). */
    private void choose(int id, int position) {
        ((Spinner) down.findViewById(id)).setSelection(position, false);
        // Idling the main looper delivers the selection callback before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView rowsAfterAnswer() throws Exception {
        // The progress dialog closes once the answer has been handled, so this waits for the
        // answer.
        TestBackend.await(() -> !down.progressDialog.isShowing());
        RecyclerView list = down.findViewById(R.id.activity_listview);
        // A second idle lets the RecyclerView lay out the new rows before they are read by child
        // index.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private String text(RecyclerView list, int position, int id) {
        // position is a laid-out child index, which matches the adapter position only while the
        // list starts at its first row.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void chosenUsersTransactionsAreListedForThePeriod() throws Exception {
        assertEquals("--Select User--", users().getItemAtPosition(0));
        assertEquals("Asha Patil", users().getItemAtPosition(1));
        choose(R.id.status, 1);
        // The chosen user's id is kept for the search request.
        assertEquals("9876500001", down.selectedUserId);

        down.findViewById(R.id.icon_search).performClick();
        RecyclerView list = rowsAfterAnswer();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("9812345678  Airtel", text(list, 0, R.id.row_number));
        assertEquals("FAILED", text(list, 1, R.id.row_status));

        // Last 7 days: the retailer's rows of today, yesterday and 5 days ago, not the dealer's or another's.
        choose(R.id.date, 2);
        list = rowsAfterAnswer();
        assertEquals(4, list.getAdapter().getItemCount());
        // Every row id starts with the same five characters, those of the chosen user's rows.
        for (ApiResponse row : AppData.reports) assertEquals("DL100", row.id.substring(0, 5));

        // Back to Today, the first period, and the count returns to two.
        choose(R.id.date, 0);
        assertEquals(2, rowsAfterAnswer().getAdapter().getItemCount());
    }

    @Test
    public void searchWithNoUserAsksForOneAndSendsNothing() {
        // Kept to show afterwards that no answer replaced the adapter.
        RecyclerView.Adapter<?> before = down.adapter;
        down.findViewById(R.id.icon_search).performClick();
        // No request was sent, so no progress dialog is up.
        assertFalse(down.progressDialog.isShowing());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.select_user), dialog.getContentText());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, down.adapter);
    }

    @Test
    public void textFilterKeepsTheRowsContainingIt() throws Exception {
        choose(R.id.status, 1);
        choose(R.id.date, 3);
        RecyclerView list = rowsAfterAnswer();
        assertEquals(5, list.getAdapter().getItemCount());

        down.findViewById(R.id.search_btn).performClick();
        ((EditText) down.findViewById(R.id.search_field)).setText("Success");
        // The filter runs on each text change, without asking the server.
        assertEquals(3, list.getAdapter().getItemCount());
        down.findViewById(R.id.search_x).performClick();
        // Closing the search restores all five rows.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
