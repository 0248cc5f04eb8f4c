/*
 * Pins down three FormatUtils rules with literal inputs. getUrlParam picks one query parameter out
 * of a custom-scheme link, isValidPhoneNumber and formatPhoneNumber check and group eleven-digit
 * numbers, and formatCountPlus shortens large counts.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the splash deep link, the login form and Mine's counts rest on. */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void appletDeepLinkGivesItsAppIdAndPath() {
        String link = "wdy2023://com.teltevex.vep/applet?appId=fc2021&path=pages/index";
        assertEquals("fc2021", FormatUtils.getUrlParam(link, "appId"));
        assertEquals("pages/index", FormatUtils.getUrlParam(link, "path"));
        // A parameter absent from the query gives null, not an empty string.
        assertNull(FormatUtils.getUrlParam(link, "query"));
        // a start path with its own query keeps it whole
        String detail = "wdy2023://com.teltevex.vep/applet?appId=fc2021&path=pages/detail?id=5";
        assertEquals("pages/detail?id=5", FormatUtils.getUrlParam(detail, "path"));
    }

    @Test
    public void phoneNumberNeedsElevenDigitsStartingWithOne() {
        assertTrue(FormatUtils.isValidPhoneNumber("13812345678"));
        assertFalse(FormatUtils.isValidPhoneNumber("23812345678"));
        assertFalse(FormatUtils.isValidPhoneNumber("1381234567"));
        assertFalse(FormatUtils.isValidPhoneNumber(""));
        // Formatting groups the digits 3, 4 and 4, joined by single spaces.
        assertEquals("138 1234 5678", FormatUtils.formatPhoneNumber("13812345678"));
    }

    @Test
    public void countsShowWholeBelowTenThousandAndInTenThousandsAbove() {
        assertEquals("500", FormatUtils.formatCountPlus("500"));
        // 25000 / 10000 = 2.5 gives 2.5w+, and 150000000 / 100000000 = 1.5 switches to the 亿 unit.
        assertEquals("2.5w+", FormatUtils.formatCountPlus("25000"));
        assertEquals("1.5亿+", FormatUtils.formatCountPlus("150000000"));
    }
}
