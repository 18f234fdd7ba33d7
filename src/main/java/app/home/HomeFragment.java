/*
 * Builds the main screen of a payments app, where service tiles open recharge, bill payment, money
 * transfer and account screens. On creation it reads role and feature flags from a UserSession and
 * turns them into ServiceItem lists, one per GridView. Each tile's numeric id decides which
 * activity it opens and which extras it passes. Requests for balance, last transactions, banners,
 * logout and payment initiation go out through API singletons with this fragment as the
 * ResponseListener. Every reply comes back into onResult, which branches on a string tag to redraw
 * views, show dialogs or navigate. Because the Fragment lifecycle runs onCreate before
 * onCreateView, the session, progress dialog and listener fields exist by the time any view code
 * reads them.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.events.OnBannerClickListener;
import bannerslider.views.BannerSlider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.zensazo.R;
import com.zensazo.activity.AboutUsActivity;
import com.zensazo.activity.BankDetailsActivity;
import com.zensazo.activity.CashBackActivity;
import com.zensazo.activity.ChangePasswordActivity;
import com.zensazo.activity.ContactUsActivity;
import com.zensazo.activity.CreateUserActivity;
import com.zensazo.activity.CreditAndDebitActivity;
import com.zensazo.activity.DownActivity;
import com.zensazo.activity.DthTollfreeActivity;
import com.zensazo.activity.DyanmicActivity;
import com.zensazo.activity.ExpandableSocialListViewActivity;
import com.zensazo.activity.JioBookingActivity;
import com.zensazo.activity.KycActivity;
import com.zensazo.activity.LoadMoneyActivity;
import com.zensazo.activity.LoginActivity;
import com.zensazo.activity.OTPActivity;
import com.zensazo.activity.OperatorsActivity;
import com.zensazo.activity.PancardActivity;
import com.zensazo.activity.PaymentRequestActivity;
import com.zensazo.activity.PolicyActivity;
import com.zensazo.activity.ReportServicesActivity;
import com.zensazo.activity.ScanPayActivity;
import com.zensazo.activity.SettingsActivity;
import com.zensazo.activity.TransactionActivity;
import com.zensazo.activity.UserListActivity;
import com.zensazo.activity.UserPaymentRequestActivity;
import com.zensazo.clare.clareactivity.ClareMoneyActivity;
import com.zensazo.ekodmr.eko.MoneyActivity;
import com.zensazo.ekosettlement.act.EkoSettlementActivity;
import com.zensazo.ipaydmr.activity.MoneyIPayActivity;
import com.zensazo.micro.AepsReportActivity;
import com.zensazo.paytm.activity.AddMoneyActivity;
import com.zensazo.secure.ForgotMpinActivity;
import com.zensazo.settlement.act.SettlementActivity;
import com.zensazo.usingupi.activity.UsingUPIActivity;

import app.wallet.adapter.ServiceGridAdapter;
import app.wallet.aeps.PaymentStatusApi;
import app.core.data.AppData;
import app.wallet.common.ImageUtils;
import app.config.AppConfig;
import app.config.NetworkUtils.ConnectivityChecker;
import app.wallet.date.DateUtils;
import app.listener.ResponseListener;
import app.core.session.SessionListener;
import app.wallet.model.ServerResult;
import app.wallet.model.ServiceItem;
import app.wallet.model.TransactionItem;
import app.session.AccountInfoApi;
import app.session.BottomBannerApi;
import app.session.LoginClient;
import app.session.LogoutApi;
import app.session.TopBannerApi;
import app.session.TransactionHistoryApi;
import app.core.session.UserSession;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import in.co.eko.ekopay.EkoPayActivity;

import share.ShareUtils;

import slidingpanel.SlidingPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment is its own click handler for the sliding-panel links, its own ResponseListener for
 * every network reply, and a SessionListener that other components can call. All of these
 * therefore share the fields below, chiefly session, progressDialog and the views held after
 * onCreateView.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ResponseListener, SessionListener {
    /**
     * Used both as the Crashlytics log line written before each recorded exception and as the
     * logcat tag in onActivityResult.
     */
    public static final String logTag = HomeFragment.class.getSimpleName();
    /**
     * Created in onCreate and read by almost every method. Each feature flag it returns is
     * compared against the exact string "true", so any other value, including "True", counts as
     * disabled.
     */
    public UserSession session;
    /**
     * Set to this in onCreate and handed to every API request, so all replies arrive in onResult.
     */
    public ResponseListener responseListener;
    /**
     * Rebuilt on each LAST reply in onResult, never reused, so each reply's list is bound to a
     * fresh adapter.
     */
    public LastTransactionsAdapter lastTenAdapter;
    /**
     * Overwritten by every setup*Grid call. Each GridView keeps the adapter it was given through
     * setAdapter, so this field ends up holding the adapter of the last grid built. It is not a
     * handle to any particular grid.
     */
    public ServiceGridAdapter gridAdapter;
    public OffersAdapter offersAdapter;
    public BannerSlider topBanner;
    public BannerSlider bottomBanner;
    public RecyclerView lastTenRecycler;
    public RecyclerView offersRecycler;
    /**
     * Non-cancellable dialog created in onCreate. Only fetchPaymentStatus shows it, and onResult
     * hides it at the start of every reply.
     */
    public ProgressDialog progressDialog;
    public SessionListener resultListener;
    /**
     * Taken once from AppConfig.secondaryRequest in onCreate and called on a SUCCESS reply. A
     * later change to AppConfig.secondaryRequest is not seen here, unlike the LOGOUT branch, which
     * reads the static field each time.
     */
    public SessionListener reloadListener;
    /**
     * Holds the raw message of the latest "100" reply, which is parsed as JSON. It stays "0" until
     * such a reply arrives.
     */
    public String lastResponse = "0";
    public SwipeRefreshLayout swipeRefresh;
    public SlidingPanel slidingPanel;
    public GridView addMoneyGrid;
    public GridView aepsGrid;
    public GridView rechargeGrid;
    public GridView billGrid;
    public GridView panelGrid;
    public GridView dmtGrid;
    public GridView bookingGrid;
    public GridView utilityGrid;
    public GridView socialGrid;
    public View rootView;
    public TextView panelTitle;
    public TextView marqueeText;
    /**
     * Passed to startActivityForResult when launching EkoPayActivity, and compared in
     * onActivityResult so only that launch's result triggers the follow-up balance refresh.
     */
    public int requestCode = 10923;
    /**
     * These ten strings are filled from the JSON of a successful "100" reply and forwarded
     * unchanged as bundle extras to EkoPayActivity. They keep their last values until the next
     * such reply.
     */
    public String ekoEnvironment = "";
    public String ekoProduct = "";
    public String secretKeyTimestamp = "";
    public String secretKey = "";
    public String developerKey = "";
    public String initiatorId = "";
    public String callbackUrl = "";
    public String userCode = "";
    public String initiatorLogoUrl = "";
    public String partnerName = "";

    /**
     * Takes no arguments and sets no bundle, so it is equivalent to calling the constructor
     * directly.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Inflates the home layout and fills it in a fixed order: notice strip, top banner request,
     * offer cards, service grids, dealer panel, bottom banner request, last transactions, sliding
     * panel, then click listeners and flag-driven visibility. It relies on onCreate having set
     * session and responseListener; a null session would fail at the first getNotice call. The
     * CutPasteId suppression covers the repeated findViewById calls on the same ids.
     */
    @Override
    @SuppressLint({"CutPasteId"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorhome);
        this.swipeRefresh =  rootView.findViewById(R.id.swirefersh);
        // The refresh spinner cycles through these three colour resources while it is shown.
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes only when a token exists, the token is not "0" and the login status is
                // not "logout". For example, token "abc" with status "login" shows the spinner and
                // calls fetchBalance, and onResult later turns the spinner off. A logged-out
                // session stops the spinner at once and shows a toast instead.
                if (!(HomeFragment.this.session.getToken() == null || HomeFragment.this.session.getToken().equals("0") || HomeFragment.this.session.getLoginStatus().equals("logout"))) {
                    HomeFragment.this.swipeRefresh.setRefreshing(true);
                    HomeFragment.this.fetchBalance();
                } else {
                    HomeFragment.this.swipeRefresh.setRefreshing(false);
                    Toast.makeText(HomeFragment.this.getActivity(), HomeFragment.this.getActivity().getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                }
            }
        });


        marqueeText =  rootView.findViewById(R.id.marqueetext);
        // A notice of length 0 or 1 counts as absent and hides the strip, so "" or a single
        // character is never shown. Longer text is rendered as HTML, and setSingleLine with
        // setSelected(true) lets a single-line TextView run its marquee scroll, which the platform
        // starts only on a selected or focused view.
        if (session.getNotice().length() > 1) {
            rootView.findViewById(R.id.notice).setVisibility(View.VISIBLE);
            marqueeText.setText(Html.fromHtml(session.getNotice()));
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
        } else {
            rootView.findViewById(R.id.notice).setVisibility(View.GONE);
        }

        topBanner =  rootView.findViewById(R.id.banner_slider1);
        // Sends the banner request now. The slider stays empty until onResult receives tag "899"
        // and calls applyTopBanners, which reads AppData.topBanners.
        fetchTopBanners();
        offersRecycler = rootView.findViewById(R.id.offers_horizontal_recycler_view);
        // The offer list is built once here from getOfferItems. A change to the today-offer flag
        // shows only when the view is created again.
        offersAdapter = new OffersAdapter(getOfferItems());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        offersRecycler.setHasFixedSize(true);
        offersRecycler.setLayoutManager(layoutManager2);
        offersRecycler.setAdapter(offersAdapter);
        // Each setup call below either attaches an adapter and click listener to its grid or, when
        // its item list is empty, hides that grid's whole section.
        addMoneyGrid =  rootView.findViewById(R.id.gridviewtab_addmoney);
        setupAddMoneyGrid();
        aepsGrid =  rootView.findViewById(R.id.gridviewtab_aeps);
        setupAepsGrid();
        rechargeGrid =  rootView.findViewById(R.id.gridviewtab_rech);
        setupRechargeGrid();
        billGrid =  rootView.findViewById(R.id.gridviewtab_bill);
        setupBillGrid();
        utilityGrid =  rootView.findViewById(R.id.gridviewtab_Utility);
        setupUtilityGrid();
        bookingGrid =  rootView.findViewById(R.id.gridviewtab_Booking);
        setupBookingGrid();
        dmtGrid =  rootView.findViewById(R.id.gridviewtab_dmt);
        setupDmtGrid();
        socialGrid =  rootView.findViewById(R.id.gridviewtab_social);
        setupSocialGrid();

        // Only the three dealer roles, matched exactly and case-sensitively, get the management
        // panel; every other role has the panel section hidden. setupPanelGrid can still hide it
        // if the role's list comes out empty.
        if (session.getRole().equals("SDealer") || session.getRole().equals("MDealer") || session.getRole().equals("Dealer")) {
            panelTitle =  rootView.findViewById(R.id.text_panel);
            // The heading is the session's role name followed by " Dashboard", so a role name of
            // "Distributor" shows "Distributor Dashboard".
            panelTitle.setText(session.getRoleName() + " Dashboard");
            panelGrid =  rootView.findViewById(R.id.gridviewtab_panel);
            setupPanelGrid();
        } else {
            rootView.findViewById(R.id.services_tab_panel).setVisibility(View.GONE);
        }

        bottomBanner =  rootView.findViewById(R.id.banner_slider2);
        // As with the top slider, the bottom slider is filled later, when onResult receives tag
        // "900".
        fetchBottomBanners();
        lastTenRecycler =  rootView.findViewById(R.id.lastten_horizontal_recycler_view);
        // This layout manager only lets the list lay out before data arrives. The LAST branch of
        // onResult installs a new one together with the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        lastTenRecycler.setLayoutManager(layoutManager);
        loadLastTransactions();
        // The panel wraps the slide_conten view with separate collapsed and expanded children. It
        // is configured, built and then collapsed, so the screen always opens with the menu closed
        // before the content is made visible.
        slidingPanel = new SlidingPanel(requireActivity(), this.rootView.findViewById(R.id.slide_conten));
        slidingPanel.setElevation(32);
        slidingPanel.setCollapsedView(this.rootView.findViewById(R.id.container_floating_menu));
        slidingPanel.setExpandedView(this.rootView.findViewById(R.id.expand_container));
        slidingPanel.build();
        this.slidingPanel.collapse();
        rootView.findViewById(R.id.slide_conten).setVisibility(View.VISIBLE);
        // The up and menu buttons expand the panel, down and menu2 collapse it, and every other id
        // registered here is routed through onClick's switch.
        rootView.findViewById(R.id.up).setOnClickListener(this);
        rootView.findViewById(R.id.down).setOnClickListener(this);
        rootView.findViewById(R.id.menu).setOnClickListener(this);
        rootView.findViewById(R.id.report).setOnClickListener(this);
        rootView.findViewById(R.id.favourite).setOnClickListener(this);
        rootView.findViewById(R.id.settings).setOnClickListener(this);
        rootView.findViewById(R.id.menu2).setOnClickListener(this);
        rootView.findViewById(R.id.report2).setOnClickListener(this);
        rootView.findViewById(R.id.favourite2).setOnClickListener(this);
        rootView.findViewById(R.id.settings2).setOnClickListener(this);
        rootView.findViewById(R.id.search_trans).setOnClickListener(this);
        rootView.findViewById(R.id.recharge_comm).setOnClickListener(this);
        rootView.findViewById(R.id.kyc).setOnClickListener(this);
        // When KYC is enabled, the entry and its divider are shown. The approved badge appears
        // only for the exact status "APPROVED", so "approved" or "PENDING" hides it. With KYC
        // disabled, all three views are hidden whatever the status.
        if (session.getKycEnabled().equals("true")) {
            rootView.findViewById(R.id.kyc).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.kyc_line).setVisibility(View.VISIBLE);
            if (session.getKycStatus().equals("APPROVED")) {
                rootView.findViewById(R.id.kyc_status).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.kyc_status).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.kyc).setVisibility(View.GONE);
            rootView.findViewById(R.id.kyc_line).setVisibility(View.GONE);
            rootView.findViewById(R.id.kyc_status).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.payment_req).setOnClickListener(this);
        // The payment request entry and its divider line are shown or hidden together, driven by
        // the exact string "true".
        if (session.getPaymentRequestEnabled().equals("true")) {
            rootView.findViewById(R.id.payment_req).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.payment_req_line).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.payment_req).setVisibility(View.GONE);
            rootView.findViewById(R.id.payment_req_line).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.bank).setOnClickListener(this);
        rootView.findViewById(R.id.dth_tollfree).setOnClickListener(this);
        rootView.findViewById(R.id.change_pass).setOnClickListener(this);
        rootView.findViewById(R.id.change_pin).setOnClickListener(this);
        // The change-PIN entry follows the same pattern. Its click opens ForgotMpinActivity in
        // onClick.
        if (session.getChangePinEnabled().equals("true")) {
            rootView.findViewById(R.id.change_pin).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.change_pin_line).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.change_pin).setVisibility(View.GONE);
            rootView.findViewById(R.id.change_pin_line).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.about_us).setOnClickListener(this);
        rootView.findViewById(R.id.contact_us).setOnClickListener(this);
        rootView.findViewById(R.id.terms).setOnClickListener(this);
        rootView.findViewById(R.id.privacy_pol).setOnClickListener(this);
        rootView.findViewById(R.id.refund_pol).setOnClickListener(this);
        rootView.findViewById(R.id.pay_terms).setOnClickListener(this);
        rootView.findViewById(R.id.logout).setOnClickListener(this);
        return this.rootView;
    }

    /**
     * Sends the session token and JSON format key to the last-ten-transactions endpoint. With no
     * connection it shows a warning dialog and sends nothing, so the list keeps whatever it showed
     * before. Any exception is logged to Crashlytics and swallowed.
     */
    public final void loadLastTransactions() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.apiTokenKey, session.getToken());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                TransactionHistoryApi.getInstance(getActivity()).sendRequest(responseListener, AppConfig.lastTenTxnsUrl, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Turns AppData.topBanners into remote banners, replacing each space in the image URL with
     * %20; for example "img/top one.png" becomes "img/top%20one.png". An empty list gets a single
     * transparent drawable instead, so the slider always has at least one banner. The click
     * listener is attached but does nothing.
     */
    public final void applyTopBanners() {
        try {
            List<Banner> bannerImages = new ArrayList<>();
            if (AppData.topBanners.size() > 0) {
                for (int i = 0; i < AppData.topBanners.size(); i++) {
                    bannerImages.add(new RemoteBanner(AppData.topBanners.get(i).getImageUrl().replaceAll(" ", "%20")));
                }
            } else {
                bannerImages.add(new DrawableBanner(R.drawable.ic_transparent));
            }
            topBanner.setBanners(bannerImages);
            topBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Clears the slider before refilling it, so a second "900" reply replaces the banners instead
     * of appending to them. The URL handling matches applyTopBanners, but with no banners the app
     * logo drawable is shown.
     */
    public final void applyBottomBanners() {
        try {
            bottomBanner.removeAllBanners();
            List<Banner> bannerImages = new ArrayList<>();
            if (AppData.bottomBanners.size() > 0) {
                for (int i = 0; i < AppData.bottomBanners.size(); i++) {
                    bannerImages.add(new RemoteBanner(AppData.bottomBanners.get(i).getImageUrl().replaceAll(" ", "%20")));
                }
            } else {
                bannerImages.add(new DrawableBanner(R.drawable.logo));
            }
            bottomBanner.setBanners(bannerImages);
            bottomBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Guarded so a second request while the dialog is already up does not call show again.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Guarded so replies that arrive when nothing is showing, which is most of them, do not
     * dismiss an idle dialog.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Refreshes the account by repeating the login call with the stored username, password, IP
     * address and registration id. The reply is handled in onResult, whose SUCCESS branch
     * refreshes the notice strip and then reloads last transactions. When offline, only the
     * warning dialog appears and no reply follows.
     */
    public final void fetchBalance() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.uidKey, session.getUsername());
                params.put(AppConfig.pwdKey, session.getPassword());
                params.put(AppConfig.ipKey, session.getIpAddress());
                params.put(AppConfig.regIdKey, session.getRegId());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                LoginClient.getInstance(getActivity()).login(responseListener, session.getUsername(), session.getPassword(), true, AppConfig.loginUrl, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts the session token to the offer data endpoint, with this fragment as the listener for
     * the reply.
     */
    public final void fetchAccountInfo() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.apiTokenKey, session.getToken());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                AccountInfoApi.getInstance(getActivity()).sendRequest(responseListener, AppConfig.offerDataUrl, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts the token to the logout endpoint. The LOGOUT branch of onResult then clears the stored
     * session and tells AppConfig.secondaryRequest about it.
     */
    public void fetchLogoutInfo() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.apiTokenKey, session.getToken());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                LogoutApi.getInstance(getActivity()).sendRequest(responseListener, AppConfig.logoutUrl, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog whose title and HTML body come from the offer fields already stored in the
     * session. Initial scale 1 together with a wide viewport makes the WebView start zoomed out to
     * the page width, and built-in zoom lets the user enlarge it. A null base URL means the HTML
     * has no origin to resolve relative links against.
     */
    public final void showOffersDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.offers);
            ((TextView) dialog.findViewById(R.id.title)).setText(this.session.getOfferTitle());
            WebView content = dialog.findViewById(R.id.content);
            content.setInitialScale(1);
            content.getSettings().setUseWideViewPort(true);
            content.setScrollbarFadingEnabled(true);
            content.setVerticalScrollBarEnabled(true);
            content.setHorizontalScrollBarEnabled(true);
            content.getSettings().setBuiltInZoomControls(true);
            content.loadDataWithBaseURL(null, this.session.getOfferContent(), "text/html", "utf-8", null);
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * getAddMoneyItems builds a new list on every call. The click listener therefore rebuilds the
     * list and indexes it by the clicked position, and the position maps to the same tile only
     * while the session flags have not changed since the grid was built. The surrounding try
     * covers building and attaching only; the listener body runs later on click, outside it.
     */
    public final void setupAddMoneyGrid() {
        try {
            if (getAddMoneyItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getAddMoneyItems(), "");
                addMoneyGrid.setAdapter(gridAdapter);
                addMoneyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getAddMoneyItems().get(i).getId();
                        String title = getAddMoneyItems().get(i).getTitle();
                        // These ids are the ones getAddMoneyItems assigns, so each branch matches
                        // one tile. An id with no branch does nothing.
                        if (option == 901) {
                            startActivity(new Intent(getActivity(), UsingUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (option == 902) {
                            startActivity(new Intent(getActivity(), LoadMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (option == 903) {
                            getActivity().startActivity(new Intent(getActivity(), AddMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 904) {
                            getActivity().startActivity(new Intent(getActivity(), ScanPayActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                // Returning here skips the line that hides the section, which runs only when the
                // list is empty.
                return;
            }
            rootView.findViewById(R.id.services_tab_addmoney).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tile 1001 does not open a screen directly. It calls fetchPaymentStatus, and the activity is
     * launched only when the "100" reply succeeds. Tiles 1002 and 1004 open their screens straight
     * away.
     */
    public final void setupAepsGrid() {
        try {
            if (getAepsItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getAepsItems(), "");
                aepsGrid.setAdapter(gridAdapter);
                aepsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getAepsItems().get(i).getId();
                        String title = getAepsItems().get(i).getTitle();
                        if (option == 1001) {
                            HomeFragment.this.fetchPaymentStatus();
                        } else if (option == 1002) {
                            getActivity().startActivity(new Intent(getActivity(), SettlementActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1003) {
                            getActivity().startActivity(new Intent(getActivity(), EkoSettlementActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1004) {
                            getActivity().startActivity(new Intent(getActivity(), AepsReportActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_aeps).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Every bill tile opens the same OperatorsActivity. Only the title string and the category
     * extra differ, so OperatorsActivity decides what to list from the category.
     */
    public final void setupBillGrid() {
        try {
            if (getBillItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getBillItems(), "");
                billGrid.setAdapter(gridAdapter);
                billGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getBillItems().get(i).getId();
                        String title = getBillItems().get(i).getTitle();
                        final Intent intent;
                        if (option == 201) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.postpaidCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 202) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.landlineCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 203) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.broadbandCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 204) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.electricityCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 205) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.gasCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 206) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.waterBillCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_bill).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Ids without a branch here, such as 405, 406 and 407 from getBookingItems, fall into the
     * final else and show the "coming soon" toast instead of doing nothing.
     */
    public final void setupBookingGrid() {
        try {
            if (getBookingItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getBookingItems(), "");
                bookingGrid.setAdapter(gridAdapter);
                bookingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getBookingItems().get(i).getId();
                        String title = getBookingItems().get(i).getTitle();
                        final Intent intent;
                        if (option == 401) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.dthConnectionLabel);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 403) {
                            getActivity().startActivity(new Intent(getActivity(), PancardActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 404) {
                            getActivity().startActivity(new Intent(getActivity(), JioBookingActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_Booking).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each money transfer tile opens its own activity with no extras. The tile labels come from
     * session names rather than string resources.
     */
    public final void setupDmtGrid() {
        try {
            if (getDmtItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getDmtItems(), "");
                dmtGrid.setAdapter(gridAdapter);
                dmtGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getDmtItems().get(i).getId();
                        String title = getDmtItems().get(i).getTitle();
                        if (option == 1101) {
                            getActivity().startActivity(new Intent(getActivity(), MoneyIPayActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1102) {
                            getActivity().startActivity(new Intent(getActivity(), MoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1103) {
                            getActivity().startActivity(new Intent(getActivity(), ClareMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_dmt).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tiles 1703 to 1705 all open UserListActivity and differ only in the role string passed under
     * roleKey, so the list screen filters by that role.
     */
    public final void setupPanelGrid() {
        try {
            if (getPanelItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getPanelItems(), "");
                panelGrid.setAdapter(gridAdapter);
                panelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getPanelItems().get(i).getId();
                        String title = getPanelItems().get(i).getTitle();
                        final Intent intent;
                        if (option == 1701) {
                            getActivity().startActivity(new Intent(getActivity(), CreateUserActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1702) {
                            getActivity().startActivity(new Intent(getActivity(), CreditAndDebitActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1703) {
                            intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConfig.roleKey, "MDealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (option == 1704) {
                            intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConfig.roleKey, "Dealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (option == 1705) {
                            intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConfig.roleKey, "Vendor");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (option == 1706) {
                            getActivity().startActivity(new Intent(getActivity(), UserPaymentRequestActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 1707) {
                            getActivity().startActivity(new Intent(getActivity(), DownActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_panel).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tile 100 uses fixed AppConfig labels for both title and category. Tiles 101 to 103 pass the
     * tapped tile's own title, so the next screen's heading matches the grid label. The rest use
     * string resources.
     */
    public final void setupRechargeGrid() {
        try {
            if (getRechargeItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getRechargeItems(), "");
                rechargeGrid.setAdapter(gridAdapter);
                rechargeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getRechargeItems().get(i).getId();
                        String title = getRechargeItems().get(i).getTitle();
                        final Intent intent;
                        if (option == 100) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, AppConfig.rOfferLabel);
                            intent.putExtra(AppConfig.typeParam2, AppConfig.cashBackLabel);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 101) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, title);
                            intent.putExtra(AppConfig.typeParam2, AppConfig.prepaidCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 102) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, title);
                            intent.putExtra(AppConfig.typeParam2, AppConfig.dthCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 103) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, title);
                            intent.putExtra(AppConfig.typeParam2, AppConfig.dataCardCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 104) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.fastagCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 105) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.cableTvCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 106) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.walletsCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_rech).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Every social tile fires an ACTION_VIEW intent that the system resolves to a browser or an
     * installed app. Tile 1200 appends this app's package name to the market URL prefix, so it
     * always points at the running app's own store page.
     */
    public final void setupSocialGrid() {
        try {
            if (getSocialItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getSocialItems(), "");
                socialGrid.setAdapter(gridAdapter);
                socialGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getSocialItems().get(i).getId();
                        String title = getSocialItems().get(i).getTitle();
                        final Intent intent;
                        if (option == 1200) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(AppConfig.marketUrlPrefix + getActivity().getPackageName()));
                            startActivity(intent);
                        } else if (option == 1201) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(AppConfig.youtubeChannelUrl));
                            startActivity(intent);
                        } else if (option == 1202) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(AppConfig.telegramUrl));
                            startActivity(intent);
                        } else if (option == 1203) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(AppConfig.instagramUrl));
                            startActivity(intent);
                        } else if (option == 1204) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(AppConfig.facebookUrl));
                            startActivity(intent);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_social).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tile 300 passes the traffic challan category as both the title and the type extra. Every
     * other branch takes its title from a string resource.
     */
    public final void setupUtilityGrid() {
        try {
            if (getUtilityItems().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), getUtilityItems(), "");
                utilityGrid.setAdapter(gridAdapter);
                utilityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        int option = getUtilityItems().get(i).getId();
                        String title = getUtilityItems().get(i).getTitle();
                        final Intent intent;
                        if (option == 298) {
                            intent = new Intent(getActivity(), DyanmicActivity.class);
                            intent.putExtra(AppConfig.typeParam2, AppConfig.walletsCategory);
                            intent.putExtra(AppConfig.opCodeKey, "999");
                            intent.putExtra(AppConfig.opIconKey, AppConfig.siteBaseUrl + session.getIconPath() + AppConfig.googlePlaystoreLabel + AppConfig.pngExtension);
                            intent.putExtra(AppConfig.opNameKey, AppConfig.googlePlaystoreLabel);
                            intent.putExtra(AppConfig.titleKey, AppConfig.googlePlaystoreLabel);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 299) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.insurancePaymentCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 300) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, AppConfig.trafficChallanCategory);
                            intent.putExtra(AppConfig.typeParam2, AppConfig.trafficChallanCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 301) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.loanCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 302) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.clubsCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 303) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.creditCardCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 304) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.educationFeesCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 305) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.healthInsuranceCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 306) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.hospitalCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 307) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.housingSocietyCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 308) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.lifeInsuranceCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 309) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.lpgGasCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 310) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.municipalServicesCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 311) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.municipalTaxesCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 312) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.mutualFundCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (option == 313) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            intent.putExtra(AppConfig.typeParam2, AppConfig.subscriptionFeesCategory);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
                return;
            }
            rootView.findViewById(R.id.services_tab_Utility).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the non-cancellable progress dialog before sending the token to the AEPS initiation
     * endpoint. onResult hides it on any reply, and a successful "100" reply launches
     * EkoPayActivity. When offline, the dialog is never shown, so nothing is left spinning.
     */
    public void fetchPaymentStatus() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                progressDialog.setMessage("Please wait Loading.....");
                showProgress();
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.apiTokenKey, session.getToken());
                param.put(AppConfig.formatKey, AppConfig.jsonKey);
                PaymentStatusApi.getInstance(getActivity()).sendRequest(responseListener, AppConfig.initiateEkoAepsUrl, param);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Each UPI-style tile needs both its feature flag set to "true" and the named gateway present
     * in the session. For example, with UPI enabled and only the "native" gateway, the list holds
     * 902 and 904. Tile 904 is added without any check, so the add-money section is only hidden if
     * an exception stops the method before that line.
     */
    public List<ServiceItem> getAddMoneyItems() {

        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getUpiEnabled().equals("true") && session.hasGateway("icici")) {
                services.add(new ServiceItem(901, R.drawable.ic_rupees, getResources().getString(R.string.using_upi), "901"));
            }
            if (session.getUpiEnabled().equals("true") && session.hasGateway("native")) {
                services.add(new ServiceItem(902, R.drawable.ic_bhim_upi, getResources().getString(R.string.ADD_MONEY), "902"));
            }
            if (session.getPaytmEnabled().equals("true") && session.hasGateway("paytmpg")) {
                services.add(new ServiceItem(903, R.drawable.ic_paytm, getResources().getString(R.string.paytm_add_money), "903"));
            }
            services.add(new ServiceItem(904, R.drawable.qr_code_pay, getResources().getString(R.string.QR_SCAN_title), "904"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;

    }

    /**
     * Tiles 1001 and 1004 share the same AEPS flag, so they appear and disappear together. Tile
     * 1002 depends only on the settlement flag.
     */
    public List<ServiceItem> getAepsItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getAepsEnabled().equals("true")) {
                services.add(new ServiceItem(1001, R.drawable.ic_fingerprint_scan, getResources().getString(R.string.aeps_line), "1001"));
            }
            if (session.getSettlementEnabled().equals("true")) {
                services.add(new ServiceItem(1002, R.drawable.ic_aeps_set, getResources().getString(R.string.settlement), "1002"));
            }
            if (session.getAepsEnabled().equals("true")) {
                services.add(new ServiceItem(1004, R.drawable.ic_aeps_report, getResources().getString(R.string.aeps_report), "1004"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * Handles the sliding-panel entries by view id. The NonConstantResourceId suppression silences
     * the lint warning about switching on resource ids that may not be compile-time constants.
     * Every case returns right away, and any exception is logged and swallowed, so a failed
     * navigation leaves the screen as it was.
     */
    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.about_us:
                    requireActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    return;
                case R.id.bank:
                    requireActivity().startActivity(new Intent(getActivity(), BankDetailsActivity.class));
                    return;
                case R.id.change_pass:
                    requireActivity().startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                    return;
                case R.id.change_pin:
                    requireActivity().startActivity(new Intent(getActivity(), ForgotMpinActivity.class));
                    return;
                case R.id.contact_us:
                    requireActivity().startActivity(new Intent(getActivity(), ContactUsActivity.class));
                    return;
                // down and menu2 share one case, both collapsing the panel.
                case R.id.down:
                case R.id.menu2:
                    slidingPanel.collapse();
                    return;
                case R.id.dth_tollfree:
                    requireActivity().startActivity(new Intent(getActivity(), DthTollfreeActivity.class));
                    return;
                case R.id.favourite:
                case R.id.favourite2:
                    Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    return;
                case R.id.kyc:
                    requireActivity().startActivity(new Intent(getActivity(), KycActivity.class));
                    return;
                // The panel is collapsed first, so it is closed whether or not the logout request
                // can be sent. With no connection, only the warning dialog follows.
                case R.id.logout:
                    slidingPanel.collapse();
                    fetchLogoutInfo();
                    return;
                case R.id.menu:
                case R.id.up:
                    this.slidingPanel.expand();
                    return;
                // The policy pages all open PolicyActivity with a title and the session's base URL
                // followed by a fixed path, here "/payment-terms". The other policy cases differ
                // only in title and path.
                case R.id.pay_terms:
                    Intent intent = new Intent(getActivity(), PolicyActivity.class);
                    intent.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.title_nav_payment_terms));
                    intent.putExtra(AppConfig.typeKey, this.session.getBaseUrl() + "/payment-terms");
                    getActivity().startActivity(intent);
                    return;
                case R.id.payment_req:
                    requireActivity().startActivity(new Intent(getActivity(), PaymentRequestActivity.class));
                    return;
                case R.id.privacy_pol:
                    Intent intent2 = new Intent(getActivity(), PolicyActivity.class);
                    intent2.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.title_nav_privacy_policy));
                    intent2.putExtra(AppConfig.typeKey, this.session.getBaseUrl() + "/privacy-policy");
                    getActivity().startActivity(intent2);
                    return;
                case R.id.recharge_comm:
                    requireActivity().startActivity(new Intent(getActivity(), ExpandableSocialListViewActivity.class));
                    return;
                case R.id.refund_pol:
                    Intent intent3 = new Intent(getActivity(), PolicyActivity.class);
                    intent3.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.title_nav_refund_policy));
                    intent3.putExtra(AppConfig.typeKey, this.session.getBaseUrl() + "/refund-policy");
                    getActivity().startActivity(intent3);
                    return;
                case R.id.report:
                case R.id.report2:
                    getActivity().startActivity(new Intent(getActivity(), ReportServicesActivity.class));
                    return;
                case R.id.search_trans:
                    requireActivity().startActivity(new Intent(getActivity(), TransactionActivity.class));
                    return;
                // Starts settings and then finishes the host activity, so pressing back from
                // settings does not return to this screen.
                case R.id.settings:
                case R.id.settings2:
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    return;
                case R.id.terms:
                    Intent intent4 = new Intent(getActivity(), PolicyActivity.class);
                    intent4.putExtra(AppConfig.titleKey, getActivity().getResources().getString(R.string.title_nav_term));
                    intent4.putExtra(AppConfig.typeKey, this.session.getBaseUrl() + "/terms-conditions");
                    getActivity().startActivity(intent4);
                    return;
                // Ids not listed above, including any stray view that has this listener, are
                // ignored.
                default:
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every reply first stops the swipe spinner and hides the progress dialog, so loading
     * indicators end no matter which tag arrives. The tag then chooses one branch. An unknown tag
     * falls to a generic server error dialog, and an exception anywhere is logged and swallowed.
     */
    @Override
    public void onResult(String tag, String message) {
        try {
            this.swipeRefresh.setRefreshing(false);
            hideProgress();
            // Binds a new adapter over the shared AppData.lastTransactions list, together with a
            // new horizontal layout manager.
            if (tag.equals("LAST")) {
                this.lastTenAdapter = new LastTransactionsAdapter(AppData.lastTransactions);
                this.lastTenRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                this.lastTenRecycler.setAdapter(this.lastTenAdapter);
            } else if (tag.equals("SUCCESS")) {
                if (this.session.getNotice().length() > 1) {
                    rootView.findViewById(R.id.notice).setVisibility(View.VISIBLE);
                    this.marqueeText.setText(Html.fromHtml(this.session.getNotice()));
                    this.marqueeText.setSingleLine(true);
                    this.marqueeText.setSelected(true);
                } else {
                    rootView.findViewById(R.id.notice).setVisibility(View.GONE);
                }
                if (reloadListener != null) {
                    reloadListener.onSessionUpdate(this.session, null, "1", "2");
                }
                loadLastTransactions();
            } else if (tag.equals("LOGINOTP")) {
                startActivity(new Intent(getActivity(), OTPActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (tag.equals("899")) {
                applyTopBanners();
            } else if (tag.equals("900")) {
                applyBottomBanners();
            } else if (tag.equals("CALL")) {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(tag);
                dialog.setContentText(message);
                dialog.show();
            } else if (tag.equals("LOGOUT")) {
                this.session.saveSession(AppConfig.logoutAction, AppConfig.zeroCode, AppConfig.zeroCode);
                if (AppConfig.secondaryRequest != null) {
                    AppConfig.secondaryRequest.onSessionUpdate(this.session, null, "", "logout");
                }
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            } else if (tag.equals("100")) {
                try {
                    this.lastResponse = message;
                    if (!(message == null || message.equals("null") || this.lastResponse.equals("") || this.lastResponse.equals("[]"))) {
                        JSONObject jsonObject = new JSONObject(this.lastResponse);
                        String statusCode = jsonObject.getString("statuscode");
                        String status = jsonObject.getString("status");
                        // On SUCCESS all ten fields must be present, because JSONObject.getString
                        // throws when a key is missing. That exception is caught just below and
                        // shown as the server error toast. Any other statuscode shows the reply's
                        // status text instead.
                        if (statusCode.equals("SUCCESS")) {
                            this.ekoEnvironment = jsonObject.getString("environment");
                            this.ekoProduct = jsonObject.getString("product");
                            this.secretKeyTimestamp = jsonObject.getString("secret_key_timestamp");
                            this.secretKey = jsonObject.getString("secret_key");
                            this.developerKey = jsonObject.getString("developer_key");
                            this.initiatorId = jsonObject.getString("initiator_id");
                            this.callbackUrl = jsonObject.getString("callback_url");
                            this.userCode = jsonObject.getString("user_code");
                            this.initiatorLogoUrl = jsonObject.getString("initiator_logo_url");
                            this.partnerName = jsonObject.getString("partner_name");
                            Intent intent = new Intent(getActivity(), EkoPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("environment", this.ekoEnvironment);
                            bundle.putString("product", this.ekoProduct);
                            bundle.putString("secret_key_timestamp", this.secretKeyTimestamp);
                            bundle.putString("secret_key", this.secretKey);
                            bundle.putString("developer_key", this.developerKey);
                            bundle.putString("initiator_id", this.initiatorId);
                            bundle.putString("callback_url", this.callbackUrl);
                            bundle.putString("user_code", this.userCode);
                            bundle.putString("initiator_logo_url", this.initiatorLogoUrl);
                            bundle.putString("partner_name", this.partnerName);
                            intent.putExtras(bundle);
                            // Launched for a result under requestCode, so onActivityResult can
                            // refresh the balance when this activity returns.
                            startActivityForResult(intent, requestCode);
                        } else {
                            Toast.makeText(getActivity(), "" + status, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.server), Toast.LENGTH_SHORT).show();
                }
            } else if (tag.equals("101")) {
                SweetAlertDialog dialog2 = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog2.setTitleText(getString(R.string.oops));
                dialog2.setContentText(message);
                dialog2.show();
            } else if (tag.equals("FAILED")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (tag.equals("ERROR")) {
                SweetAlertDialog dialog2 = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog2.setTitleText(getString(R.string.oops));
                dialog2.setContentText(message);
                dialog2.show();
            } else {
                SweetAlertDialog dialog3 = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog3.setTitleText(getString(R.string.oops));
                dialog3.setContentText(getString(R.string.server));
                dialog3.show();
            }
        } catch (Exception e3) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e3);
            e3.printStackTrace();
        }
    }

    /**
     * Each bill tile appears only when its own flag is "true". With every flag off, the list is
     * empty and setupBillGrid hides the whole bill section.
     */
    public List<ServiceItem> getBillItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getPostpaidEnabled().equals("true")) {
                services.add(new ServiceItem(201, R.drawable.ic_postpaid, getResources().getString(R.string.POSTPAID_HOME), "201"));
            }
            if (session.getLandlineEnabled().equals("true")) {
                services.add(new ServiceItem(202, R.drawable.ic_telephone, getResources().getString(R.string.LANDLINE_HOME), "202"));
            }
            if (session.getBroadbandEnabled().equals("true")) {
                services.add(new ServiceItem(203, R.drawable.ic_router, getResources().getString(R.string.BROADBAND_HOME), "203"));
            }
            if (session.getElectricityEnabled().equals("true")) {
                services.add(new ServiceItem(204, R.drawable.ic_elect, getResources().getString(R.string.ELECTRICITY_HOME), "204"));
            }
            if (session.getGasEnabled().equals("true")) {
                services.add(new ServiceItem(205, R.drawable.ic_gas_icon, getResources().getString(R.string.GAS_HOME), "205"));
            }
            if (session.getWaterEnabled().equals("true")) {
                services.add(new ServiceItem(206, R.drawable.ic_water, getResources().getString(R.string.WATER_HOME), "206"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * Tiles 406 and 407 are added without a flag, so the booking section is never hidden. Their
     * clicks, like 405's, reach the "coming soon" toast in setupBookingGrid.
     */
    public List<ServiceItem> getBookingItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getDthConnectionEnabled().equals("true")) {
                services.add(new ServiceItem(401, R.drawable.ic_dish_conn, getResources().getString(R.string.DTH_CONN_HOME), "401"));
            }
            if (session.getPancardEnabled().equals("true")) {
                services.add(new ServiceItem(403, R.drawable.ic_pancard, AppConfig.panApplicationLabel, "403"));
            }
            if (session.getJioBookingEnabled().equals("true")) {
                services.add(new ServiceItem(404, R.drawable.jio_logo, AppConfig.jioPhoneBookingLabel, "404"));
            }
            if (session.getBusEnabled().equals("true")) {
                services.add(new ServiceItem(405, R.drawable.ic_bus, AppConfig.busTicketLabel, "405"));
            }
            services.add(new ServiceItem(406, R.drawable.ic_train, AppConfig.railwayTicketLabel, "406"));
            services.add(new ServiceItem(407, R.drawable.ic_cart, AppConfig.shoppingMallLabel, "407"));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * Acts only on results for this fragment's requestCode. On RESULT_OK the "result" extra is
     * logged only when AppConfig.ready is true. Whatever the result code, the balance is then
     * refreshed through fetchBalance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    String stringExtra = intent.getStringExtra("result");
                    if (AppConfig.ready) {
                        Log.e(logTag, stringExtra.toString());
                    }
                } else if (resultCode == Activity.RESULT_CANCELED && intent != null) {
                    String stringExtra2 = intent.getStringExtra("result");
                    if (stringExtra2 != null) {
                        stringExtra2.equalsIgnoreCase("");
                    }
                }
                fetchBalance();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other grids, these tile titles are names stored in the session, so renaming a
     * provider needs no string resource change.
     */
    public List<ServiceItem> getDmtItems() {

        List<ServiceItem> services = new ArrayList<>();
        try {

            if (session.getIpayDmtEnabled().equals("true")) {
                services.add(new ServiceItem(1101, R.drawable.ic_home_money, session.getIpayDmtName(), "1101"));
            }
            if (session.getEkoDmtEnabled().equals("true")) {
                services.add(new ServiceItem(1102, R.drawable.ic_money_four, session.getEkoDmtName(), "1102"));
            }
            if (session.getClareDmtEnabled().equals("true")) {
                services.add(new ServiceItem(1103, R.drawable.ic_money_two, session.getClareDmtName(), "1103"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * With both a session and a server result present, the balance is refreshed. If either is
     * missing, the code "log" starts a logout and any other code does nothing. In every case the
     * image loader is initialised with default settings if it is not initialised yet. Exceptions
     * are recorded without a stack trace print.
     */
    @Override
    public void onSessionUpdate(UserSession userSession, ServerResult serverResult, String code, String action) {
        try {
            if (userSession == null || serverResult == null) {
                if (code.equals("log")) {
                    fetchLogoutInfo();
                }
            } else {
                fetchBalance();
            }
            ImageLoader instance = ImageLoader.getInstance();
            if (!instance.isInited()) {
                instance.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The icons are raw resource ids rather than drawables, because OffersAdapter passes them to a
     * LottieAnimationView as animations. Ids 1 and 3 are always present, and id 2 appears only
     * when the today-offer flag is "true".
     */
    public List<ServiceItem> getOfferItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            services.add(new ServiceItem(1, R.raw.cashback, this.getResources().getString(R.string.offers_cashback), "1"));
            if (this.session.getTodayOfferEnabled().equals("true")) {
                services.add(new ServiceItem(2, R.raw.gift, this.getResources().getString(R.string.offers_today), "2"));
            }
            services.add(new ServiceItem(3, R.raw.referearn, this.getResources().getString(R.string.offers_Refer), "3"));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * The tiles depend on the exact role string, and each lower role drops a list tile: SDealer
     * can get 1703 to 1705, MDealer 1704 and 1705, Dealer only 1705. Tile 1702 shows as credit and
     * debit when both flags are "true", and as credit only when debit is off; for example credit
     * "true" and debit "false" gives the CR label. Tiles 1701 and 1707 are always added for these
     * three roles, so their panel is never empty.
     */
    public List<ServiceItem> getPanelItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getRole().equals("SDealer")) {
                services.add(new ServiceItem(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (session.getCreditEnabled().equals("true")) {
                    if (session.getDebitEnabled().equals("true")) {
                        services.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        services.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (session.getMDealerListEnabled().equals("true")) {
                    services.add(new ServiceItem(1703, R.drawable.team, getResources().getString(R.string.MDEALER_LIST), "1703"));
                }
                if (session.getDealerListEnabled().equals("true")) {
                    services.add(new ServiceItem(1704, R.drawable.team, getResources().getString(R.string.DEALER_LIST), "1704"));
                }
                if (session.getVendorListEnabled().equals("true")) {
                    services.add(new ServiceItem(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (session.getUserPaymentRequestEnabled().equals("true")) {
                    services.add(new ServiceItem(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                services.add(new ServiceItem(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));

            }
            if (session.getRole().equals("MDealer")) {
                services.add(new ServiceItem(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (session.getCreditEnabled().equals("true")) {
                    if (session.getDebitEnabled().equals("true")) {
                        services.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        services.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (session.getDealerListEnabled().equals("true")) {
                    services.add(new ServiceItem(1704, R.drawable.team, getResources().getString(R.string.DEALER_LIST), "1704"));
                }
                if (session.getVendorListEnabled().equals("true")) {
                    services.add(new ServiceItem(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (session.getUserPaymentRequestEnabled().equals("true")) {
                    services.add(new ServiceItem(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                services.add(new ServiceItem(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }

            if (session.getRole().equals("Dealer")) {
                services.add(new ServiceItem(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (session.getCreditEnabled().equals("true")) {
                    if (session.getDebitEnabled().equals("true")) {
                        services.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        services.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (session.getVendorListEnabled().equals("true")) {
                    services.add(new ServiceItem(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (session.getUserPaymentRequestEnabled().equals("true")) {
                    services.add(new ServiceItem(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                services.add(new ServiceItem(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));

            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * Tiles 100 and 101 both depend on the prepaid flag, so they appear and disappear together.
     */
    public List<ServiceItem> getRechargeItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getPrepaidEnabled().equals("true")) {
                services.add(new ServiceItem(100, R.drawable.ic_roffer, getResources().getString(R.string.CashBack_HOME), "100"));
            }
            if (session.getPrepaidEnabled().equals("true")) {
                services.add(new ServiceItem(101, R.drawable.ic_prepaid, getResources().getString(R.string.MOBILE_HOME), "101"));
            }
            if (session.getDthEnabled().equals("true")) {
                services.add(new ServiceItem(102, R.drawable.ic_dishtv, getResources().getString(R.string.DTH_HOME), "102"));
            }
            if (session.getDataCardEnabled().equals("true")) {
                services.add(new ServiceItem(103, R.drawable.ic_datacard_icon, getResources().getString(R.string.DATACARD_HOME), "103"));
            }
            if (session.getFastagEnabled().equals("true")) {
                services.add(new ServiceItem(104, R.drawable.ic_fastag, getResources().getString(R.string.fastag_HOME), "104"));
            }
            if (session.getCableTvEnabled().equals("true")) {
                services.add(new ServiceItem(105, R.drawable.ic_cabletv, getResources().getString(R.string.cabletv_HOME), "105"));
            }
            if (session.getWalletEnabled().equals("true")) {
                services.add(new ServiceItem(106, R.drawable.ic_wallet, getResources().getString(R.string.WALLET_HOME), "106"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * The five social tiles are fixed and need no flags, so this section is hidden only if
     * building the list throws.
     */
    public List<ServiceItem> getSocialItems() {
        List<ServiceItem> services = new ArrayList<>();
        try {
            services.add(new ServiceItem(1200, R.drawable.play_store, getResources().getString(R.string.playstore), "1200"));
            services.add(new ServiceItem(1201, R.drawable.ic_youtube_round, getResources().getString(R.string.youtube), "1201"));
            services.add(new ServiceItem(1202, R.drawable.ic_telegram_round, getResources().getString(R.string.telegram), "1202"));
            services.add(new ServiceItem(1203, R.drawable.ic_instagram_round, getResources().getString(R.string.instagram), "1203"));
            services.add(new ServiceItem(1204, R.drawable.ic_facebook_round, getResources().getString(R.string.facebook), "1204"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * The window flags are set on the host activity's window before super.onCreate. FLAG_SECURE
     * blocks screenshots and blanks the app's preview in recent apps, and it stays on that window
     * after this fragment is gone. The fragment then registers itself in AppConfig.tertiaryRequest
     * and copies AppConfig.secondaryRequest once into reloadListener.
     */
    @Override
    public void onCreate(Bundle bundle) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(bundle);
        this.session = new UserSession(getActivity());
        this.responseListener = this;
        this.resultListener = this;
        AppConfig.tertiaryRequest = this;
        this.reloadListener = AppConfig.secondaryRequest;
        progressDialog = new ProgressDialog(getActivity());
        // Not cancellable, so the user cannot dismiss the dialog while a payment status request is
        // in progress. It closes only through hideProgress.
        this.progressDialog.setCancelable(false);
        ImageLoader instance = ImageLoader.getInstance();
        if (!instance.isInited()) {
            instance.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    /**
     * Clears the static field only if it still points to this fragment, so a newer fragment that
     * has already registered itself is not unregistered by an older one being destroyed.
     */
    @Override
    public void onDestroy() {
        // The static listener set in onCreate is released with this fragment.
        if (AppConfig.tertiaryRequest == this)
            AppConfig.tertiaryRequest = null;
        super.onDestroy();
    }

    /**
     * Each utility tile is gated by its own flag and uses ids 299 to 313, which setupUtilityGrid
     * maps to OperatorsActivity categories. If every flag is off, the utility section is hidden.
     */
    public List<ServiceItem> getUtilityItems() {

        List<ServiceItem> services = new ArrayList<>();
        try {
            if (session.getInsuranceEnabled().equals("true")) {
                services.add(new ServiceItem(299, R.drawable.ic_umbrella, getResources().getString(R.string.INSURANCE_HOME), "299"));
            }
            if (session.getChallanEnabled().equals("true")) {
                services.add(new ServiceItem(300, R.drawable.ic_challan, AppConfig.trafficChallanLabel, "300"));
            }
            if (session.getLoanEnabled().equals("true")) {
                services.add(new ServiceItem(301, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "301"));
            }
            if (session.getClubsEnabled().equals("true")) {
                services.add(new ServiceItem(302, R.drawable.ic_club, getResources().getString(R.string.clubsandassociations_HOME), "302"));
            }
            if (session.getCreditCardEnabled().equals("true")) {
                services.add(new ServiceItem(303, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "303"));
            }
            if (session.getEducationFeesEnabled().equals("true")) {
                services.add(new ServiceItem(304, R.drawable.ic_edufees, getResources().getString(R.string.educationfees_HOME), "304"));
            }
            if (session.getHealthInsuranceEnabled().equals("true")) {
                services.add(new ServiceItem(305, R.drawable.ic_healthinsurance, getResources().getString(R.string.healthinsurance_HOME), "305"));
            }
            if (session.getHospitalEnabled().equals("true")) {
                services.add(new ServiceItem(306, R.drawable.ic_hospital, getResources().getString(R.string.hospital_HOME), "306"));
            }
            if (session.getHousingSocietyEnabled().equals("true")) {
                services.add(new ServiceItem(307, R.drawable.ic_housing, getResources().getString(R.string.housingsociety_HOME), "307"));
            }
            if (session.getLifeInsuranceEnabled().equals("true")) {
                services.add(new ServiceItem(308, R.drawable.ic_life_insu, getResources().getString(R.string.lifeinsurance_HOME), "308"));
            }
            if (session.getLpgGasEnabled().equals("true")) {
                services.add(new ServiceItem(309, R.drawable.ic_gas_icon, getResources().getString(R.string.lpggas_HOME), "309"));
            }
            if (session.getMunicipalServicesEnabled().equals("true")) {
                services.add(new ServiceItem(310, R.drawable.ic_municipalservices, getResources().getString(R.string.municipalservices_HOME), "310"));
            }
            if (session.getMunicipalTaxesEnabled().equals("true")) {
                services.add(new ServiceItem(311, R.drawable.ic_municipaltaxes, getResources().getString(R.string.municipaltaxes_HOME), "311"));
            }
            if (session.getMutualFundEnabled().equals("true")) {
                services.add(new ServiceItem(312, R.drawable.ic_mutualfund, getResources().getString(R.string.mutualfund_HOME), "312"));
            }
            if (session.getSubscriptionFeesEnabled().equals("true")) {
                services.add(new ServiceItem(313, R.drawable.ic_subfees, getResources().getString(R.string.subscriptionfees_HOME), "313"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return services;
    }

    /**
     * Sends the token to the slider images endpoint. When offline, the warning dialog appears, and
     * the top slider stays empty because applyTopBanners never runs.
     */
    public void fetchTopBanners() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.apiTokenKey, session.getToken());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                TopBannerApi.getInstance(getActivity()).sendRequest(responseListener, AppConfig.sliderImagesUrl, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same as fetchTopBanners but for the second slider endpoint. This request runs in
     * onCreateView right after the top banner request, so with no connection the user sees more
     * than one warning dialog.
     */
    public void fetchBottomBanners() {
        try {
            if (ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.apiTokenKey, session.getToken());
                params.put(AppConfig.formatKey, AppConfig.jsonKey);
                BottomBannerApi.getInstance(getActivity()).sendRequest(responseListener, AppConfig.sliderImages2Url, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(logTag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static class, so it can call the fragment's getActivity, startActivity,
     * session and fetch methods directly. Its items list is the one passed in at construction.
     */
    public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

        public List<ServiceItem> items = null;

        public OffersAdapter(List<ServiceItem> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Binds the Lottie animation from the item's raw resource id and its title, and tags the
         * button with its position. Errors are recorded without the log line the fragment methods
         * add.
         */
        @Override
        public void onBindViewHolder(OfferViewHolder offerViewHolder, int position) {
            try {
                if (this.items.size() > 0) {
                    offerViewHolder.offerImage.setAnimation(this.items.get(position).getIcon());
                    offerViewHolder.offerText.setText(this.items.get(position).getTitle());
                    offerViewHolder.offerButton.setTag(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }


        @Override
        public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflates with attachToRoot false, because the RecyclerView attaches item views
            // itself.
            return new OfferViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hori_view_offers, viewGroup, false));
        }


        /**
         * Holds the animation, label and button of one offer card. The button's clicks come back
         * to this holder.
         */
        public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public LottieAnimationView offerImage;
            public TextView offerText;
            public LinearLayout offerButton;

            public OfferViewHolder(View view) {
                super(view);
                this.offerImage =  view.findViewById(R.id.offers_image);
                this.offerText = view.findViewById(R.id.offers_text);
                this.offerButton = view.findViewById(R.id.ok);
                view.findViewById(R.id.ok).setOnClickListener(this);
            }

            /**
             * Reads the current adapter position at click time to find the tapped item, then
             * branches on its id. Id 2 sends the account info request and at once opens the offers
             * dialog from the offer text already stored in the session. Exceptions, for example
             * from decoding the share image, are logged and swallowed.
             */
            @Override
            @SuppressLint({"UseCompatLoadingForDrawables"})
            public void onClick(View view) {
                try {
                    if (view.getId() == R.id.ok) {
                        if (OffersAdapter.this.items.get(getAdapterPosition()).getId() == 1) {
                            HomeFragment.this.startActivity(new Intent(getActivity(), CashBackActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (OffersAdapter.this.items.get(getAdapterPosition()).getId() == 2) {
                            fetchAccountInfo();
                            showOffersDialog();
                        } else if (OffersAdapter.this.items.get(getAdapterPosition()).getId() == 3) {
                            // The link is the referral prefix, then the referral URL, then the
                            // user's referral code, then a fixed package parameter. It is appended
                            // to the session's share message on a new line.
                            String referralLink = AppConfig.referralLinkPrefix + AppConfig.referralUrl + session.getReferralCode() + "&apn=com.zensazo";
                            // The image is read from the app's own drawable through an
                            // android.resource URI and decoded into a Bitmap. The shared file name
                            // is the current time in milliseconds, an underscore and the app name,
                            // so each share gets a distinct name.
                            Uri parse = Uri.parse("android.resource://com.zensazo/" + R.drawable.refer_earn);
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), parse);
                            ShareUtils.shareImage(getActivity(), bitmap, System.currentTimeMillis() + "_" + getActivity().getResources().getString(R.string.app_name), getResources().getString(R.string.offers_Refer), session.getShareMessage() + "\n" + referralLink, true);
                        } else if (OffersAdapter.this.items.get(getAdapterPosition()).getId() == 4) {
                            Toast.makeText(getActivity(), requireActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(logTag);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Renders recent transactions as horizontal cards. The list it holds is the reference passed
     * in, which onResult takes from AppData.lastTransactions.
     */
    public class LastTransactionsAdapter extends RecyclerView.Adapter<LastTransactionsAdapter.TransactionViewHolder> {

        public List<TransactionItem> items;

        public LastTransactionsAdapter(List<TransactionItem> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * The status picks the colour and whether the spinner shows: success is green, pending
         * yellow with the spinner visible, failed red, refund blue, and any other status black.
         * Every branch fills the same fields. The amount is printed through Double, so an amount
         * of 50 shows as "50.0". The provider icon URL is base URL plus icon path plus provider
         * name plus the png extension.
         */
        @Override
        public void onBindViewHolder(TransactionViewHolder transactionViewHolder, int position) {
            try {
                if (this.items.size() > 0 && this.items != null) {
                    if (this.items.get(position).getStatus().equals(AppConfig.successStatus)) {
                        transactionViewHolder.loadingBar.setVisibility(View.GONE);
                        transactionViewHolder.amountText.setText(Double.valueOf(this.items.get(position).getAmount()).toString());
                        transactionViewHolder.mobileText.setText(this.items.get(position).getMobile());
                        transactionViewHolder.statusText.setText(this.items.get(position).getStatus());
                        transactionViewHolder.statusText.setTextColor(Color.parseColor(AppConfig.greenColor));
                        transactionViewHolder.providerText.setText(this.items.get(position).getProvider());
                        ImageUtils.loadImage(transactionViewHolder.providerIcon, session.getBaseUrl() + session.getIconPath() + this.items.get(position).getProvider() + AppConfig.pngExtension, null);
                        try {
                            // A time equal to AppConfig.nullString is shown as is. Any other time
                            // is parsed and reformatted by DateUtils, and if parsing throws, the
                            // raw string is shown and the error recorded, so a bad timestamp never
                            // leaves the card blank.
                            if (!this.items.get(position).getTime().equals(AppConfig.nullString)) {
                                transactionViewHolder.timeText.setText(DateUtils.format(DateUtils.parse(this.items.get(position).getTime())));
                            } else {
                                transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (this.items.get(position).getStatus().equals(AppConfig.pendingStatus)) {
                        transactionViewHolder.loadingBar.setVisibility(View.VISIBLE);
                        transactionViewHolder.amountText.setText(Double.valueOf(this.items.get(position).getAmount()).toString());
                        transactionViewHolder.mobileText.setText(this.items.get(position).getMobile());
                        transactionViewHolder.statusText.setText(this.items.get(position).getStatus());
                        transactionViewHolder.statusText.setTextColor(Color.parseColor(AppConfig.yellowColor));
                        transactionViewHolder.providerText.setText(this.items.get(position).getProvider());
                        ImageUtils.loadImage(transactionViewHolder.providerIcon, session.getBaseUrl() + session.getIconPath() + this.items.get(position).getProvider() + AppConfig.pngExtension, null);
                        try {
                            if (!this.items.get(position).getTime().equals(AppConfig.nullString)) {
                                transactionViewHolder.timeText.setText(DateUtils.format(DateUtils.parse(this.items.get(position).getTime())));
                            } else {
                                transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            FirebaseCrashlytics.getInstance().recordException(e2);
                        }
                    } else if (this.items.get(position).getStatus().equals(AppConfig.failedStatus)) {
                        transactionViewHolder.loadingBar.setVisibility(View.GONE);
                        transactionViewHolder.mobileText.setText(this.items.get(position).getMobile());
                        transactionViewHolder.amountText.setText(Double.valueOf(this.items.get(position).getAmount()).toString());
                        transactionViewHolder.statusText.setText(this.items.get(position).getStatus());
                        transactionViewHolder.statusText.setTextColor(Color.parseColor(AppConfig.redColor));
                        transactionViewHolder.providerText.setText(this.items.get(position).getProvider());
                        ImageUtils.loadImage(transactionViewHolder.providerIcon, session.getBaseUrl() + session.getIconPath() + this.items.get(position).getProvider() + AppConfig.pngExtension, null);
                        try {
                            if (!this.items.get(position).getTime().equals(AppConfig.nullString)) {
                                transactionViewHolder.timeText.setText(DateUtils.format(DateUtils.parse(this.items.get(position).getTime())));
                            } else {
                                transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            FirebaseCrashlytics.getInstance().recordException(e3);
                        }
                    } else if (this.items.get(position).getStatus().equals(AppConfig.refundStatus)) {
                        transactionViewHolder.loadingBar.setVisibility(View.GONE);
                        transactionViewHolder.mobileText.setText(this.items.get(position).getMobile());
                        transactionViewHolder.amountText.setText(Double.valueOf(this.items.get(position).getAmount()).toString());
                        transactionViewHolder.statusText.setText(this.items.get(position).getStatus());
                        transactionViewHolder.statusText.setTextColor(Color.parseColor(AppConfig.blueColor));
                        transactionViewHolder.providerText.setText(this.items.get(position).getProvider());
                        ImageUtils.loadImage(transactionViewHolder.providerIcon, session.getBaseUrl() + session.getIconPath() + this.items.get(position).getProvider() + AppConfig.pngExtension, null);
                        try {
                            if (!this.items.get(position).getTime().equals(AppConfig.nullString)) {
                                transactionViewHolder.timeText.setText(DateUtils.format(DateUtils.parse(this.items.get(position).getTime())));
                            } else {
                                transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            FirebaseCrashlytics.getInstance().recordException(e4);
                        }
                    } else {
                        transactionViewHolder.loadingBar.setVisibility(View.GONE);
                        transactionViewHolder.amountText.setText(Double.valueOf(this.items.get(position).getAmount()).toString());
                        transactionViewHolder.mobileText.setText(this.items.get(position).getMobile());
                        transactionViewHolder.statusText.setText(this.items.get(position).getStatus());
                        transactionViewHolder.statusText.setTextColor(Color.BLACK);
                        transactionViewHolder.providerText.setText(this.items.get(position).getProvider());
                        ImageUtils.loadImage(transactionViewHolder.providerIcon, session.getBaseUrl() + session.getIconPath() + this.items.get(position).getProvider() + AppConfig.pngExtension, null);
                        try {
                            if (!this.items.get(position).getTime().equals(AppConfig.nullString)) {
                                transactionViewHolder.timeText.setText(DateUtils.format(DateUtils.parse(this.items.get(position).getTime())));
                            } else {
                                transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            }
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            transactionViewHolder.timeText.setText(this.items.get(position).getTime());
                            FirebaseCrashlytics.getInstance().recordException(e5);
                        }
                    }
                }
            } catch (Exception e6) {
                e6.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e6);
            }
        }


        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflates one transaction card without attaching it, so the RecyclerView can add it
            // itself.
            return new TransactionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hori_view_last, viewGroup, false));
        }


        /**
         * Looks up the card's views once at creation, so binding only sets values and never
         * searches the layout.
         */
        public class TransactionViewHolder extends RecyclerView.ViewHolder {

            public ProgressBar loadingBar;
            public TextView mobileText, amountText, statusText, providerText, timeText;
            public ImageView providerIcon;

            public TransactionViewHolder(View view) {
                super(view);
                loadingBar = view.findViewById(R.id.loading);
                mobileText = view.findViewById(R.id.mn);
                amountText = view.findViewById(R.id.amt);
                statusText = view.findViewById(R.id.status_first);
                providerIcon = view.findViewById(R.id.provider_icon);
                providerText = view.findViewById(R.id.provider);
                timeText = view.findViewById(R.id.time);
            }
        }
    }
}
