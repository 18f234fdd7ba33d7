/*
 * Stand-in for the crash reporter under its obfuscated name (i.j.b.o.g_2): a() is the instance,
 * c(String) logs a line, d(Throwable) records an exception. It hands both on to FirebaseCrashlytics.
 */
package i.j.b.o;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 a() {
        return INSTANCE;
    }

    public void c(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void d(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
