/*
 * Shows the user's profile screen: avatar, masked phone, nickname, membership state and remaining
 * question count, and routes taps to the login, profile, membership, policy, report and dialer
 * screens. loadData fills the views from the user held by AppHolder and, when someone is logged
 * in, requests the remaining count; onHttpSuccess handles each response by the request id given to
 * requestOkhttp. The in-memory user in AppHolder and the MMKV cache are shared state that
 * sign-out, account deletion and a fetched profile all rewrite before calling setUserData again.
 * Sign-out and deletion also post a user_login_out message on the event bus, while incoming
 * login_success and user_change_detail_success messages trigger a refresh.
 */
package com.daldalin.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.fragment.BaseFragment;
import com.daldalin.bean.SelectUserExperienceInfoDetailBean;
import com.daldalin.bean.ShuZiRenBean;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.request.OkSimpleRequest;
import com.daldalin.ui.dialog.DialogTips;
import com.daldalin.utils.Constants;
import com.daldalin.utils.GsonUtils;
import com.daldalin.views.CircleImageView;

public class UserFragment extends BaseFragment {

    /**
     * Default MMKV instance; the user-info and chat-info keys written here are emptied on sign-out
     * or account deletion and rewritten with the JSON of a freshly fetched profile.
     */
    MMKV kv = MMKV.defaultMMKV();
    View viewTop;
    LinearLayout linearVipYes;
    LinearLayout linearVipNo;
    LinearLayout linearLogin;
    TextView tvPhone;
    TextView tvVipOpen;
    TextView tvNumbers;
    LinearLayout linearYinsi;
    LinearLayout linearXieyiVip;
    LinearLayout linearXieyi;
    TextView tvNikeName;
    TextView tvVipTime;
    LinearLayout linearOut;
    LinearLayout linearRole;
    LinearLayout linearOutUser;
    CircleImageView ivHeadImage;
    /**
     * Each dialog and its popup wrapper is built on first use and kept, so later taps reuse the
     * same dialog and listener instead of creating new ones.
     */
    DialogTips dialogTips;
    BasePopupView popupViewDialog;
    DialogTips dialogOutUser;
    BasePopupView popupViewDialogOutUser;
    TextView tvRole;
    LinearLayout linearPhone;
    LinearLayout linearJubao;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    /**
     * Binds every view field by id; initListener and setUserData dereference these fields, so they
     * would hit null fields if called before this binding.
     */
    @Override
    public void initView(View view) {
        viewTop = view.findViewById(R.id.view_top);
        linearLogin = view.findViewById(R.id.linear_login);

        ivHeadImage = view.findViewById(R.id.iv_head_image);
        tvNikeName = view.findViewById(R.id.tv_nike_name);
        tvPhone = view.findViewById(R.id.tv_phone);

        linearYinsi = view.findViewById(R.id.linear_yinsi);
        linearXieyi = view.findViewById(R.id.linear_xieyi);
        linearOutUser = view.findViewById(R.id.linear_out_user);
        linearOut = view.findViewById(R.id.linear_out);
        linearVipNo = view.findViewById(R.id.linear_vip_no);
        tvVipOpen = view.findViewById(R.id.tv_vip_open);
        linearVipYes = view.findViewById(R.id.linear_vip_yes);
        tvVipTime = view.findViewById(R.id.tv_vip_time);
        tvNumbers = view.findViewById(R.id.tv_numbers);
        tvRole = view.findViewById(R.id.tv_role);
        linearRole = view.findViewById(R.id.linear_role);
        linearXieyiVip = view.findViewById(R.id.linear_xieyi_vip);
        linearPhone = view.findViewById(R.id.linear_phone);
        linearJubao = view.findViewById(R.id.linear_jubao);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initListener() {
        // Passing this works because the fragment is a View.OnClickListener through BaseFragment;
        // the nine views registered here are exactly the nine ids checked in onViewClick.
        linearLogin.setOnClickListener(this);
        linearOut.setOnClickListener(this);
        linearOutUser.setOnClickListener(this);
        linearYinsi.setOnClickListener(this);
        linearXieyi.setOnClickListener(this);
        tvVipOpen.setOnClickListener(this);
        linearXieyiVip.setOnClickListener(this);
        linearPhone.setOnClickListener(this);
        linearJubao.setOnClickListener(this);
    }

    @Override
    public void init() {
        // The top spacer is resized to the status bar height so the content starts below it; when
        // the height is 0 the spacer keeps its layout height, and the cast requires viewTop to sit
        // inside a LinearLayout.
        int statusBarHeight = getStatusBarHeight();
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
            params.height = statusBarHeight;
            viewTop.setLayoutParams(params);
        }
    }

