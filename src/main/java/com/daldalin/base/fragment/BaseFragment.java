/*
 * Base class for the app's fragments: it inflates the subclass layout, and on the first resume
 * after each view is created it runs the subclass's init, initListener and loadData. Lifecycle
 * events are forwarded to an immersion-bar proxy, and the fragment is registered with EventBus.
 * requestOkhttp passes each network result to the fragment's handler, which routes it to
 * onHttpSuccess or onHttpFail, or for states -4 and -5 also to the host activity. The isDestroy
 * flag and the nulled handler keep results from reaching a torn-down fragment. Toasts, a progress
 * popup, navigation and number formatting are shared helpers.
 */
package com.daldalin.base.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.fuc.immersionbar.ImmersionBar;
import com.daldalin.fuc.immersionbar.components.SimpleImmersionOwner;
import com.daldalin.fuc.immersionbar.components.SimpleImmersionProxy;
import com.daldalin.http.OkHttpGo;
import com.daldalin.http.listener.OkHttpListener;
import com.daldalin.http.request.OkHttpRequest;
import com.daldalin.interfaces.FragmentCallBackListener;
import com.daldalin.ui.dialog.DialogProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner, View.OnClickListener {

    public View rootView;
    /**
     * True until the first onResume runs setup; onDestroyView and onDestroy set it back to true so
     * a rebuilt view is set up again.
     */
    public boolean isFirstLoad = true;
    private EventBus eventBus;
    /**
     * Host activity cast in onCreate and cleared in onDetach, so it must be null-checked before
     * use.
     */
    public FragmentCallBackListener fragmentMsgListener;
    /**
     * Set false on each onResume and true in onDestroyView, onDetach and onDestroy; while true,
     * HTTP callbacks drop their results instead of posting them.
     */
    private boolean isDestroy = false;
    /**
     * Built lazily by showProgress and reused for every later call.
     */
    private DialogProgress dialogProgress;
    private BasePopupView popupViewDialog;

    public abstract int getLayoutResId();

    public abstract void initView(View view);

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        simpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the host activity must implement FragmentCallBackListener, or this cast
        // throws ClassCastException.
        fragmentMsgListener = (FragmentCallBackListener) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        simpleImmersionProxy.onActivityCreated(savedInstanceState);
        eventBus = EventBus.getDefault();
        // the view can be recreated while the fragment stays registered
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Cleared before setup runs, so results of requests started in init or loadData are
        // delivered.
        isDestroy = false;
        super.onResume();
        // Later resumes of the same view, such as returning from another activity, skip setup;
        // only a destroyed and recreated view repeats it.
        if (isFirstLoad) {
            isFirstLoad = false;
            init();
            initListener();
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        isFirstLoad = true;
        isDestroy = true;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        isDestroy = true;
        fragmentMsgListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        isFirstLoad = true;
        isDestroy = true;
        // Removes the inflated view from any parent that still holds it.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // eventBus is still null if onActivityCreated never ran, so there is nothing to
        // unregister.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        simpleImmersionProxy.onDestroy();
        // Drops queued results and nulls the handler; the request listeners check for null, so
        // late callbacks post nothing.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        simpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        simpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * Created with the fragment as owner; the lifecycle overrides above forward their events to
     * it.
     */
    SimpleImmersionProxy simpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        if (isImmersionBarEnabled()) {
            // Applies ImmersionBar only when the subclass enables it.
            ImmersionBar.with(this).init();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return isImmersionBarEnabled();
    }

    @Override
    public void onClick(View v) {
        // Lets subclasses pass this fragment as a click listener and handle clicks in onViewClick.
        onViewClick(v);
    }

    /**
     * Created without a Looper, so it uses the looper of the thread that constructs the fragment;
     * it handles only what 0, which requestOkhttp posts.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                InfoResult result = (InfoResult) msg.obj;
                switch (result.getState()) {
                    // States -4 and -5 skip the isSuccess check: stored user info is cleared,
                    // onHttpFail runs, then a MsgBean flagged R.id.login_other and carrying the
                    // result goes to the host activity.
                    case -4:
                    case -5:
                        //失败
                        if (AppHolder.getInstance().getUserInfo() != null) {
                            //清空个人信息
                            AppHolder.getInstance().setUserInfo(null);
                        }
                        onHttpFail(result.getTag(), result);
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(R.id.login_other);
                        msgBean.setObject(result);
                        if (null != fragmentMsgListener) {
                            fragmentMsgListener.onFragmentCallBackListener(msgBean);
                        }
                        break;
                    default:
                        // Any other state is decided by isSuccess alone.
                        if (result.isSuccess()) {
                            onHttpSuccess(result.getTag(), result);
                        } else {
                            onHttpFail(result.getTag(), result);
                        }
                }
            }
        }
    };

    public <T> void requestOkhttp(OkHttpRequest<T> request) {
        OkHttpListener listener = new OkHttpListener() {
            @Override
            public void onHttpSuccess(int tag, InfoResult obj) {
                // The tag is stored on the result because only msg.obj reaches handleMessage,
                // which passes the tag to the subclass.
                obj.setTag(tag);
                // Success and failure post the same way; the handler reads the outcome from the
                // result itself.
                if (null != handler && !isDestroy) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = obj;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onHttpFail(int tag, InfoResult obj) {
                obj.setTag(tag);
                if (null != handler && !isDestroy) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = obj;
                    handler.sendMessage(msg);
                }
            }
        };
        OkHttpGo.getInstance().start(request, listener);
    }

    /*跳转*/
    public void switchTo(Activity activity, Class<? extends Activity> cls, boolean isFinish) {
        // Builds an explicit Intent for cls and delegates to the Intent overload.
        this.switchTo(activity, new Intent(activity, cls), isFinish);
    }

    /*跳转*/
    public void switchTo(Activity activity, Intent intent, boolean isFinish) {
        activity.startActivity(intent);
        if (isFinish) {
            // Finishes this fragment's own host activity, which is not necessarily the activity
            // passed in.
            requireActivity().finish();
        }
    }

    /*跳转至权限设置*/
    public void goIntentSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens this app's own details page in system settings.
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivity(intent);
    }

    /*启动动画*/
    protected void startActivityByAnim(Intent intent, int inAnimId, int outAnimId) {
        startActivity(intent);
        // overridePendingTransition takes effect only when called right after startActivity.
        requireActivity().overridePendingTransition(inAnimId, outAnimId);
    }

    /*元素共享启动动画*/
    protected void startActivityByAnim(Intent intent, View sharedElement, String sharedElementName,
                                       int inAnimId, int outAnimId) {
        // The shared element is matched in the target by sharedElementName; the custom enter and
        // exit animations are applied on top.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                sharedElement, sharedElementName);

        startActivity(intent, options.toBundle());
        requireActivity().overridePendingTransition(inAnimId, outAnimId);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /*显示信息*/
    public void showToast(String message) {
        // Messages that are null, blank or the text "null" show nothing.
        if (!isEmpty(message))
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    //    显示进度条
    public void showProgress(String tips) {
        // tips is applied only when the dialog is first built; later calls keep the first text.
        if (dialogProgress == null) {
            dialogProgress = new DialogProgress(getActivity());
            if (!isEmpty(tips)) dialogProgress.setTips(tips);
        }
        // The popup is built once and cannot be closed by back press or an outside tap, so only
        // hideProgress closes it.
        if (popupViewDialog == null)
            popupViewDialog = new XPopup.Builder(getActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .isLightStatusBar(true)
                    .shadowBgColor(ContextCompat.getColor(getActivity(), R.color.black20))
                    .asCustom(dialogProgress);
        // Guards against showing an already visible popup a second time.
        if (!popupViewDialog.isShow())
            popupViewDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        if (null != popupViewDialog) {
            // The popup is kept after dismissal, so the next showProgress reuses it.
            popupViewDialog.dismiss();
        }
    }

    //判断空
    public boolean isEmpty(String text) {
        // The regex also matches the empty string, so "", "   " and the literal text "null" all
        // count as empty.
        return text == null || text.equals("null") || text.matches("^\\s*$");
    }


    /*转大单位*/
    public String formatBigNum(String bigNum) {
        // Blank, non-digit and negative input all return "0", because the minus sign fails
        // isNumeric.
        if (isEmpty(bigNum)) return "0";
        try {
            StringBuilder builder = new StringBuilder();
            if (!isNumeric(bigNum)) return "0";
            // Values above Integer.MAX_VALUE, such as "2147483648", throw here and fall into the
            // catch, which returns "0".
            int num = Integer.parseInt(bigNum);
            if (num < 10000) {
                builder.append(num);
            } else if (num == 10000) {
                builder.append("1万");
            } else if (num < 100000000) {
                // For 123456 the left part is "12" and the right is the next single digit "3",
                // giving "12.3万"; for 120000 the right digit is 0, giving "12万".
                String subNumLeft = String.valueOf(num).substring(0, String.valueOf(num).length() - 4);
                String subNumRight = String.valueOf(num).substring(subNumLeft.length(), String.valueOf(num).length() - 3);

                if (Integer.parseInt(subNumRight) >= 1) {
                    builder.append(subNumLeft).append(".").append(subNumRight).append("万");
                } else {
                    builder.append(subNumLeft).append("万");
                }
            } else if (num == 100000000) {
                builder.append("1亿");
            } else {
                // For 250000000 the left part is "2" and the next digit is "5", giving "2.5亿"; at
                // Integer.MAX_VALUE this gives "21.4亿".
                String subNumLeft = String.valueOf(num).substring(0, String.valueOf(num).length() - 8);
                String subNumRight = String.valueOf(num).substring(subNumLeft.length(), String.valueOf(num).length() - 7);
                if (Integer.parseInt(subNumRight) >= 1) {
                    builder.append(subNumLeft).append(".").append(subNumRight).append("亿");
                } else {
                    builder.append(subNumLeft).append("亿");
                }
            }
            return builder.toString();
        } catch (Exception e) {
            return "0";
        }
    }

    /*判断数字*/
    private boolean isNumeric(String s) {
        // Scans from the end; an empty string returns true, so callers reject blanks with isEmpty
        // first.
        int i = s.length();
        while (--i >= 0) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /*获取dp*/
    public int dpToPx(float dps) {
        // Adds 0.5 to round to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        return (int) (dps * requireActivity().getResources().getDisplayMetrics().density + 0.5f);
    }

}
