/*
 * Holds static helpers for the Robolectric tests: server() lazily starts one StandInServer per
 * run, the wait and idle helpers advance the main looper so that posted replies run, and the
 * request helpers drive the app's own OkHttpGo requests to register and log in fresh users. Tests
 * that start screens call settle afterwards; it waits out the request pool and swaps the default
 * EventBus.
 */
package com.daldalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.daldalin.asynctask.TaskExecutor;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.OkHttpGo;
import com.daldalin.http.listener.OkHttpListener;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.request.OkHttpRequest;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.utils.Constants;
import com.daldalin.utils.GsonUtils;
import com.daldalin.utils.MD5Utils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Shared by the Robolectric tests: the stand-in server on the port of the app's base-URL setting,
 * started once, and small helpers that drive the main looper while the app's requests run.
 */
public final class TestSupport {
    /**
     * Shared by every test in the JVM; it is created on the first server() call and is not stopped
     * here.
     */
    private static StandInServer server;
    /**
     * Seeded from the clock modulo 10000, so separate runs against a long-lived server are
     * unlikely to reuse numbers; e.g. seed 4321 makes the first newPhone 13900004322.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10000));

    private TestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            // A value already given on the command line is kept.
            if (System.getProperty("daldalin.oss.endpoint") == null) { // the object store is this server too
                System.setProperty("daldalin.oss.endpoint", Constants.BASE_URL);
            }
            // The port comes from -Ddaldalin.port and is 18964 otherwise.
            server = StandInServer.start(Integer.getInteger("daldalin.port", 18964));
        }
        return server;
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        // %08d pads the counter to eight digits, which makes eleven digits in all.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for up to 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is in real time, not looper time, so a condition that never holds fails
        // after 15 s however far the looper clock has moved.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep lets the background request threads make progress between
                // looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's requests still under way finish and their replies run on the main looper. */
    public static void awaitRequests() {
        try {
            // Reads TaskExecutor's private executorService by reflection; if that field is
            // renamed, this becomes an AssertionError.
            Field pool = TaskExecutor.class.getDeclaredField("executorService");
            pool.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(TaskExecutor.getInstance());
            // getActiveCount counts threads that are running tasks; it does not count tasks still
            // queued.
            waitFor(() -> executor.getActiveCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Replies that the finished tasks posted to the main looper run during these 100 ms.
        idle(100);
    }

    /**
     * Awaits the requests under way, so that no reply reaches the next test, and keeps this test's
     * screens from hearing the next test's events (call it after each test that starts screens).
     */
    public static void settle() {
        // Requests are awaited first, so their replies reach this test's bus before that bus is
        // replaced.
        awaitRequests();
        try {
            // Robolectric keeps a test's screens alive; a fresh default bus keeps them from
            // receiving the next test's events.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Clearing the static field makes the next EventBus.getDefault() build a new bus, and
            // the old subscribers stay on the discarded one.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever falls due; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void waitForToast(String text) {
        // String.valueOf turns a missing toast (null) into "null", so the check does not throw
        // while it waits.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // idle(0) runs whatever the click posted to the main looper.
        idle(0);
    }

    /** The password as the login screens send it: its MD5 with the first two characters moved last. */
    public static String sentPassword(String password) {
        String md5 = MD5Utils.getInstance().toMD5(password);
        // E.g. a digest "ab" followed by the rest R is sent as R followed by "ab".
        return md5.substring(2) + md5.substring(0, 2);
    }

    /** Runs one of the app's requests through OkHttpGo and returns its result. */
    public static InfoResult call(OkHttpRequest<?> request) {
        // An array holds the result because the anonymous listener can only write through
        // effectively final locals; the latch is released by either callback.
        InfoResult[] result = new InfoResult[1];
        CountDownLatch done = new CountDownLatch(1);
        OkHttpGo.getInstance().start(request, new OkHttpListener() {
            @Override
            public void onHttpSuccess(int tag, InfoResult r) {
                result[0] = r;
                done.countDown();
            }

            @Override
            public void onHttpFail(int tag, InfoResult r) {
                result[0] = r;
                done.countDown();
            }
        });
        try {
            // The await result is not checked: when no callback comes within 10 s, the method
            // returns null.
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result[0];
    }

    /** Registers a new user on the server through the app's requests. */
    public static String register(String phone, String password) {
        // Starts the server if needed, which also sets the field that lastSmsCode is read from.
        server();
        OkSimpleRequest auth = new OkSimpleRequest(R.id.authPhone, Constants.authPhone);
        auth.addParams("phone", phone);
        // Uses the same type "1" as the lastSmsCode lookup below.
        auth.addParams("type", "1");
        call(auth);
        OkSimpleRequest register = new OkSimpleRequest(R.id.register, Constants.register);
        register.addParams("phone", phone);
        register.addParams("password", sentPassword(password));
        // The SMS code is read straight from the server instead of from a message.
        register.addParams("authCode", server.lastSmsCode(phone, "1"));
        InfoResult result = call(register);
        if (!result.isSuccess()) {
            throw new AssertionError(result.getDesc());
        }
        return phone;
    }

    /** Registers and logs in a new user, stored the way the login screen stores it. */
    public static UserInfo loginNewUser() {
        String phone = register(newPhone(), "123456");
        OkEntityRequest<UserInfo> login = new OkEntityRequest<>(R.id.login, Constants.login, UserInfo.class);
        login.addParams("phone", phone);
        login.addParams("loginPassword", sentPassword("123456"));
        // The phone is set from the number that was sent rather than taken from the reply.
        UserInfo user = (UserInfo) call(login).getEntity();
        user.setPhone(phone);
        AppHolder.getInstance().setUserInfo(user);
        // Stored under the login screen's key and as Gson JSON, so screens started later find this
        // user in the cache.
        MMKV.defaultMMKV().encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(user));
        return user;
    }
}
