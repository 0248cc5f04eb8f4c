package app.client.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks the form of a resident identity card number.
 */
public class IdcardUtils {

    /** Weights of the first 17 digits in the check sum. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** The check character for each remainder of the weighted sum mod 11. */
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for an 18-character number (17 digits and a check character, digit or X in either
     * case) whose birth date yyyyMMdd (characters 7 to 14) is a real day not after today and whose
     * check character matches the weighted sum; also true for an old 15-digit number whose birth
     * date yyMMdd (characters 7 to 12) is a real day of the 1900s. Anything else, null included,
     * is false.
     */
    public static boolean isValidIdcard(String number) {
        if (number == null) {
            return false;
        }
        String id = number.trim();
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isPastDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isPastDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CHARS[sum % 11];
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
