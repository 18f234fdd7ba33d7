/*
 * Checks logging in, both through LoginActivity's form and through the shared LoginClient, against
 * TestBackend. The direct calls record each answer as "tag|message" in answers. The tests assert
 * on that text and on what UserSession stored: login status, token and balance. A success, a wrong
 * password, an OTP reply, a malformed body, a refused connection and maintenance are each covered.
 */
package com.zensazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zensazo.activity.LoginActivity;
import com.zensazo.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.core.data.AppData;
import app.core.session.UserSession;
import app.listener.ResponseListener;
import app.session.LoginClient;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    /**
     * Each callback appends "tag|message"; the tests read only the first entry.
     */
    private final ResponseListener listener = (tag, message) -> answers.add(tag + "|" + message);

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private void login(String user, String password) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.uidKey, user);
        params.put(AppConfig.pwdKey, password);
        // Posts to the backend's login URL with the credential keys AppConfig names. The answer
        // arrives asynchronously, so the helper waits for the first recorded entry.
        LoginClient.getInstance(context).login(listener, user, password, true, AppConfig.loginUrl, params);
        TestBackend.await(() -> !answers.isEmpty());
    }

    @Test
    public void typedCredentialsOpenTheDashboardWithTheBalances() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("9876500001");
        ((EditText) login.findViewById(R.id.password)).setText("retail@123");
        login.findViewById(R.id.login).performClick();
        // The form login finishes the activity once the answer is handled, so isFinishing is the
        // signal to check where it went.
        TestBackend.await(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserSession session = new UserSession(context);
        assertEquals("login", session.getLoginStatus());
        assertNotEquals("0", session.getToken());
        // The two notices in the login answer were stored in AppData.noticeList.
        assertEquals(2, AppData.noticeList.size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Main \u20B9 1520.50", ((TextView) main.findViewById(R.id.main_balance)).getText().toString());
        assertEquals("DMR \u20B9 310.00", ((TextView) main.findViewById(R.id.dmr_balance)).getText().toString());
        // The open dashboard registers itself as AppConfig.secondaryRequest.
        assertEquals(main, AppConfig.secondaryRequest);

        // The session stays open: the launcher goes straight on.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordPassesTheServersFailure() throws Exception {
        login("9876500001", "wrong");
        assertEquals("FAILED|Invalid username or password", answers.get(0));
        assertFalse(new UserSession(context).isLoggedIn());
    }

    @Test
    public void loginOtpSavesNoTokenAndStaysLoggedOut() throws Exception {
        login("9876500003", "otp@123");
        assertEquals("LOGINOTP|OTP sent to your registered mobile", answers.get(0));
        UserSession session = new UserSession(context);
        // An OTP answer still stores the balance, but leaves the token at "0" and the status at
        // "logout".
        assertEquals("0", session.getToken());
        assertEquals("logout", session.getLoginStatus());
        assertEquals("75.00", session.getBalance());
    }

    @Test
    public void bodyMissingARequiredKeyGivesTheFixedTextAndSavesNothing() {
        LoginClient client = LoginClient.getInstance(context);
        // Sets the shared client's callback by hand and feeds a body straight to onResponse, so no
        // network is involved. The body lacks a required key, and the balance staying "0" shows
        // that nothing from it was saved.
        client.callback = listener;
        client.onResponse("{\"statuscode\":\"SUCCESS\",\"status\":\"ok\",\"balance\":\"10\"}");
        assertEquals("ERROR|Something wrong happening!!!", answers.get(0));
        assertEquals("0", new UserSession(context).getBalance());
    }

    @Test
    public void unreachableServerGivesTheInternalErrorMessage() throws Exception {
        int closedPort;
        // Binds port 0 to get a free port and closes the socket at once, so the login's connection
        // to that port is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Map<String, String> params = new HashMap<>();
        LoginClient.getInstance(context).login(listener, "9876500001", "retail@123", true, "http://127.0.0.1:" + closedPort + "/login", params);
        TestBackend.await(() -> !answers.isEmpty());
        assertEquals("ERROR|" + AppConfig.internalErrorMessage, answers.get(0));
    }

    @Test
    public void serverUnderMaintenanceGivesTheMaintenanceMessage() throws Exception {
        // With the maintenance flag set, the client reports AppConfig.maintenanceMessage under the
        // ERROR tag.
        TestBackend.server.maintenance = true;
        login("9876500001", "retail@123");
        assertEquals("ERROR|" + AppConfig.maintenanceMessage, answers.get(0));
    }
}
