/*
 * Gives the app's tests one shared loopback backend and helpers that drive the app under
 * Robolectric. start() launches the BackendServer once per JVM and points the siteBaseUrl system
 * property at it. login() and pick() act through the app's own login client and date dialog.
 * await() pumps the main looper until the expected state appears, and both login() and pick() rely
 * on it. start() clears LoginClient.instance on every call, so no login client carries over from
 * one test to the next.
 */
package com.zensazo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.session.LoginClient;
import backend.BackendServer;

/** The backend stand-in on the loopback, pointed at by the app's siteBaseUrl setting. */
public final class TestBackend {
    /**
     * Shared by every test in the JVM; it is null until the first start() and is never stopped
     * here.
     */
    public static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in once and resets the app's shared login client for a fresh test. */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            // Port 0 lets the OS choose a free port, so the actual address is only known from
            // baseUrl() after binding.
            server = new BackendServer(0).start();
            System.setProperty("siteBaseUrl", server.baseUrl());
        }
        // Without this, a test that switched maintenance on would leave every later test getting
        // 503 answers from the shared server.
        server.maintenance = false;
        // Cleared on every call, not only the first, so no test begins with a login client left in
        // the shared field by an earlier one.
        LoginClient.instance = null;
        return server;
    }

    /** Logs in through the app's login client, as LoginActivity does; returns the answer's tag. */
    public static String login(String user, String password) throws Exception {
        // The login callback fills this list; await() pumps the main looper until the first tag
        // arrives, and any later tags are ignored.
        List<String> answers = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.uidKey, user);
        params.put(AppConfig.pwdKey, password);
        LoginClient.getInstance(RuntimeEnvironment.getApplication()).login((tag, message) -> answers.add(tag), user, password, true, AppConfig.loginUrl, params);
        await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /** Sets the date picker shown to the day and confirms it. */
    public static void pick(Calendar day) throws Exception {
        // The dialog may only appear once queued main-thread work has run, so this waits for it
        // instead of reading it at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main-looper work the confirm triggers before control returns to the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive on it), for 15 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Deadline 15 s from now; fail() throws AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            // Each round idles the main looper so posted callbacks run, then sleeps 10 ms so work
            // on other threads, such as the backend's HTTP answer, can finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
