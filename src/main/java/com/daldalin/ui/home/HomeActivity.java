/*
 * Runs the app's main screen: a bottom bar of seven tappable entries, each bound to its own
 * fragment inside one container. A tap first recolours the bar through setSelectStatus, then runs
 * onTabSelected, which hides every other fragment already created and adds or shows the chosen one
 * in a single transaction. Fragments are created the first time their tab is chosen and then kept,
 * so each tab keeps its state. The screen also fetches the user profile from the server when a
 * user is held, keeps the held session token, and stores the result in AppHolder and in MMKV.
 * Login, logout and payment events switch to the user tab, reset the AI chat or refetch the
 * profile, and the back key must be pressed twice within two seconds to exit.
 */
package com.daldalin.ui.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mmkv.MMKV;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.ui.ai.AiFragment;
import com.daldalin.ui.bao.BaoFragment;
import com.daldalin.ui.number.NumberFragment;
import com.daldalin.ui.study.StudyFragment;
import com.daldalin.ui.user.UserFragment;
import com.daldalin.ui.zhishiku.FragmentZhiShiKu;
import com.daldalin.ui.zhuli.FragmentZhuLi;
import com.daldalin.utils.Constants;
import com.daldalin.utils.GsonUtils;
import com.daldalin.utils.statusbar.StatusBarUtil;

public class HomeActivity extends BaseActivity {
    /**
     * The container that every fragment transaction in this class targets through
     * R.id.content_container.
     */
    LinearLayout contentContainer;
    LinearLayout linearLay;
    /**
     * Each bottom-bar entry is a LinearLayout holding an ImageView and a TextView; the layouts
     * take clicks, and setSelectStatus restyles the image and text.
     */
    LinearLayout llBottomBar1;
    ImageView bottomBarImage1;
    TextView bottomBarText1;
    LinearLayout llBottomBar2;
    ImageView bottomBarImage2;
    TextView bottomBarText2;
    LinearLayout llBottomBar3;
    ImageView bottomBarImage3;
    TextView bottomBarText3;
    LinearLayout llBottomBar4;
    ImageView bottomBarImage4;
    TextView bottomBarText4;
    LinearLayout llBottomBar5;
    TextView bottomBarText5;
    ImageView bottomBarImage5;
    LinearLayout llBottomBarZhuli;
    ImageView bottomBarImageZhuli;
    TextView bottomBarTextZhuli;
    LinearLayout llBottomBarXiaoguan;
    ImageView bottomBarImageXiaoguan;
    TextView bottomBarTextXiaoguan;
    LinearLayout llBottomBarZhishiku;
    ImageView bottomBarImageZhishiku;
    TextView bottomBarTextZhishiku;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Its starting value
     * of 0 makes the first press always prompt, since the current time minus 0 is far above 2000.
     */
    long exitTime = 0l;
    /**
     * Both index fields are set to the same tab number on every selection path, numbered 0 to 6 in
     * the order used by onViewClick and onTabSelected.
     */
    int index = 0;
    int indexOriginal = 0;

