package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

/**
 * The stand-in server's membership rules over plain HTTP: redeem codes, membership dates, paid
 * orders, record pages and the statistics periods.
 */
public class VipRulesTest {
    /**
     * LocalDate.toString gives yyyy-MM-dd, which the server's dates are compared against; its
     * first seven characters are the month.
     */
    private static final String TODAY = LocalDate.now().toString();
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
    public void aCodeIsRedeemedOnceAndPaymentsExtendAnActiveMembership() throws Exception {
        String a = newUser("13700000001");
        String b = newUser("13700000002");
        // An unknown code is refused with the does-not-exist message.
        assertEquals("兑换码不存在", post(a, "exchange", "{\"code\":\"VIP30A0009\"}").getString("desc"));
        // the app sends the code as typed
        assertEquals(1, post(a, "exchange", "{\"code\":\" VIP30A0001 \"}").getIntValue("code"));
        // Redeeming this code gives 30 days from today.
        assertEquals(LocalDate.now().plusDays(30).toString(), member(a).getString("memberTime"));
        assertEquals("兑换码已被使用", post(a, "exchange", "{\"code\":\"VIP30A0001\"}").getString("desc"));
        // b is refused too, so a code is used up for every user and not just the redeemer, and b
        // stays a non-member (status 0).
        assertEquals("兑换码已被使用", post(b, "exchange", "{\"code\":\"VIP30A0001\"}").getString("desc"));
        assertEquals(0, member(b).getIntValue("memberStatus"));

        // Submitting plan 2 leaves the membership unchanged until the order is marked paid.
        String order = pay(a, 2);
        assertEquals(LocalDate.now().plusDays(30).toString(), member(a).getString("memberTime"));
        assertTrue(server.markOrderPaid(order));
        // Marking the same order a second time returns false and adds no days.
        assertFalse(server.markOrderPaid(order));
        JSONObject info = member(a);
        // Plan 2 adds 90 days to the end of a's active 30-day membership: today + 30 + 90 = today
        // + 120.
        assertEquals(LocalDate.now().plusDays(120).toString(), info.getString("memberTime"));
        assertEquals(TODAY, info.getString("memberDate"));
        assertEquals(1, info.getIntValue("memberStatus"));

        // b has no active membership, so plan 3 counts its 30 days from today.
        assertTrue(server.markOrderPaid(pay(b, 3)));
        assertEquals(LocalDate.now().plusDays(30).toString(), member(b).getString("memberTime"));
    }

    @Test
    public void recordsComeNewestFirstInPages() throws Exception {
        String token = newUser("13700000003");
        // Eleven monthly orders and then one yearly order make 12 records.
        for (int i = 0; i < 11; i++) {
            server.markOrderPaid(pay(token, 3));
        }
        server.markOrderPaid(pay(token, 1));
        JSONArray first = records(token, 1, 10);
        assertEquals(10, first.size());
        // The yearly order was paid last, so it comes first; position 9 is still one of the
        // monthly orders.
        assertEquals("开通年度VIP 365天", first.getJSONObject(0).getString("remark"));
        assertEquals("开通月度VIP 30天", first.getJSONObject(9).getString("remark"));
        // Page 2 of size 10 holds records 11–12, page 3 of size 10 is empty, and page 3 of size 5
        // covers records 11–15, of which 2 exist.
        assertEquals(2, records(token, 2, 10).size());
        assertEquals(0, records(token, 3, 10).size());
        assertEquals(2, records(token, 3, 5).size());
    }

    @Test
    public void statisticsCountTheQuestionsOfThePeriodAskedFor() throws Exception {
        String token = newUser("13700000004");
        // The chat reply is not parsed (post returns null for it).
        post(token, "streamMultipleChat", "{\"messageList\":[{\"userMessage\":\"如何维护老客户关系？\"}]}");
        // Polls every 10 ms until the server has counted the question, so the statistics below
        // include it.
        while ((int) server.userByPhone("13700000004").get("questionNum") == 0) {
            Thread.sleep(10);
        }
        String month = TODAY.substring(0, 7);
        // Pairs of request body and expected count. An empty body counts everything. A day of
        // 2000-01-01 together with the current month still gives 0, so dayTime is not ignored when
        // monthTime is present.
        String[][] periods = {{"{}", "1"}, {"{\"dayTime\":\"" + TODAY + "\"}", "1"},
                {"{\"dayTime\":\"2000-01-01\"}", "0"}, {"{\"monthTime\":\"" + month + "\"}", "1"},
                {"{\"monthTime\":\"2000-01\"}", "0"},
                {"{\"dayTime\":\"2000-01-01\",\"monthTime\":\"" + month + "\"}", "0"}};
        for (String[] period : periods) {
            JSONObject data = post(token, "selectAiAssistantStatistics", period[0]).getJSONObject("data");
            // The request body doubles as the assertion message, naming the failing period.
            assertEquals(period[0], period[1], data.getString("answerQuestionNum"));
            // workDayNum stays "1" whatever period is asked for.
            assertEquals("1", data.getString("workDayNum"));
        }
    }

    /**
     * Sends an SMS code, registers with it and logs in, returning the new session token.
     */
    private String newUser(String phone) throws Exception {
        String password = ServerClient.PASSWORD;
        post(null, "authPhone", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        post(null, "register", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\",\"authCode\":\""
                + server.lastSmsCode(phone, "1") + "\"}");
        return post(null, "login", "{\"phone\":\"" + phone + "\",\"loginPassword\":\"" + password + "\"}")
                .getJSONObject("data").getString("token");
    }

    /**
     * commodityId is the plan number; the returned paymentNo is what markOrderPaid takes.
     */
    private String pay(String token, int plan) throws Exception {
        return post(token, "appSubmitPay", "{\"paymentMode\":\"wechat\",\"commodityId\":\"" + plan
                + "\",\"commodityType\":\"1\"}").getJSONObject("data").getString("paymentNo");
    }

    private JSONObject member(String token) throws Exception {
        return post(token, "selectUserInfoDetail", "").getJSONObject("data").getJSONObject("memberInfo");
    }

    private JSONArray records(String token, int page, int size) throws Exception {
        return post(token, "selectExchangeRecordList", "{\"page\":\"" + page + "\",\"pageSize\":\"" + size + "\"}")
                .getJSONArray("data");
    }

    /**
     * Always signs with the accepted key.
     */
    private JSONObject post(String token, String name, String body) throws Exception {
        String reply = ServerClient.post(server.port(), token, name, body, "YOUR_SIGN_KEY");
        return name.equals("streamMultipleChat") ? null : JSON.parseObject(reply);
    }
}
