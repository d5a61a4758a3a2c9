/*
 * Runs a streaming AI chat screen. A question comes from the text box, a suggested-question row, a
 * history entry or a regenerate tap, and becomes a new chat row. textToChat then posts it, with
 * the last exchange as context, to a streaming endpoint over OkHttp. The body is read on the
 * OkHttp thread, split into blank-line-separated events by processBuffer and appended to answer,
 * while the charAdder runnable, posted to handler, types answer into the row's MarkdownView one
 * character every 30 ms and ends the turn. The fields question, answer, typedText, index, stop,
 * isLoading and isRequestChat are shared by these paths. Finished or paused questions are kept as
 * day-grouped history in MMKV, and the shop detail reply is written back to the cached user.
 */
package com.daldalin.ui.ai;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mmkv.MMKV;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.fragment.BaseFragment;
import com.daldalin.bean.ChatHistoryBean;
import com.daldalin.bean.MessageListBean;
import com.daldalin.bean.SelectQuestionListBean;
import com.daldalin.bean.ShopBean;
import com.daldalin.bean.ai.ChatBean;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.fuc.markdownview.MarkdownView;
import com.daldalin.fuc.recycleview.ViewHolder;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;
import com.daldalin.http.request.OkEntityListRequest;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.ssl.HttpSslFactory;
import com.daldalin.ui.ai.adapter.ChatAdapter;
import com.daldalin.ui.ai.adapter.ChatHistoryAdapter;
import com.daldalin.ui.ai.adapter.SelectQuestionListAdapter;
import com.daldalin.utils.Constants;
import com.daldalin.utils.FallAnimationUtil;
import com.daldalin.utils.GsonUtils;
import com.daldalin.utils.NetworkUtils;
import com.daldalin.utils.SoftKeyboardUtils;
import com.daldalin.utils.StringUtils;
import com.daldalin.utils.screen.DensityUtil;
import com.daldalin.views.ThreeDotsLoadingView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Extends BaseFragment, which supplies handler, isEmpty, showToast, requestOkhttp and the
 * onHttpSuccess and onHttpFail callbacks overridden below.
 */
public class ChatFragment extends BaseFragment {

    DrawerLayout drawerLayout;
    View viewTop;
    ImageView ivSidebar;
    TextView tvShop;
    LinearLayout linearRoot;
    NestedScrollView nestedScrollView;
    RecyclerView recyclerView;
    LinearLayout linearStart;
    RecyclerView recyclerViewQuestion;
    EditText et;
    ImageView ivSend;
    ImageView ivPause;
    /**
     * A view inside the row being answered, made visible again when the turn ends; it is taken
     * from that row's holder in addChatBean rather than bound in initView.
     */
    LinearLayout linear_bottom_lay;
    View viewTop2;
    RecyclerView.ViewHolder viewHolder;
    LinearLayout linearEdit;
    TextView tvEdit;
    RecyclerView recyclerViewHistory;
    LinearLayout linearHistoryLay;
    TextView tvOne;
    TextView tvTwo;

    /**
     * Shop id sent with every chat request; filled from the cached user in loadData and replaced
     * when the shop detail reply arrives.
     */
    String shopId = "";
    String shopName = "";
    /**
     * The question of the current turn; textToChat sends it, and setChatData records it in history
     * when the turn finishes or is paused.
     */
    String question = "";
    /**
     * Streamed reply text gathered so far. processBuffer writes it on the OkHttp callback thread
     * and charAdder reads it through handler, hence volatile.
     */
    volatile String answer = "";
    /**
     * The prefix of answer already typed into markdownView; this, not answer, is what the row
     * keeps when a turn finishes or is paused.
     */
    String typedText = "";
    /**
     * Set by pauseChat so that a charAdder run that still happens only stores typedText and does
     * not repost; textToChat clears it for the next turn.
     */
    boolean stop = false;
    /**
     * True from the first complete stream event until the response body ends; while it is true,
     * charAdder keeps reposting itself instead of finishing.
     */
    volatile boolean isLoading = false;
    /**
     * True from addChatBean until the turn finishes, is paused, reset or fails; with isLoading it
     * makes send, history, regenerate and suggested-question taps do nothing.
     */
    boolean isRequestChat = false;
    /**
     * The in-flight streaming call, kept so pauseChat and resetData can cancel it.
     */
    Call call;
    /**
     * Adapter position of the row receiving the reply, set to the last position once the row has
     * been added.
     */
    int index = 0;
    /**
     * Sent as the chatType request parameter and switched by the two tabs.
     */
    int chatType = 1;//智能体对话（一）；通义对话（二）

    ChatAdapter chatAdapter;
    ChatHistoryAdapter chatHistoryAdapter;
    SelectQuestionListAdapter selectQuestionListAdapter;
    /**
     * viewHolder, itemHolder, markdownView, threeDotsLoadingView and linear_bottom_lay all belong
     * to the row at index and are replaced each time addChatBean starts a turn.
     */
    ViewHolder itemHolder;
    MarkdownView markdownView;
    ThreeDotsLoadingView threeDotsLoadingView;

    /**
     * Key-value store holding the cached user JSON and the chat history JSON under fixed keys.
     */
    MMKV kv = MMKV.defaultMMKV();
    /**
     * Stream text not yet split into events; a new builder is made for each response.
     */
    StringBuilder streamBuffer;

