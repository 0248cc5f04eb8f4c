/*
 * Parses each BridgeResponses string back into a JSONObject and checks the code field the page
 * reads: 0 on success and with content, -2 on error. The content may be empty text, an object
 * built from a bean's fields, or a JSON array built from a list.
 */
package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teltevex.vep.bean.RegisterHandlerBean;

/** The JSON replies the page's callbacks receive. */
@RunWith(RobolectricTestRunner.class)
public class BridgeResponsesTest {

    @Test
    public void repliesCarryTheCodeThePageChecks() throws Exception {
        JSONObject ok = new JSONObject(BridgeResponses.successResponse());
        assertEquals("0", ok.getString("code"));
        assertEquals("", ok.getString("content"));
        JSONObject error = new JSONObject(BridgeResponses.errorResponse());
        assertEquals("-2", error.getString("code"));

        RegisterHandlerBean city = new RegisterHandlerBean();
        city.setName("杭州");
        city.setCode("330100");
        // The bean's name and code become keys of the nested content object, kept apart from the
        // reply's own top-level code.
        JSONObject reply = new JSONObject(BridgeResponses.responseWithContent(city));
        assertEquals("0", reply.getString("code"));
        assertEquals("杭州", reply.getJSONObject("content").getString("name"));
        assertEquals("330100", reply.getJSONObject("content").getString("code"));
        assertTrue(new JSONObject(BridgeResponses.responseWithContent(java.util.Arrays.asList("https://a/1.png")))
                .getJSONArray("content").getString(0).equals("https://a/1.png"));
    }
}
