/*
 * Drives the VIP purchase, redeem-code, payment-record and statistics screens under Robolectric,
 * against the server that the server field starts for each test instance. Tests build HomeActivity
 * or a screen directly. tab() switches bottom-bar tabs once start-up requests are done, and next()
 * builds the screen a click asked for from its Intent. The row helpers read RecyclerView holders
 * that are laid out, so a list must be filled and laid out (loaded() idles after the adapters
 * fill) before row(), ticks() or pick() can be used. Payments complete when the test tells the
 * server an order is paid, and the test then waits for the app's user to turn VIP through
 * vipInApp().
 */
package com.daldalin.ui.user;

import static com.daldalin.TestSupport.click;
import static com.daldalin.TestSupport.idle;
import static com.daldalin.TestSupport.waitFor;
import static com.daldalin.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.TestSupport;
import com.daldalin.bean.AppSubmitPayBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.ui.home.HomeActivity;
import com.daldalin.ui.user.adapter.XuFeiListAdapter;
import com.daldalin.ui.zhuli.FragmentZhuLi;
import com.daldalin.utils.Constants;
import com.daldalin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.StandInServer;
import server.ServerClient;

/**
 * The VIP, payment, redeem, record and statistics jobs, through their screens and the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    /**
     * A field initializer, so JUnit's fresh instance for each test method starts the server before
     * the test body runs.
     */
    private final StandInServer server = TestSupport.server();
    /**
     * Set by each test that builds the home screen; tab() clicks on it and reads its fragments.
     */
    private HomeActivity home;

    @After
    public void settle() {
        TestSupport.settle();
    }

    private <T extends Fragment> T tab(int bar, Class<T> type) {
        // a start-up reply that lands while the tab's fragment is being added would touch it unattached
        TestSupport.awaitRequests();
        click(home, bar);
        // Returns the first fragment of the requested type, and fails with an AssertionError if
        // the click added none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The screen the last click asked for, started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the Intent the shadow recorded, fails if it names another activity class, then
        // builds and sets up that activity from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static OPenVipActivity loaded(OPenVipActivity vip) {
        // Polls until the plan list holds 3 rows and the pay-mode list holds 2, then idles so that
        // both lists lay out their rows for row().
        waitFor(() -> vip.selectMemberListAdapter.getItemCount() == 3 && vip.selectPayModeListAdapter.getItemCount() == 2);
        idle(100);
        return vip;
    }

    private static View row(RecyclerView list, int position) {
        // Only rows that are laid out have a holder; an off-screen or unbound row gives null, and
        // the assertion names its position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Which rows show the ticked background. */
    private static String ticks(RecyclerView list, int id, int ticked) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Writes x where the view's background was created from the ticked drawable resource
            // and - elsewhere, e.g. "x--" when only the first of three plans is selected.
            sb.append(shadowOf(row(list, i).findViewById(id).getBackground()).getCreatedFromResId() == ticked ? 'x' : '-');
        }
        return sb.toString();
    }

    private static void pick(RecyclerView list, int position) {
        // The click goes through the row's own listener; the short idle lets the list rebind so
        // that ticks() sees the new selection.
        row(list, position).performClick();
        idle(100);
    }

    private static boolean progressShown(Activity activity) {
        // Progress is detected as a BasePopupView child of the content frame; popups attached
        // anywhere else are not counted.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return true;
            }
        }
        return false;
    }

    private int memberStatus(String phone) {
        // Reads the server's record rather than the app's copy; the cast assumes memberStatus is
        // stored as an Integer.
        return (int) server.userByPhone(phone).get("memberStatus");
    }

    private static boolean vipInApp() {
        UserInfo user = AppHolder.getInstance().getUserInfo();
        // True only when the app's current user has member info with status 1; a user without
        // member info counts as not VIP.
        return user.getMemberInfo() != null && user.getMemberInfo().getMemberStatus() == 1;
    }

    @Test
    public void openVipShowsPlansAndPayModesAndPickingMovesTheTickAndPrice() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(R.id.ll_bottom_bar_5, UserFragment.class);
        // Before login the VIP button leads to the login screen; next() checks this, and the test
        // then logs in through TestSupport instead of through that screen.
        click(home, R.id.tv_vip_open);
        next(home, UserLoginActivity.class);
        TestSupport.loginNewUser();
        click(home, R.id.tv_vip_open);
        OPenVipActivity vip = loaded(next(home, OPenVipActivity.class));

        // Plans sit in a grid with two columns.
        assertEquals(2, ((GridLayoutManager) vip.recyclerViewMoney.getLayoutManager()).getSpanCount());
        View year = row(vip.recyclerViewMoney, 0);
        assertEquals("年度VIP", text(year, R.id.tv_type));
        assertEquals("99.0/年", text(year, R.id.tv_price_now));
        assertEquals("¥199.0/年", text(year, R.id.tv_price_original));
        // The third plan shows no original price.
        assertEquals("", text(row(vip.recyclerViewMoney, 2), R.id.tv_price_original));
        // At first the first plan and the first pay mode are selected, and both price labels
        // follow the first plan.
        assertEquals("99.0", vip.tvPrice.getText().toString());
        assertEquals("99.0元 确认开通", vip.tvMoney.getText().toString());
        assertEquals("x--", ticks(vip.recyclerViewMoney, R.id.linear_type, R.drawable.shape_vip_bg_press));
        assertEquals("支付宝", text(row(vip.recyclerViewPay, 0), R.id.tv_pay_method));
        assertEquals("微信", text(row(vip.recyclerViewPay, 1), R.id.tv_pay_method));
        assertEquals("x-", ticks(vip.recyclerViewPay, R.id.iv_pay_state, R.drawable.select_press2));

        // Picking the third plan moves the tick, copies its price into both labels and sets
        // commodityId to 3.
        pick(vip.recyclerViewMoney, 2);
        assertEquals("--x", ticks(vip.recyclerViewMoney, R.id.linear_type, R.drawable.shape_vip_bg_press));
        assertEquals("15.9", vip.tvPrice.getText().toString());
        assertEquals("15.9元 确认开通", vip.tvMoney.getText().toString());
        assertEquals(3, vip.commodityId);
        // Picking the second pay mode moves its tick and sets payMethod to "wechat".
        pick(vip.recyclerViewPay, 1);
        assertEquals("-x", ticks(vip.recyclerViewPay, R.id.iv_pay_state, R.drawable.select_press2));
        assertEquals("wechat", vip.payMethod);

        click(vip, R.id.linear_back);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void alipayUnpaidShowsTheFailureAndPaidRefreshesTheUser() {
        // Logs in before the home screen is built, so both screens start with a logged-in user.
        String phone = TestSupport.loginNewUser().getPhone();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OPenVipActivity vip = loaded(Robolectric.buildActivity(OPenVipActivity.class).setup().get());

        // With no status preset, the pay call ends in a failure toast; after a second of idling
        // the screen is still open, and neither the server nor the app counts the user as VIP.
        click(vip, R.id.linear_pay_money);
        waitForToast("支付失败");
        idle(1000);
        assertFalse(vip.isFinishing());
        assertEquals(0, memberStatus(phone));
        assertFalse(vipInApp());

        // Presets status "9000" for the next pay call, which the screen answers with a success
        // toast.
        PayTask.setNextResultStatusForTest("9000");
        click(vip, R.id.linear_pay_money);
        waitForToast("支付成功");
        // the payment service tells the server, as the real one would
        assertTrue(server.markOrderPaid(server.lastOrderNo(phone)));
        // Both waits poll: the screen closes and the app's user turns VIP once the paid order has
        // been picked up.
        waitFor(vip::isFinishing);
        waitFor(VipJobsTest::vipInApp);
    }

    @Test
    public void wechatPaySendsTheOrderAndItsResultScreenCompletesIt() {
        String phone = TestSupport.loginNewUser().getPhone();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OPenVipActivity vip = loaded(Robolectric.buildActivity(OPenVipActivity.class).setup().get());
        // Selects the second pay mode before paying.
        pick(vip.recyclerViewPay, 1);
        click(vip, R.id.linear_pay_money);
        // The WeChat request is built only after the server answers the order, so the test polls
        // for it.
        waitFor(() -> vip.req != null);
        assertEquals("YOUR_WECHAT_APP_ID", vip.req.appId);
        assertEquals("Sign=WXPay", vip.req.packageValue);
        // prepayId is "wx" followed by the server's order number for this phone; the later
        // markOrderPaid call strips those two characters to get the number back.
        assertEquals("wx" + server.lastOrderNo(phone), vip.req.prepayId);
        // Sending the request alone must not close the screen or change the server's member
        // status.
        idle(1000);
        assertFalse(vip.isFinishing());
        assertEquals(0, memberStatus(phone));

        // The cancelled response (errCode -2) makes the result screen toast failure and finish,
        // while the VIP screen stays open.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        result.onResp(cancelled);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        idle(1000);
        assertFalse(vip.isFinishing());

        // The order is marked paid on the server first, so the success response that follows finds
        // it paid.
        assertTrue(server.markOrderPaid(vip.req.prepayId.substring(2)));
        result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A new PayResp keeps errCode at the int default of 0; with the order paid, the result
        // screen finishes and the VIP screen then closes as well.
        result.onResp(new PayResp());
        assertTrue(result.isFinishing());
        waitFor(vip::isFinishing);
        waitFor(VipJobsTest::vipInApp);
    }

    @Test
    public void redeemCodeGrantsVipShownOnTheMyTab() {
        TestSupport.loginNewUser();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserFragment mine = tab(R.id.ll_bottom_bar_5, UserFragment.class);
        // A fresh user sees the non-VIP block on the user tab.
        assertEquals(View.VISIBLE, mine.linearVipNo.getVisibility());
        click(home, R.id.tv_vip_open);
        OPenVipActivity vip = next(home, OPenVipActivity.class);
        // linear_one leads from the VIP screen to the redeem-code screen.
        click(vip, R.id.linear_one);
        DuiCodeVipActivity redeem = next(vip, DuiCodeVipActivity.class);

        // An empty code only toasts; an unknown code is refused by the server.
        click(redeem, R.id.linear_pay_money);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        redeem.etCode.setText("NOSUCHCODE");
        click(redeem, R.id.linear_pay_money);
        waitForToast("兑换码不存在");
        // A valid code closes both the redeem screen and the VIP screen, and the user tab switches
        // to the VIP block with an expiry 365 days from today.
        redeem.etCode.setText("VIP365C0001");
        click(redeem, R.id.linear_pay_money);
        waitFor(redeem::isFinishing);
        waitFor(vip::isFinishing);
        waitFor(() -> mine.linearVipYes.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.linearVipNo.getVisibility());
        assertEquals(LocalDate.now().plusDays(365).toString(), mine.tvVipTime.getText().toString());

        // The same code used again from a new screen is refused, and that screen stays open.
        DuiCodeVipActivity again = Robolectric.buildActivity(DuiCodeVipActivity.class).setup().get();
        again.etCode.setText("VIP365C0001");
        click(again, R.id.linear_pay_money);
        waitForToast("兑换码已被使用");
        assertFalse(again.isFinishing());
    }

    /** Paid orders for plan memberId, one record each. */
    private void records(UserInfo user, int memberId, int count) {
        // Each round submits an alipay order through the app's own request class and then marks it
        // paid on the server, so every order gives exactly one paid record.
        for (int i = 0; i < count; i++) {
            OkEntityRequest<AppSubmitPayBean> pay = new OkEntityRequest<>(R.id.appSubmitPay, Constants.appSubmitPay,
                    AppSubmitPayBean.class);
            pay.addParams("userId", user.getUserId());
            pay.addParams("paymentMode", "alipay");
            pay.addParams("commodityId", memberId);
            pay.addParams("commodityType", 1);
            // Takes the payment number from the entity of the returned reply; markOrderPaid must
            // accept it.
            assertTrue(server.markOrderPaid(((AppSubmitPayBean) TestSupport.call(pay).getEntity()).getPaymentNo()));
        }
    }

    private static void drag(View view, float fromY, float toY) {
        // All events share one down time, and the moves follow 10 ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten moves step linearly from fromY to toY at x 100; e.g. 300 to 50 goes 275, 250, down
        // to 50.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        // The up event at toY, 110 ms after the down event, ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void recordsLoadByTensRefreshAndStopAtTheEnd() throws Exception {
        UserInfo user = TestSupport.loginNewUser();
        // Two records for plan 3 and then ten for plan 1, so the first page of ten holds only the
        // newer plan-1 records.
        records(user, 3, 2);
        records(user, 1, 10);
        XuFeiListActivity list = Robolectric.buildActivity(XuFeiListActivity.class).setup().get();
        XuFeiListAdapter adapter = list.xuFeiListAdapter;
        // The first page holds ten records, newest first.
        waitFor(() -> adapter.getItemCount() == 10);
        idle(100);
        assertEquals("开通年度VIP 365天", text(row(list.recyclerView, 0), R.id.tv_remark));

        // Scrolling far past the end asks for the next page, which holds the two older plan-3
        // records.
        list.recyclerView.scrollBy(0, 100000);
        waitFor(() -> adapter.getItemCount() == 12);
        // A further scroll to the end asks again; awaitRequests lets that reply arrive before the
        // row check.
        list.recyclerView.scrollBy(0, 100000);
        TestSupport.awaitRequests();
        assertEquals("开通月度VIP 30天", text(row(list.recyclerView, 11), R.id.tv_remark));
        // the third page came back empty: the end, even once more records exist
        records(user, 2, 10);
        // Dragging up from 300 to 50 is a load-more pull; the count stays at 12, so the list no
        // longer asks.
        drag(list.refreshLayout, 300, 50);
        TestSupport.awaitRequests();
        assertEquals(12, adapter.getItemCount());

        // Back to the top, then a downward drag from 50 to 350 pulls to refresh.
        list.recyclerView.scrollBy(0, -100000);
        idle(100);
        drag(list.refreshLayout, 50, 350);
        // Refresh reloads the first page, now topped by the ten newest records for plan 2, and
        // paging resumes until all 20 are shown.
        waitFor(() -> adapter.getItemCount() == 10 && "开通季度VIP 90天".equals(adapter.getDataSource().get(0).getRemark()));
        list.recyclerView.scrollBy(0, 100000);
        waitFor(() -> adapter.getItemCount() == 20);
    }

    /** Asks one question on the chat endpoint, as the AI tab does. */
    private void ask(UserInfo user) throws Exception {
        // Posts straight to the server's chat endpoint with the user's token, bypassing the app's
        // screens, then waits until the server counts one question.
        ServerClient.post(server.port(), user.getToken(), "streamMultipleChat",
                "{\"messageList\":[{\"userMessage\":\"如何提高门店复购率？\"}]}", "YOUR_SIGN_KEY");
        // The cast assumes questionNum is stored as an Integer in the server's record.
        waitFor(() -> (int) server.userByPhone(user.getPhone()).get("questionNum") == 1);
    }

    @Test
    public void statisticsTabShowsTheDayMonthAndAllFiguresOfTheServer() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View stats = tab(R.id.ll_bottom_bar_zhuli, FragmentZhuLi.class).getView();
        // Before login, choosing a period only toasts and shows no progress popup.
        stats.findViewById(R.id.tv_two).performClick();
        idle(100);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown(home));

        // A login while the tab is open looks up the user's shop, and the day's figures are asked for it.
        String phone = TestSupport.register(TestSupport.newPhone(), "123456");
        // Logs in through the login screen itself so that the open tab reacts; tv2 and iv_agree
        // are clicked before the fields are filled and submitted.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(login, R.id.tv2);
        click(login, R.id.iv_agree);
        ((TextView) login.findViewById(R.id.et_phone_two)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        // Clears the log, so only lines written after this login are searched.
        ShadowLog.clear();
        click(login, R.id.btn_login);
        // Waits for a line under the tag daxing that mentions dayTime, then checks that it carries
        // the shopId the server gave this user.
        waitFor(() -> ShadowLog.getLogsForTag("daxing").stream().anyMatch(l -> l.msg.contains("dayTime")));
        String sent = ShadowLog.getLogsForTag("daxing").stream().filter(l -> l.msg.contains("dayTime")).findFirst().get().msg;
        assertTrue(sent, sent.contains("\"shopId\":\"" + server.userByPhone(phone).get("shopId") + "\""));

        // Asks one question, then builds a new home screen so that the tab loads figures that
        // include it.
        ask(AppHolder.getInstance().getUserInfo());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View view = tab(R.id.ll_bottom_bar_zhuli, FragmentZhuLi.class).getView();
        TextView answered = view.findViewById(R.id.tv5);
        // Once the figures arrive, tv5 and tv6 read 1, tv1 reads 0 and the work-day line counts
        // one day.
        waitFor(() -> "1".equals(answered.getText().toString()));
        assertEquals("1", text(view, R.id.tv6));
        assertEquals("0", text(view, R.id.tv1));
        assertEquals("AI助理已为您工作1天", text(view, R.id.tv_work_days));
        // tv5 is blanked before each period click, so the wait proves that click's own reply
        // refilled it; a progress popup must show during the request and be gone afterwards.
        for (int period : new int[]{R.id.tv_two, R.id.tv_three, R.id.tv_one}) {
            answered.setText("");
            view.findViewById(period).performClick();
            assertTrue(progressShown(home));
            waitFor(() -> "1".equals(answered.getText().toString()));
            assertFalse(progressShown(home));
        }
    }

    @Test
    public void myTabShowsTheFreeQuestionsLeft() throws Exception {
        // After one question, the user tab shows nine free questions left and no VIP block.
        ask(TestSupport.loginNewUser());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserFragment mine = tab(R.id.ll_bottom_bar_5, UserFragment.class);
        waitFor(() -> "剩余问答数:9次".equals(mine.tvNumbers.getText().toString()));
        assertEquals(View.GONE, mine.linearVipYes.getVisibility());
    }
}
