/*
 * Holds two static checks: whether the device has a connected active network, and whether a text
 * is an exact, real day-month-year date.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Checks the report screens make before they send a request. */
public class NetworkUtils {

    public static class ConnectivityChecker {
        public static boolean isConnected(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager and the lack of an active network both count as
            // offline.
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        }
    }

    public static class DateValidator {
        /** Whether the text is a real date in AppConfig.dateFormatDmy (dd-MM-yyyy). */
        public static boolean isValidDate(String text) {
            SimpleDateFormat format = new SimpleDateFormat(AppConfig.dateFormatDmy, Locale.US);
            format.setLenient(false);
            try {
                format.parse(text);
                // Non-lenient parsing rejects days the month lacks, but parse reads only a leading
                // match. The pattern check therefore also rejects trailing text and one-digit days
                // or months. The text must not be null.
                return text.matches("\\d{2}-\\d{2}-\\d{4}");
            } catch (ParseException e) {
                return false;
            }
        }
    }
}