    /**
     * Intercepts the back key so that leaving the app takes two presses close together; every
     * other key falls through to the base activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Worked example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the
            // prompt shows and exitTime becomes 10000. A second press at 11500 ms gives 1500,
            // which is not above 2000, so the app exits. A press at exactly 2000 ms also exits,
            // because the comparison is strict.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppHolder.getInstance().exitClient();
            }
            // Returning true consumes the back key-down, so the default back handling never
            // finishes this activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false so the base activity's immersion-bar handling is off; init sets the status bar
     * directly instead.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    /**
     * Looks up every view the class uses later. initListener and setSelectStatus dereference these
     * fields without null checks, so each id must exist in activity_home.
     */
    @Override
    public void initView() {
        contentContainer = findViewById(R.id.content_container);
        linearLay = findViewById(R.id.linear_lay);
        llBottomBar1 = findViewById(R.id.ll_bottom_bar_1);
        bottomBarImage1 = findViewById(R.id.bottom_bar_image_1);
        bottomBarText1 = findViewById(R.id.bottom_bar_text_1);
        llBottomBar2 = findViewById(R.id.ll_bottom_bar_2);
        bottomBarImage2 = findViewById(R.id.bottom_bar_image_2);
        bottomBarText2 = findViewById(R.id.bottom_bar_text_2);
        llBottomBar3 = findViewById(R.id.ll_bottom_bar_3);
        bottomBarImage3 = findViewById(R.id.bottom_bar_image_3);
        bottomBarText3 = findViewById(R.id.bottom_bar_text_3);
        llBottomBar4 = findViewById(R.id.ll_bottom_bar_4);
        bottomBarImage4 = findViewById(R.id.bottom_bar_image_4);
        bottomBarText4 = findViewById(R.id.bottom_bar_text_4);
        llBottomBar5 = findViewById(R.id.ll_bottom_bar_5);
        bottomBarText5 = findViewById(R.id.bottom_bar_text_5);
        bottomBarImage5 = findViewById(R.id.bottom_bar_image_5);
        llBottomBarZhuli = findViewById(R.id.ll_bottom_bar_zhuli);
        bottomBarImageZhuli = findViewById(R.id.bottom_bar_image_zhuli);
        bottomBarTextZhuli = findViewById(R.id.bottom_bar_text_zhuli);
        llBottomBarXiaoguan = findViewById(R.id.ll_bottom_bar_xiaoguan);
        bottomBarImageXiaoguan = findViewById(R.id.bottom_bar_image_xiaoguan);
        bottomBarTextXiaoguan = findViewById(R.id.bottom_bar_text_xiaoguan);
        llBottomBarZhishiku = findViewById(R.id.ll_bottom_bar_zhishiku);
        bottomBarImageZhishiku = findViewById(R.id.bottom_bar_image_zhishiku);
        bottomBarTextZhishiku = findViewById(R.id.bottom_bar_text_zhishiku);
    }

    /**
     * Passing this as the click listener needs the activity to be a View.OnClickListener through
     * BaseActivity; clicks on these seven entries are handled in onViewClick.
     */
    @Override
    public void initListener() {
        llBottomBar1.setOnClickListener(this);
        llBottomBarZhishiku.setOnClickListener(this);
        llBottomBarZhuli.setOnClickListener(this);
        llBottomBar2.setOnClickListener(this);
        llBottomBar3.setOnClickListener(this);
        llBottomBar4.setOnClickListener(this);
        llBottomBar5.setOnClickListener(this);
    }

    /**
     * Makes the status bar translucent before setting the light-status-bar flags, then installs
     * the AI fragment as the first content.
     */
    @Override
    public void init() {
        StatusBarUtil.setStatusBarTranslucent(this);
        setAndroidNativeLightStatusBar(true);
        // This installs the fragment only; the bar's starting highlight is whatever the layout
        // declares, because setSelectStatus is not called here.
        setDefaultFragment();
    }

    /**
     * Starts the profile refresh; selectUserInfoDetail does nothing when no user is held.
     */
    @Override
    public void loadData() {
        selectUserInfoDetail();
    }

    /**
     * Maps each bar entry's id to a tab number and then runs the same two steps for it: recolour
     * the bar, then switch the fragment. An id that matches none of the branches changes nothing.
     */
    @Override
    public void onViewClick(android.view.View v) {
        if (v.getId() == R.id.ll_bottom_bar_1) {
            index = 0;
            indexOriginal = 0;
            setSelectStatus(0);
            onTabSelected(0);
        } else if (v.getId() == R.id.ll_bottom_bar_zhishiku) {
            index = 1;
            indexOriginal = 1;
            setSelectStatus(1);
            onTabSelected(1);
        } else if (v.getId() == R.id.ll_bottom_bar_zhuli) {
            index = 2;
            indexOriginal = 2;
            setSelectStatus(2);
            onTabSelected(2);
        } else if (v.getId() == R.id.ll_bottom_bar_2) {
            index = 3;
            indexOriginal = 3;
            setSelectStatus(3);
            onTabSelected(3);
        } else if (v.getId() == R.id.ll_bottom_bar_3) {
            index = 4;
            indexOriginal = 4;
            setSelectStatus(4);
            onTabSelected(4);
        } else if (v.getId() == R.id.ll_bottom_bar_4) {
            index = 5;
            indexOriginal = 5;
            setSelectStatus(5);
            onTabSelected(5);
        } else if (v.getId() == R.id.ll_bottom_bar_5) {
            index = 6;
            indexOriginal = 6;
            setSelectStatus(6);
            onTabSelected(6);
        }
    }

