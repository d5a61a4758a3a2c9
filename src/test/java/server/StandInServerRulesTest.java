package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The stand-in server's account rules, over plain HTTP: SMS codes, token replacement, X-Sign.
 */
public class StandInServerRulesTest {
    private static final String PASSWORD = ServerClient.PASSWORD;
    private StandInServer server;

    @Before
    public void setUp() {
        // Port 0 starts the server on a free port, which post reads back through server.port().
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsCodeIsAcceptedOnceAndForFiveMinutes() throws Exception {
        String phone = "13800000001";
        String code = sms(phone);
        // Registering consumes the SMS code, so the code login that follows gets the wrong-code
        // message.
        assertEquals(1, post("register", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"authCode\":\"" + code + "\"}", true).getIntValue("code"));
        JSONObject again = codeLogin(phone, code);
        assertEquals("验证码错误", again.getString("desc"));

        code = sms(phone);
        // 5 minutes plus 1 s (301000 ms) past the send gives the expired message.
        server.clockShift = 5 * 60 * 1000L + 1000;
        assertEquals("验证码已过期，请重新获取", codeLogin(phone, code).getString("desc"));
        // The expired code is also gone, so the same code afterwards gives the wrong-code message.
        assertEquals("验证码错误", codeLogin(phone, code).getString("desc"));

        server.clockShift = 0;
        code = sms(phone);
        // At 299000 ms the fresh code is still inside the five minutes and logs in with code 1.
        server.clockShift = 5 * 60 * 1000L - 1000;
        assertEquals(1, codeLogin(phone, code).getIntValue("code"));
    }

    @Test
    public void aNewLoginRetiresTheOldToken() throws Exception {
        String phone = "13800000002";
        post("register", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"authCode\":\"" + sms(phone) + "\"}", true);
        String login = "{\"phone\":\"" + phone + "\",\"loginPassword\":\"" + PASSWORD + "\"}";
        String oldToken = post("login", null, login, true).getJSONObject("data").getString("token");
        String newToken = post("login", null, login, true).getJSONObject("data").getString("token");
        assertNotEquals(oldToken, newToken);

        // A token retired by a newer login answers -5, while an unknown or missing token answers
        // -4.
        assertEquals(-5, post("selectUserInfoDetail", oldToken, "", true).getIntValue("code"));
        assertEquals(-4, post("selectUserInfoDetail", "unknown", "", true).getIntValue("code"));
        assertEquals(-4, post("selectUserInfoDetail", null, "", true).getIntValue("code"));
        JSONObject detail = post("selectUserInfoDetail", newToken, "", true);
        assertEquals(phone, detail.getJSONObject("data").getString("phone"));
    }

    @Test
    public void aWrongSignIsRefused() throws Exception {
        JSONObject refused = post("authPhone", null, "{\"phone\":\"13800000003\",\"type\":\"1\"}", false);
        assertEquals(0, refused.getIntValue("code"));
        assertEquals("签名错误", refused.getString("desc"));
        // No code was stored, so the badly signed request was refused before the server handled
        // it.
        assertNull(server.lastSmsCode("13800000003", "1"));
    }

    private String sms(String phone) throws Exception {
        post("authPhone", null, "{\"phone\":\"" + phone + "\",\"type\":\"1\"}", true);
        return server.lastSmsCode(phone, "1");
    }

    private JSONObject codeLogin(String phone, String code) throws Exception {
        return post("login", null, "{\"phone\":\"" + phone + "\",\"authCode\":\"" + code + "\"}", true);
    }

    /**
     * goodSign picks the key the server accepts; any other key changes the MD5 and so the X-Sign.
     */
    private JSONObject post(String name, String token, String body, boolean goodSign) throws Exception {
        return JSON.parseObject(ServerClient.post(server.port(), token, name, body,
                goodSign ? "YOUR_SIGN_KEY" : "OTHER_KEY"));
    }
}
