/*
 * Receives push messages and turns their data payload into a posted notification, with an optional
 * beep and a spoken amount. onCreate builds the session and a text-to-speech engine whose
 * asynchronous onInit marks it ready. onMessageReceived saves the two balances, calls
 * AppConfig.secondaryRequest, and copies the payload into a JSONObject that one of the two show
 * methods reads back. The voice fields are also kept in volatile instance fields, so onInit can
 * still speak a message that came in while the engine was starting. onNewToken saves a new
 * registration token and broadcasts it in-process under the action "registrationComplete".
 */
package com.zensazo.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zensazo.R;
import com.zensazo.activity.NotificationsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import app.config.AppConfig;
import app.core.session.UserSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements TextToSpeech.OnInitListener {

    /**
     * Written as the Crashlytics log line when either show method fails.
     */
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Name of the "123456com.zensazo" channel used by the sound path; the other channel has the
     * fixed name "Notifications".
     */
    public static final String notificationChannelName = "Beep Notifications " + AppConfig.appName;
    public static final String channelDescription = "Beep Messaging " + AppConfig.appName;
    /**
     * Pre-incremented before each post and passed to setNumber, so the first notification shows 1
     * and the third shows 3; it lives only as long as this service instance.
     */
    public int notificationCount = 0;
    public Intent notificationIntent;
    /**
     * Set on the engine's init callback and read on the message thread; volatile makes that write
     * visible across the two threads.
     */
    public volatile boolean ttsReady ;
    /**
     * Holds the string "false" until the first data message, then the raw enableVoice value, which
     * may be null; readers compare with "true".equals.
     */
    public volatile String soundEnabled ="false";
    public TextToSpeech textToSpeech ;
    public UserSession session;
    /**
     * messageBody starts as "", so its length check in onInit fails and nothing is spoken before
     * any message has arrived.
     */
    public volatile String messageBody ="",latitude = "",longitude = "";

    @SuppressLint({"ShortAlarm","DefaultLocale"})
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            DecimalFormat formatter = new DecimalFormat("0.00");
            super.onMessageReceived(remoteMessage);

            if(AppConfig.ready)
            Log.e("From"," = "+ remoteMessage.getFrom());

            if(AppConfig.ready)
            Log.e("Data Payload: "," = "+ remoteMessage.getData().toString());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                if(AppConfig.ready)
                Log.e("Data Payload: "," = "+ remoteMessage.getData().toString());
                try {
                    // Twelve-hour time with an AM/PM marker and two spaces between date and time,
                    // in the default locale; it travels as "timestamp" and then as the "time"
                    // extra.
                    String currentDateTime = new SimpleDateFormat("yyyy-MM-dd  hh:mm aa") .format(Calendar.getInstance().getTime());
                    // Each get returns null when the sender left that key out.
                    String title = remoteMessage.getData().get(AppConfig.notificationTitleKey);
                    String body = remoteMessage.getData().get(AppConfig.notificationBodyKey);
                    String imageUrl =remoteMessage.getData().get(AppConfig.notificationBgImageKey);
                    String enableVoice = remoteMessage.getData().get(AppConfig.enableVoiceKey);
                    String voiceAmount =  remoteMessage.getData().get(AppConfig.voiceAmountKey);

                    soundEnabled =  remoteMessage.getData().get(AppConfig.enableVoiceKey);
                    messageBody =  remoteMessage.getData().get(AppConfig.voiceAmountKey);

                    // latitude and longitude hold the two balance values from the payload. An
                    // absent key leaves that balance as it is.
                    latitude =  remoteMessage.getData().get(AppConfig.balanceKey);
                    longitude =  remoteMessage.getData().get(AppConfig.dmrBalanceKey);

                    if(latitude != null && latitude.length() > 0) {
                        // Parsing and printing normalises the text, so "150" is saved as "150.0"
                        // and "1e3" as "1000.0"; text that is not a number throws, reaches the
                        // inner catch, and no notification is posted.
                        double bbal = Double.valueOf(latitude);
                        String overallbalance = String.valueOf( bbal);
                        session.setBalance(overallbalance);
                    }

                    if(longitude != null && longitude.length() > 0) {
                        double bbal = Double.valueOf(longitude);
                        String overallbalance = String.valueOf( bbal);
                        session.setDmrBalance(overallbalance);
                    }

                    // Runs after both balances are written, so the callback sees the updated
                    // session.
                    if(AppConfig.secondaryRequest!=null) {
                        AppConfig.secondaryRequest.onSessionUpdate(session, null, "NO", "");
                    }

                     // org.json drops a key whose value is null. A missing title or body then
                     // makes getString throw in the show methods, and no notification appears; a
                     // missing image reads as "", no big picture.
                     JSONObject data = new JSONObject();
                     data.put(AppConfig.notificationTitleKey,title);
                     data.put(AppConfig.notificationBodyKey,body);
                     data.put(AppConfig.notificationBgImageKey,imageUrl);
                     data.put(AppConfig.enableVoiceKey,enableVoice);
                     data.put(AppConfig.voiceAmountKey,voiceAmount);
                     // The show methods read this key with getString, so it must always be
                     // present.
                     data.put("timestamp",currentDateTime);

                    // Both flags must be the exact string "true". A missing enableVoice posts the
                    // silent notification.
                    if("true".equals(enableVoice) && session.getVoiceNotification().equals("true")) {
                        // Points at the packaged beep sound resource.
                        Uri notification = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.beep);;
                        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                        // The beep plays whether or not the engine is ready; speech needs
                        // ttsReady.
                        r.play();
                        // When the engine is not ready yet, no speech happens here; onInit may
                        // speak the amount later from soundEnabled and messageBody.
                        if(ttsReady){
                            // Any language tag other than the two checked falls back to the
                            // English strings; the text is saved to the session before it is
                            // spoken.
                            if(session.getTtsLanguage().equals(AppConfig.englishIndiaLocale)){
                                session.setLastTtsMessage(getString(R.string.en_tts_notification_received) + voiceAmount + getString(R.string.en_tts_notification_rs));
                                speak(getString(R.string.en_tts_notification_received) + voiceAmount + getString(R.string.en_tts_notification_rs));
                            }else if(session.getTtsLanguage().equals(AppConfig.hindiIndiaLocale)){
                                session.setLastTtsMessage(getString(R.string.hi_tts_notification_received) + voiceAmount + getString(R.string.hi_tts_notification_rs));
                                speak(getString(R.string.hi_tts_notification_received) + voiceAmount + getString(R.string.hi_tts_notification_rs));
                            }else{
                                session.setLastTtsMessage(getString(R.string.en_tts_notification_received) + voiceAmount + getString(R.string.en_tts_notification_rs));
                                speak(getString(R.string.en_tts_notification_received) + voiceAmount + getString(R.string.en_tts_notification_rs));
                            }
                        }
                        showNotificationWithSound(data);
                    }else{
                        showSilentNotification(data);
                    }
                }catch (Exception e){
                    if(AppConfig.ready)
                    Log.e("Exception: ", e.getMessage());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // The session is created before the engine, because onInit reads it and can run as
            // soon as initialisation finishes.
            session = new UserSession(getApplicationContext());
            // Starts the engine named by AppConfig.ttsEnginePackage; the result reaches onInit on
            // this instance.
            textToSpeech = new TextToSpeech(getApplicationContext(), this,AppConfig.ttsEnginePackage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // stop drops queued speech before shutdown releases the engine; super.onDestroy sits
            // outside the try so it runs even if these throw.
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // A failed init leaves ttsReady false and registers no progress listener.
        if (status == TextToSpeech.SUCCESS) {
            try {
                // Uses the same stored tag that the language checks below compare against.
                int result = textToSpeech.setLanguage(Locale.forLanguageTag(session.getTtsLanguage()));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                }else{
                    // ttsReady is set before the replay, so a message that arrives meanwhile is
                    // either spoken by onMessageReceived or its fields are seen here. This replays
                    // the message that may have arrived during startup, using the fields stored by
                    // onMessageReceived. ttsReady is only set when the language is accepted. With
                    // missing or unsupported language data, it stays false and this instance
                    // never speaks.
                    ttsReady = true;
                    if("true".equals(soundEnabled) && session.getVoiceNotification().equals("true") && messageBody.length() > 0) {
                        if(session.getTtsLanguage().equals(AppConfig.englishIndiaLocale)){
                            session.setLastTtsMessage(getString(R.string.en_tts_notification_received) + messageBody + getString(R.string.en_tts_notification_rs));
                            speak(getString(R.string.en_tts_notification_received) + messageBody + getString(R.string.en_tts_notification_rs));
                        }else if(session.getTtsLanguage().equals(AppConfig.hindiIndiaLocale)){
                            session.setLastTtsMessage(getString(R.string.hi_tts_notification_received) + messageBody + getString(R.string.hi_tts_notification_rs));
                            speak(getString(R.string.hi_tts_notification_received) + messageBody + getString(R.string.hi_tts_notification_rs));
                        }else{
                            session.setLastTtsMessage(getString(R.string.en_tts_notification_received) + messageBody + getString(R.string.en_tts_notification_rs));
                            speak(getString(R.string.en_tts_notification_received) + messageBody + getString(R.string.en_tts_notification_rs));
                        }
                    }
                }
                // The callbacks are empty; the listener is set on every successful init, even when
                // the language was rejected.
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {

                    }

                    @Override
                    public void onDone(String utteranceId) {

                    }

                    @Override
                    public void onError(String utteranceId) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the token first, then broadcasts it in the "token" extra, so receivers that read the
     * stored value find it already written.
     */
    @Override
    public void onNewToken(String refreshedToken) {
//         Store the token in shared preferences
        storeRegistrationId(refreshedToken);

//        Handle the token
        handleToken(refreshedToken);

//         Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

        handleToken(refreshedToken);
    }

    public final void handleToken(String token) {
    }

    /**
     * Writes the token in two places: under "regId" in the "ah_firebase" preferences, and through
     * a new UserSession instead of the session field.
     */
    public final void storeRegistrationId(String token) {
        SharedPreferences firebasePref;
        SharedPreferences.Editor firebaseEditor;
        firebasePref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        firebaseEditor = firebasePref.edit();
        firebaseEditor.putString("regId", token);
        // commit writes synchronously and returns only after the store is updated.
        firebaseEditor.commit();
        new UserSession(getApplicationContext()).setRegistrationId(token);
    }


    public final void speak(String message){
        try {
            // Repeats the voice-setting check, so every caller, including the onInit replay, is
            // governed by the current setting.
            if (textToSpeech != null && session.getVoiceNotification().equals("true")) {
                // Pitch 1.05 and rate 0.95 are applied again on each call, just before speaking.
                textToSpeech.setPitch(1.05f);
                textToSpeech.setSpeechRate(0.95f);
                // The blank utterance "tts1" uses QUEUE_FLUSH and so discards anything queued or
                // playing; the message is then queued behind it as "tts2", so a new amount cuts
                // off an unfinished one.
                textToSpeech.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "tts1");
                textToSpeech.speak(message, TextToSpeech.QUEUE_ADD, null, "tts2");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showNotificationWithSound(JSONObject dataObj) {
        try {
            // Reads back a copy made through toString; getString throws when title, body or
            // timestamp is missing, and the catch at the end reports it.
            JSONObject data = new JSONObject(dataObj.toString());
            String title = data.getString(AppConfig.notificationTitleKey);
            String body = data.getString(AppConfig.notificationBodyKey);
            // optString returns "" for an absent key, which skips the big-picture download below.
            String imageUrl = data.optString(AppConfig.notificationBgImageKey);
            String timestamp = data.getString("timestamp");

            notificationIntent = new Intent(this, NotificationsActivity.class);
            notificationIntent.putExtra("title", title);
            notificationIntent.putExtra("body", body);
            notificationIntent.putExtra("time", timestamp);
            // NotificationsActivity receives the message under the keys "title", "body", "time"
            // and "icon".
            notificationIntent.putExtra("icon", imageUrl);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent whose extras are replaced by the newest message, so tapping any
            // notification opens the latest message's data.
            PendingIntent notificationPendingIntent =PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // This channel id must match the id of the channel created below for API 26 and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "123456com.zensazo");
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            builder.setShowWhen(true);
            builder.setContentIntent(notificationPendingIntent);
            builder.setContentInfo(getString(R.string.app_name));
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
            builder.setColor(getColor(R.color.colorPrimary));
            builder.setLights(Color.RED, 1000, 300);
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            builder.setNumber(++notificationCount);
            // Priority only applies below API 26; from then on the channel's IMPORTANCE_HIGH
            // decides.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setChannelId("123456com.zensazo");
            builder.setSmallIcon(R.mipmap.ic_launcher_round);

            // The image is downloaded on the calling thread; a malformed URL or network error is
            // an IOException, which only drops the big picture while the notification still posts.
            try {
                if (!"".equals(imageUrl)) {
                    URL url = new URL(imageUrl);
                    Bitmap bitmap;
                    try (InputStream stream = url.openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(bitmap);
                    bigPictureStyle.setSummaryText(body);
                    builder.setStyle(bigPictureStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists leaves its importance, lights and
                // vibration as they were, so changes to these values only take effect where the
                // channel is new.
                NotificationChannel notificationChannel = new NotificationChannel("123456com.zensazo", notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.setShowBadge(true);
                // canShowBadge is true right after setShowBadge(true), so lights are always
                // enabled here.
                if (notificationChannel.canShowBadge()) {
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                }

                notificationChannel.enableVibration(true);
                // Off and on times in milliseconds, starting with a delay: wait 100, vibrate 200,
                // wait 300, vibrate 400, wait 500.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Both show methods post with id 0, so each new notification replaces the previous
            // one, whichever channel it used.
            notificationManager.notify(0, builder.build());
        }catch (Exception e){
            e.printStackTrace();
            // Logs the tag and then records the exception, so both appear in the same Crashlytics
            // report.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the same notification as the sound path, but on channel "101010com.zensazo", with the
     * time hidden and the default notification sound set on the builder; no beep or speech happens
     * here.
     */
    public final void showSilentNotification(JSONObject dataObj) {
        try {
            JSONObject data = new JSONObject(dataObj.toString());
            String title = data.getString(AppConfig.notificationTitleKey);
            String body = data.getString(AppConfig.notificationBodyKey);
            String imageUrl = data.optString(AppConfig.notificationBgImageKey);
            String timestamp = data.getString("timestamp");

            notificationIntent = new Intent(this, NotificationsActivity.class);
            notificationIntent.putExtra("title", title);
            notificationIntent.putExtra("body", body);
            notificationIntent.putExtra("time", timestamp);
            notificationIntent.putExtra("icon", imageUrl);

            PendingIntent notificationPendingIntent =PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "101010com.zensazo");
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            builder.setShowWhen(false);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            // The builder's sound applies only below API 26; from then on the channel's sound
            // applies, and this channel sets none, so it keeps its default.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentIntent(notificationPendingIntent);
            builder.setContentInfo(getString(R.string.app_name));
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
            builder.setColor(getColor(R.color.colorPrimary));
            builder.setLights(Color.RED, 1000, 300);
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            // Shares notificationCount with the sound path, so the badge number keeps rising
            // across both kinds.
            builder.setNumber(++notificationCount);
            builder.setChannelId("101010com.zensazo");
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
            try {
                if (!"".equals(imageUrl)) {
                    URL url = new URL(imageUrl);
                    Bitmap bitmap;
                    try (InputStream stream = url.openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(bitmap);
                    bigPictureStyle.setSummaryText(body);
                    builder.setStyle(bigPictureStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Same channel settings as the sound path, under a different id and a fixed name.
                NotificationChannel notificationChannel = new NotificationChannel("101010com.zensazo", "Notifications", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.setShowBadge(true);
                if (notificationChannel.canShowBadge()) {
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                }
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Uses id 0 as well, so a silent post replaces a sound post and the reverse.
            notificationManager.notify(0, builder.build());
        }catch (Exception e){
            e.printStackTrace();
            // Same Crashlytics reporting as the sound path, so failures from both paths are logged
            // under the same tag.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
