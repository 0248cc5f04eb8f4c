/*
 * Treats null, the empty string and the exact listed spellings of null, NULL, Null, nil, NIL and
 * Nil as null, including the null forms wrapped in <> or (). Whitespace or other casings count as
 * real text.
 */
package app.util;

public class NullStrings {
    public NullStrings() {
    }

    public static boolean isNullString(String stringToTest) {
        if (stringToTest != null && stringToTest.length() != 0) {
            return "null".equals(stringToTest) || "NULL".equals(stringToTest) || "Null".equals(stringToTest) || "<null>".equals(stringToTest) || "<NULL>".equals(stringToTest) || "<Null>".equals(stringToTest) || "(null)".equals(stringToTest) || "(NULL)".equals(stringToTest) || "(Null)".equals(stringToTest) || "nil".equals(stringToTest) || "NIL".equals(stringToTest) || "Nil".equals(stringToTest);
        } else {
            return true;
        }
    }
}
