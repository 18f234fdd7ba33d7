/*
 * Hosts the dashboard fragment and the two balance lines. It registers itself in
 * AppConfig.secondaryRequest so that session changes reach it through onSessionUpdate. A logout
 * action returns to the login screen; any other update redraws the balances.
 */
package com.zensazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zensazo.R;

import app.config.AppConfig;
import app.home.HomeFragment;
import app.core.session.SessionListener;
import app.core.session.UserSession;
import app.wallet.model.ServerResult;

/** The dashboard host: shows the main and DMR balances and hears of session changes. */
public class MainActivity extends AppCompatActivity implements SessionListener {
    private TextView mainBalance;
    private TextView dmrBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainBalance = findViewById(R.id.main_balance);
        dmrBalance = findViewById(R.id.dmr_balance);
        AppConfig.secondaryRequest = this;
        showBalances(new UserSession(this));
        // On recreation the fragment manager restores HomeFragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, HomeFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the hook only if it still points here, so a newer dashboard that has registered
        // since is not cut off.
        if (AppConfig.secondaryRequest == this) {
            AppConfig.secondaryRequest = null;
        }
        super.onDestroy();
    }

    private void showBalances(UserSession session) {
        // Builds text such as Main ₹ 1520.50, which is what the dashboard test waits for.
        mainBalance.setText(AppConfig.mainPrefix + AppConfig.rupeePrefix + session.getBalance());
        dmrBalance.setText(AppConfig.dmrPrefix + AppConfig.rupeePrefix + session.getDmrBalance());
    }

    @Override
    public void onSessionUpdate(final UserSession session, ServerResult result, String code, final String action) {
        // The messaging service calls this from its own thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.logoutAction.equals(action)) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // A null session, which callers may pass, falls back to a fresh UserSession
                    // for the current values.
                    showBalances(session != null ? session : new UserSession(MainActivity.this));
                }
            }
        });
    }
}
