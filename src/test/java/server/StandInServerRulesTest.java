package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's account rules, over plain HTTP: SMS codes, token replacement, X-Sign.
 */
public class StandInServerRulesTest {
    private static final String PASSWORD = "0adc3949ba59abbe56e057f20f883ee1";
    private StandInServer server;

    @Before
    public void setUp() {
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
        assertEquals(1, post("register", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"authCode\":\"" + code + "\"}", true).getIntValue("code"));
        JSONObject again = codeLogin(phone, code);
        assertEquals("验证码错误", again.getString("desc"));

        code = sms(phone);
        server.clockShift = 5 * 60 * 1000L + 1000;
        assertEquals("验证码已过期，请重新获取", codeLogin(phone, code).getString("desc"));
        assertEquals("验证码错误", codeLogin(phone, code).getString("desc"));

        server.clockShift = 0;
        code = sms(phone);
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
        assertNull(server.lastSmsCode("13800000003", "1"));
    }

    private String sms(String phone) throws Exception {
        post("authPhone", null, "{\"phone\":\"" + phone + "\",\"type\":\"1\"}", true);
        return server.lastSmsCode(phone, "1");
    }

    private JSONObject codeLogin(String phone, String code) throws Exception {
        return post("login", null, "{\"phone\":\"" + phone + "\",\"authCode\":\"" + code + "\"}", true);
    }

    /** POSTs body with the app's headers; X-Sign as API.md section 2, or a wrong one. */
    private JSONObject post(String name, String token, String body, boolean goodSign) throws Exception {
        Map<String, String> headers = new TreeMap<>();
        headers.put("X-Devices", "android");
        headers.put("X-Version", "1.0");
        headers.put("X-Time", String.valueOf(System.currentTimeMillis()));
        if (token != null) {
            headers.put("X-Token", token);
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            content.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        content.append("key=").append(goodSign ? "YOUR_SIGN_KEY" : "OTHER_KEY");
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b & 0xff));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + name)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        headers.forEach(connection::setRequestProperty);
        connection.setRequestProperty("X-Sign", sign.toString());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