    /**
     * After the base handling, forces the user tab (6) into view and then resets the screens that
     * depend on the login.
     */
    @Override
    public void loginLose() {
        super.loginLose();

        index = 6;
        indexOriginal = 6;
        setSelectStatus(6);
        onTabSelected(6);

        // Only fragments that exist and whose isFirstLoad is false are touched, so a fragment that
        // was never created, or whose flag is still set, is left alone.
        if (userFragment != null) {
            if (!userFragment.isFirstLoad) {
                userFragment.setUserData();
            }
        }

        if (aiFragment != null) {
            if (!aiFragment.isFirstLoad) {
                aiFragment.clearChat();
            }
        }
    }

    /**
     * Handles three message flags after the base handling: pay_success refetches the profile,
     * login_other_to_home switches to the user tab and resets the user and AI screens, and
     * login_success reloads the AI fragment and refetches the profile. Any other flag does nothing
     * here.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        if (msgBean.getFlag() == R.id.pay_success) {
            selectUserInfoDetail();
        } else if (msgBean.getFlag() == R.id.login_other_to_home) {
            // Unlike loginLose, this branch calls setUserData and clearChat without checking
            // isFirstLoad; only a null fragment is skipped.
            index = 6;
            indexOriginal = 6;
            setSelectStatus(6);
            onTabSelected(6);

            if (userFragment != null) {
                userFragment.setUserData();
            }

            if (aiFragment != null) {
                aiFragment.clearChat();
            }

        } else if (msgBean.getFlag() == R.id.login_success) {
            // The AI fragment reloads only if it was already created; the profile refetch below
            // runs either way.
            if (aiFragment != null) {
                aiFragment.loadData();
            }
            selectUserInfoDetail();
        }
    }

    @Override
    protected void onHttpSuccess(int flag, InfoResult result) {
        // Only the profile query is handled; results with any other flag are ignored.
        if (flag == R.id.selectUserInfoDetail) {
            // The cast depends on selectUserInfoDetail building its request with UserInfo.class as
            // the entity type.
            UserInfo userInfo = (UserInfo) result.getEntity();
            // The server's UserInfo replaces the held one, but the token is first copied over from
            // the held info, so the current session token survives the refresh.
            if (AppHolder.getInstance().getUserInfo() != null) {
                userInfo.setToken(AppHolder.getInstance().getUserInfo().getToken());
            }
            AppHolder.getInstance().setUserInfo(userInfo);
            // The refreshed profile is written as JSON to the default MMKV store under this key,
            // so any code that reads the cache must use the same key.
            kv.encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(userInfo));
            // The user screen is refreshed only if that tab has been opened at least once.
            if (userFragment != null) {
                userFragment.setUserData();
            }
        }
    }

    /**
     * A failed request changes nothing, so the held and cached user info stay as they were.
     */
    @Override
    protected void onHttpFail(int flag, InfoResult result) {

    }

    /**
     * 设置状态栏黑色字体图标，
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        // setSystemUiVisibility replaces the whole flag set on each call. With dark true,
        // LIGHT_STATUS_BAR draws dark icons and LAYOUT_FULLSCREEN lets content run under the
        // status bar; with false, the light flag is dropped and LAYOUT_STABLE is added. This class
        // only ever passes true.
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    /**
     * Obtained when the activity object is constructed, so MMKV must already be initialised by
     * then, or defaultMMKV fails.
     */
    MMKV kv = MMKV.defaultMMKV();

    /**
     * replace clears whatever the container held and adds the AI fragment. Because aiFragment is
     * non-null afterwards, a later tap on tab 0 goes to the show branch instead of adding a second
     * copy.
     */
    private void setDefaultFragment() {
        index = 0;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (aiFragment == null) {
            aiFragment = new AiFragment();
        }
        transaction.replace(R.id.content_container, aiFragment);
        transaction.commit();
    }

    /**
     * One fragment per tab: aiFragment is 0, fragmentZhiShiKu 1, fragmentZhuLi 2, studyFragment 3,
     * baoFragment 4, numberFragment 5 and userFragment 6. Each is null until its tab is first
     * chosen, then kept and toggled with hide and show.
     */
    AiFragment aiFragment;
    UserFragment userFragment;
    StudyFragment studyFragment;
    NumberFragment numberFragment;
    FragmentZhuLi fragmentZhuLi;
    FragmentZhiShiKu fragmentZhiShiKu;
    BaoFragment baoFragment;

