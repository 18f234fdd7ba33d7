/*
 * Tests how MyFirebaseMessagingService handles pushed data messages and new registration tokens,
 * using Robolectric's shadows for notifications, media playback and speech. A message updates the
 * stored balances and refreshes an open dashboard. It posts a notification on a voice or a silent
 * channel and, when the session allows voice, speaks the amount. The voice path needs a logged-in
 * session and a speech engine whose start-up reported success. A new token is saved, broadcast
 * locally and sent with the next login.
 */
package com.zensazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zensazo.activity.LoginActivity;
import com.zensazo.activity.MainActivity;
import com.zensazo.service.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.core.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests read posted notifications back from this manager by id 0.
     */
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Clears any dashboard an earlier test left, since the service updates whatever
        // AppConfig.secondaryRequest holds.
        AppConfig.secondaryRequest = null;
    }

    /** Logs in through the launcher's form, as the user does. */
    private void login(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        TestBackend.await(login::isFinishing);
    }

    /** A data message as the messaging host hands it on: its extras bundle. */
    private static RemoteMessage message(String... keyValues) {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        // Reads the pairs two at a time, so keyValues must hold an even number of strings or the
        // last key throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(data);
    }

    private static MyFirebaseMessagingService service() {
        // create() runs onCreate before the tests read service.textToSpeech.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void voiceMessageUpdatesTheDashboardPostsAndSpeaksTheAmount() throws Exception {
        login("9876500001", "retail@123");
        // Building the dashboard after login makes it AppConfig.secondaryRequest, the view the
        // service updates.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFirebaseMessagingService service = service();
        // The device: its media player knows the beep, its speech engine the session's language ("hi").
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("android.resource://com.zensazo/" + R.raw.beep)),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        // The beep entry above lets the shadow player prepare that resource; this line makes "hi"
        // an available speech language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("hi"));
        ShadowTextToSpeech tts = shadowOf(service.textToSpeech);
        // Completes the engine's start-up by hand with SUCCESS, so the service sees a ready
        // engine.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        service.onMessageReceived(message("title", "Payment", "body", "Rs 150 received", "bgimage", "",
                "enablev", "true", "vamt", "150", "balance", "1670.5", "dmrbalance", "310"));

        // Pushed balances are parsed as numbers and printed back, so "310" shows as 310.0, unlike
        // the two-decimal text from the login answer.
        assertEquals("Main \u20B9 1670.5", ((TextView) main.findViewById(R.id.main_balance)).getText().toString());
        assertEquals("DMR \u20B9 310.0", ((TextView) main.findViewById(R.id.dmr_balance)).getText().toString());
        Notification posted = shadowOf(notifications).getNotification(0);
        // The voice channel; messages without voice go to a different channel, as the next tests
        // show.
        assertEquals("123456com.zensazo", posted.getChannelId());
        assertEquals("Payment", posted.extras.getString(NotificationCompat.EXTRA_TITLE));
        String spoken = context.getString(R.string.en_tts_notification_received) + "150"
                + context.getString(R.string.en_tts_notification_rs);
        assertEquals(spoken, tts.getLastSpokenText());
        // Two utterances are spoken, and the last is the sentence built from the two string
        // resources around the amount.
        assertEquals(2, tts.getSpokenTextList().size());
    }

    @Test
    public void messageWithoutVoiceInTheSessionPostsSilently() {
        MyFirebaseMessagingService service = service();
        ShadowTextToSpeech tts = shadowOf(service.textToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        service.onMessageReceived(message("title", "Payment", "body", "Rs 90 received", "bgimage", "",
                "enablev", "true", "vamt", "90", "balance", "90", "dmrbalance", ""));

        Notification posted = shadowOf(notifications).getNotification(0);
        // No login ran, so the session has no voice: the silent channel is used and nothing is
        // spoken, even though the message asks for voice.
        assertEquals("101010com.zensazo", posted.getChannelId());
        assertEquals("Rs 90 received", posted.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertNull(tts.getLastSpokenText());
        UserSession session = new UserSession(context);
        // The balance is still stored as a parsed number, while the empty DMR balance leaves the
        // stored "0" unchanged.
        assertEquals("90.0", session.getBalance());
        assertEquals("0", session.getDmrBalance());
    }

    @Test
    public void messageWithOnlyATitleAndBodyPostsSilentlyAndKeepsTheBalances() {
        service().onMessageReceived(message("title", "Notice", "body", "Offer today"));

        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("101010com.zensazo", posted.getChannelId());
        assertEquals("Offer today", posted.extras.getString(NotificationCompat.EXTRA_TEXT));
        // Missing balance keys leave the stored DMR balance at "0".
        assertEquals("0", new UserSession(context).getDmrBalance());
    }

    @Test
    public void newTokenIsStoredBroadcastAndSentWithTheNextLogin() throws Exception {
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("registrationComplete"));

        service().onNewToken("token-7");
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // receiver is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("token-7"), heard);
        // The token is kept in the ah_firebase preferences under regId, and the following login
        // sends it; the backend records it under the user's number.
        assertEquals("token-7", context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        login("9876500001", "retail@123");
        assertEquals("token-7", TestBackend.server.regIds.get("9876500001"));
    }
}