    /**
     * Context sent as messageList: at most two entries, oldest dropped first. textToChat shows how
     * it advances.
     */
    List<MessageListBean> messageListBeanFixedSizeList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_chat;
    }

    /**
     * Binds the fragment layout's views; the adapters are created later, in init.
     */
    @Override
    public void initView(View v) {
        drawerLayout = v.findViewById(R.id.drawer_layout);
        viewTop = v.findViewById(R.id.view_top);
        ivSidebar = v.findViewById(R.id.iv_sidebar);
        tvShop = v.findViewById(R.id.tv_shop);
        linearRoot = v.findViewById(R.id.linear_root);
        nestedScrollView = v.findViewById(R.id.nestedScrollView);
        recyclerView = v.findViewById(R.id.recyclerView);
        linearStart = v.findViewById(R.id.linear_start);
        recyclerViewQuestion = v.findViewById(R.id.recyclerView_question);
        et = v.findViewById(R.id.et);
        ivSend = v.findViewById(R.id.iv_send);
        ivPause = v.findViewById(R.id.iv_pause);
        viewTop2 = v.findViewById(R.id.view_top_2);
        linearEdit = v.findViewById(R.id.linear_edit);
        tvEdit = v.findViewById(R.id.tv_edit);
        recyclerViewHistory = v.findViewById(R.id.recyclerView_history);
        linearHistoryLay = v.findViewById(R.id.linear_history_lay);
        tvOne = v.findViewById(R.id.tv_one);
        tvTwo = v.findViewById(R.id.tv_two);
    }

    /**
     * Needs init to have run first, since it dereferences chatAdapter, chatHistoryAdapter and
     * selectQuestionListAdapter, which init creates.
     */
    @Override
    public void initListener() {
        ivSend.setOnClickListener(this);
        ivSidebar.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        linearEdit.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        chatAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View childView, Object model, int position) {
                if (childView.getId() == R.id.linear_copy) {//复制
                    // Copies the stored reply of the tapped row, which is the typed text saved
                    // when that turn finished or was paused.
                    copyTextToClipboard(chatAdapter.getDataSource().get(position).getResultContent());
                } else if (childView.getId() == R.id.linear_edit) {//再次编辑
                    // Posted so the scroll to the bottom runs after pending layout; the question
                    // then goes back into the box with the cursor at its end and the keyboard
                    // shown, and nothing is sent until send is tapped.
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            et.setText(chatAdapter.getDataSource().get(position).getSearchContent());
                            et.requestFocus();
                            et.setSelection(et.getText().length());
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager) getActivity()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });

                } else if (childView.getId() == R.id.linear_refresh) {//重新生成
                    // A regenerate during an active turn is ignored; otherwise the row's question
                    // is asked again as a new row at the end, leaving the old row in place.
                    if (isLoading || isRequestChat) {

                    } else {
                        question = chatAdapter.getDataSource().get(position).getSearchContent();
                        addChatBean();
                    }
                }
            }
        });
        chatHistoryAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View childView, Object model, int position) {
                if (childView.getId() == R.id.tv_content) {//内容
                    // Tapping an entry toggles the drawer, which is open while its entries are
                    // tapped, leaves delete mode and, unless a turn is active, asks that question
                    // again as a new row.
                    showDrawerLayout();
                    if (chatHistoryAdapter.isShowDelete()) {
                        chatHistoryAdapter.setShowDelete(false);
                        chatHistoryAdapter.notifyDataSetChanged();
                    }
                    if (isLoading || isRequestChat) {

                    } else {
                        question = chatHistoryAdapter.getDataSource().get(position).getContent();
                        addChatBean();
                    }

                } else if (childView.getId() == R.id.linear_delete) {//删除
                    // The removal is saved to MMKV first; the limit and regrouping below only
                    // change what the adapter shows.
                    chatHistoryAdapter.getDataSource().remove(position);
                    chatHistoryAdapter.notifyDataSetChanged();
                    //更新聊天记录
                    String chatInfos = GsonUtils.getInstance().listToJsonString(chatHistoryAdapter.getDataSource());
                    kv.encode("user_ai_client_sp_cache_chat_info", chatInfos);

                    if (chatHistoryAdapter.getDataSource() == null || chatHistoryAdapter.getDataSource().size() == 0) {
                        // With the last entry gone, the empty-history view is shown again.
                        linearHistoryLay.setVisibility(View.VISIBLE);
                    } else {
                        List<ChatHistoryBean> newChatList = chatHistoryAdapter.getDataSource();
                        //优化数据
                        List<ChatHistoryBean> newList = limit(newChatList, 50);
                        List<ChatHistoryBean> chatBeanList = processItems(newList);
                        chatHistoryAdapter.setDataSource(chatBeanList);
                    }
                }
            }
        });
        selectQuestionListAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View childView, Object model, int position) {
                if (childView.getId() == R.id.tv_content) {
                    if (isLoading || isRequestChat) {

                    } else {
                        // A suggested question is sent as it stands, under the same active-turn
                        // guard.
                        question = selectQuestionListAdapter.getDataSource().get(position).getTitle();
                        addChatBean();
                    }
                }
            }
        });
    }

    /**
     * Sizes the two status-bar spacers, installs the keyboard listener, creates the three adapters
     * and loads saved history; initListener relies on the adapters made here.
     */
    @Override
    public void init() {

        //获取状态栏高度
        int statusBarHeight = getStatusBarHeight();
        //动态设置顶部View的高度
        if (statusBarHeight > 0) {
            // Both spacers get the status bar height; when it can't be read (0) they keep their
            // layout height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
            params.height = statusBarHeight;
            viewTop.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewTop2.getLayoutParams();
            params2.height = statusBarHeight;
            viewTop2.setLayoutParams(params2);
        }

        // 50 dp and 5 dp converted to pixels for the keyboard offsets below.
        int heightBottom = DensityUtil.getInstance().dpToPx(50);
        int paddingBottom = DensityUtil.getInstance().dpToPx(5);
        // Runs on every layout pass and lifts the whole root by the keyboard height, instead of
        // relying on the window resizing.
        linearRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                linearRoot.getWindowVisibleDisplayFrame(rect);
                int screenHeight = linearRoot.getRootView().getHeight();
                // Keyboard height is the part of the root view below the visible frame. Example:
                // root height 2400 px and visible bottom 1500 px give 900 px; at 3 px per dp
                // heightBottom is 150, so the root scrolls up by 750 px.
                int keypadHeight = screenHeight - rect.bottom;
                if (keypadHeight > 100) { // 大于某个值才认为是键盘弹出
                    linearRoot.scrollTo(0, keypadHeight - heightBottom);
                } else {
                    // With no keyboard the root sits 5 dp up, and the chat scrolls to its end
                    // after the pending layout.
                    linearRoot.scrollTo(0, paddingBottom);
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });

        chatAdapter = new ChatAdapter(getActivity(), null, R.layout.item_chat);
        // Scrolling is turned off in both directions, so the chat list never scrolls by itself;
        // the surrounding nestedScrollView scrolls it, which is why fullScroll(FOCUS_DOWN) is used
        // to follow new text.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chatAdapter);

        chatHistoryAdapter = new ChatHistoryAdapter(getActivity(), null, R.layout.item_chat_history);
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewHistory.setLayoutManager(historyLayoutManager);
        recyclerViewHistory.setAdapter(chatHistoryAdapter);

        selectQuestionListAdapter = new SelectQuestionListAdapter(getActivity(), null, R.layout.item_chat_question);
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewQuestion.setLayoutManager(questionLayoutManager);
        recyclerViewQuestion.setAdapter(selectQuestionListAdapter);

        // Must run after the history adapter exists, because it fills that adapter.
        initChatHistory();
    }

    /**
     * Uses the cached user's shop for the header and for requests, then fetches suggested
     * questions and the shop detail, whose replies are handled in onHttpSuccess.
     */
    @Override
    public void loadData() {
        if (AppHolder.getInstance().getUserInfo() != null && !isEmpty(AppHolder.getInstance().getUserInfo().getShopId())) {
            shopId = AppHolder.getInstance().getUserInfo().getShopId();
            shopName = AppHolder.getInstance().getUserInfo().getShopName();
            tvShop.setText("" + shopName);
        }

        selectQuestionList();
        selectShopInfoDetail();
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_sidebar) {
            //侧边栏按钮
            showDrawerLayout();
        } else if (view.getId() == R.id.iv_pause) {
            //暂停
            pauseChat();
        } else if (view.getId() == R.id.iv_send) {
            //发送
            if (isLoading || isRequestChat) {

            } else {
                // The input is trimmed before sending; empty input ends in a toast inside
                // addChatBean.
                question = et.getText().toString().trim();
                addChatBean();
            }
        } else if (view.getId() == R.id.tv_one) {
            // A tab acts only when the type changes: it restyles both tabs and clears the visible
            // chat through resetData, and the new chatType goes with the next request.
            if (chatType != 1) {
                chatType = 1;
                tvOne.setBackgroundResource(R.drawable.shape_12);
                tvOne.setTextColor(Color.parseColor("#000000"));
                tvTwo.setBackgroundResource(R.drawable.shape_11);
                tvTwo.setTextColor(Color.parseColor("#999999"));
                resetData();
            }
        } else if (view.getId() == R.id.tv_two) {
            if (chatType != 2) {
                chatType = 2;
                tvOne.setBackgroundResource(R.drawable.shape_11);
                tvOne.setTextColor(Color.parseColor("#999999"));
                tvTwo.setBackgroundResource(R.drawable.shape_12);
                tvTwo.setTextColor(Color.parseColor("#000000"));
                resetData();
            }
        } else if (view.getId() == R.id.linear_edit) {
            // Delete mode toggles only when there is history; the label and each row's delete
            // control follow isShowDelete after the refresh.
            if (chatHistoryAdapter != null && chatHistoryAdapter.getDataSource() != null && !chatHistoryAdapter.getDataSource().isEmpty()) {
                if (chatHistoryAdapter.isShowDelete()) {
                    chatHistoryAdapter.setShowDelete(false);
                    tvEdit.setText("编辑");
                } else {
                    chatHistoryAdapter.setShowDelete(true);
                    tvEdit.setText("完成");
                }
                chatHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    //重置数据
    private void resetData() {
        if (linearStart.getVisibility() == View.VISIBLE) {
            // 开始页下落渐隐，聊天列表渐显
            FallAnimationUtil.startFallAndFadeAnimation(linearStart, 400, 400);
            fadeInView(recyclerView, 2200);
        }

        // Cancelling the call and removing pending charAdder runs keeps an unfinished reply from
        // being written into the list after it is cleared. The send controls come back, since no
        // typer is left to restore them.
        if (call != null) {
            call.cancel();
        }
        if (handler != null && charAdder != null) {
            handler.removeCallbacks(charAdder);
        }
        // Both guards are dropped so a new question can be sent straight away; the history drawer
        // is left as it is.
        isLoading = false;
        isRequestChat = false;
        ivSend.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        //清空当前聊天内容
        chatAdapter.setDataSourceEmpty();
    }

    //对话暂停
    private void pauseChat() {
        // Stops the turn where it is: the request is cancelled, the pending typer run is removed,
        // and the row keeps only the text already typed, so the untyped rest of answer is dropped.
        if (call != null) {
            call.cancel();
        }
        if (handler != null && charAdder != null) {
            handler.removeCallbacks(charAdder);
        }
        et.setText("");
        ivSend.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        threeDotsLoadingView.stopAnimation();
        threeDotsLoadingView.setVisibility(View.GONE);

        linear_bottom_lay.setVisibility(View.VISIBLE);
        isLoading = false;
        isRequestChat = false;
        // stop stays true until the next textToChat, so a typer run posted after this point only
        // saves typedText.
        stop = true;
        // typedText is stored before it is cleared; clearing first would leave the row empty.
        chatAdapter.getDataSource().get(index).setResultContent(typedText);
        typedText = "";
        // The paused question is still recorded in history.
        setChatData(question);
        // The scroll bar hidden during streaming is turned back on.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.setVerticalScrollBarEnabled(true);
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 添加提问并发起聊天
     */
    private void addChatBean() {
        // The checks run in order: logged-in user, network, non-empty question. Each failure only
        // shows a toast.
        if (AppHolder.getInstance().getUserInfo() != null) {
            if (NetworkUtils.getInstance().isNetworkConnected()) {
                if (!isEmpty(question)) {
                    // Set first, so a second tap during the 300 ms delay below is ignored.
                    isRequestChat = true;
                    //隐藏键盘
                    SoftKeyboardUtils.getInstance().hide(getActivity());

                    if (linearStart.getVisibility() == View.VISIBLE) {
                        // 开始页下落渐隐，聊天列表渐显
                        FallAnimationUtil.startFallAndFadeAnimation(linearStart, 400, 400);
                        fadeInView(recyclerView, 2200);
                    }

                    // The new row starts with an empty reply and the question's send time,
                    // formatted like the history times.
                    typedText = "";
                    ChatBean chatBean = new ChatBean();
                    //当前时间
                    Date date = Calendar.getInstance().getTime();
                    //指定时间格式
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //格式化时间
                    String dateStr = sdf.format(date);
                    chatBean.setSearchContent(question);
                    chatBean.setTime(dateStr);
                    chatBean.setResultContent("");
                    chatAdapter.addSingleItemToLastAndRefreshAll(chatBean);

                    // The delay gives the adapter refresh time to lay out the new row so its
                    // holder can be fetched; the holder's views are then kept in fields for
                    // charAdder and the network callbacks.
                    nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The new row is the last one, so index is its position.
                            index = chatAdapter.getDataSource().size() - 1;
                            viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                            itemHolder = (ViewHolder) viewHolder;
                            markdownView = itemHolder.getView(R.id.markdownView);
                            threeDotsLoadingView = itemHolder.getView(R.id.threeDotsLoadingView);
                            linear_bottom_lay = itemHolder.getView(R.id.linear_bottom_lay);
                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);

                            // The request is sent only once the row's views are known.
                            textToChat();
                        }
                    }, 300);
                } else {
                    showToast("请输入您的问题");
                }
            } else {
                showToast("请输入您的问题");
            }
        } else {
            showToast("请先登录!");
        }
    }

    public void clearChat() {

    }

    // 渐显动画方法
    private void fadeInView(final View view, int duration) {
        // Animates alpha from 0 to 1 over duration ms with ease-in-out; the view becomes VISIBLE
        // on the first frame above 0, and the end listener pins alpha to 1 and VISIBLE.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setAlpha(value);
                if (value > 0 && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1f);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Dispatches on the request ids used by selectQuestionList and selectShopInfoDetail.
     */
    @Override
    protected void onHttpSuccess(int requestCode, InfoResult info) {
        if (requestCode == R.id.selectQuestionList) {
            // The list request returns a list entity, which replaces the suggested questions.
            List<SelectQuestionListBean> list = (List<SelectQuestionListBean>) info.getEntity();
            selectQuestionListAdapter.setDataSource(list);
        } else if (requestCode == R.id.selectShopInfoDetail) {
            ShopBean shopBean = (ShopBean) info.getEntity();
            if (shopBean != null) {
                tvShop.setText("" + shopBean.getName());
                //当前门店信息更新
                String userInfoJson = kv.decodeString("user_ai_client_sp_cache_user_info", "");
                UserInfo user = GsonUtils.getInstance().jsonToClass(userInfoJson, UserInfo.class);
                user.setShopId(shopBean.getShopId());
                user.setShopName(shopBean.getName());
                shopId = shopBean.getShopId();
                shopName = shopBean.getName();
                tvShop.setText("" + shopName);

                AppHolder.getInstance().setUserInfo(user);

                String userJson = GsonUtils.getInstance().toJson(user);
                kv.encode("user_ai_client_sp_cache_user_info", userJson);
            }
        }
    }

    @Override
    protected void onHttpFail(int requestCode, InfoResult info) {

    }

    /**
     * ********************************** AI 聊天 **********************************
     */

    private void addChatBeanNext() {

    }

    // 逐字显示回答内容
    Runnable charAdder = new Runnable() {
        // One step of the typewriter. It appends at most one character of answer per run and
        // reposts itself every 30 ms, so a 200-character reply takes about 6 s to show. It ends
        // when stop is set, or when the stream has ended and typedText has caught up.
        @Override
        public void run() {
            // Pause path: save what was typed and stop without reposting.
            if (stop) {
                chatAdapter.getDataSource().get(index).setResultContent(typedText);
                nestedScrollView.setVerticalScrollBarEnabled(true);
                if (handler != null && charAdder != null) {
                    handler.removeCallbacks(charAdder);
                }
            } else {
                if (isLoading) {
                    // While the stream is still open, the typer keeps reposting itself even when
                    // it has caught up with answer, so text that arrives later is still typed.
                    if (typedText.length() < answer.length()) {
                        // The next character is the one at position typedText.length(); when the
                        // typer has caught up it only reposts and waits.
                        typedText += answer.charAt(typedText.length());
                        // The whole typed prefix is passed to the view again for every character.
                        markdownView.loadMarkdown(typedText);
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                    // 延迟30毫秒后，再次调用这个Runnable
                    handler.postDelayed(this, 30);
                } else {
                    // After the stream has ended, the typer drains whatever remains at one
                    // character per 30 ms. Once typedText equals answer, it finalises the row.
                    if (typedText.length() < answer.length()) {
                        typedText += answer.charAt(typedText.length());
                        markdownView.loadMarkdown(typedText);
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
                        handler.postDelayed(this, 30);
                    } else {
                        // Finish path: release the send guard, restore the controls, store and
                        // render the final text, and record the question in history. isLoading is
                        // already false here, cleared by onResponse's finally block.
                        isRequestChat = false;
                        et.setText("");
                        ivSend.setVisibility(View.VISIBLE);
                        ivPause.setVisibility(View.GONE);
                        if (threeDotsLoadingView != null) {
                            threeDotsLoadingView.stopAnimation();
                        }
                        threeDotsLoadingView.setVisibility(View.GONE);
                        linear_bottom_lay.setVisibility(View.VISIBLE);
                        chatAdapter.getDataSource().get(index).setResultContent(typedText);
                        markdownView.loadMarkdown(typedText);
                        setChatData(question);
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                nestedScrollView.setVerticalScrollBarEnabled(true);
                            }
                        });
                        // No repost follows this branch, so the typer stops; removeCallbacks also
                        // drops any copy still queued.
                        if (handler != null && charAdder != null) {
                            handler.removeCallbacks(charAdder);
                        }
                    }
                }
            }
        }
    };

    /**
     * **********************************  历史记录 **********************************
     */

    private void initChatHistory() {
        // Loads saved history; a missing key, or a null or empty parsed list, shows the
        // empty-history view.
        String chatInfos = kv.decodeString("user_ai_client_sp_cache_chat_info", "");
        if (!TextUtils.isEmpty(chatInfos)) {
            List<ChatHistoryBean> list = GsonUtils.getInstance().jsonToList(chatInfos, ChatHistoryBean.class);
            if (list == null || list.isEmpty()) {
                linearHistoryLay.setVisibility(View.VISIBLE);
            } else {
                //优化数据
                List<ChatHistoryBean> newList = limit(list, 50);
                List<ChatHistoryBean> chatBeanList = processItems(newList);
                linearHistoryLay.setVisibility(View.GONE);
                chatHistoryAdapter.setDataSource(chatBeanList);
            }
        } else {
            linearHistoryLay.setVisibility(View.VISIBLE);
        }
    }

    //获取满足条件的数据列表
    public <T> List<T> filterByCondition(List<T> list, Predicate<T> predicate) {
        // Returns a new empty ArrayList for null or empty input; otherwise Stream.toList() returns
        // an unmodifiable list of the matches.
        if (list == null || list.isEmpty()) return new ArrayList<>();
        return list.stream().filter(predicate).toList();
    }

    private void setChatData(String content) {
        // Records a question at the head of the drawer and saves the whole list to MMKV; the
        // empty-history view is hidden first.
        if (linearHistoryLay.getVisibility() == View.VISIBLE) {
            linearHistoryLay.setVisibility(View.GONE);
        }
        if (!isEmpty(content)) {
            //组装新数据
            List<ChatHistoryBean> todayList = new ArrayList<>();
            // Gathers the entries labelled "今天"; labels come from calculateDesc at load time or
            // from this method.
            if (chatHistoryAdapter.getDataSource() != null && !chatHistoryAdapter.getDataSource().isEmpty()) {
                for (int i = 0; i < chatHistoryAdapter.getDataSource().size(); i++) {
                    if (chatHistoryAdapter.getDataSource().get(i).getDesc().equals("今天")) {
                        todayList.add(chatHistoryAdapter.getDataSource().get(i));
                    }
                }
            }
            if (todayList.size() > 0) {
                for (int i = 0; i < todayList.size(); i++) {
                    // A question is skipped when an entry labelled "今天" already holds the same
                    // text. For example, with "how to open" stored today, a new "open" is added.
                    if (todayList.get(i).getContent().equals(content)) {
                        return;
                    }
                }
            }
            // The new entry is labelled "今天" and shows its group's header time.
            ChatHistoryBean bean = new ChatHistoryBean();
            //当前时间
            Date date = Calendar.getInstance().getTime();
            //指定时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //格式化时间
            String dateStr = sdf.format(date);
            bean.setCreateTime(dateStr);
            bean.setContent(content);
            bean.setDesc("今天");
            bean.setShowTime(true);
            if (chatHistoryAdapter.getDataSource() != null) {
                // The old head loses its header only when it is also today's, so the header moves
                // to the new first entry of the group. Example: [today A (header), earlier B
                // (header)] becomes [today new (header), today A, earlier B (header)].
                if (!chatHistoryAdapter.getDataSource().isEmpty()
                        && chatHistoryAdapter.getDataSource().get(0).getDesc().equals("今天")) {
                    chatHistoryAdapter.getDataSource().get(0).setShowTime(false);
                }
                chatHistoryAdapter.getDataSource().add(0, bean);
                chatHistoryAdapter.notifyDataSetChanged();
            } else {
                // The adapter had no list yet, so a new one is made holding this entry.
                List<ChatHistoryBean> chatBeanList = new ArrayList<>();
                bean.setShowTime(true);
                chatBeanList.add(bean);
                chatHistoryAdapter.setDataSource(chatBeanList);
            }

            //缓存当前数据
            String chatInfos = GsonUtils.getInstance().listToJsonString(chatHistoryAdapter.getDataSource());
            kv.encode("user_ai_client_sp_cache_chat_info", chatInfos);
        }
    }

    private void showDrawerLayout() {
        // Toggles the left drawer: opens it when closed and closes it when open.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**************************************工具类******************************************/
    private List<ChatHistoryBean> processItems(List<ChatHistoryBean> items) {
        // 1. 按createTime降序排序
        items.sort(Comparator.comparing(ChatHistoryBean::getCreateTime).reversed());

        // 2. 计算入库时间的描述
        calculateDesc(items);

        // 3. 按desc和content去重
        List<ChatHistoryBean> deduplicatedItems = deduplicateByDescAndContent(items);

        // 4. 设置showTime
        setShowTimeByDesc(deduplicatedItems);

        // Returns a new list, while items itself is sorted and relabelled in place. The sort
        // compares createTime strings, which in yyyy-MM-dd HH:mm:ss order chronologically, so the
        // newest entry of each label comes first and survives deduplication.
        return deduplicatedItems;
    }

    // 计算入库时间的描述
    private void calculateDesc(List<ChatHistoryBean> items) {
        // Labels each entry from the date part of createTime: the same calendar day as now gives
        // "今天", a date not before thirtyDaysAgo gives "30天内", and anything older gives its yyyy-MM
        // month.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        // thirtyDaysAgo keeps the current time of day while parsed dates fall at midnight, so the
        // day exactly 30 days back falls before it and gets a month label, while the day 29 days
        // back gets "30天内".
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        Date thirtyDaysAgo = calendar.getTime();

        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

        for (ChatHistoryBean item : items) {
            try {
                // Only the first 10 characters (yyyy-MM-dd) are parsed, so the time part never
                // affects the label.
                Date itemDate = dateFormat.parse(item.getCreateTime().substring(0, 10));
                String itemDateStr = dateFormat.format(itemDate);
                String todayStr = dateFormat.format(today);
                if (itemDateStr.equals(todayStr)) {
                    item.setDesc("今天");
                } else if (itemDate.after(thirtyDaysAgo) || itemDate.equals(thirtyDaysAgo)) {
                    item.setDesc("30天内");
                } else {
                    item.setDesc(monthFormat.format(itemDate));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // If the date part fails to parse, the first 7 characters are used as the month
                // label.
                item.setDesc(item.getCreateTime().substring(0, 7));
            }
        }
    }

    // 按desc和content去重
    private List<ChatHistoryBean> deduplicateByDescAndContent(List<ChatHistoryBean> items) {
        // 使用LinkedHashMap保持键的插入顺序
        Map<String, ChatHistoryBean> map = new LinkedHashMap<>();
        // Keys join label and text with "|", so the same question under two labels is kept twice;
        // within one label putIfAbsent keeps the first, newest, occurrence. Example: "open" asked
        // twice today and once last month leaves two entries.
        for (ChatHistoryBean item : items) {
            String key = item.getDesc() + "|" + item.getContent();
            map.putIfAbsent(key, item);
        }
        return new ArrayList<>(map.values());
    }

    // 根据分组设置showTime
    private void setShowTimeByDesc(List<ChatHistoryBean> items) {
        // 按desc分组
        Map<String, List<ChatHistoryBean>> groups = new HashMap<>();
        // Groups keep list order, so the first item of each group is its newest after
        // processItems' sort; the HashMap's order between groups does not matter, as each group is
        // set on its own.
        for (ChatHistoryBean item : items) {
            groups.computeIfAbsent(item.getDesc(), k -> new ArrayList<>()).add(item);
        }

        // 设置每组的showTime
        for (List<ChatHistoryBean> group : groups.values()) {
            if (!group.isEmpty()) {
                group.get(0).setShowTime(true); // 组内第一个设为true
                for (int i = 1; i < group.size(); i++) {
                    group.get(i).setShowTime(false); // 其余设为false
                }
            }
        }
    }

    /**
     * Reads the platform dimen status_bar_height and returns 0 when that resource is not found.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Copies at most maxSize leading items into a new ArrayList; example: 60 entries with maxSize
     * 50 give entries 0 to 49. Null input or maxSize <= 0 give Collections.emptyList(), which
     * cannot be changed.
     */
    private <T> List<T> limit(List<T> list, int maxSize) {
        if (list == null) return Collections.emptyList();
        if (maxSize <= 0) return Collections.emptyList();
        if (list.size() <= maxSize) {
            return new ArrayList<>(list);
        } else {
            return new ArrayList<>(list.subList(0, maxSize));
        }
    }

    /**
     * Puts plain text on the system clipboard and confirms with a toast.
     */
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        showToast("文本已复制到剪切板");
    }

    /**
     * **********************************  网络请求 **********************************
     */
    private OkHttpClient getOkHttpClient() {
        // A new client is built for every chat request. Reads and writes may wait 60 s between
        // bytes, which a slow stream needs, while callTimeout caps the whole call, body streaming
        // included, at 300 s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置连接失败重试
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.callTimeout(300, TimeUnit.SECONDS); // 整体调用超时
        // TLS uses the socket factory and trust manager from HttpSslFactory; generateSslConfig is
        // called once for each of the two.
        builder.sslSocketFactory(HttpSslFactory.getInstance().generateSslConfig().getSslSocketFactory(),
                HttpSslFactory.getInstance().generateSslConfig().getTrustManager());
        return builder.build();
    }

    //Map参数 转 json字段
    public String toBody(Map<String, String> params, Map<String, Object> objParams) {
        // Builds a JSON object by hand: each String param becomes "key":"value" with the value
        // placed between quotes as it stands, and each object param becomes "key": followed by
        // fastjson's serialisation. Example: shopId=7 plus messageList give
        // {"shopId":"7","messageList":[...]}, in the maps' iteration order.
        StringBuilder body = new StringBuilder();
        body.append("{");
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                body.append("\"").append(key).append("\":").append("\"");
                body.append(value).append("\"").append(",");
            }
        }
        if (objParams != null && !objParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : objParams.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                body.append("\"").append(key).append("\":");
                body.append(JSON.toJSONString(value));
                body.append(",");
            }
        }

        // Every field written ends with a comma, so when any field was written the last character
        // is that comma and is cut; with no fields the body is {}.
        String trimmedBody = "";
        if (body.toString().contains(",")) {
            trimmedBody = body.toString().substring(0, body.toString().length() - 1);
            body.setLength(0);
            body.append(trimmedBody);
        }
        body.append("}");
        return body.toString();
    }

    /**
     * 参数按键排序拼接后，md5加密
     */
    private String getSignContent(Map<String, String> params) {
        // Joins key=value pairs in ascending key order with &, skips empty values, appends the key
        // suffix and hashes with toMD5. With the headers from textToChat the order is X-Devices,
        // X-Time, X-Token, X-UserId, X-Version, as X-Time sorts before X-Token at 'i' < 'o'.
        StringBuilder content = new StringBuilder();
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        // Counts the pairs written, so the first one gets no leading & even when earlier keys were
        // skipped.
        int index = 0;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (!isEmpty(value)) {
                content.append((index == 0 ? "" : "&") + key + "=" + value);
                index++;
            }
        }
        content.append("&key=YOUR_SIGN_KEY");
        return toMD5(content.toString());
    }

    /**
     * MD5 32位小写加密算法
     */
    private String toMD5(String text) {
        //加密后的字符串
        StringBuilder md5str = new StringBuilder();
        // Turns each digest byte into two lowercase hex digits: a negative byte is shifted into
        // 0..255 and values below 16 get a leading 0. Example: byte -1 becomes 255, "ff"; byte 10
        // becomes "0a"; 16 bytes give 32 characters.
        try {
            //生成实现指定摘要算法的 MessageDigest 对象。
            MessageDigest md = MessageDigest.getInstance("MD5");
            //使用指定的字节数组更新摘要。
            md.update(text.getBytes(StandardCharsets.UTF_8));
            //通过执行诸如填充之类的最终操作完成哈希计算。
            byte[] digest = md.digest();
            //产生32位的加密信息
            //循环每个字符 将计算结果转为16进制字符
            for (byte b : digest) {
                int number = b;
                if (number < 0) {
                    number += 256;
                }
                if (number < 16) {
                    md5str.append("0");
                }
                md5str.append(Integer.toHexString(number));
            }
        } catch (Exception e) {
            // If hashing throws, the input string itself is returned.
            return text;
        }
        return md5str.toString();
    }

    /**
     * Returns the app's versionName, or "1.0" when the package lookup throws.
     */
    private String getVersionName() {
        String version = "1.0";
        try {
            PackageInfo packageInfo = AppHolder.getInstance().getPackageManager()
                    .getPackageInfo(AppHolder.getInstance().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            version = "1.0";
        }
        return version;
    }

    /**
     * Starts the network part of a turn: resets answer, updates the context list, swaps send for
     * pause, builds the JSON body and signed headers, and enqueues the streaming call, whose
     * callbacks run on an OkHttp thread and hand UI work to handler.
     */
    private void textToChat() {
        answer = "";
        MessageListBean messageListBean = new MessageListBean();
        messageListBean.setUserMessage(question);
        messageListBean.setAssistantMessage(answer);
        // The context entry added before sending pairs the new question with an empty reply, as
        // the previous reply is already in the entry added when its stream ended.
        messageListBeanFixedSizeList.add(messageListBean);
        // The list holds at most two entries. Trace: Q1 sends [Q1/""]; after its stream ends it is
        // [Q1/"", Q1/A1]; asking Q2 adds Q2/"" and drops the oldest, sending [Q1/A1, Q2/""]. A
        // paused or failed turn adds no reply entry.
        if (messageListBeanFixedSizeList.size() > 2) {
            messageListBeanFixedSizeList.remove(0);
        }

        // Clears a stop left by an earlier pause, so the typer runs normally.
        stop = false;
        ivSend.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        Map<String, Object> objParams = new HashMap<>();
        // The list object is serialised by fastjson inside toBody, so its contents at that moment
        // are what is sent.
        objParams.put("messageList", messageListBeanFixedSizeList);

        params.put("shopId", shopId);
        params.put("chatType", String.valueOf(chatType));
        if (AppHolder.getInstance().getUserInfo() != null) {
            params.put("userId", AppHolder.getInstance().getUserInfo().getUserId());
        }
        String json = toBody(params, objParams);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(json, mediaType);
        Request.Builder builder = new Request.Builder();

        UserInfo userInfo = AppHolder.getInstance().getUserInfo();
        // headerMap mirrors every header value, so the signature covers exactly what is sent. Any
        // header added to the builder must also be added here. Empty token or user id values are
        // still sent as headers but are left out of the signed string.
        Map<String, String> headerMap = new HashMap<>();
        if (userInfo != null) {
            builder.header("X-Token", userInfo.getToken());
            builder.header("X-UserId", userInfo.getUserId());
            headerMap.put("X-Token", userInfo.getToken());
            headerMap.put("X-UserId", userInfo.getUserId());
        } else {
            builder.header("X-Token", "");
            builder.header("X-UserId", "");
            headerMap.put("X-Token", "");
            headerMap.put("X-UserId", "");
        }

        // The same timestamp string goes into the header and into the signature.
        String timestamp = String.valueOf(System.currentTimeMillis());
        builder.header("X-Devices", "android");
        builder.header("X-Version", getVersionName());
        builder.header("X-Time", timestamp);
        headerMap.put("X-Devices", "android");
        // getVersionName is called again here; both calls read the same package info.
        headerMap.put("X-Version", getVersionName());
        headerMap.put("X-Time", timestamp);

        // getSignContent yields lowercase hex, which is upper-cased before it is sent.
        builder.header("X-Sign", getSignContent(headerMap).toUpperCase());

        OkHttpClient client = getOkHttpClient();
        Request request = builder.url(Constants.streamMultipleChat).post(body).build();
        // Kept in the field so that pause and reset can cancel it.
        call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            // Connection-level failure, which also covers a call cancelled before its response
            // arrives. After 100 ms on handler, the turn ends with an empty reply in the row and
            // the controls restored; no history entry is added.
            @Override
            public void onFailure(Call call, IOException e) {
                // 处理失败情况
                // 回主线程更新UI
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stop = false;
                            isLoading = false;
                            isRequestChat = false;
                            answer = "";
                            typedText = "";
                            // The size check covers a list emptied by resetData.
                            if (chatAdapter.getDataSource() != null && chatAdapter.getDataSource().size() > 0) {
                                chatAdapter.getDataSource().get(index).setResultContent(typedText);
                            }
                            ivSend.setVisibility(View.VISIBLE);
                            ivPause.setVisibility(View.GONE);
                            if (threeDotsLoadingView != null) {
                                threeDotsLoadingView.stopAnimation();
                            }
                            if (threeDotsLoadingView != null) {
                                threeDotsLoadingView.setVisibility(View.GONE);
                            }
                            if (linear_bottom_lay != null) {
                                linear_bottom_lay.setVisibility(View.VISIBLE);
                            }
                            nestedScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                    nestedScrollView.setVerticalScrollBarEnabled(true);
                                    if (handler != null && charAdder != null) {
                                        handler.removeCallbacks(charAdder);
                                    }
                                }
                            });
                        }
                    }, 100);
                }
            }

            // Runs on an OkHttp thread and reads the whole body here; each read is fed to
            // processBuffer, which starts the typer on the first complete event.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The scroll bar is hidden while text streams in. Every end path (finish,
                    // pause, error) turns it back on. 回主线程更新UI
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.setVerticalScrollBarEnabled(false);
                            }
                        });
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null)
                        return;
                    InputStream inputStream = responseBody.byteStream();
                    // A fresh buffer and a fresh answer for this response.
                    streamBuffer = new StringBuilder();
                    answer = "";
                    // Stays false if reading throws, so the finally block does not start the typer
                    // in that case.
                    boolean noEvent = false;
                    try {
                        InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        // Reads up to 1024 chars at a time; event boundaries need not line up with
                        // reads, which processBuffer handles.
                        char[] buffer = new char[1024];
                        int charsRead;
                        // 流未结束，继续读取流数据
                        while ((charsRead = reader.read(buffer)) != -1) {
                            // One decoder reads the whole body, so a character split across two
                            // reads stays whole. processBuffer then consumes only the complete
                            // events in the buffer.
                            String content = new String(buffer, 0, charsRead);
                            streamBuffer.append(content);
                            processBuffer();
                        }
                        // True when no complete event came, so no typer runs to end the turn.
                        noEvent = !isLoading;
                    } catch (Exception e) {
                        // A read error lands here, including the one that a cancel causes
                        // mid-stream.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // 回主线程更新UI；暂停或重置取消的请求除外
                        if (handler != null && !call.isCanceled()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stop = false;
                                    isLoading = false;
                                    isRequestChat = false;
                                    ivSend.setVisibility(View.VISIBLE);
                                    ivPause.setVisibility(View.GONE);
                                    if (threeDotsLoadingView != null) {
                                        threeDotsLoadingView.stopAnimation();
                                    }
                                    if (threeDotsLoadingView != null) {
                                        threeDotsLoadingView.setVisibility(View.GONE);
                                    }
                                    if (linear_bottom_lay != null) {
                                        linear_bottom_lay.setVisibility(View.VISIBLE);
                                    }
                                    if (chatAdapter.getDataSource() != null && chatAdapter.getDataSource().size() > 0) {
                                        // The row keeps whatever was typed before the error.
                                        chatAdapter.getDataSource().get(index).setResultContent(typedText);
                                    }
                                    nestedScrollView.setVerticalScrollBarEnabled(true);
                                    nestedScrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                        }
                                    });
                                }
                            }, 100);
                        }
                    } finally {
                        // Runs on every path out of the read loop. Clearing isLoading lets a
                        // running typer drain the rest of answer and finish.
                        Log.d("InputStreamLog", "流断开了");
                        isLoading = false;
                        inputStream.close();
                        boolean isErrorReply = false;
                        // Whatever is left in streamBuffer is a tail without a closing blank line.
                        // If it is one JSON object, its code decides: 1 means a normal reply, and
                        // any other code, or a missing one that getIntValue reads as 0, makes it
                        // an error whose desc becomes the text shown.
                        if (StringUtils.getInstance().isJsonString(streamBuffer.toString())) {
                            JSONObject jsonObject = JSON.parseObject(streamBuffer.toString());
                            if (jsonObject != null) {
                                int code = jsonObject.getIntValue("code");
                                if (code == 1) {
                                    isErrorReply = false;
                                } else {
                                    isErrorReply = true;
                                    answer = jsonObject.getString("desc");
                                }
                            }
                        }
                        //是否加入上下文
                        if (!isErrorReply && !call.isCanceled()) {
                            MessageListBean messageListBean = new MessageListBean();
                            messageListBean.setUserMessage(question);
                            messageListBean.setAssistantMessage(answer);
                            messageListBeanFixedSizeList.add(messageListBean);
                            if (messageListBeanFixedSizeList.size() > 2) {
                                messageListBeanFixedSizeList.remove(0);
                            }
                        }
                        // 回主线程更新UI
                        if (handler != null && isErrorReply) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stop = false;
                                    isLoading = false;
                                    isRequestChat = false;
                                    ivSend.setVisibility(View.VISIBLE);
                                    ivPause.setVisibility(View.GONE);
                                    if (threeDotsLoadingView != null) {
                                        threeDotsLoadingView.stopAnimation();
                                    }
                                    if (threeDotsLoadingView != null) {
                                        threeDotsLoadingView.setVisibility(View.GONE);
                                    }
                                    if (linear_bottom_lay != null) {
                                        linear_bottom_lay.setVisibility(View.VISIBLE);
                                    }
                                    if (chatAdapter.getDataSource() != null && chatAdapter.getDataSource().size() > 0) {
                                        chatAdapter.getDataSource().get(index).setResultContent(answer);
                                    }
                                    if (markdownView != null) {
                                        markdownView.loadMarkdown(answer);
                                    }
                                    nestedScrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                            nestedScrollView.setVerticalScrollBarEnabled(true);
                                            if (handler != null && charAdder != null) {
                                                handler.removeCallbacks(charAdder);
                                            }
                                        }
                                    });
                                }
                            }, 100);

                        } else if (handler != null && noEvent) {
                            // The typer, with nothing to type, restores the controls and ends the turn.
                            handler.post(charAdder);
                        }
                    }
                } else {
                    // 处理错误
                    response.close();
                    // 回主线程更新UI
                    if (handler != null) {
                        // A non-2xx status ends the turn like onFailure: empty reply in the row,
                        // controls restored, typer removed.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stop = false;
                                isLoading = false;
                                isRequestChat = false;
                                answer = "";
                                if (chatAdapter.getDataSource() != null && chatAdapter.getDataSource().size() > 0) {
                                    chatAdapter.getDataSource().get(index).setResultContent(answer);
                                }
                                ivSend.setVisibility(View.VISIBLE);
                                ivPause.setVisibility(View.GONE);
                                if (threeDotsLoadingView != null) {
                                    threeDotsLoadingView.stopAnimation();
                                }
                                if (threeDotsLoadingView != null) {
                                    threeDotsLoadingView.setVisibility(View.GONE);
                                }
                                if (linear_bottom_lay != null) {
                                    linear_bottom_lay.setVisibility(View.VISIBLE);
                                }
                                nestedScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                        nestedScrollView.setVerticalScrollBarEnabled(true);
                                        if (handler != null && charAdder != null) {
                                            handler.removeCallbacks(charAdder);
                                        }
                                    }
                                });
                            }
                        }, 100);

                    }
                }
            }
        });
    }

    /*
     * 处理缓冲区中完整的事件数据
     */
    private void processBuffer() {
        //先转换StringBuilder为String类型数据
        String content = streamBuffer.toString();
        Log.d("InputStreamLog", "content" + content);

        // The stream is framed like server-sent events: each event ends with a blank line
        // ("\n\n"). Only the part up to the last separator is consumed, and any trailing partial
        // event stays in streamBuffer for the next read. For example,
        // "data:Hel\n\ndata:lo\n\ndata:wo" yields the events "data:Hel" and "data:lo" and leaves
        // "data:wo" buffered.
        String sep = "\n\n";
        // 查找最后一个\n\n 的位置
        int lastNewlineIndex = content.lastIndexOf(sep);
        // A body with no "\n\n" at all, such as a single JSON error object, is never consumed
        // here. It stays whole in streamBuffer so the finally block in onResponse can parse it.
        if (lastNewlineIndex != -1) {
            // 提取完整的事件数据部分
            String completePart = content.substring(0, lastNewlineIndex);
            // 移除已处理的完整数据部分，保留未处理的数据
            streamBuffer.delete(0, lastNewlineIndex + 2);
            // 每个事件以\n\n 分隔
            String[] events = completePart.split(sep);
            // Blank pieces are skipped. Every "data:" in an event is removed wherever it appears,
            // and the rest is appended to answer as it stands, so line breaks inside an event stay
            // in the text; for example "data:Hel" adds "Hel".
            for (String event : events) {
                if (!event.trim().isEmpty()) {
                    String eventData = event.replaceAll("data:", "");
                    answer += eventData;
                    // Only the first event of a response starts the typer; later events just grow
                    // answer, which the running typer picks up. A handler is created here if there
                    // is none yet.
                    if (!isLoading) {
                        isLoading = true;
                        if (handler == null) {
                            handler = new Handler();
                        }
                        handler.post(charAdder);
                    }
                }
            }
        }
    }

    /**
     * 常见问题
     */
    private void selectQuestionList() {
        // Needs a logged-in user and sends its userId; the result is handled in onHttpSuccess
        // under R.id.selectQuestionList.
        if (AppHolder.getInstance().getUserInfo() != null) {
            OkEntityListRequest request = new OkEntityListRequest(R.id.selectQuestionList, Constants.selectQuestionList, SelectQuestionListBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(request);
        }
    }

    /**
     * 门店信息
     */
    private void selectShopInfoDetail() {
        if (AppHolder.getInstance().getUserInfo() != null) {
            // The result is handled in onHttpSuccess under R.id.selectShopInfoDetail, where the
            // shop is saved into the cached user.
            OkEntityRequest request = new OkEntityRequest(R.id.selectShopInfoDetail, Constants.selectShopInfoDetail, ShopBean.class);
            request.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(request);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
