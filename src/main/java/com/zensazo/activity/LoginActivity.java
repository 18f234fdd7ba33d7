/*
 * Chooses at launch between the dashboard and the login form. It then sends the typed credentials,
 * the device's IP and its registration id through LoginClient. The client answers on onResult with
 * a tag that picks the next screen. Opening either next screen finishes this activity, so Back
 * does not return to it.
 */
package com.zensazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zensazo.R;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.core.session.UserSession;
import app.listener.ResponseListener;
import app.session.LoginClient;

/** The launcher: an open session goes straight to the dashboard, else the login form. */
public class LoginActivity extends AppCompatActivity implements ResponseListener {
    private UserSession session;
    private EditText username;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(this);
        // Checked before setContentView and returned from, so a logged-in start never inflates the
        // form and the view fields stay null.
        if (session.isLoggedIn()) {
            openAndFinish(MainActivity.class);
            return;
        }
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        // Prefills the last saved username, so only the password has to be typed again.
        username.setText(session.getUsername());
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the username is trimmed; the password is sent exactly as typed, spaces included.
        String user = username.getText().toString().trim();
        String pwd = password.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.uidKey, user);
        params.put(AppConfig.pwdKey, pwd);
        params.put(AppConfig.ipKey, session.getIpAddress());
        params.put(AppConfig.regIdKey, session.getRegId());
        params.put(AppConfig.formatKey, AppConfig.jsonKey);
        LoginClient.getInstance(this).login(this, user, pwd, true, AppConfig.loginUrl, params);
    }

    @Override
    public void onResult(String tag, String message) {
        // SUCCESS opens the dashboard and LOGINOTP opens the OTP screen. Any other tag is a
        // failure, and its message is shown in an error dialog while the form stays open for
        // another try.
        if (tag.equals("SUCCESS")) {
            openAndFinish(MainActivity.class);
        } else if (tag.equals("LOGINOTP")) {
            openAndFinish(OTPActivity.class);
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText(getString(R.string.oops));
            dialog.setContentText(message);
            dialog.show();
        }
    }

    private void openAndFinish(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
