/*
 * Walks the account flows through the app's own screens with the server from TestSupport.server()
 * behind them, checking toasts, screen state, the user held by AppHolder and its JSON copy in MMKV
 * under USER_KEY. Every screen is opened through open, which records its controller so tearDown
 * can destroy it. sendCode types the phone, taps send, waits until the server holds a new code for
 * that phone and type, and types it in; passwordLogin calls the login endpoint directly to check a
 * password without any screen.
 */
package com.daldalin.ui.user;

import static com.daldalin.TestSupport.click;
import static com.daldalin.TestSupport.waitFor;
import static com.daldalin.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.TestSupport;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.ui.home.HomeActivity;
import com.daldalin.utils.Constants;
import com.daldalin.utils.GsonUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The account jobs through the app's own screens against the stand-in server: SMS code, register,
 * log in, reset the password, user details, sign out / delete, and a lost login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * MMKV key of the logged-in user's JSON; sign-out and deletion leave an empty string under it.
     */
    private static final String USER_KEY = "user_ai_client_sp_cache_user_info";
    /**
     * Started as each test instance is made, before any screen exists.
     */
    private final StandInServer server = TestSupport.server();
    /**
     * Controllers of every screen opened, destroyed in tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        TestSupport.settle();
        // Destroyed so that no screen of this test stays subscribed to the event bus.
        for (ActivityController<?> screen : screens) {
            // Each controller runs through pause, stop and destroy in that order, as a real close
            // would.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Every screen is built through here so that tearDown can find it.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller;
    }

    private <T extends Activity> T start(Class<T> type) {
        return open(type, null).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private void sendCode(Activity activity, String phone, String type) {
        // The code held before the tap, possibly null, is what the new one must differ from.
        String before = server.lastSmsCode(phone, type);
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_send_code);
        // a phone registered before already has a code: wait for the new one
        waitFor(() -> server.lastSmsCode(phone, type) != null && !server.lastSmsCode(phone, type).equals(before));
        // Types the code the server recorded, so the test never guesses it.
        type(activity, R.id.et_code, server.lastSmsCode(phone, type));
    }

    private static UserInfo cachedUser() {
        return GsonUtils.getInstance().jsonToClass(MMKV.defaultMMKV().decodeString(USER_KEY, ""), UserInfo.class);
    }

    private static InfoResult passwordLogin(String phone, String password) {
        // Builds the login request by hand, with the password passed through
        // TestSupport.sentPassword before it is sent.
        OkEntityRequest<UserInfo> login = new OkEntityRequest<>(R.id.login, Constants.login, UserInfo.class);
        login.addParams("phone", phone);
        login.addParams("loginPassword", TestSupport.sentPassword(password));
        return TestSupport.call(login);
    }

    @Test
    public void sendSmsCodeFromLoginRegisterAndResetScreens() {
        String registered = TestSupport.register(TestSupport.newPhone(), "123456");
        // Each case gives the screen, the phone and the SMS type; reset uses type 2 with a phone
        // already registered.
        Object[][] cases = {{UserLoginActivity.class, TestSupport.newPhone(), "1"},
                {UserRegisterActivity.class, TestSupport.newPhone(), "1"}, {UserSetPasswordActivity.class, registered, "2"}};
        for (Object[] c : cases) {
            // Unchecked cast from the Object array; every first element is an Activity class.
            Activity screen = start((Class<? extends Activity>) c[0]);
            // Sending with no phone is refused with a toast.
            click(screen, R.id.tv_send_code);
            toast("请输入手机号码");
            type(screen, R.id.et_phone, (String) c[1]);
            click(screen, R.id.tv_send_code);
            // The send button turns into a 60-second countdown at once.
            assertEquals("60秒", text(screen, R.id.tv_send_code));
            waitFor(() -> server.lastSmsCode((String) c[1], (String) c[2]) != null);
        }
    }

    @Test
    public void register() {
        String phone = TestSupport.newPhone();
        UserRegisterActivity screen = start(UserRegisterActivity.class);
        // The agreement is checked before the phone, the phone before the code, the code before
        // the password.
        click(screen, R.id.btn_register);
        toast("请阅读相关协议并勾选");
        click(screen, R.id.iv_agree);
        click(screen, R.id.btn_register);
        toast("请输入手机号码");
        sendCode(screen, phone, "1");
        waitForToast("验证码已发送");
        String code = text(screen, R.id.et_code);
        type(screen, R.id.et_code, "");
        click(screen, R.id.btn_register);
        toast("请输入验证码");
        // The x prefix keeps the code field filled but wrong, so the server's check is what fails.
        type(screen, R.id.et_code, "x" + code);
        click(screen, R.id.btn_register);
        toast("请输入密码");
        type(screen, R.id.et_password, "123456");
        click(screen, R.id.btn_register);
        waitForToast("验证码错误");
        // A wrong code creates no user.
        assertNull(server.userByPhone(phone));
        type(screen, R.id.et_code, code);
        click(screen, R.id.btn_register);
        waitForToast("注册成功");
        assertTrue(screen.isFinishing());
        // the MD5 of "123456" with its first two characters moved last
        assertEquals("0a4a9167f6bc518a175c145268ffcb9a", server.userByPhone(phone).get("password"));

        // The same phone cannot register again, even with a valid code.
        UserRegisterActivity again = start(UserRegisterActivity.class);
        click(again, R.id.iv_agree);
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_code, code);
        type(again, R.id.et_password, "123456");
        click(again, R.id.btn_register);
        waitForToast("该手机号已注册");
    }

    @Test
    public void logInByCodeFromTheUserTabThenByPassword() {
        String phone = TestSupport.register(TestSupport.newPhone(), "pw1234");
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.ll_bottom_bar_5);
        assertEquals("立即登录", text(home, R.id.tv_nike_name));
        // The login link starts UserLoginActivity, which is opened from the intent the home screen
        // fired.
        click(home, R.id.linear_login);
        UserLoginActivity login = open(UserLoginActivity.class, shadowOf(home).getNextStartedActivity()).get();
        click(login, R.id.btn_login);
        toast("请阅读相关协议并勾选");
        click(login, R.id.iv_agree);
        click(login, R.id.btn_login);
        toast("请输入手机号码");
        sendCode(login, phone, "1");
        String code = text(login, R.id.et_code);
        // A single space counts as no code.
        type(login, R.id.et_code, " ");
        click(login, R.id.btn_login);
        toast("请输入验证码");
        type(login, R.id.et_code, code);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);

        // The server's token is the one held in memory and in MMKV.
        String token = (String) server.userByPhone(phone).get("token");
        assertEquals(token, AppHolder.getInstance().getUserInfo().getToken());
        assertEquals(token, cachedUser().getToken());
        assertEquals(phone, cachedUser().getPhone());
        // login_success: the AI tab shows the user's shop, the user tab the masked phone and nickname.
        waitFor(() -> "体验门店一号店".equals(text(home, R.id.tv_shop)));
        waitFor(() -> text(home, R.id.tv_nike_name).equals("用户" + phone.substring(7)));
        // The phone shows its first three and last four digits with four stars between.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(home, R.id.tv_phone));

        UserLoginActivity byPassword = start(UserLoginActivity.class);
        // tv2 switches the screen to password login.
        click(byPassword, R.id.tv2);
        click(byPassword, R.id.iv_agree);
        type(byPassword, R.id.et_phone_two, phone);
        click(byPassword, R.id.btn_login);
        toast("请输入密码");
        type(byPassword, R.id.et_password, "wrong1");
        click(byPassword, R.id.btn_login);
        waitForToast("账号或密码错误");
        // Login still succeeds with spaces around the password, so they are trimmed.
        type(byPassword, R.id.et_password, " pw1234 ");
        click(byPassword, R.id.btn_login);
        waitFor(byPassword::isFinishing);
        String newToken = (String) server.userByPhone(phone).get("token");
        // Each login gives a new token, and the app holds the latest.
        assertNotEquals(token, newToken);
        assertEquals(newToken, AppHolder.getInstance().getUserInfo().getToken());
    }

    @Test
    public void resetPassword() {
        String phone = TestSupport.register(TestSupport.newPhone(), "old111");
        UserSetPasswordActivity screen = start(UserSetPasswordActivity.class);
        // Sending with no phone is refused with a toast.
        click(screen, R.id.btn_ok);
        toast("请输入电话号码");
        sendCode(screen, phone, "2");
        click(screen, R.id.btn_ok);
        toast("请输入新密码");
        type(screen, R.id.et_new_password, "new222");
        click(screen, R.id.btn_ok);
        waitForToast("密码修改成功");
        assertTrue(screen.isFinishing());
        // After the reset the old password fails and the new one logs in.
        assertEquals("账号或密码错误", passwordLogin(phone, "old111").getDesc());
        assertTrue(passwordLogin(phone, "new222").isSuccess());
    }

    @Test
    public void userDetailsAtStartAndAfterARestart() {
        UserInfo user = TestSupport.loginNewUser();
        // The nickname is changed on the server directly, so only a refresh can bring it to the
        // app.
        OkSimpleRequest rename = new OkSimpleRequest(R.id.updateUserInfo, Constants.updateUserInfo);
        rename.addParams("userId", user.getUserId());
        rename.addParams("nickName", "新昵称");
        assertTrue(TestSupport.call(rename).isSuccess());

        // A restart: the memory is gone, the Application restores the user from MMKV.
        AppHolder.getInstance().setUserInfo(null);
        AppHolder.getInstance().onCreate();
        assertEquals(user.getToken(), AppHolder.getInstance().getUserInfo().getToken());

        HomeActivity home = start(HomeActivity.class);
        // Starting the home screen fetches the user again, and the new nickname reaches memory and
        // MMKV while the token stays.
        waitFor(() -> "新昵称".equals(AppHolder.getInstance().getUserInfo().getNickName()));
        assertEquals(user.getToken(), AppHolder.getInstance().getUserInfo().getToken());
        assertEquals("新昵称", cachedUser().getNickName());
        click(home, R.id.ll_bottom_bar_5);
        assertEquals("新昵称", text(home, R.id.tv_nike_name));
    }

    @Test
    public void signOutThenDeleteAnAccount() {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.ll_bottom_bar_5);
        // Logged in only now, so that no request of the start is still under way.
        UserInfo user = TestSupport.loginNewUser();
        // Sign-out asks for confirmation, then clears the user in memory and in MMKV but keeps the
        // account on the server.
        click(home, R.id.linear_out);
        assertEquals("确定退出当前账号吗?", text(home, R.id.tv_message));
        click(home, R.id.linear_ok);
        assertNull(AppHolder.getInstance().getUserInfo());
        assertEquals("", MMKV.defaultMMKV().decodeString(USER_KEY, null));
        assertEquals("立即登录", text(home, R.id.tv_nike_name));
        assertNotNull(server.userByPhone(user.getPhone()));
        // Deleting with no one logged in is refused with a toast.
        click(home, R.id.linear_out_user);
        toast("您还未登录");

        UserInfo deleted = TestSupport.loginNewUser();
        // History is stored so the test can see deletion clear it too.
        MMKV.defaultMMKV().encode("user_ai_client_sp_cache_chat_info", "[{\"content\":\"你好\"}]");
        click(home, R.id.linear_out_user);
        assertEquals("确定注销当前账号吗?", text(home, R.id.tv_message));
        click(home, R.id.linear_ok);
        // Deletion waits for the server's answer before clearing the user.
        waitFor(() -> AppHolder.getInstance().getUserInfo() == null);
        assertNull(server.userByPhone(deleted.getPhone()));
        assertEquals("", MMKV.defaultMMKV().decodeString(USER_KEY, null));
        assertEquals("", MMKV.defaultMMKV().decodeString("user_ai_client_sp_cache_chat_info", null));
    }

    @Test
    public void loginLostInAFragmentAndInAnotherScreen() {
        ActivityController<HomeActivity> homeScreen = open(HomeActivity.class, null);
        HomeActivity home = homeScreen.get();
        UserInfo user = TestSupport.loginNewUser();
        // A direct password login issues a new token, so the token the app holds is outdated.
        assertTrue(passwordLogin(user.getPhone(), "123456").isSuccess());
        // Shop text is put in so its blanking can be seen.
        type(home, R.id.tv_shop, "体验门店一号店");
        // The assistant tab's request is answered -5: the home screen shows the login-lost dialog.
        click(home, R.id.ll_bottom_bar_zhuli);
        waitFor(() -> home.findViewById(R.id.tv_message) != null);
        assertEquals("您的账号已在其他设备登录", text(home, R.id.tv_message));
        assertNull(AppHolder.getInstance().getUserInfo());
        click(home, R.id.linear_ok);
        assertEquals("", MMKV.defaultMMKV().decodeString(USER_KEY, null));
        assertTrue(home.findViewById(R.id.tv_nike_name).isShown());
        assertEquals("立即登录", text(home, R.id.tv_nike_name));
        assertEquals("", text(home, R.id.tv_shop));

        // Another screen's own request: it closes, and the home screen gets login_other_to_home.
        click(home, R.id.ll_bottom_bar_1);
        type(home, R.id.tv_shop, "体验门店一号店");
        user = TestSupport.loginNewUser();
        assertTrue(passwordLogin(user.getPhone(), "123456").isSuccess());
        // The home screen is paused and stopped so the other screen is in front.
        homeScreen.pause().stop();
        XuFeiListActivity other = start(XuFeiListActivity.class);
        waitFor(() -> other.findViewById(R.id.tv_message) != null);
        click(other, R.id.linear_ok);
        assertTrue(other.isFinishing());
        assertNull(AppHolder.getInstance().getUserInfo());
        // Back in front, the home screen shows the logged-out state it received while stopped.
        homeScreen.restart().resume();
        TestSupport.idle(0);
        assertTrue(home.findViewById(R.id.tv_nike_name).isShown());
        assertEquals("立即登录", text(home, R.id.tv_nike_name));
        assertEquals("", text(home, R.id.tv_shop));
    }
}
