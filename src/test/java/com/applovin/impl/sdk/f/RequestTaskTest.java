/*
 * Tests the y_2 request task through a subclass with a fixed path, one key of its own in the body
 * and a 7000 ms timeout. One test shows which settings of the n object let the user id and the two
 * random tokens into the body. The other shows that posting queues one u_2 task that carries the
 * request and whose two answer methods reach the postback.
 */
package com.applovin.impl.sdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.applovin.impl.sdk.d.b_2;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    private final n sdk = new n();
    /**
     * a(JSONObject) adds the key own, so every expected body ends with own, and h() sets the
     * timeout that the queued request must carry.
     */
    private final y_2 task = new y_2("Submit", sdk) {
        public String a() { return "1.0/submit"; }
        public void a(JSONObject json) { JsonUtils.putString(json, "own", "1"); }
        public int h() { return 7000; }
    };

    @Test
    public void bodyHoldsUserIdAndTokensOnlyWhereSettingsSaySo() {
        sdk.a("user", "compass", "applovin");
        // With no setting turned on, none of the three values set above reaches the body.
        // Comparing whole strings also fixes the order of the keys.
        assertEquals("{\"own\":\"1\"}", task.i().toString());
        sdk.a(b_2.dv, true);
        sdk.a(b_2.dz, true);
        assertEquals("{\"cuid\":\"user\",\"applovin_random_token\":\"applovin\",\"own\":\"1\"}", task.i().toString());
        // An empty user id drops cuid even though dv is still on, and turning dx on adds the
        // compass token ahead of the applovin one.
        sdk.a("", "compass", "applovin");
        sdk.a(b_2.dx, true);
        assertEquals("{\"compass_random_token\":\"compass\",\"applovin_random_token\":\"applovin\",\"own\":\"1\"}",
                task.i().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void postHandsTheQueueATaskWhoseAnswersReachThePostback() {
        List<Object> answers = new ArrayList<>();
        JSONObject body = new JSONObject();
        task.a(body, new com.applovin.impl.sdk.network.b_2.c_2<JSONObject>() {
            public void a(int code, String error, JSONObject response) { answers.add(code + error); }
            public void a(JSONObject response, int code) { answers.addAll(Arrays.asList(response, code)); }
        });
        assertEquals(1, sdk.U().tasks.size());
        u_2<JSONObject> sent = (u_2<JSONObject>) sdk.U().tasks.get(0);
        assertEquals("POST", sent.request.method);
        assertSame(body, sent.request.body);
        assertEquals(7000, sent.request.timeoutMillis);
        JSONObject response = new JSONObject();
        sent.a(response, 200);
        // The error answer is recorded as code plus text, so 500 and failed become 500failed,
        // after the success answer's response and code.
        sent.a(500, "failed", null);
        assertEquals(Arrays.asList(response, 200, "500failed"), answers);
    }
}
