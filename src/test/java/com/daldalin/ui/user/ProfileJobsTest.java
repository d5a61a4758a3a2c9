/*
 * Drives the profile screens under Robolectric against the server that TestSupport.server()
 * starts, and checks what the user sees, what the server stores and which screens get started.
 * Most tests build HomeActivity through mine() and switch to the user tab. open() then follows the
 * Intent that a row click leaves on the shadow activity and builds that screen from the same
 * Intent. Avatar tests write a real PNG into the app's files, hand its file Uri back as a picker
 * result, and poll the server's user record through pickAndWait() until the header changes. The
 * home field is shared state set by mine() or by a test itself, so fragment() and open() work only
 * after it is built.
 */
package com.daldalin.ui.user;

import static com.daldalin.TestSupport.idle;
import static com.daldalin.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.TestSupport;
import com.daldalin.alibabaoss.OssTask;
import com.daldalin.alibabaoss.OssUploadFilesTask;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.ui.home.HomeActivity;
import com.daldalin.ui.zhishiku.FragmentZhiShiKu;
import com.daldalin.utils.CommonConfig;
import com.daldalin.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

/**
 * The profile jobs (nickname, avatar), the text screens, report, contact row and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Runs the shared TestSupport teardown after every test, whether the test passed or failed.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Base URL of the server; stored() appends bucket and key to it to read objects straight from
     * the store it serves.
     */
    private static final String STORE = Constants.BASE_URL;

    /**
     * Set by mine() or directly by a test; fragment() and open() dereference it, so calling them
     * before it is built throws a NullPointerException.
     */
    private HomeActivity home;

    /** The home screen on its "我的" tab. */
    private UserFragment mine() {
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist before the tab click.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the start-up requests finish first, so their replies cannot land while the tab is
        // being switched.
        TestSupport.awaitRequests();
        TestSupport.click(home, R.id.ll_bottom_bar_5);
        return (UserFragment) fragment(UserFragment.class);
    }

    /**
     * Linear search of the fragments the support manager currently holds; the first instance of
     * type wins, and if none is shown the test fails with an AssertionError instead of getting
     * null.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Clicks a row of the "我的" tab and starts the screen it asks for. */
    private <T extends Activity> T open(View row, Class<T> type) {
        // The click only records an Intent on the shadow; nothing is launched until the activity
        // is built below.
        row.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails early when the row asks for a different screen; getNextStartedActivity also
        // removes the Intent it returns, so each open() checks a fresh one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started Intent keeps any extras the row put on it visible to the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void nicknameChangeShowsOnDetailsAndMyTab() {
        StandInServer server = TestSupport.server();
        UserInfo user = TestSupport.loginNewUser();
        UserFragment mine = mine();
        waitFor(() -> AppHolder.getInstance().getUserInfo() != user); // the home screen's own refresh
        // Captured after the home screen's refresh, so the later comparison proves the user tab
        // has not yet picked up the new name.
        String before = text(mine.tvNikeName);
        UserDetailsActivity details = open(mine.linearLogin, UserDetailsActivity.class);

        // Opens the nickname dialog; getLatestDialog returns it because it is the dialog shown
        // most recently.
        TestSupport.click(details, R.id.linear2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field must only toast and must leave the dialog open.
        dialog.findViewById(R.id.linear_ok).performClick();
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText("小明");
        dialog.findViewById(R.id.linear_ok).performClick();
        // The save reaches the server asynchronously, so the test polls the details screen instead
        // of asserting at once.
        waitFor(() -> "小明".equals(text(details.tvNikeName)));
        // Reads the server's own record by phone, to prove the name was stored and not only shown.
        assertEquals("小明", server.userByPhone(user.getPhone()).get("nickName"));
        // While the details screen is in front, the user tab still shows the old name; it changes
        // only once the details screen is left.
        assertEquals(before, text(mine.tvNikeName));

        // Back is sent as a key event so that the activity's own key handling runs; after idle(0)
        // the screen must be finishing and the tab must show the new name.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertTrue(details.isFinishing());
        assertEquals("小明", text(mine.tvNikeName));
    }

    /** A small real PNG (or other bytes) in the app's files, handed back as the picker's Uri. */
    private static Uri picture(String name, boolean png) throws Exception {
        // The file sits in the app's files directory, so the picking code and the test read the
        // same path; an existing file with that name is overwritten.
        File file = new File(AppHolder.getInstance().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (png) {
                // An 8 by 8 ARGB bitmap compressed to PNG at quality 100 gives a small image that
                // can be decoded.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // With png false the file holds plain text whatever its extension, so it cannot be
                // decoded as an image.
                out.write("not a picture".getBytes());
            }
        }
        // A file: Uri, which is the kind of data a picker result carries in these tests.
        return Uri.fromFile(file);
    }

    /** The bytes the stand-in server's object store holds under bucket/key, or null. */
    private static byte[] stored(String bucketAndKey) throws Exception {
        // Plain GET on the store URL; for example, stored("bucket/t/x.png") reads STORE followed
        // by bucket/t/x.png.
        HttpURLConnection c = (HttpURLConnection) new URL(STORE + bucketAndKey).openConnection();
        // Any status other than 200 counts as absent and yields null, so assertArrayEquals against
        // it fails instead of throwing.
        if (c.getResponseCode() != 200) {
            return null;
        }
        // try-with-resources closes the body stream after readAllBytes has read all of it.
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Delivers a picker answer; waits for a new header on the server, then in the screen's user. */
    private static String pickAndWait(UserDetailsActivity details, Intent pick, Uri uri, String phone) {
        // Remembers the current header, so the wait below needs a new non-null value; a second
        // pick passes only if the server stores a different header.
        Object before = TestSupport.server().userByPhone(phone).get("header");
        // Returns the picker Intent as if the picker answered RESULT_OK with uri as its data,
        // which sends it to the screen's result handling.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> {
            Object now = TestSupport.server().userByPhone(phone).get("header");
            return now != null && !now.equals(before);
        });
        // Read again once the wait succeeds; the cast assumes the server keeps header as a String.
        String header = (String) TestSupport.server().userByPhone(phone).get("header");
        waitFor(() -> header.equals(AppHolder.getInstance().getUserInfo().getHeader())); // the screen's refresh
        return header;
    }

    /** The profile screen; its avatar URLs name a host outside the test, which Glide must not fetch. */
    private static UserDetailsActivity details() {
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // Pauses the request manager that Glide ties to this activity, so avatar loads queued
        // through it are held back instead of run.
        Glide.with(details).pauseAllRequests();
        return details;
    }

    @Test
    public void avatarPickCompressesUploadsAndUpdatesUser() throws Exception {
        UserInfo user = TestSupport.loginNewUser();
        UserDetailsActivity details = details();
        // linear1 first shows a message explaining the permissions; the picker does not start
        // until that message is confirmed.
        TestSupport.click(details, R.id.linear1);
        idle(0);
        assertEquals("上传图片需要获取您手机文件储存与相机权限", text(details.findViewById(R.id.tv_message)));
        TestSupport.click(details, R.id.linear_ok);
        // The confirmation leads to a permission request, which the shadow records instead of
        // showing a system prompt.
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(request.requestedPermissions));
        // The permissions are granted on the shadow application and the callback is then called by
        // hand, since nothing answers the request itself; new int[3] holds three zeros, and zero
        // is PERMISSION_GRANTED.
        shadowOf(details.getApplication()).grantPermissions(request.requestedPermissions);
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        // Granting leads straight to a picker started for a result with request code 202.
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(202, pick.requestCode);

        String header = pickAndWait(details, pick.intent, picture("face.png", true), user.getPhone());
        // Accepted headers are expected under this prefix; the rest of the URL is the file name of
        // the compressed copy.
        String prefix = "https://oss-bucket.example/umer/daldalin/";
        assertTrue(header, header.startsWith(prefix));
        // The compressed copy is looked up by that name in CommonConfig.DEFAULT_DIR, and its bytes
        // must equal the stored object, which proves the compressed file was uploaded and not the
        // picked one.
        File compressed = new File(CommonConfig.DEFAULT_DIR, header.substring(prefix.length()));
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), stored("umer-public/umer/daldalin/" + compressed.getName()));
    }

    @Test
    public void onlyLocalPicturesOfKnownTypesAreUploadedEachTime() throws Exception {
        UserInfo user = TestSupport.loginNewUser();
        // Granting on the application up front skips the permission message, so a single click on
        // linear1 starts the picker.
        shadowOf(AppHolder.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);
        UserDetailsActivity details = details();
        TestSupport.click(details, R.id.linear1);
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        // Three picks that must be refused: a .txt file, a file with no extension, and a content
        // Uri instead of a local file.
        Uri[] rejected = {picture("notes.txt", false), picture("photo", false), Uri.parse("content://nobody.example/images/1")};
        for (Uri uri : rejected) {
            // Reset before each pick so the assertion sees only that pick's toast; the Uri serves
            // as the failure message.
            ShadowToast.reset();
            shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(uri.toString(), "请选择一般格式的图片", ShadowToast.getTextOfLatestToast());
        }
        // The extension is kept as given, upper case included, and every accepted pick must give
        // the server a new header.
        assertTrue(pickAndWait(details, pick, picture("A.JPG", true), user.getPhone()).endsWith(".JPG"));
        assertTrue(pickAndWait(details, pick, picture("b.png", true), user.getPhone()).endsWith(".png"));
    }

    @Test
    public void objectStorePutExistsDelete() throws Exception {
        // Called only so that the server is running; its return value is not needed.
        TestSupport.server();
        // "t/" is the key prefix: a file named x.png is stored under the key t/x.png in whatever
        // bucket a call names.
        OssTask task = new OssTask(AppHolder.getInstance(), "t/");
        // nanoTime in the name makes the key unique, so an object left by an earlier run cannot
        // make existFile true.
        File file = new File(picture("o" + System.nanoTime() + ".png", true).getPath());
        AtomicReference<String> result = new AtomicReference<>();
        // One listener serves every upload: success stores the public URL, failure stores
        // "failed", and progress is ignored.
        OssTask.OnUploadListener upload = new OssTask.OnUploadListener() {
            public void onProgress(int i, int n, long current, long total) {
            }

            public void onSuccess(int i, int n, String localPath, String netPath) {
                result.set(netPath);
            }

            public void onFailure(int i, int n) {
                result.set("failed");
            }
        };
        // The upload reports through the listener rather than returning a result, so the test
        // polls result.
        task.uploadFile(file, "bucket", "https://cdn/", upload);
        waitFor(() -> result.get() != null);
        String key = "t/" + file.getName();
        assertEquals("https://cdn/" + key, result.get());
        assertTrue(task.existFile("bucket", key));
        assertArrayEquals(Files.readAllBytes(file.toPath()), stored("bucket/" + key));

        // Cleared before each step, so waitFor ends only on that step's own callback.
        result.set(null);
        task.deleteFile("bucket", key, new OssTask.OnDeleteListener() {
            public void onSuccess() {
                result.set("deleted");
            }

            public void onFailure() {
                result.set("failed");
            }
        });
        waitFor(() -> result.get() != null);
        assertEquals("deleted", result.get());
        assertFalse(task.existFile("bucket", key));

        result.set(null);
        // A path with no file behind it must end in onFailure instead of throwing on the test
        // thread.
        task.uploadFile(new File(file.getParent(), "missing.png"), "bucket", "https://cdn/", upload);
        waitFor(() -> result.get() != null);
        assertEquals("failed", result.get());
    }

    @Test
    public void batchUploadsStoreEveryFileOrReportTheFailure() throws Exception {
        TestSupport.server();
        File one = new File(picture("m" + System.nanoTime() + ".png", true).getPath());
        File two = new File(picture("n" + System.nanoTime() + ".png", true).getPath());
        OssTask task = new OssTask(AppHolder.getInstance(), "t/");
        // A null listener is allowed; completion is detected through the task's files field
        // instead.
        task.uploadFiles(Arrays.asList(one, two), "bucket", "https://cdn/", null);
        waitFor(() -> task.files == null); // reset once the last file is done
        assertArrayEquals(Files.readAllBytes(two.toPath()), stored("bucket/t/" + two.getName()));

        List<File> files = Arrays.asList(one, two);
        // doInBackground is called directly on the test thread, so its return value is checked:
        // base plus file name, with no "t/" prefix, in input order.
        assertEquals(Arrays.asList("https://cdn/" + one.getName(), "https://cdn/" + two.getName()),
                new OssUploadFilesTask(1, AppHolder.getInstance(), files, "bucket", "https://cdn/").doInBackground());
        files = Arrays.asList(one, new File(one.getParent(), "missing.png"), two);
        // One missing file in the middle makes the whole batch return null instead of a partial
        // list.
        assertNull(new OssUploadFilesTask(2, AppHolder.getInstance(), files, "bucket", "https://cdn/").doInBackground());
    }

    @Test
    public void textScreensAndKnowledgeTabLoadTheirPages() {
        UserFragment mine = mine();
        // Each row opens its own web screen, and the shadow WebView reports the last URL that
        // screen loaded.
        assertEquals("https://app-host.example/yonghuxieyi.html",
                shadowOf(open(mine.linearXieyi, UserXieYiActivity.class).webView).getLastLoadedUrl());
        assertEquals("http://www.app-host.example/ymsyszc.html",
                shadowOf(open(mine.linearYinsi, UserYinSiActivity.class).webView).getLastLoadedUrl());
        assertEquals("http://www.app-host.example/vip.html",
                shadowOf(open(mine.linearXieyiVip, UserVipActivity.class).webView).getLastLoadedUrl());
        // The knowledge tab is a fragment on the home screen rather than a new activity, so it is
        // found through fragment() and its WebView is read directly.
        TestSupport.click(home, R.id.ll_bottom_bar_zhishiku);
        WebView web = fragment(FragmentZhiShiKu.class).getView().findViewById(R.id.webView);
        assertEquals("https://h5host.example/h5/login", shadowOf(web).getLastLoadedUrl());
        // The tab's WebView must also forbid mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void reportNeedsTextThenConfirmsAndCloses() {
        JuBaoActivity report = open(mine().linearJubao, JuBaoActivity.class);
        // Submitting with an empty field only toasts and leaves the screen open.
        TestSupport.click(report, R.id.btn_submit);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        report.etContent.setText("spam");
        TestSupport.click(report, R.id.btn_submit);
        // Gives the screen 600 ms to report success and finish before the checks.
        idle(600);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void contactRowDialsTheNumber() {
        // The contact row starts only a dial Intent, which needs no call permission.
        mine().linearPhone.performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        // Built without mine(), since only the home screen's key handling is under test.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the screen reads the real clock
        // Reset so the next assertion proves the second press, more than two seconds after the
        // first, toasts again instead of leaving.
        ShadowToast.reset();
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A third press right after the second falls within two seconds and finishes the activity.
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }
}
