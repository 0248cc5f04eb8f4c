package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reformats the date strings the server sends ("yyyy-MM-dd HH:mm:ss") into the forms the screens
 * show. The source-pattern constants below all name that server format; the screens use
 * different names for it.
 */
public class DateUtils {

    /** The server's date-time format. */
    public static final String SOURCE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String SOURCE_FORMAT = SOURCE_PATTERN;
    public static final String FORMAT_SOURCE = SOURCE_PATTERN;
    public static final String INPUT_PATTERN = SOURCE_PATTERN;
    public static final String inputPattern = SOURCE_PATTERN;
    public static final String DATE_PATTERN = SOURCE_PATTERN;
    public static final String DEFAULT_PATTERN = SOURCE_PATTERN;
    public static final String DEFAULT_FORMAT = SOURCE_PATTERN;
    public static final String LOCALE = SOURCE_PATTERN;

    /** A day as the screens show it, for example "2024.01.31". */
    public static final String TARGET_PATTERN = "yyyy.MM.dd";
    public static final String FORMAT_TARGET = TARGET_PATTERN;
    /** A day with its time of day, for example "2024.01.31 19:30". */
    public static final String OUTPUT_PATTERN = "yyyy.MM.dd HH:mm";

    /**
     * Parses value with sourcePattern and writes it with targetPattern, for example
     * ("2024-01-31 19:30:00", SOURCE_PATTERN, "yyyy.MM.dd") gives "2024.01.31". A null or empty
     * value gives ""; a value that does not match sourcePattern is returned unchanged.
     */
    public static String format(String value, String sourcePattern, String targetPattern) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(sourcePattern, Locale.getDefault()).parse(value);
            return new SimpleDateFormat(targetPattern, Locale.getDefault()).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * Same as format.
     */
    public static String formatDate(String value, String sourcePattern, String targetPattern) {
        return format(value, sourcePattern, targetPattern);
    }

    /**
     * Same as format.
     */
    public static String convert(String value, String sourcePattern, String targetPattern) {
        return format(value, sourcePattern, targetPattern);
    }

    /**
     * The device's current date and time written with pattern, for example "2024.01.31" for
     * "yyyy.MM.dd".
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