    @Override
    public void loadData() {
        // The view refresh reads only local state, while the count request goes to the network and
        // is skipped when nobody is logged in, so a logged-out screen shows an empty count.
        setUserData();
        selectUserExperienceInfoDetail();
    }

    @Override
    public void onViewClick(View v) {
        // Login and membership taps send a logged-out user to UserLoginActivity first; a logged-in
        // user goes on to the profile or membership page.
        if (v.getId() == R.id.linear_login) {
            if (AppHolder.getInstance().getUserInfo() == null) {
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
            } else {
                switchTo(getActivity(), UserDetailsActivity.class, false);
            }
        } else if (v.getId() == R.id.tv_vip_open) {
            if (AppHolder.getInstance().getUserInfo() == null) {
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
            } else {
                switchTo(getActivity(), OPenVipActivity.class, false);
            }
        } else if (v.getId() == R.id.linear_phone) {
            // ACTION_DIAL opens the dialer prefilled with the number without placing the call, so
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
            startActivity(intent);
        } else if (v.getId() == R.id.linear_yinsi) {
            switchTo(getActivity(), UserYinSiActivity.class, false);
        } else if (v.getId() == R.id.linear_jubao) {
            switchTo(getActivity(), JuBaoActivity.class, false);
        } else if (v.getId() == R.id.linear_xieyi_vip) {
            switchTo(getActivity(), UserVipActivity.class, false);
        } else if (v.getId() == R.id.linear_xieyi) {
            switchTo(getActivity(), UserXieYiActivity.class, false);
        } else if (v.getId() == R.id.linear_out_user) {
            if (AppHolder.getInstance().getUserInfo() != null) {
                showExitDialogOutUser();
            } else {
                showToast("您还未登录");
            }
        } else if (v.getId() == R.id.linear_out) {
            if (AppHolder.getInstance().getUserInfo() != null) {
                showExitDialog();
            } else {
                showToast("您还未登录");
            }
        }
    }

    @Override
    public void handlerMeg(MsgBean meg) {
        super.handlerMeg(meg);
        // Both flags lead to the same refresh from AppHolder; any other flag is handled only by
        // the base class.
        if (meg.getFlag() == R.id.login_success) {
            setUserData();
        } else if (meg.getFlag() == R.id.user_change_detail_success) {
            setUserData();
        }
    }

