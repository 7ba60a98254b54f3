package app.autoclick.upclicks.com.autoclick.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns the server's date-time text ("yyyy-MM-dd'T'HH:mm:ss") into a readable date and time;
 * text in another form is shown as it is.
 */
public class DateUtils {
    public static String dateFormat(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }
}
