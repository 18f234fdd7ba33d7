/*
 * Turns server timestamps into Date and back into a short display form. For example, hour 14 of
 * the input shows as 02 PM, and the year is dropped.
 */
package app.wallet.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The server's transaction times ("dd-MM-yyyy HH:mm:ss") and how the dashboard shows them. */
public class DateUtils {
    public static Date parse(String text) throws ParseException {
        // A new formatter per call avoids sharing a SimpleDateFormat across threads. Text that
        // does not match throws ParseException.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(text);
    }

    public static String format(Date date) {
        return new SimpleDateFormat("dd MMM, hh:mm a", Locale.US).format(date);
    }
}
