/*
 * Drives the dashboard end to end under Robolectric against TestBackend. open logs in through the
 * real login screen, builds the dashboard from the intent that login started, and waits for its
 * asynchronous answers. The helpers read the grids' item ids, view visibility and text, pull to
 * refresh, and take started intents in order. Each test starts the backend afresh through open,
 * then checks what a retailer or a dealer account sees and what taps, refresh, logout and a
 * dropped token do.
 */
package com.zensazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zensazo.activity.DownActivity;
import com.zensazo.activity.LoginActivity;
import com.zensazo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.data.AppData;
import app.core.session.UserSession;
import app.home.HomeFragment;
import in.co.eko.ekopay.EkoPayActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Used to build UserSession objects that read the session the screens saved, and to resolve
     * string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private HomeFragment home;

    /** Logs in on the login screen and opens the dashboard it starts, once its answers are in. */
    private void open(String user, String password) throws Exception {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Login finishes itself once its onResult opens the next screen, so isFinishing shows that
        // the login answer has been handled.
        TestBackend.await(login::isFinishing);
        // The dashboard is built from the very intent that login started, so it is the screen a
        // user would reach.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits until the last-ten list has an adapter and both sliders hold at least one banner,
        // the answers every test assumes are in.
        TestBackend.await(() -> home.lastTenAdapter != null && banners(R.id.banner_slider1) > 0 && banners(R.id.banner_slider2) > 0);
    }

    private int banners(int slider) {
        // A slider's first child is the strip that holds one view per banner, so the strip's child
        // count is the banner count.
        return ((ViewGroup) ((ViewGroup) main.findViewById(slider)).getChildAt(0)).getChildCount();
    }

    /** Whether every banner of the slider holds its image, loaded from the stand-in. */
    private boolean bannersLoaded(int slider) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(slider)).getChildAt(0);
        // Returns false at the first banner that still has no drawable.
        for (int i = 0; i < strip.getChildCount(); i++) if (((ImageView) strip.getChildAt(i)).getDrawable() == null) return false;
        return true;
    }

    /** Asserts that the grid shows each of its tiles whole. */
    private void assertTilesWhole(int grid) {
        GridView view = main.findViewById(grid);
        // Every tile must have a child view, so none is left to scrolling, and each must end
        // within the grid's height.
        assertEquals(view.getAdapter().getCount(), view.getChildCount());
        for (int i = 0; i < view.getChildCount(); i++) {
            assertTrue("tile " + i + " of " + main.getResources().getResourceEntryName(grid) + " is cut", view.getChildAt(i).getBottom() <= view.getHeight());
        }
    }

    private List<Long> tiles(int grid) {
        GridView view = main.findViewById(grid);
        List<Long> ids = new ArrayList<>();
        // Reads ids through getItemId, so a grid fed by ServiceGridAdapter yields its ServiceItem
        // ids in list order.
        for (int i = 0; i < view.getAdapter().getCount(); i++) ids.add(view.getAdapter().getItemId(i));
        return ids;
    }

    /**
     * Boxes the literals into a List<Long> so that assertEquals can compare it with the result of
     * tiles.
     */
    private List<Long> ids(long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) list.add(id);
        return list;
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Pulls the dashboard down, as a swipe does. */
    private SwipeRefreshLayout pull() throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swirefersh);
        // Calls the private refresh listener directly, since no swipe gesture is simulated. The
        // field name must match SwipeRefreshLayout's own, or getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    private Intent started() {
        // Consumes the next started intent, so consecutive calls walk through the started screens
        // in order.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void retailerSeesTheTilesHerFlagsAllowAndHerLastTen() throws Exception {
        open("9876500001", "retail@123");
        // Tile ids depend on the account's flags; for the retailer the recharge grid holds ids 100
        // to 106 in this order.
        assertEquals(ids(100, 101, 102, 103, 104, 105, 106), tiles(R.id.gridviewtab_rech));
        assertEquals(ids(201, 202, 203, 204, 205, 206), tiles(R.id.gridviewtab_bill));
        assertEquals(15, tiles(R.id.gridviewtab_Utility).size());
        assertEquals(ids(401, 403, 404, 405, 406, 407), tiles(R.id.gridviewtab_Booking));
        assertEquals(ids(904), tiles(R.id.gridviewtab_addmoney));
        assertEquals(ids(1001, 1004), tiles(R.id.gridviewtab_aeps));
        assertEquals(ids(1101), tiles(R.id.gridviewtab_dmt));
        assertEquals(5, tiles(R.id.gridviewtab_social).size());
        // The dealer panel stays hidden for a retailer.
        assertEquals(View.GONE, shown(R.id.services_tab_panel));
        assertEquals(3, home.offersAdapter.getItemCount());
        assertTrue(text(R.id.marqueetext).startsWith("Festive cashback on DTH recharges this week"));
        assertEquals(3, banners(R.id.banner_slider1));
        assertEquals(2, banners(R.id.banner_slider2));
        // Banner images arrive asynchronously, after the banners themselves, hence a second wait.
        TestBackend.await(() -> bannersLoaded(R.id.banner_slider1) && bannersLoaded(R.id.banner_slider2));
        // The first row's provider icon also loads asynchronously.
        ImageView icon = home.lastTenRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.provider_icon);
        TestBackend.await(() -> icon.getDrawable() != null);
        // Every section grid must show all its tiles uncut.
        for (int grid : new int[] {R.id.gridviewtab_rech, R.id.gridviewtab_bill, R.id.gridviewtab_Utility, R.id.gridviewtab_Booking,
                R.id.gridviewtab_addmoney, R.id.gridviewtab_aeps, R.id.gridviewtab_dmt, R.id.gridviewtab_social}) assertTilesWhole(grid);
        for (int id : new int[] {R.id.notice, R.id.kyc, R.id.kyc_status, R.id.payment_req}) assertEquals(View.VISIBLE, shown(id));
        assertEquals(View.GONE, shown(R.id.change_pin));

        // The ten newest of her twelve rows, newest first.
        assertEquals(10, home.lastTenAdapter.getItemCount());
        // Row 0 is the newest and row 9 the tenth newest; the two oldest of the twelve rows are
        // dropped.
        assertEquals("9812345678", home.lastTenAdapter.items.get(0).getMobile());
        assertEquals("9823456789", home.lastTenAdapter.items.get(1).getMobile());
        assertEquals("9801234567", home.lastTenAdapter.items.get(9).getMobile());

        // Refer and earn shares the referral image with her link.
        home.offersRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The share goes through a chooser, whose EXTRA_INTENT carries the ACTION_SEND itself.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("referrals?code=ASHA2026&apn=com.zensazo"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The menu panel opens the report screens.
        main.findViewById(R.id.up).performClick();
        // Tapping up expands the menu panel that holds the report and logout entries.
        assertEquals(View.VISIBLE, shown(R.id.expand_container));
        main.findViewById(R.id.report2).performClick();
        assertEquals("com.zensazo.activity.ReportServicesActivity", started().getComponent().getClassName());
    }

    @Test
    public void aepsTileStartsTheSdkWithTheServersSettingsAndItsResultRefreshesTheBalance() throws Exception {
        open("9876500001", "retail@123");
        ((GridView) main.findViewById(R.id.gridviewtab_aeps)).performItemClick(null, 0, 1001);
        // peek leaves the intent queued, so started() can take it next.
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sdk = started();
        assertEquals(EkoPayActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals("20810200", sdk.getStringExtra("user_code"));
        assertEquals("uat", sdk.getStringExtra("environment"));
        // Only the secret key's length is checked, not its value.
        assertEquals(44, sdk.getStringExtra("secret_key").length());

        // Runs the SDK screen from that intent and feeds its result code and data back into the
        // dashboard, as returning from it would.
        EkoPayActivity eko = Robolectric.buildActivity(EkoPayActivity.class, sdk).setup().get();
        ((TextView) main.findViewById(R.id.main_balance)).setText("");
        shadowOf(main).receiveResult(sdk, shadowOf(eko).getResultCode(), shadowOf(eko).getResultIntent());
        TestBackend.await(() -> text(R.id.main_balance).equals("Main \u20B9 1520.50"));
    }

    @Test
    public void pullToRefreshLogsInAgainAndReloads() throws Exception {
        open("9876500001", "retail@123");
        ((TextView) main.findViewById(R.id.main_balance)).setText("");
        // Emptying the list lets the await below see the reload fill it again with ten rows.
        AppData.lastTransactions = new ArrayList<>();
        SwipeRefreshLayout swipe = pull();
        // The refresh indicator shows as soon as the pull starts and must be gone once the reload
        // is in.
        assertTrue(swipe.isRefreshing());
        TestBackend.await(() -> AppData.lastTransactions.size() == 10);
        assertEquals("Main \u20B9 1520.50", text(R.id.main_balance));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndReturnsToLogin() throws Exception {
        open("9876500001", "retail@123");
        // Taken before logout, so the server can be asked afterwards whether it still knows this
        // token.
        String token = new UserSession(context).getToken();
        main.findViewById(R.id.up).performClick();
        main.findViewById(R.id.logout).performClick();
        TestBackend.await(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Logout must end the session on the server as well as locally.
        assertNull(TestBackend.server.userForToken(token));
        assertEquals("logout", new UserSession(context).getLoginStatus());
        assertEquals(View.GONE, shown(R.id.expand_container));
    }

    @Test
    public void aRefusedTokenShowsTheServersMessageAndAClosedSessionSendsNoRefresh() throws Exception {
        open("9876500001", "retail@123");
        // The server now refuses this token, so the next request gets its expiry message.
        TestBackend.server.dropToken(new UserSession(context).getToken());
        ((GridView) main.findViewById(R.id.gridviewtab_aeps)).performItemClick(null, 0, 1001);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Session expired, please login again", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // A refused token opens no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Closes the session locally. A pull must then send nothing, stop refreshing at once and
        // show the generic error toast.
        new UserSession(context).saveSession("logout", "00", "00");
        assertFalse(pull().isRefreshing());
        assertEquals(context.getString(R.string.something), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dealerGetsHisPanelAndNotTheSectionsHisFlagsHide() throws Exception {
        open("9876500002", "dealer@123");
        // A dealer sees the panel section with its own title and tiles.
        assertEquals(View.VISIBLE, shown(R.id.services_tab_panel));
        assertEquals("Dealer Dashboard", text(R.id.text_panel));
        assertEquals(ids(1701, 1702, 1705, 1706, 1707), tiles(R.id.gridviewtab_panel));
        assertTilesWhole(R.id.gridviewtab_panel);
        // His flags allow only the first three recharge tiles.
        assertEquals(ids(100, 101, 102), tiles(R.id.gridviewtab_rech));
        for (int id : Arrays.asList(R.id.services_tab_aeps, R.id.services_tab_dmt, R.id.services_tab_bill,
                R.id.services_tab_Utility, R.id.notice, R.id.kyc, R.id.payment_req)) {
            assertEquals(View.GONE, shown(id));
        }
        // The dealer's own last-ten list has just two rows.
        assertEquals(2, home.lastTenAdapter.getItemCount());

        ((GridView) main.findViewById(R.id.gridviewtab_panel)).performItemClick(null, 4, 1707);
        assertEquals(DownActivity.class.getName(), started().getComponent().getClassName());
    }
}
