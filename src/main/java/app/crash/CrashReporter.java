/*
 * Gives screens one static way to reach the Firebase Crashlytics instance for recording
 * exceptions.
 */
package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The crash reporter the screens log to. */
public class CrashReporter {
    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
