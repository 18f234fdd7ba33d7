/*
 * Drives one pass through the app from the login screen. It builds LoginActivity, prints the
 * visible text of its views, types the credentials and clicks login, then waits until the activity
 * is finishing or a dialog is up. When no activity was started, the dialog's contents are printed
 * and the run ends. Otherwise the screen that login started is built from the recorded intent,
 * given about two seconds of main-looper time, and printed in turn. The print overloads walk the
 * view tree depth first.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zensazo.R;
import com.zensazo.TestBackend;
import com.zensazo.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric from its launcher, logs in with -Duser/-Dpassword (a stand-in
 * user by default) and prints what each screen shows. Not part of the test suite: the README's
 * start command runs it alone. Without -DsiteBaseUrl it starts the backend stand-in itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        if (System.getProperty("siteBaseUrl") == null) TestBackend.start();
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print(screen);
        ((EditText) screen.findViewById(R.id.username)).setText(System.getProperty("user", "9876500001"));
        ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", "retail@123"));
        screen.findViewById(R.id.login).performClick();
        // A final copy is needed because screen is reassigned below and the lambda may only
        // capture an effectively final variable.
        final Activity login = screen;
        // Either outcome ends the wait; if neither happens within 15 s, await fails the run.
        TestBackend.await(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null);
        // Robolectric records started activities instead of launching them, so the next screen has
        // to be built by hand below.
        Intent next = shadowOf(login).getNextStartedActivity();
        // No activity was started, so the latest dialog is printed instead of a next screen.
        if (next == null) {
            System.out.println("== dialog");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            return;
        }
        // The intent names its target class, so whichever screen login chose is built, and the
        // same intent is passed on so its extras arrive.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, next).setup().get();
        // Twenty rounds of idle plus a 100 ms sleep, about 2 s, give the new screen's background
        // requests time to answer and fill its views before printing.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text takes precedence over a hint; an empty field with a hint prints the hint in
        // brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        }
        // Children are visited in index order and depth first, so the output follows the layout's
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