    /**
     * Each case restyles all seven entries, not just the old and new ones, so the bar's look
     * depends only on selectedIndex. The chosen entry's text turns red and every other text turns
     * black20. A value outside 0 to 6 leaves the bar unchanged.
     */
    private void setSelectStatus(int selectedIndex) {
        switch (selectedIndex) {
            // Tab 0 is the ll_bottom_bar_1 entry.
            case 0: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store_selected);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.red));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.black20));
                break;
            }

            // The zhishiku and zhuli entries share the tab_assistant drawable; only the chosen one
            // of the two gets tab_assistant_selected.
            case 1: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant_selected);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.red));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.black20));
                break;
            }

            case 2: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant_selected);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.red));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.black20));
                break;
            }

            // Cases 3, 4 and 5 are the ll_bottom_bar_2, _3 and _4 entries, in that order.
            case 3: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.red));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.black20));
                break;
            }

            case 4: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.red));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.black20));
                break;
            }

            case 5: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.red));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.black20));
                break;
            }

            // Tab 6 is the ll_bottom_bar_5 entry, the one loginLose and login_other_to_home switch
            // to.
            case 6: {
                bottomBarImage1.setBackgroundResource(R.drawable.tab_store);
                bottomBarImageZhishiku.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImageZhuli.setBackgroundResource(R.drawable.tab_assistant);
                bottomBarImage2.setBackgroundResource(R.drawable.tab_study);
                bottomBarImage3.setBackgroundResource(R.drawable.tab_ip);
                bottomBarImage4.setBackgroundResource(R.drawable.tab_ai);
                bottomBarImage5.setBackgroundResource(R.drawable.tab_my_selected);

                bottomBarText1.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhishiku.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarTextZhuli.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText2.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText3.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText4.setTextColor(ContextCompat.getColor(this, R.color.black20));
                bottomBarText5.setTextColor(ContextCompat.getColor(this, R.color.red));
                break;
            }
        }
    }

    /**
     * Builds one transaction that hides the other created fragments and then adds or shows the
     * chosen one; each case commits its own transaction. An index outside 0 to 6 starts a
     * transaction that is never committed, so nothing changes. The parameter shadows the index
     * field, which callers set themselves. Example: with aiFragment and studyFragment created,
     * choosing 6 hides both and adds a new UserFragment; choosing 6 again shows the same instance.
     */
    public void onTabSelected(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(index, transaction);
        switch (index) {
            // setDefaultFragment has normally created aiFragment already, so this case usually
            // takes the show branch.
            case 0:
                /*app首页*/
                if (aiFragment == null) {
                    aiFragment = new AiFragment();
                    // add is used rather than replace, so fragments created earlier stay attached
                    // and keep their state while hidden.
                    transaction.add(R.id.content_container, aiFragment);
                } else {
                    transaction.show(aiFragment);
                }
                transaction.commit();
                break;
            case 1:
                if (fragmentZhiShiKu == null) {
                    fragmentZhiShiKu = new FragmentZhiShiKu();
                    transaction.add(R.id.content_container, fragmentZhiShiKu);
                } else {
                    transaction.show(fragmentZhiShiKu);
                }
                transaction.commit();
                break;
            case 2:
                if (fragmentZhuLi == null) {
                    fragmentZhuLi = new FragmentZhuLi();
                    transaction.add(R.id.content_container, fragmentZhuLi);
                } else {
                    transaction.show(fragmentZhuLi);
                }
                transaction.commit();
                break;
            case 3:
                if (studyFragment == null) {
                    studyFragment = new StudyFragment();
                    transaction.add(R.id.content_container, studyFragment);
                } else {
                    transaction.show(studyFragment);
                }
                transaction.commit();
                break;
            case 4:
                if (baoFragment == null) {
                    baoFragment = new BaoFragment();
                    transaction.add(R.id.content_container, baoFragment);
                } else {
                    transaction.show(baoFragment);
                }
                transaction.commit();
                break;
            case 5:
                if (numberFragment == null) {
                    numberFragment = new NumberFragment();
                    transaction.add(R.id.content_container, numberFragment);
                } else {
                    transaction.show(numberFragment);
                }
                transaction.commit();
                break;
            // The UserFragment created here is the instance that loginLose, handlerMeg and
            // onHttpSuccess refresh through setUserData.
            case 6:
                /*我的信息*/
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(R.id.content_container, userFragment);
                } else {
                    transaction.show(userFragment);
                }
                transaction.commit();
                break;
        }
    }

    /**
     * 根据传过来的index隐藏tab下的Fragment
     *
     * @param selectedIndex
     * @param transaction
     */
    private void hideFragments(int selectedIndex, FragmentTransaction transaction) {
        switch (selectedIndex) {
            // For tab 0, all fragments but aiFragment are hidden; each later case likewise omits
            // only its own fragment.
            case 0:
                if (fragmentZhiShiKu != null) {
                    transaction.hide(fragmentZhiShiKu);
                }
                if (fragmentZhuLi != null) {
                    transaction.hide(fragmentZhuLi);
                }
                if (studyFragment != null) {
                    transaction.hide(studyFragment);
                }
                if (baoFragment != null) {
                    transaction.hide(baoFragment);
                }
                if (numberFragment != null) {
                    transaction.hide(numberFragment);
                }
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                break;
            case 1:
                if (aiFragment != null) {
                    transaction.hide(aiFragment);
                }
                if (fragmentZhuLi != null) {
                    transaction.hide(fragmentZhuLi);
                }
                if (studyFragment != null) {
                    transaction.hide(studyFragment);
                }
                if (baoFragment != null) {
                    transaction.hide(baoFragment);
                }
                if (numberFragment != null) {
                    transaction.hide(numberFragment);
                }
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                break;
            case 2:
                if (aiFragment != null) {
                    transaction.hide(aiFragment);
                }
                if (fragmentZhiShiKu != null) {
                    transaction.hide(fragmentZhiShiKu);
                }
                if (studyFragment != null) {
                    transaction.hide(studyFragment);
                }
                if (baoFragment != null) {
                    transaction.hide(baoFragment);
                }
                if (numberFragment != null) {
                    transaction.hide(numberFragment);
                }
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                break;
            case 3:
                if (aiFragment != null) {
                    transaction.hide(aiFragment);
                }
                if (fragmentZhiShiKu != null) {
                    transaction.hide(fragmentZhiShiKu);
                }
                if (fragmentZhuLi != null) {
                    transaction.hide(fragmentZhuLi);
                }
                if (baoFragment != null) {
                    transaction.hide(baoFragment);
                }
                if (numberFragment != null) {
                    transaction.hide(numberFragment);
                }
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                break;
            case 4:
                if (aiFragment != null) {
                    transaction.hide(aiFragment);
                }
                if (fragmentZhiShiKu != null) {
                    transaction.hide(fragmentZhiShiKu);
                }
                if (fragmentZhuLi != null) {
                    transaction.hide(fragmentZhuLi);
                }
                if (studyFragment != null) {
                    transaction.hide(studyFragment);
                }
                if (numberFragment != null) {
                    transaction.hide(numberFragment);
                }
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                break;
            case 5:
                if (aiFragment != null) {
                    transaction.hide(aiFragment);
                }
                if (fragmentZhiShiKu != null) {
                    transaction.hide(fragmentZhiShiKu);
                }
                if (fragmentZhuLi != null) {
                    transaction.hide(fragmentZhuLi);
                }
                if (studyFragment != null) {
                    transaction.hide(studyFragment);
                }
                if (baoFragment != null) {
                    transaction.hide(baoFragment);
                }
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                break;
            case 6:
                if (aiFragment != null) {
                    transaction.hide(aiFragment);
                }
                if (fragmentZhiShiKu != null) {
                    transaction.hide(fragmentZhiShiKu);
                }
                if (fragmentZhuLi != null) {
                    transaction.hide(fragmentZhuLi);
                }
                if (studyFragment != null) {
                    transaction.hide(studyFragment);
                }
                if (baoFragment != null) {
                    transaction.hide(baoFragment);
                }
                if (numberFragment != null) {
                    transaction.hide(numberFragment);
                }
                break;
        }
    }

    /*查询个人信息*/
    protected void selectUserInfoDetail() {
        if (AppHolder.getInstance().getUserInfo() != null) {
            OkEntityRequest request = new OkEntityRequest(R.id.selectUserInfoDetail, Constants.selectUserInfoDetail, UserInfo.class);
            if (AppHolder.getInstance().getUserInfo() != null) {
                // The held user's id is the only parameter, so the server returns details for the
                // account already logged in.
                request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            }
            requestOkhttp(request);
        }
    }
}
