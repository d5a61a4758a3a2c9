/*
 * Runs real OkHttpGo requests against an in-process com.sun HttpServer on a loopback port. Each
 * test sets the reply text, runs the request through a listener backed by a latch, then checks the
 * recorded request body and headers, or the InfoResult given to the success or failure callback. A
 * new server is created before every test and stopped after it, and the user held by AppHolder is
 * cleared, so signing starts from a logged-out state.
 */
package com.daldalin.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.bean.SelectQuestionListBean;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.listener.OkHttpListener;
import com.daldalin.http.request.OkEntityListRequest;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.request.OkHttpRequest;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.utils.MD5Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * OkHttpGo against a small loopback HTTP server: what it sends, and how it reads the envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpGoTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test thread; each test sets reply
     * before its call, and body and headers hold the latest request.
     */
    private volatile String reply;
    private volatile String body;
    private volatile com.sun.net.httpserver.Headers headers;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The whole request body is read before the reply is sent, so body is set by the time
            // a callback fires.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            headers = exchange.getRequestHeaders();
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears the user set by the signing test, so the next test starts logged out.
        AppHolder.getInstance().setUserInfo(null);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** Runs the request and returns {success, result}, or null when no callback came. */
    private Object[] call(OkHttpRequest<?> request) throws InterruptedException {
        Object[] outcome = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        OkHttpGo.getInstance().start(request, new OkHttpListener() {
            @Override
            public void onHttpSuccess(int tag, InfoResult result) {
                outcome[0] = true;
                outcome[1] = result;
                done.countDown();
            }

            @Override
            public void onHttpFail(int tag, InfoResult result) {
                outcome[0] = false;
                outcome[1] = result;
                done.countDown();
            }
        });
        // A request with no callback within 5 s gives null.
        return done.await(5, TimeUnit.SECONDS) ? outcome : null;
    }

    @Test
    public void sendsParamsAsJsonStringsAndSignsTheHeaders() throws Exception {
        UserInfo user = new UserInfo();
        user.setToken("tok_abc123");
        user.setUserId("42");
        AppHolder.getInstance().setUserInfo(user);
        reply = "{\"code\":1,\"desc\":\"ok\"}";
        OkSimpleRequest request = new OkSimpleRequest(R.id.exchange, url("exchange"));
        request.addParams("page", 1);
        request.addParams("code", "a\"b");

        Object[] outcome = call(request);

        assertEquals(true, outcome[0]);
        JSONObject sent = JSON.parseObject(body);
        // The int 1 arrives as the JSON string "1", and the embedded quote survives escaping.
        assertEquals("1", sent.get("page"));
        assertEquals("a\"b", sent.get("code"));
        assertEquals("tok_abc123", headers.getFirst("X-Token"));
        // The expected X-Sign is the upper-cased MD5 of the five signed headers, written as
        // name=value pairs in name order, joined by & and followed by the key pair.
        String content = "X-Devices=android&X-Time=" + headers.getFirst("X-Time")
                + "&X-Token=tok_abc123&X-UserId=42&X-Version=" + headers.getFirst("X-Version")
                + "&key=YOUR_SIGN_KEY";
        assertEquals(MD5Utils.getInstance().toMD5(content).toUpperCase(), headers.getFirst("X-Sign"));
    }

    @Test
    public void loggedOutSignLeavesTokenAndUserOutAndNoParamsSendNoBody() throws Exception {
        reply = "{\"code\":1,\"data\":null}";
        Object[] outcome = call(new OkSimpleRequest(R.id.selectMemberList, url("selectMemberList")));

        assertEquals(true, outcome[0]);
        // No params give an empty body, and with no user the signed string leaves out X-Token and
        // X-UserId.
        assertEquals("", body);
        String content = "X-Devices=android&X-Time=" + headers.getFirst("X-Time")
                + "&X-Version=" + headers.getFirst("X-Version") + "&key=YOUR_SIGN_KEY";
        assertEquals(MD5Utils.getInstance().toMD5(content).toUpperCase(), headers.getFirst("X-Sign"));
        // A code-1 reply whose data is null still takes the success path, with a null entity.
        assertNull(((InfoResult) outcome[1]).getEntity());
    }

    @Test
    public void codeOneParsesAnObjectOrAListIntoTheBean() throws Exception {
        // The nested memberInfo object is parsed into its own bean as well.
        reply = "{\"code\":1,\"desc\":\"ok\",\"data\":{\"userId\":\"7\",\"token\":\"t\",\"nickName\":\"小明\","
                + "\"memberInfo\":{\"memberStatus\":1,\"memberTime\":\"2027-01-01\"}}}";
        Object[] outcome = call(new OkEntityRequest<>(R.id.login, url("login"), UserInfo.class));
        UserInfo user = (UserInfo) ((InfoResult) outcome[1]).getEntity();
        assertEquals("7", user.getUserId());
        assertEquals("小明", user.getNickName());
        assertEquals(1, user.getMemberInfo().getMemberStatus());

        reply = "{\"code\":1,\"data\":[{\"title\":\"一\"},{\"title\":\"二\"}]}";
        // A JSON array under data is parsed, in order, into a List of the given bean class.
        outcome = call(new OkEntityListRequest<>(R.id.selectQuestionList, url("selectQuestionList"),
                SelectQuestionListBean.class));
        List<SelectQuestionListBean> list = (List<SelectQuestionListBean>) ((InfoResult) outcome[1]).getEntity();
        assertEquals(2, list.size());
        assertEquals("二", list.get(1).getTitle());
    }

    @Test
    public void anotherCodeIsPassedThroughWithItsDesc() throws Exception {
        // A code other than 1 goes to onHttpFail, with that code as the state and the server's
        // desc kept.
        reply = "{\"code\":-5,\"desc\":\"您的账号已在其他设备登录\"}";
        Object[] outcome = call(new OkSimpleRequest(R.id.logout, url("logout")));
        InfoResult result = (InfoResult) outcome[1];
        assertEquals(false, outcome[0]);
        assertEquals(-5, result.getState());
        assertEquals("您的账号已在其他设备登录", result.getDesc());
    }

    @Test
    public void anEmptyOrANonJsonBodyFails() throws Exception {
        // Both failures report state -2, but with different string resources: one for an empty
        // body and one for a body that is not JSON.
        reply = "";
        Object[] outcome = call(new OkSimpleRequest(R.id.logout, url("logout")));
        InfoResult result = (InfoResult) outcome[1];
        assertEquals(false, outcome[0]);
        assertEquals(-2, result.getState());
        assertEquals(AppHolder.getInstance().getString(R.string.http_response_null_body), result.getDesc());

        reply = "<html>bad gateway</html>";
        outcome = call(new OkSimpleRequest(R.id.logout, url("logout")));
        result = (InfoResult) outcome[1];
        assertEquals(false, outcome[0]);
        assertEquals(-2, result.getState());
        assertEquals(AppHolder.getInstance().getString(R.string.http_data_explain_error), result.getDesc());
    }
}
