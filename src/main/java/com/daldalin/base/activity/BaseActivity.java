/*
 * Template for the app's activities. onCreate inflates the layout, applies the translucent status
 * bar if asked, registers on the default EventBus, then calls initView, init, initListener and
 * loadData once. requestOkhttp sends a request through OkHttpGo and turns both outcomes into
 * what-0 messages for handler, which dispatches them on the main thread to onHttpSuccess or
 * onHttpFail by tag, or to the login-lost path for states -4 and -5. The static loginLoseToHome
 * flag links all instances: while it is set, onResume closes every screen except the first.
 * onDestroy unregisters from the bus and drops handler, so late responses are ignored.
 */
package com.daldalin.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.http.OkHttpGo;
import com.daldalin.http.listener.OkHttpListener;
import com.daldalin.http.request.OkHttpRequest;
import com.daldalin.interfaces.FragmentCallBackListener;
import com.daldalin.ui.dialog.DialogLoginOut;
import com.daldalin.ui.dialog.DialogProgress;
import com.daldalin.utils.statusbar.StatusBarUtil;
import com.tencent.mmkv.MMKV;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity for screens in this app, the activity twin of BaseFragment. Subclasses supply the
 * layout, one-time setup steps, click handling and HTTP result callbacks; results reach them on the
 * main thread through handler.
 * <p>
 * Login loss (result state -4 or -5, from this activity's own request or reported by a fragment
 * with flag R.id.login_other) clears the in-memory user and shows DialogLoginOut; its OK button
 * calls loginLose().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, FragmentCallBackListener {

    private EventBus eventBus;
    /**
     * Set at the start of onDestroy. send() and showLoginOutDialog check it, so nothing is posted
     * to or shown on an activity that is being destroyed.
     */
    private boolean isDestroy = false;
    /**
     * Built on the first showProgress call and reused for the activity's lifetime, together with
     * popupViewDialog.
     */
    private DialogProgress dialogProgress;
    private BasePopupView popupViewDialog;
    /**
     * Built on the first login-lost message and reused, together with popupViewLoginOut, so
     * repeated failures share one dialog.
     */
    private DialogLoginOut dialogLoginOut;
    private BasePopupView popupViewLoginOut;
    /**
     * Set when the login was lost on a screen opened on top of the first one. Every screen that
     * resumes while it is set closes, until the first screen resumes and posts
     * R.id.login_other_to_home.
     */
    private static boolean loginLoseToHome = false;

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void init();

    public abstract void initListener();

    public abstract void loadData();

    public abstract boolean isImmersionBarEnabled();

    public abstract void onViewClick(View v);

    protected abstract void onHttpSuccess(int tag, InfoResult obj);

    protected abstract void onHttpFail(int tag, InfoResult obj);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that initView can find its views.
        setContentView(getLayoutResId());
        if (isImmersionBarEnabled()) {
            StatusBarUtil.setStatusBarTranslucent(this);
        }
        eventBus = EventBus.getDefault();
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Same order as BaseFragment: views, then init, listeners and data, once per instance.
        initView();
        init();
        initListener();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screens close one after another. Example: with A, B and C
        // open and the login lost on C, C finishes; B resumes and finishes; A resumes and posts
        // the message.
        if (loginLoseToHome) {
            if (AppHolder.getInstance().isFirstActivity(this)) {
                // Posted only now that the first screen is started again: its handler may change
                // fragments, which a stopped activity does not allow.
                loginLoseToHome = false;
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(R.id.login_other_to_home);
                eventBus.post(msgBean);
            } else {
                // finishActivity removes this screen from the list right away, so the screen below
                // resumes next and runs the same check.
                AppHolder.getInstance().finishActivity(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Set before the bus is unregistered and the handler is cleared, so send() drops any
        // response that arrives in between.
        isDestroy = true;
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // requestOkhttp checks for a null handler, so clearing it also stops later callbacks.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Messages from fragments hosted by this activity. R.id.login_other (a fragment's request
     * answered -4/-5) shows the login-lost dialog.
     */
    @Override
    public void onFragmentCallBackListener(MsgBean msgBean) {
        if (msgBean != null && msgBean.getFlag() == R.id.login_other) {
            showLoginOutDialog(msgBean.getObject());
        }
    }

    /**
     * Runs when the user confirms the login-lost dialog. Clears the in-memory and cached user.
     * On the first screen (the home screen) nothing else happens here; HomeActivity overrides this
     * to show its user tab. A screen opened on top of it closes, and so does every screen between
     * it and the first one; the first screen then gets R.id.login_other_to_home when it resumes.
     */
    public void loginLose() {
        // Both the in-memory copy and the MMKV copy are cleared, so a restart does not restore the
        // user in AppHolder.onCreate.
        AppHolder.getInstance().setUserInfo(null);
        MMKV.defaultMMKV().encode("user_ai_client_sp_cache_user_info", "");
        if (!AppHolder.getInstance().isFirstActivity(this)) {
            loginLoseToHome = true;
            AppHolder.getInstance().finishActivity(this);
        }
    }

    /**
     * The dialog is built once and shown at most once at a time, so several requests failing
     * together show one dialog. It can only be closed with its OK button. The server's desc, when
     * there is one, replaces the layout's message.
     */
    private void showLoginOutDialog(Object result) {
        if (isDestroy || isFinishing()) return;
        if (dialogLoginOut == null) {
            dialogLoginOut = new DialogLoginOut(this);
            dialogLoginOut.setOnPopupViewChildClickListener(new DialogLoginOut.OnPopupViewChildClickListener() {
                @Override
                public void onPopupViewChildClick(View view) {
                    loginLose();
                }
            });
        }
        // A payload that is not an InfoResult, null included, keeps whatever tips the dialog
        // already shows.
        if (result instanceof InfoResult) {
            dialogLoginOut.setTips(((InfoResult) result).getDesc());
        }
        if (popupViewLoginOut == null) {
            popupViewLoginOut = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .isLightStatusBar(true)
                    .shadowBgColor(ContextCompat.getColor(this, R.color.black20))
                    .asCustom(dialogLoginOut);
        }
        if (!popupViewLoginOut.isShow()) {
            popupViewLoginOut.show();
        }
    }

    /**
     * Bound to the main looper. Only messages with what 0 are handled.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // requestOkhttp always posts what 0 with an InfoResult as obj, which is what makes
                // this cast hold.
                InfoResult result = (InfoResult) msg.obj;
                switch (result.getState()) {
                    // Login lost: like BaseFragment, the in-memory user is cleared and onHttpFail
                    // runs; then the activity itself handles the R.id.login_other message.
                    case -4:
                    case -5:
                        if (AppHolder.getInstance().getUserInfo() != null) {
                            AppHolder.getInstance().setUserInfo(null);
                        }
                        // The subclass still gets onHttpFail for the tag, so its per-request
                        // cleanup runs even when the login is lost. The dialog comes after.
                        onHttpFail(result.getTag(), result);
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(R.id.login_other);
                        msgBean.setObject(result);
                        // Routed through the same entry point that fragments use, so a login lost
                        // in an activity or in a fragment ends in one shared dialog.
                        onFragmentCallBackListener(msgBean);
                        break;
                    default:
                        // In every other case only the success flag decides the callback, not the
                        // state value.
                        if (result.isSuccess()) {
                            onHttpSuccess(result.getTag(), result);
                        } else {
                            onHttpFail(result.getTag(), result);
                        }
                }
            }
        }
    };

    /**
     * Both listener paths stamp the request tag and post the same kind of message, so subclasses
     * tell requests apart only by tag.
     */
    public <T> void requestOkhttp(OkHttpRequest<T> request) {
        // Both callbacks only stamp the tag and post. All handling happens later in handler on the
        // main thread.
        OkHttpListener listener = new OkHttpListener() {
            @Override
            public void onHttpSuccess(int tag, InfoResult obj) {
                obj.setTag(tag);
                send(obj);
            }

            @Override
            public void onHttpFail(int tag, InfoResult obj) {
                obj.setTag(tag);
                send(obj);
            }

            private void send(InfoResult obj) {
                // Read once into a local, because onDestroy may set handler to null between the
                // check and the send.
                Handler h = handler;
                if (null != h && !isDestroy) {
                    Message msg = h.obtainMessage();
                    msg.what = 0;
                    msg.obj = obj;
                    h.sendMessage(msg);
                }
            }
        };
        OkHttpGo.getInstance().start(request, listener);
    }

    /*跳转*/
    public void switchTo(Activity activity, Class<? extends Activity> cls, boolean isFinish) {
        // The new screen is started from activity, while isFinish closes this activity, and the
        // two need not be the same.
        activity.startActivity(new Intent(activity, cls));
        if (isFinish) {
            // Going through AppHolder keeps the list of open activities in step with the screen
            // closing.
            AppHolder.getInstance().finishActivity(this);
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /*显示信息*/
    public void showToast(String message) {
        // Null, the literal "null" and blank messages show no toast.
        if (!isEmpty(message))
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the progress dialog; it can't be closed by back or an outside touch.
     */
    public void showProgress(String tips) {
        showProgress(tips, false);
    }

    /**
     * Shows the progress dialog with tips. cancelable lets back and outside touches close it; the
     * popup is built on the first call, so the first call's cancelable applies from then on.
     */
    public void showProgress(String tips, boolean cancelable) {
        if (dialogProgress == null) {
            dialogProgress = new DialogProgress(this);
        }
        // The tips are updated on every call, even when the popup is already showing.
        dialogProgress.setTips(tips);
        if (popupViewDialog == null)
            popupViewDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(cancelable)
                    .dismissOnTouchOutside(cancelable)
                    .isLightNavigationBar(true)
                    .isLightStatusBar(true)
                    .shadowBgColor(ContextCompat.getColor(this, R.color.black20))
                    .asCustom(dialogProgress);
        // Checking isShow keeps repeated calls from stacking dialogs.
        if (!popupViewDialog.isShow())
            popupViewDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        if (null != popupViewDialog) {
            // Does nothing before the first showProgress call.
            popupViewDialog.dismiss();
        }
    }

    //判断空
    public boolean isEmpty(String text) {
        // Treats null, the literal text "null", an empty string and whitespace-only text as empty.
        return text == null || text.equals("null") || text.matches("^\\s*$");
    }
}