    @Override
    protected void onHttpSuccess(int what, InfoResult result) {
        // Account deletion succeeded: both cache entries are emptied and the in-memory user is
        // cleared before setUserData, so the views fall into the logged-out branch, and then the
        // sign-out event lets other screens react.
        if (what == R.id.logout) {
            hideProgress();
            kv.encode("user_ai_client_sp_cache_user_info", "");
            kv.encode("user_ai_client_sp_cache_chat_info", "");
            AppHolder.getInstance().setUserInfo(null);
            setUserData();
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(R.id.user_login_out);
            getEventBus().post(msgBean);
        } else if (what == R.id.selectUserExperienceInfoDetail) {
            SelectUserExperienceInfoDetailBean info = (SelectUserExperienceInfoDetailBean) result.getEntity();
            if (info != null) {
                // Example: a surplus of 5 shows 剩余问答数:5次; a null entity leaves the previous text
                // in place.
                tvNumbers.setText("剩余问答数:" + info.getSurplusNum() + "次");
            }
        } else if (what == R.id.selectUserInfoDetail) {
            // The fetched profile is given the current token, so the object stored in AppHolder
            // and the JSON written to MMKV still carry the session token.
            UserInfo info = (UserInfo) result.getEntity();
            if (AppHolder.getInstance().getUserInfo() != null) {
                info.setToken(AppHolder.getInstance().getUserInfo().getToken());
            }
            AppHolder.getInstance().setUserInfo(info);
            kv.encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(info));
            setUserData();
        }
    }

    @Override
    protected void onHttpFail(int what, InfoResult result) {
        // Only the deletion request has failure handling: the progress shown by the confirm button
        // is hidden and the server's description is shown; failures of other requests are not
        // handled here.
        if (what == R.id.logout) {
            hideProgress();
            showToast(result.getDesc());
        }
    }

    /**
     * getIdentifier returns 0 when the platform has no status_bar_height dimension, and that case
     * yields 0 so init leaves the spacer unchanged.
     */
    private int getStatusBarHeight() {
        // 获得状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Everything is read from AppHolder on each call, so this must run again after any change to
     * the held user; the logged-out branch clears the texts, shows the non-member block and loads
     * an empty path with the default avatar as placeholder and error image.
     */
    public void setUserData() {
        if (AppHolder.getInstance().getUserInfo() != null) {
            String path = AppHolder.getInstance().getUserInfo().getHeader();
            // Skipping the memory cache means a new image under the same header path is not served
            // from an in-memory copy.
            Glide.with(getActivity())
                    .load(path)
                    .centerCrop()
                    .error(R.drawable.touxiang)     // 设置错误图片
                    .placeholder(R.drawable.touxiang)     // 设置占位图片
                    .skipMemoryCache(true)  // 禁用内存缓存
                    .into(ivHeadImage);

            // A missing phone hides the field instead of leaving an empty line.
            if (!isEmpty(AppHolder.getInstance().getUserInfo().getPhone())) {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(hidePhoneNumber(AppHolder.getInstance().getUserInfo().getPhone()));
            } else {
                tvPhone.setVisibility(View.GONE);
            }

            if (!isEmpty(AppHolder.getInstance().getUserInfo().getNickName())) {
                tvNikeName.setText(AppHolder.getInstance().getUserInfo().getNickName());
            } else {
                tvNikeName.setText("请设置昵称");
            }

            // Only memberStatus 1 counts as an active membership and shows memberTime; any other
            // status, or a null memberInfo, shows the open-membership block.
            if (AppHolder.getInstance().getUserInfo().getMemberInfo() != null) {
                if (AppHolder.getInstance().getUserInfo().getMemberInfo().getMemberStatus() == 1) {
                    linearVipNo.setVisibility(View.GONE);
                    linearVipYes.setVisibility(View.VISIBLE);
                    tvVipTime.setText(String.format("%s", AppHolder.getInstance().getUserInfo().getMemberInfo().getMemberTime()));
                } else {
                    linearVipNo.setVisibility(View.VISIBLE);
                    linearVipYes.setVisibility(View.GONE);
                }
            } else {
                linearVipNo.setVisibility(View.VISIBLE);
                linearVipYes.setVisibility(View.GONE);
            }
        } else {
            tvPhone.setText("");
            tvNumbers.setText("");
            linearVipNo.setVisibility(View.VISIBLE);
            linearVipYes.setVisibility(View.GONE);

            Glide.with(getActivity())
                    .load("")
                    .centerCrop()
                    .error(R.drawable.touxiang)     // 设置错误图片
                    .placeholder(R.drawable.touxiang)     // 设置占位图片
                    .skipMemoryCache(true)  // 禁用内存缓存
                    .into(ivHeadImage);
            tvNikeName.setText("立即登录");
        }

    }

    /**
     * 将手机号中间四位数字隐藏。
     *
     * @param phoneNumber 原始手机号
     * @return 隐藏中间四位后的手机号
     */
    public String hidePhoneNumber(String phoneNumber) {
        // Example: 12345678901 becomes 123****8901; a null, shorter or longer value is returned
        // unchanged.
        if (phoneNumber != null && phoneNumber.length() == 11) {
            String prefix = phoneNumber.substring(0, 3); // 获取前三位
            String suffix = phoneNumber.substring(7); // 获取后四位

            return prefix + "****" + suffix; // 拼接前三位、中间四位'*'和后四位形成新的字符串
        }

        return phoneNumber;
    }

    /**
     * Sign-out is local only: confirming empties the cached user info, clears AppHolder, refreshes
     * the views and posts the sign-out event without any server request, and it leaves the chat
     * cache key as it is, unlike account deletion.
     */
    private void showExitDialog() {
        if (dialogTips == null) {
            dialogTips = new DialogTips(getActivity());
            dialogTips.setTips("确定退出当前账号吗?");
            dialogTips.setOnPopupViewChildClickListener(new DialogTips.OnPopupViewChildClickListener() {
                @Override
                public void onPopupViewChildClick(View view) {
                    // Only the linear_ok child acts; clicks on other children are ignored by this
                    // listener.
                    if (view.getId() == R.id.linear_ok) {
                        kv.encode("user_ai_client_sp_cache_user_info", "");
                        AppHolder.getInstance().setUserInfo(null);
                        setUserData();
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(R.id.user_login_out);
                        getEventBus().post(msgBean);
                    }
                }
            });
        }
        if (popupViewDialog == null) {
            // The popup uses dark status bar icons and a shadow tinted with the black20 color
            // behind the dialog.
            popupViewDialog = new XPopup.Builder(getActivity())
                    .isLightStatusBar(true)
                    .shadowBgColor(ContextCompat.getColor(getActivity(), R.color.black20))
                    .asCustom(dialogTips);
        }
        popupViewDialog.show();
    }

    private void showExitDialogOutUser() {
        if (dialogOutUser == null) {
            dialogOutUser = new DialogTips(getActivity());
            dialogOutUser.setTips("确定注销当前账号吗?");
            dialogOutUser.setOnPopupViewChildClickListener(new DialogTips.OnPopupViewChildClickListener() {
                @Override
                public void onPopupViewChildClick(View view) {
                    // Confirming shows a progress indicator and sends the deletion request;
                    // onHttpSuccess or onHttpFail under the logout id hides it again.
                    if (view.getId() == R.id.linear_ok) {
                        showProgress("正在注销...");
                        logout();
                    }
                }
            });
        }
        if (popupViewDialogOutUser == null) {
            popupViewDialogOutUser = new XPopup.Builder(getActivity())
                    .isLightStatusBar(true)
                    .shadowBgColor(ContextCompat.getColor(getActivity(), R.color.black20))
                    .asCustom(dialogOutUser);
        }
        popupViewDialogOutUser.show();
    }

    /**
     * R.id.logout is the key both response handlers check; userId is added only while a user is
     * held, and the only caller here reaches this after that check.
     */
    private void logout() {
        OkSimpleRequest request = new OkSimpleRequest(R.id.logout, Constants.logout);
        if (AppHolder.getInstance().getUserInfo() != null) {
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
        }
        requestOkhttp(request);
    }

    private void selectShuZiRenUrl() {
        if (AppHolder.getInstance().getUserInfo() != null) {
            OkEntityRequest<ShuZiRenBean> request = new OkEntityRequest<>(R.id.selectShuZiRenUrl, Constants.selectShuZiRenUrl, ShuZiRenBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(request);
        }
    }

    /**
     * The response is parsed into SelectUserExperienceInfoDetailBean and arrives in onHttpSuccess
     * under the same id, where it fills tvNumbers.
     */
    private void selectUserExperienceInfoDetail() {
        if (AppHolder.getInstance().getUserInfo() != null) {
            OkEntityRequest<SelectUserExperienceInfoDetailBean> request = new OkEntityRequest<>(R.id.selectUserExperienceInfoDetail, Constants.selectUserExperienceInfoDetail, SelectUserExperienceInfoDetailBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(request);
        }
    }

    /**
     * Fetches the full profile for the held user; onHttpSuccess then replaces the AppHolder user
     * and the MMKV cache with it and refreshes the views.
     */
    public void selectUserInfoDetail() {
        if (AppHolder.getInstance().getUserInfo() != null) {
            OkEntityRequest<UserInfo> request = new OkEntityRequest<>(R.id.selectUserInfoDetail, Constants.selectUserInfoDetail, UserInfo.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(request);
        }
    }

}
