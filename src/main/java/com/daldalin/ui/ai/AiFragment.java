/*
 * Runs a chat screen that sends a typed, suggested or past question to a streaming endpoint and
 * types the reply out as rendered Markdown. Every way of asking goes through addChatBean, which
 * checks login, network and text and then, 250 ms later, calls textToChat. textToChat posts the
 * question with the last exchange and signed headers, and the body is read on OkHttp's thread.
 * processBuffer appends each complete event to answer and starts charAdder, which on the handler
 * reveals one character every 35 ms; once the stream has ended and all text is shown, it moves the
 * turn into the chat list and the drawer history. The pause, new-chat and logout paths share the
 * same turn fields, cancel the call and drop pending handler work, while history lives in MMKV as
 * JSON, capped at 50 and regrouped by day.
 */
package com.daldalin.ui.ai;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.daldalin.bean.base.MsgBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;
import com.daldalin.http.request.OkEntityListRequest;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.http.ssl.HttpSslFactory;
import com.daldalin.ui.ai.adapter.ChatAiAdapter;
import com.daldalin.ui.ai.adapter.ChatHistoryAdapter;
import com.daldalin.ui.ai.adapter.SelectQuestionListAdapter;
import com.daldalin.utils.Constants;
import com.daldalin.utils.FallAnimationUtil;
import com.daldalin.utils.GsonUtils;
import com.daldalin.utils.NetworkUtils;
import com.daldalin.utils.SoftKeyboardUtils;
import com.daldalin.utils.StringUtils;
import com.daldalin.utils.screen.DensityUtil;
import com.daldalin.views.AutoScrollNestedScrollView2;
import com.daldalin.views.ThreeDotsLoadingView;

import io.noties.markwon.Markwon;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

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
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Relies on BaseFragment for handler, showToast, isEmpty, requestOkhttp and the onViewClick,
 * onHttpSuccess and handlerMeg callbacks. The OkHttp callbacks further down run on OkHttp's
 * threads, so their view changes are posted through handler.
 */
public class AiFragment extends BaseFragment {
    
    LinearLayout linearRoot;
    AutoScrollNestedScrollView2 nestedScrollView;
    RecyclerView recyclerView;
    ChatAiAdapter chatAiAdapter;
    ChatHistoryAdapter chatHistoryAdapter;
    EditText et;
    ImageView ivSend;
    View viewTop;
    ImageView ivPause;
    ThreeDotsLoadingView threeDotsLoadingView;
    ImageView ivSidebar;
    TextView tvShop;
    LinearLayout linearLay;
    TextView tvSearchContent;
    DrawerLayout drawerLayout;
    View viewTop2;
    RecyclerView recyclerViewHistory;
    LinearLayout linearHistoryLay;
    SelectQuestionListAdapter selectQuestionListAdapter;
    LinearLayout linearStart;
    LinearLayout linearEdit;
    TextView tvEdit;
    RecyclerView recyclerViewQuestion;
    TextView tvMarkdown;
    LinearLayout linearAddChat;
    
    /**
     * Built once in init with Glide for images and HtmlPlugin for inline HTML. Each setMarkdown
     * call renders the whole string it is given, so the typing loop re-renders the full prefix on
     * every tick.
     */
    Markwon markwon;//markdown解析器
    
    //网络数据请求
    Call call;//网络数据请求实例
    /**
     * Set to true by processBuffer on the first complete event of a reply and back to false in
     * onResponse's finally once the body is read; while it is true, charAdder waits for more text
     * instead of ending the turn. It is volatile because the reader thread writes it and the
     * handler reads it.
     */
    volatile boolean isLoading = false;//是否正在请求
    /**
     * True from textToChat until the turn ends in charAdder, a failure path, pause, reset or
     * logout. Together with isLoading it is checked by the send, refresh, history and suggestion
     * taps, so none of them can start a second question while one is running.
     */
    boolean isRequestChat = false;
    /**
     * The prefix of answer shown so far; pause saves this as the reply, so a paused turn keeps
     * only what was already typed.
     */
    String typedText = "";//回答内容
    /**
     * Length of the next prefix charAdder shows. It starts at 0, so the first tick renders an
     * empty string, and a reply of n characters takes n + 1 ticks before the turn can end.
     */
    int currentPosition = 0;//定时器索引
    /**
     * Decoded text not yet split into events. processBuffer removes everything up to the last
     * blank-line delimiter, so only a partial trailing event stays here between reads.
     */
    StringBuilder streamBuffer = new StringBuilder();
    
    /**
     * Context sent with each request, trimmed to two entries. textToChat adds the new question
     * with an empty reply and onResponse adds the same question with its full reply. After a first
     * turn it holds [q1 with empty reply, q1 with reply], so the second request sends [q1 with
     * reply, q2 with empty reply].
     */
    List<MessageListBean> messageListBeanFixedSizeList = new ArrayList<>();//设置两个参数，一个是用户的问题，一个ai回答的内容
    String question = "";//用户当前的问题
    /**
     * Full reply received so far. The reader thread appends to it in processBuffer and charAdder
     * reads it on the handler, hence volatile. An error reply replaces it with the server's desc.
     */
    volatile String answer = "";//ai回复的内容
    
    /**
     * Taken from the logged-in user in loadData and replaced by the shop-detail response; sent as
     * shopId in each chat body and cleared on logout.
     */
    String shopId  = "";
    String shopName  = "";
    
    /**
     * Default MMKV store, holding the chat history JSON and the cached user JSON under fixed keys.
     */
    MMKV kv = MMKV.defaultMMKV();
    
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai;
    }
    
    /**
     * Looks up every view this class uses. The other methods dereference these fields without null
     * checks, so this must have run before any of them.
     */
    @Override
    public void initView(View rootView) {
        linearRoot = rootView.findViewById(R.id.linear_root);
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        et = rootView.findViewById(R.id.et);
        ivSend = rootView.findViewById(R.id.iv_send);
        viewTop = rootView.findViewById(R.id.view_top);
        ivPause = rootView.findViewById(R.id.iv_pause);
        threeDotsLoadingView = rootView.findViewById(R.id.threeDotsLoadingView);
        ivSidebar = rootView.findViewById(R.id.iv_sidebar);
        tvShop = rootView.findViewById(R.id.tv_shop);
        linearLay = rootView.findViewById(R.id.linear_lay);
        tvSearchContent = rootView.findViewById(R.id.tv_search_content);
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        viewTop2 = rootView.findViewById(R.id.view_top_2);
        recyclerViewHistory = rootView.findViewById(R.id.recyclerView_history);
        linearHistoryLay = rootView.findViewById(R.id.linear_history_lay);
        linearStart = rootView.findViewById(R.id.linear_start);
        linearEdit = rootView.findViewById(R.id.linear_edit);
        tvEdit = rootView.findViewById(R.id.tv_edit);
        recyclerViewQuestion = rootView.findViewById(R.id.recyclerView_question);
        tvMarkdown = rootView.findViewById(R.id.tv_markdown);
        linearAddChat = rootView.findViewById(R.id.linear_add_chat);
    }
    
    @Override
    public void init() {
        nestedScrollView.setSmoothScrollingEnabled(true);
        markwon = Markwon.builder(getActivity())
                .usePlugin(GlideImagesPlugin.create(getActivity()))
                .usePlugin(HtmlPlugin.create())
                .build();
        
        threeDotsLoadingView.setDotColor(Color.parseColor("#C1C1C1"));
        
        
        // 获取状态栏高度
        int statusBarHeight = getStatusBarHeight();
        // 通过代码调整控件的高度
        if (statusBarHeight > 0) {
            // Both top spacers take the status bar height so content begins below it; when the
            // lookup returns 0, their layout heights are left as they are.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
            params.height = statusBarHeight;
            viewTop.setLayoutParams(params);
            
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewTop2.getLayoutParams();
            params2.height = statusBarHeight;
            viewTop2.setLayoutParams(params2);
        }
        
        //做适配
        final int heightBottom = DensityUtil.getInstance().dpToPx(50f);
        final int paddingBottom = DensityUtil.getInstance().dpToPx(5f);
        // Called on every layout pass of the window. It keeps the input bar above the soft
        // keyboard by scrolling the whole root rather than resizing it.
        linearRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //判断fragment根布局的可见高度，如果实际高度比可见高度大，我们就认为软键盘弹出了
                linearRoot.getWindowVisibleDisplayFrame(rect);
                // Height of the window hidden below the visible frame. With a root view 2400 px
                // tall and a visible bottom of 1500 px, 900 px are hidden; with heightBottom at
                // 150 px, the root scrolls to 750, lifting the bar by the hidden height less the
                // 50dp bottom area.
                int mainInvisibleHeight = linearRoot.getRootView().getHeight() - rect.bottom;
                // More than 100 px hidden counts as an open keyboard; anything smaller falls
                // through to the resting offset of 5dp.
                if (mainInvisibleHeight > 100) {
                    linearRoot.scrollTo(0, mainInvisibleHeight - heightBottom);
                } else {
                    //键盘隐藏
                    linearRoot.scrollTo(0, paddingBottom);
                }
            }
        });
        
        //聊天内容的数量预存列表
        chatAiAdapter = new ChatAiAdapter(getActivity(), null, R.layout.item_chat_ai);
        // The chat list refuses to scroll on its own, so the enclosing AutoScrollNestedScrollView2
        // scrolls it together with the rest of the page.
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
    
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(chatLayoutManager);
        recyclerView.setAdapter(chatAiAdapter);
        
        // The history list starts empty; initChatHistory at the end of init fills it from storage.
        chatHistoryAdapter = new ChatHistoryAdapter(getActivity(), null, R.layout.item_chat_history);
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewHistory.setLayoutManager(historyLayoutManager);
        recyclerViewHistory.setAdapter(chatHistoryAdapter);
        
        selectQuestionListAdapter = new SelectQuestionListAdapter(getActivity(), null, R.layout.item_chat_question);
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(getActivity());
        // Suggested questions scroll sideways in a single row.
        questionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewQuestion.setLayoutManager(questionLayoutManager);
        recyclerViewQuestion.setAdapter(selectQuestionListAdapter);
        
        // Runs after all adapters exist, since it hands the stored history to chatHistoryAdapter.
        initChatHistory();
    }
    
    @Override
    public void loadData() {
        // Shows the bound shop name, or a notice that no shop is bound, from the cached user. The
        // shop-detail request below can overwrite both the label and shopId when it returns.
        // Nothing is set when no user is logged in.
        if (AppHolder.getInstance().getUserInfo()!=null){
            if (!isEmpty(AppHolder.getInstance().getUserInfo().getShopId())){
                shopId = AppHolder.getInstance().getUserInfo().getShopId();
                shopName = AppHolder.getInstance().getUserInfo().getShopName();
                tvShop.setText(""+shopName);
            }else {
                tvShop.setText("暂未绑定店铺");
            }
        }
        // Both requests are skipped inside their methods when no user is logged in; results arrive
        // in onHttpSuccess by request id.
        selectQuestionList();
        selectShopInfoDetail();
    }
    
    @Override
    public void initListener() {
        // All five views share onViewClick, which tells them apart by id.
        ivSend.setOnClickListener(this);
        ivSidebar.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        linearEdit.setOnClickListener(this);
        linearAddChat.setOnClickListener(this);
    
        // Child taps inside a finished chat row either copy its reply, put its question back into
        // the box for editing, or ask it again.
        chatAiAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, Object object, int position) {
                if (view.getId()==R.id.linear_copy){
                    //复制内容到剪切板
                    copyTextToClipboard(chatAiAdapter.getDataSource().get(position).getResultContent());
                }else if (view.getId()==R.id.linear_edit){
                    //编辑该聊天记录并且聚焦
                    et.setText(chatAiAdapter.getDataSource().get(position).getSearchContent());
                    // Focus and the caret at the end are set first, so the keyboard opened below
                    // attaches to the box with the old question ready to change.
                    et.requestFocus();
                    et.setSelection(et.getText().length());
                    //打开键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
                }else if (view.getId()==R.id.linear_refresh){
                    //重新发起本次的问题对话
                    if (!isLoading && !isRequestChat){
                        // Asks the row's question again as a new turn. The old row stays, and a
                        // second row is added when the new reply finishes.
                        question = chatAiAdapter.getDataSource().get(position).getSearchContent();
                        addChatBean();
                    }
                }
            }
        });
        
        chatHistoryAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, Object object, int position) {
                // Tapping a history entry toggles the drawer, leaves delete mode if it was on, and
                // asks the entry's question again unless a turn is running.
                if (view.getId()==R.id.tv_content){
                    showDrawerLayout();
                    if (chatHistoryAdapter.isShowDelete()){
                        chatHistoryAdapter.setShowDelete(false);
                        chatHistoryAdapter.notifyDataSetChanged();
                    }
                    //选择当前某个历史对话内容
                    if (!isLoading && !isRequestChat){
                        question = chatHistoryAdapter.getDataSource().get(position).getContent();
                        addChatBean();
                    }
                }else if (view.getId()==R.id.linear_delete){
                    //删除某个历史记录
                    chatHistoryAdapter.getDataSource().remove(position);
                    chatHistoryAdapter.notifyDataSetChanged();
                    // The remaining list is written back before the trim below, so storage holds
                    // every remaining entry while the adapter shows at most 50.
                    String chatHistoryData = GsonUtils.getInstance().listToJsonString(chatHistoryAdapter.getDataSource());
                    kv.encode("user_ai_client_sp_cache_chat_info", chatHistoryData);
                    // An empty list shows the empty-history view. Otherwise the list is trimmed
                    // and regrouped, so a day header moves to the next entry when the entry that
                    // carried it is deleted.
                    if (chatHistoryAdapter.getDataSource() == null || chatHistoryAdapter.getDataSource().size()==0){
                        linearHistoryLay.setVisibility(View.VISIBLE);
                    }else {
                        List<ChatHistoryBean> newChatList = chatHistoryAdapter.getDataSource();
                        List<ChatHistoryBean> newList = limit(newChatList, 50);
                        List<ChatHistoryBean> trulyChatList = processItems(newList);
                        chatHistoryAdapter.setDataSource(trulyChatList);
                    }
                }
            }
        });
        
        selectQuestionListAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, Object object, int position) {
                // Tapping a suggested question asks its title directly, without touching the input
                // box.
                if (view.getId()==R.id.tv_content){
                    //选择当前某个推荐问题
                    if (!isLoading && !isRequestChat){
                        question = selectQuestionListAdapter.getDataSource().get(position).getTitle();
                        addChatBean();
                    }
                }
            }
        });
    }
    
    private void initChatHistory(){
        // An empty stored string, or a parse result that is null or empty, shows the empty-history
        // view. Otherwise the list is cut to its first 50 entries, then sorted and grouped by day
        // before display.
        String chatHistoryData = kv.decodeString("user_ai_client_sp_cache_chat_info", "");
        if (!TextUtils.isEmpty(chatHistoryData)){
            List<ChatHistoryBean> chatList = GsonUtils.getInstance().jsonToList(chatHistoryData, ChatHistoryBean.class);
            if (chatList!=null && !chatList.isEmpty()){
                // The stored list is kept newest first, because setChatData inserts at index 0 and
                // processItems sorts descending, so the first 50 are the newest.
                List<ChatHistoryBean> newList = limit(chatList, 50);
                List<ChatHistoryBean> trulyChatList = processItems(newList);
                linearHistoryLay.setVisibility(View.GONE);
                chatHistoryAdapter.setDataSource(trulyChatList);
            }else {
                linearHistoryLay.setVisibility(View.VISIBLE);
            }
        }else {
            linearHistoryLay.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onViewClick(View view) {
        if (view.getId()==R.id.iv_sidebar){
            showDrawerLayout();
        }else if (view.getId()==R.id.linear_add_chat){
            //清除当前数据
            resetData();
        }else if (view.getId()==R.id.iv_pause){
            //暂停或者停止数据
            pauseChat();
        }else if (view.getId()==R.id.linear_edit){
            //编辑
            if (chatHistoryAdapter != null && chatHistoryAdapter.getDataSource() != null && !chatHistoryAdapter.getDataSource().isEmpty()){
                // Edit toggles delete mode on the history rows and swaps the label between edit
                // and done. With no history, nothing changes.
                if (chatHistoryAdapter.isShowDelete()){
                    chatHistoryAdapter.setShowDelete(false);
                    tvEdit.setText("编辑");
                }else {
                    chatHistoryAdapter.setShowDelete(true);
                    tvEdit.setText("完成");
                }
                chatHistoryAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.iv_send) {
            // Ignored while a turn is streaming or typing, so a second request cannot overwrite
            // call and the shared reply state.
            if (isLoading || isRequestChat){
                return;
            }
            // Trimmed, so input made only of whitespace counts as empty in addChatBean.
            question = et.getText().toString().trim();
            addChatBean();
        }
    }
    
    /**
     * et发送内容
     */
    private void addChatBean() {
        // Shared entry for every way of asking; the caller must set question first. It needs a
        // logged-in user, a network and a non-empty question, then shows the live panel and starts
        // the request.
        if (AppHolder.getInstance().getUserInfo()==null){
            showToast("请先登录!");
            return;
        }
        if (NetworkUtils.getInstance().isNetworkConnected()){
            if (isEmpty(question)) {
                showToast("请输入您的问题");
                return;
            }
            SoftKeyboardUtils.getInstance().hide(getActivity());
            // Only while the start panel is still visible: it is handed to FallAnimationUtil and
            // the chat list fades in over 2200 ms.
            if (linearStart.getVisibility()==View.VISIBLE){
                FallAnimationUtil.startFallAndFadeAnimation(linearStart, 400, 400);
                fadeInView(recyclerView, 2200);
            }
            // The live panel is cleared and shows the question before any reply text arrives.
            markwon.setMarkdown(tvMarkdown, "");
            tvSearchContent.setText(""+question);
            if (linearLay.getVisibility()==View.GONE || linearLay.getVisibility()==View.INVISIBLE){
                linearLay.setVisibility(View.VISIBLE);
            }
            // After 250 ms the page scrolls to the bottom and the request is sent from the
            // handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    textToChat();
                }
            }, 250);
        }else {
            showToast("请输入您的问题");
        }
    }
    
    /**
     * Starts a new chat. It cancels the request, stops the typing loop through stop, clears the
     * live panel, the two-entry context and the visible rows, and shows the start panel again. The
     * drawer history is kept.
     */
    private void resetData(){
        linearLay.setVisibility(View.GONE);
        linearStart.setVisibility(View.VISIBLE);
        // After a cancel, the catch and finally blocks in onResponse see isCanceled, so they save
        // no row and no context entry for the dropped turn.
        if (call!=null){
            call.cancel();
        }
        if (handler!=null && charAdder!=null){
            handler.removeCallbacks(charAdder);//移除任务
        }
        tvSearchContent.setText("");
        markwon.setMarkdown(tvMarkdown, "");
        isLoading = false;
        isRequestChat = false;
        stop = true;
        typedText = "";
        answer = "";
        et.setText("");
        ivSend.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
    
        //清除记录文档
        if (!messageListBeanFixedSizeList.isEmpty()){
            messageListBeanFixedSizeList.clear();
        }
        if (chatAiAdapter.getDataSource()!=null && !chatAiAdapter.getDataSource().isEmpty()){
            chatAiAdapter.getDataSource().clear();
            chatAiAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Stops the turn where it is and keeps what was typed. The partial reply becomes a finished
     * row and the question goes into the drawer history. Unlike resetData, the context list and
     * earlier rows are kept.
     */
    private void pauseChat(){
        //暂停或者停止数据
        if (call!=null){
            call.cancel();
        }
        // The second call drops every pending runnable on handler, including the typing loop and
        // any delayed cleanup already posted.
        if (handler!=null && charAdder!=null){
            handler.removeCallbacks(charAdder);//移除任务
            handler.removeCallbacksAndMessages(null);
        }
        et.setText("");
        ivSend.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        isLoading = false;
        isRequestChat = false;
        // stop also covers a charAdder posted again after this point, for example by processBuffer
        // on the reader thread before the cancel takes effect, since isLoading has just been
        // cleared.
        stop = true;
        currentPosition = 0;
        linearLay.setVisibility(View.GONE);
        tvSearchContent.setText(question);
        markwon.setMarkdown(tvMarkdown, typedText);
    
        // Rows are stamped with local time as yyyy-MM-dd HH:mm:ss, the same form the history uses
        // for sorting.
        ChatBean chatBean = new ChatBean();
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(date);
        chatBean.setSearchContent(question);
        chatBean.setTime(dateStr);
        chatBean.setResultContent(typedText);
        if (chatAiAdapter.getDataSource()!= null && !chatAiAdapter.getDataSource().isEmpty()){
            chatAiAdapter.getDataSource().add(chatBean);
            chatAiAdapter.notifyDataSetChanged();
        }else {
            List<ChatBean> listData = new ArrayList<>();
            listData.add(chatBean);
            chatAiAdapter.setDataSource(listData);
        }
        // typedText is cleared only after it has been rendered and stored in the row.
        typedText = "";
        setChatData(question);
        // Posted to the view's queue, after the list change above; it also switches off the
        // auto-scroll that started when the response arrived.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.setVerticalScrollBarEnabled(true);
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                nestedScrollView.stopAutoScroll();
            }
        });
    }
    
    /**
     * 更新数据
     */
    private void setChatData(String question){
        // Adds one history entry for question at the top and stores the whole list. It does not
        // remove duplicates, so a repeated question shows twice until processItems runs on the
        // next load or delete.
        if (linearHistoryLay.getVisibility()==View.VISIBLE){
            linearHistoryLay.setVisibility(View.GONE);
        }
        ChatHistoryBean bean = new ChatHistoryBean();
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(date);
        bean.setCreateTime(dateStr);
        bean.setContent(question);
        // A new entry is always labelled today and carries the day header.
        bean.setDesc("今天");
        bean.setShowTime(true);
        if (chatHistoryAdapter.getDataSource() != null){
            if (!chatHistoryAdapter.getDataSource().isEmpty()){
                // If the current top entry is also from today, its header flag is cleared, so the
                // today header shows once, on the new top entry.
                String desc = chatHistoryAdapter.getDataSource().get(0).getDesc();
                if (desc.equals("今天")){
                    chatHistoryAdapter.getDataSource().get(0).setShowTime(false);
                }
            }
            chatHistoryAdapter.getDataSource().add(0, bean);
            chatHistoryAdapter.notifyDataSetChanged();
        }else {
            List<ChatHistoryBean> list = new ArrayList<>();
            bean.setShowTime(true);
            list.add(bean);
            chatHistoryAdapter.setDataSource(list);
        }
        //数据保存到本地
        String chatHistoryData = GsonUtils.getInstance().listToJsonString(chatHistoryAdapter.getDataSource());
        kv.encode("user_ai_client_sp_cache_chat_info", chatHistoryData);
    }
    
    /**
     * 渐显
     */
    private void fadeInView(View view, int fadeInDuration) {
        // 创建一个ValueAnimator对象
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        
        // 设置动画持续时间
        fadeInAnimator.setDuration(fadeInDuration);
        
        // 设置动画插值器
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        
        // 添加动画更新监听器
        fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Alpha rises from 0 to 1 with ease-in-out. Visibility is switched on only once
                // alpha is above 0, after alpha has already been set for that frame.
                float alphaValue = (float) animation.getAnimatedValue();
                
                // 更新子视图的透明度
                view.setAlpha(alphaValue);
                
                // 如果透明度大于0，则确保子视图是可见的
                if (alphaValue > 0f && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        
        // 添加动画监听器
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 动画开始时不需要做任何事情
            }
            
            // Forces the final state even if the last frame stopped short of 1.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 确保子视图在动画结束时是完全不透明的
                view.setAlpha(1f);
                
                // 将子视图设置为可见
                view.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画取消时不需要做任何事情
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复时不需要做任何事情
            }
        });
        
        // 启动动画
        fadeInAnimator.start();
    }
    

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // A logout message clears the chat state and the shop; other flags go only to the base
        // class.
        if (msgBean.getFlag()==R.id.user_login_out){
            clearChat();
        }
    }
    
    @Override
    protected void onHttpSuccess(int httpId, InfoResult infoResult) {
        if (httpId == R.id.selectQuestionList){
            // The list request was built with SelectQuestionListBean, so the entity is cast to a
            // list of them and handed to the adapter as is.
            List<SelectQuestionListBean> data = (List<SelectQuestionListBean>) infoResult.getEntity();
            selectQuestionListAdapter.setDataSource(data);
        }else if (httpId==R.id.selectShopInfoDetail){
            // The shop id and name are written into AppHolder's user and into the cached user
            // JSON, so loadData finds them on the next start. The cached JSON is read again here,
            // and the updated object replaces AppHolder's user.
            ShopBean entity = (ShopBean) infoResult.getEntity();
            if (entity!= null){
                tvShop.setText(""+entity.getName());
                
                String userInfoJson = kv.decodeString("user_ai_client_sp_cache_user_info", "");
                UserInfo userInfo = GsonUtils.getInstance().jsonToClass(userInfoJson, UserInfo.class);
                userInfo.setShopId(entity.getShopId());
                userInfo.setShopName(entity.getName());
                shopId = entity.getShopId();
                shopName = entity.getName();
                tvShop.setText(""+shopName);
                //存当前用户信息
                AppHolder.getInstance().setUserInfo(userInfo);
                kv.encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(userInfo));
            }
        }
    }
    
    /**
     * Failures of the suggestion and shop requests leave the current labels and suggestions
     * unchanged.
     */
    @Override
    protected void onHttpFail(int httpId, InfoResult infoResult) {
        
    }
    
    private void showDrawerLayout(){
        // 检查侧拉栏的状态
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            // 侧拉栏是关闭的，我们可以打开它
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            // 侧拉栏是打开的，我们可以关闭它
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }
    
    /**
     * 限制列表最多只保留maxItems个item
     * @param list 需要判断的数据
     * @param maxItems  限制的数量
     * @return  最新返回的数据
     */
    public <T> List<T> limit(List<T> list, int maxItems) {
        // Returns an empty immutable list for null input or a non-positive limit. Otherwise it
        // always returns a new ArrayList, so callers may sort or change it without touching the
        // source. With 70 items and maxItems 50, the first 50 are copied in their current order.
        if (list == null) {
            return Collections.emptyList();
        }
        if (maxItems <= 0) {
            return Collections.emptyList();
        }
        if (list.size() <= maxItems) {
            return new ArrayList<>(list);
        }
        return new ArrayList<>(list.subList(0, maxItems));
    }
    
    /**
     * 处理数据列表，包括排序、计算desc、去重和设置isShowTime
     * @param items 原始数据列表
     * @return 处理后的数据列表
     */
    public List<ChatHistoryBean> processItems(List<ChatHistoryBean> items) {
        // 1. 排序（按createTime降序）
        items.sort(Comparator.comparing(ChatHistoryBean::getCreateTime).reversed());
        
        // 2. 计算desc
        calculateDesc(items);
        
        // 3. 去重（保留第一个）
        List<ChatHistoryBean> processedItems = deduplicateByDescAndContent(items);
        
        // 4. 设置isShowTime
        setShowTimeByDesc(processedItems);
        
        // The result holds one entry per desc and content pair, newest first, with only the first
        // entry of each day group flagged to show a header. The steps run in this order because
        // desc must exist before the dedupe key and the flags are built, and the sort decides
        // which duplicate survives. createTime strings in yyyy-MM-dd HH:mm:ss compare the same as
        // the times they hold. The input list is sorted in place.
        return processedItems;
    }
    
    /**
     * 计算desc字段
     */
    private void calculateDesc(List<ChatHistoryBean> items) {
        // Labels each entry relative to now: today, within the last 30 days, or otherwise its year
        // and month as yyyy-MM. That label is the group key for headers and for dedupe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = Calendar.getInstance().getTime();
        
        // 获取30天前的日期
        Calendar cal = Calendar.getInstance();
        // thirtyDaysAgo keeps the current time of day, while parsed dates fall at midnight. So the
        // 30-day label covers 29 days back to yesterday, and an entry exactly 30 days old gets its
        // month label unless this runs at midnight.
        cal.add(Calendar.DAY_OF_MONTH, -30);
        Date thirtyDaysAgo = cal.getTime();
        
        // 处理年月格式的SimpleDateFormat
        SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
        
        for (ChatHistoryBean item : items) {
            try {
                // 提取日期部分，忽略时间
                Date date = dateFormat.parse(item.getCreateTime().substring(0, 10));
                // Today is compared as formatted yyyy-MM-dd strings, so any time on the same local
                // day matches.
                if (dateFormat.format(date).equals(dateFormat.format(today))) {
                    item.setDesc("今天");
                } else if (date.after(thirtyDaysAgo) || date.equals(thirtyDaysAgo)) {
                    item.setDesc("30天内");
                } else {
                    // 按年月分组
                    item.setDesc(yearMonthFormat.format(date));
                }
            } catch (ParseException e) {
                // If the first ten characters do not parse, the first seven become the label,
                // which is the yyyy-MM part of a well-formed time.
                e.printStackTrace();
                // 解析失败时，也按年月分组
                item.setDesc(item.getCreateTime().substring(0, 7));
            }
        }
    }
    
    /**
     * 根据desc和content去重（保留每种desc和content组合的第一个出现的元素）
     */
    private List<ChatHistoryBean> deduplicateByDescAndContent(List<ChatHistoryBean> items) {
        // LinkedHashMap keeps first-seen order, so the result stays newest first and putIfAbsent
        // keeps the newest of each pair. A question asked today and ten days ago gives two
        // entries, one per label; asked twice today, it gives one.
        Map<String, ChatHistoryBean> map = new LinkedHashMap<>();
        for (ChatHistoryBean item : items) {
            String key = item.getDesc() + "|" + item.getContent();
            // 只保留每种desc和content组合的第一个出现的元素
            map.putIfAbsent(key, item);
        }
        return new ArrayList<>(map.values());
    }
    
    /**
     * 设置isShowTime（每种desc的第一个元素为true，其他为false）
     */
    private void setShowTimeByDesc(List<ChatHistoryBean> items) {
        // 按desc分组
        Map<String, List<ChatHistoryBean>> grouped = new HashMap<>();
        // Groups keep list order, so the first, newest entry of each desc shows the header. The
        // HashMap's group order does not matter because only flags are set.
        for (ChatHistoryBean item : items) {
            grouped.computeIfAbsent(item.getDesc(), k -> new ArrayList<>()).add(item);
        }
        
        // 处理每组数据
        for (List<ChatHistoryBean> group : grouped.values()) {
            if (!group.isEmpty()) {
                // 每组的第一个元素isShowTime为true，其余为false
                group.get(0).setShowTime(true);
                for (int i = 1; i < group.size(); i++) {
                    group.get(i).setShowTime(false);
                }
            }
        }
    }
    
    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension in pixels; the result stays 0 when the
        // resource id is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    
    /**
     * 监听edit输入
     */
    private void initEdit(){
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
    
    
    /**
     * 得到版本号
     */
    private String getVersionName() {
        // Falls back to 1.0 when the package lookup fails; the value goes into X-Version and into
        // the signature.
        try {
            PackageManager packageManager = AppHolder.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppHolder.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "1.0";
        }
    }
    
    /**
     * okhttp配置
     */
    private OkHttpClient getOkHttpClient() {
        // A new client is built for every chat request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);//失败后重试
        // Read, write, connect and whole-call timeouts are all 600 seconds, so a slow stream can
        // run up to ten minutes before OkHttp fails the call.
        builder.readTimeout(600, TimeUnit.SECONDS);
        builder.writeTimeout(600, TimeUnit.SECONDS);
        builder.connectTimeout(600, TimeUnit.SECONDS);
        builder.callTimeout(600, TimeUnit.SECONDS);
        // TLS uses the socket factory and trust manager from HttpSslFactory.
        builder.sslSocketFactory(HttpSslFactory.getInstance().generateSslConfig().getSslSocketFactory(), HttpSslFactory.getInstance().generateSslConfig().getTrustManager());
        return builder.build();
    }
    
    /**
     * toBody
     * @param params    字符串类型参数 公共参数
     * @param objParams 其他参数
     */
    public String toBody(Map<String, String> params, Map<String, Object> objParams) {
        // Builds the JSON body by hand. String params are written as quoted values as given, and
        // object params are serialised with fastjson. For shopId 7, userId 9 and one message, it
        // yields {"shopId":"7","userId":"9","messageList":[...]} in map iteration order.
        StringBuilder s = new StringBuilder("{");
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                s.append("\"").append(key).append("\":\"");
                s.append(value).append("\",");
            }
        }
        if (objParams != null && !objParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : objParams.entrySet()) {
                final String key = entry.getKey();
                s.append("\"").append(key).append("\":");
                s.append(JSON.toJSONString(entry.getValue()));
                s.append(",");
            }
        }
        // Every entry ends with a comma, so when any entry exists, the last character is dropped
        // before closing; with no entries, the result is {}.
        if (s.toString().contains(",")) {
            return s.toString().substring(0, s.toString().length() - 1) + "}";
        } else {
            return s.toString() + "}";
        }
    }
    
    /**
     * Signs the header map. Keys are sorted, entries with empty values are left out, the rest are
     * joined as key=value with &, the signing key is appended, and the string is hashed with MD5.
     * The headers here sort as X-Devices, X-Time, X-Token, X-UserId, X-Version, so a logged-out
     * request is signed without its empty token and user id.
     */
    private String getSignContent(Map<String, String> sortedParams) {
        StringBuilder content = new StringBuilder();
        List<String> keys = new ArrayList<String>(sortedParams.keySet());
        Collections.sort(keys);
        int index = 0;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = sortedParams.get(key);
            if (!isEmpty(value)) {
                content.append((index == 0 ? "" : "&") + key + "=" + value);
                index++;
            }
        }
        String secret = "YOUR_SIGN_KEY";
        content.append("&key=" + secret);//签名密钥
        return toMD5(content.toString());    //MD5加密
    }
    
    private String toMD5(String content) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes(StandardCharsets.UTF_8));
            byte[] digest = messageDigest.digest();
            // Each digest byte becomes two lowercase hex digits: byte -1 becomes 255, giving ff,
            // and byte 10 becomes 0a with the padding zero. The 16-byte digest therefore gives 32
            // characters.
            for (byte b : digest) {
                int i = b;
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
        } catch (Exception e) {
            // If MD5 cannot be obtained, the input string is returned unhashed.
            return content;
        }
        return sb.toString();
    }
    
    /**
     * 网络数据请求
     */
    private void textToChat() {
        // Resets the per-turn state, then sends the question with the short context and reads the
        // reply as a stream. stop is cleared here so charAdder can run again after a pause or
        // reset.
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
        typedText = "";
        answer = "";
        currentPosition = 0;
        stop = false;
        // isLoading stays false until the first event, which is what lets processBuffer start the
        // typing loop on that event.
        isLoading = false;
        isRequestChat = true;
    
        //添加数据
        MessageListBean messageListBean = new MessageListBean();
        messageListBean.setUserMessage(question);
        messageListBean.setAssistantMessage(answer);
        messageListBeanFixedSizeList.add(messageListBean);
        // Adding before trimming keeps at most the previous completed exchange plus this question.
        if (messageListBeanFixedSizeList.size()>2){
            messageListBeanFixedSizeList.remove(0);
        }
        // The send icon becomes the pause icon for the length of the turn.
        ivSend.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        
        Map<String, String> params = new HashMap<>();
        Map<String, Object> objParams = new HashMap<>();
        objParams.put("messageList", messageListBeanFixedSizeList);
        params.put("shopId", shopId);
        // userId is read without a null check, so addChatBean's login check must come before this
        // call.
        params.put("userId", AppHolder.getInstance().getUserInfo().getUserId());
        
        RequestBody body = RequestBody.create(toBody(params, objParams), MediaType.parse("application/json; charset=utf-8"));
        Request.Builder builder = new Request.Builder();
        // Headers are set on the request and mirrored into headJsonMap, which is what gets signed.
        // With no user, both identity headers are empty strings and drop out of the signature.
        UserInfo userInfo = AppHolder.getInstance().getUserInfo();
        Map<String, String> headJsonMap = new HashMap<>();
        if (userInfo != null) {
            builder.header("X-Token", userInfo.getToken());
            builder.header("X-UserId", userInfo.getUserId());
            
            headJsonMap.put("X-Token", userInfo.getToken());
            headJsonMap.put("X-UserId", userInfo.getUserId());
        } else {
            builder.header("X-Token", "");
            builder.header("X-UserId", "");
    
            headJsonMap.put("X-Token", "");
            headJsonMap.put("X-UserId", "");
        }
        // One timestamp is used in both the header and the signature, so the two match.
        String time = String.valueOf(System.currentTimeMillis());
        
        builder.header("X-Devices", "android")
                .header("X-Version", getVersionName())
                .header("X-Time", time);
        
        headJsonMap.put("X-Devices", "android");
        headJsonMap.put("X-Version", getVersionName());
        headJsonMap.put("X-Time", time);
        
        String signContent = getSignContent(headJsonMap);
        // The lowercase MD5 hex is sent upper-cased as X-Sign.
        builder.header("X-Sign", signContent.toUpperCase());
        
        // call is kept in the field so pause, reset and logout can cancel it; enqueue runs the
        // callbacks below on OkHttp's threads.
        call = getOkHttpClient().newCall(builder.url(Constants.streamMultipleChat).post(body).build());
        //call.enqueue表示开启子线程请求
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败时的处理代码
                // 切换到主线程更新UI
                if (handler!=null){
                    // No response was received. After 100 ms the live panel is cleared, a fixed
                    // apology row is added for the question, and pending handler work is dropped.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            stop = false;
                            isLoading = false;
                            isRequestChat = false;
                            answer = "";
                            typedText = "";
                            currentPosition = 0;
                            ivSend.setVisibility(View.VISIBLE);
                            ivPause.setVisibility(View.GONE);
                            linearLay.setVisibility(View.GONE);
                            tvSearchContent.setText("");
                            markwon.setMarkdown(tvMarkdown, "");
                            ChatBean chatBean = new ChatBean();
                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String dateStr = sdf.format(date);
                            chatBean.setSearchContent(question);
                            chatBean.setTime(dateStr);
                            chatBean.setResultContent("很抱歉请求失败，请重试。");
                            if (chatAiAdapter.getDataSource()!= null && !chatAiAdapter.getDataSource().isEmpty()){
                                chatAiAdapter.getDataSource().add(chatBean);
                                chatAiAdapter.notifyDataSetChanged();
                            }else {
                                List<ChatBean> listData = new ArrayList<>();
                                listData.add(chatBean);
                                chatAiAdapter.setDataSource(listData);
                            }
                            nestedScrollView.post(new Runnable() {
                                public void run() {
                                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                    nestedScrollView.setVerticalScrollBarEnabled(true);
                                    //清理内容
                                    if (handler != null && charAdder != null) {
                                        handler.removeCallbacks(charAdder);//移除任务
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                }
                            });
                        }
                    }, 100); // 延迟100毫秒
                }
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 2xx responses are streamed; any other status is closed and turned into
                // an apology row below.
                if (response.isSuccessful()) {
                    // 请求成功时的处理代码，切换到主线程更新UI
                    if (handler!=null){
                        // Auto-scroll follows the growing reply with the scroll bar hidden;
                        // charAdder calls stopAutoScroll when the turn ends.
                        handler.post(new Runnable() {
                            public void run() {
                                nestedScrollView.setVerticalScrollBarEnabled(false);
                                nestedScrollView.startAutoScroll();
                            }
                        });
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        return;
                    }
                    InputStream inputStream = responseBody.byteStream();
                    // A fresh buffer and an empty reply for each response, so text left from an
                    // earlier stream is not mixed in.
                    streamBuffer = new StringBuilder();
                    answer = "";
                    typedText = "";
                    boolean noEvent = false;
                    try {
                        // One decoder reads the whole body, so a character whose bytes arrive in
                        // two reads is decoded whole.
                        InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        // Reads up to 1024 characters at a time. Each read is appended and parsed
                        // at once, so text appears as soon as a full event arrives.
                        char[] buffer = new char[1024]; // 定义一个字符数组，可以根据需要调整大小
                        int charsRead;
                        
                        // 读取直到流结束
                        while ((charsRead = reader.read(buffer))!= -1) {
                            // 将读取的字符转换为字符串
                            String chunk = new String(buffer, 0, charsRead);
                            // 累积到streamBuffer中
                            streamBuffer.append(chunk);
                            // 解析数据
                            processBuffer();
                        }
                        // True when no complete event came, so no typing loop runs to end the turn.
                        noEvent = !isLoading;
                    } catch (Exception e) {
                        // Reached when reading fails, which includes a call cancelled mid-stream.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        //读取中断时，保存已收到的内容；暂停或新对话取消的请求除外
                        if (handler!=null && !call.isCanceled()){
                            // After 100 ms, the full answer received so far (not just the typed
                            // prefix) is saved as a row for the question, and the panel is reset.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    stop = false;
                                    isLoading = false;
                                    isRequestChat = false;
                                    ivSend.setVisibility(View.VISIBLE);
                                    ivPause.setVisibility(View.GONE);
                                    nestedScrollView.setVerticalScrollBarEnabled(true);
                                    linearLay.setVisibility(View.GONE);
                                    tvSearchContent.setText("");
                                    markwon.setMarkdown(tvMarkdown, "");
                                    
                                    ChatBean chatBean = new ChatBean();
                                    Date date = Calendar.getInstance().getTime();
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String dateStr = sdf.format(date);
                                    chatBean.setSearchContent(question);
                                    chatBean.setTime(dateStr);
                                    chatBean.setResultContent(answer);
                                    if (chatAiAdapter.getDataSource()!= null && !chatAiAdapter.getDataSource().isEmpty()){
                                        chatAiAdapter.getDataSource().add(chatBean);
                                        chatAiAdapter.notifyDataSetChanged();
                                    }else {
                                        List<ChatBean> listData = new ArrayList<>();
                                        listData.add(chatBean);
                                        chatAiAdapter.setDataSource(listData);
                                    }
                                    nestedScrollView.post(new Runnable() {
                                        public void run() {
                                            nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                        }
                                    });
                                    //清理内容: the typing loop stops too, so it adds no second row for this turn
                                    if (handler != null && charAdder != null) {
                                        handler.removeCallbacks(charAdder);//移除任务
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                }
                            }, 100); // 延迟100毫秒
                        }
                    } finally {
                        Log.d("InputStreamLog", "流断开了");
                        // Cleared whether the read ended normally or failed, which lets charAdder
                        // finish once it has typed all of answer.
                        isLoading = false;
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        //返回的是错误信息json时，显示错误描述
                        boolean isErrorReply = false;
                        // streamBuffer now holds only the text after the last event delimiter. An
                        // error reply sent as plain JSON without delimiters is therefore still
                        // whole here. A code other than 1 shows its desc as the answer.
                        boolean isJson = StringUtils.getInstance().isJsonString(streamBuffer.toString());
                        // A body such as {"code":0,"desc":"busy"} with no blank-line delimiter
                        // stays in streamBuffer and becomes an error reply whose answer is busy;
                        // code 1 counts as no error.
                        if (isJson){
                            JSONObject jsonObject = JSON.parseObject(streamBuffer.toString());
                            if (jsonObject!=null){
                                int code = jsonObject.getIntValue("code");
                                if (code!=1){
                                    isErrorReply = true;
                                    answer = jsonObject.getString("desc");
                                }
                            }
                        }
                        // The finished exchange enters the context only when the reply is not an
                        // error and the call was not cancelled, so paused or reset turns are not
                        // sent as context.
                        if (!isErrorReply && !call.isCanceled()){
                            MessageListBean messageListBean = new MessageListBean();
                            messageListBean.setUserMessage(question);
                            messageListBean.setAssistantMessage(answer);
                            messageListBeanFixedSizeList.add(messageListBean);
                            if (messageListBeanFixedSizeList.size()>2){
                                messageListBeanFixedSizeList.remove(0);
                            }
                        }
                        
                        //切换到主线程更新UI
                        if (isErrorReply){
                            // The error desc is shown as a finished row and the panel is reset.
                            // charAdder is removed, so a loop started by earlier events adds no
                            // second row.
                            if (handler!=null){
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        stop = false;
                                        isLoading = false;
                                        isRequestChat = false;
                                        currentPosition = 0;
                                        ivSend.setVisibility(View.VISIBLE);
                                        ivPause.setVisibility(View.GONE);
                                        linearLay.setVisibility(View.GONE);
                                        tvSearchContent.setText("");
                                        markwon.setMarkdown(tvMarkdown, "");
            
                                        ChatBean chatBean = new ChatBean();
                                        Date date = Calendar.getInstance().getTime();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String dateStr = sdf.format(date);
                                        chatBean.setSearchContent(question);
                                        chatBean.setTime(dateStr);
                                        chatBean.setResultContent(answer);
                                        if (chatAiAdapter.getDataSource()!= null && !chatAiAdapter.getDataSource().isEmpty()){
                                            chatAiAdapter.getDataSource().add(chatBean);
                                            chatAiAdapter.notifyDataSetChanged();
                                        }else {
                                            List<ChatBean> listData = new ArrayList<>();
                                            listData.add(chatBean);
                                            chatAiAdapter.setDataSource(listData);
                                        }
                                        nestedScrollView.post(new Runnable() {
                                            public void run() {
                                                nestedScrollView.setVerticalScrollBarEnabled(true);
                                                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                            }
                                        });
                                        //清理内容
                                        if (handler != null && charAdder != null) {
                                            handler.removeCallbacks(charAdder);//移除任务
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                    }
                                }, 100); // 延迟100毫秒
                            }
                        } else if (noEvent && handler!=null){
                            // The typing loop, with nothing to type, ends the turn.
                            handler.post(charAdder);
                        }
                    }
                } else {
                    // 请求失败时的处理代码
                    response.close();
                    // Non-2xx status: the same reset as onFailure, with a fixed apology row.
                    if (handler!=null){
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                stop = false;
                                isLoading = false;
                                isRequestChat = false;
                                answer = "";
                                typedText = "";
                                currentPosition = 0;
                                ivSend.setVisibility(View.VISIBLE);
                                ivPause.setVisibility(View.GONE);
                                linearLay.setVisibility(View.GONE);
                                tvSearchContent.setText("");
                                markwon.setMarkdown(tvMarkdown, "");
                                ChatBean chatBean = new ChatBean();
                                Date date = Calendar.getInstance().getTime();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateStr = sdf.format(date);
                                chatBean.setSearchContent(question);
                                chatBean.setTime(dateStr);
                                chatBean.setResultContent("很抱歉请求失败，请重试");
                                if (chatAiAdapter.getDataSource()!= null && !chatAiAdapter.getDataSource().isEmpty()){
                                    chatAiAdapter.getDataSource().add(chatBean);
                                    chatAiAdapter.notifyDataSetChanged();
                                }else {
                                    List<ChatBean> listData = new ArrayList<>();
                                    listData.add(chatBean);
                                    chatAiAdapter.setDataSource(listData);
                                }
                                nestedScrollView.post(new Runnable() {
                                    public void run() {
                                        nestedScrollView.setVerticalScrollBarEnabled(true);
                                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                });
                                //清理内容
                                if (handler != null && charAdder != null) {
                                    handler.removeCallbacks(charAdder);//移除任务
                                    handler.removeCallbacksAndMessages(null);
                                }
                            }
                        }, 100); // 延迟100毫秒
                    }
                }
            }
        });
    }
    
    /**
     * 收到网络响应时的处理
     */
    private void processBuffer() {
        // Splits buffered text into events at blank lines. Only text before the last delimiter is
        // consumed; the rest waits for the next read.
        String buffered = streamBuffer.toString();
        String delimiter = "\n\n";
        // With a buffer of "data:Hel\n\ndata:lo\n\ndata:wo", the events "data:Hel" and "data:lo"
        // are taken, "data:wo" stays in the buffer, and answer grows by "Hello".
        int lastDelimiterIndex = buffered.lastIndexOf(delimiter);
        
        if (lastDelimiterIndex != -1) {
            String lineStr = buffered.substring(0, lastDelimiterIndex);
            streamBuffer.delete(0, lastDelimiterIndex + delimiter.length()); // 从StringBuilder中删除已处理的数据
            
            String[] lines = lineStr.split(delimiter);
            
            for (String line : lines) {
                // Blank pieces, such as those left by four newlines in a row, are skipped.
                if (line.trim().isEmpty()) continue;
    
                // replaceAll removes data: wherever it appears in the event, and the remaining
                // text is appended as is, so a space after the colon stays in the reply.
                String eventData = line.replaceAll("data:", "");
                answer += eventData;
                // The first event of a turn starts the typing loop on handler; later events only
                // extend answer, which the running loop picks up.
                if (!isLoading){
                    isLoading = true;
                    //定时器开启
                    handler.post(charAdder);
                }
            }
        }
    }
    
    /**
     * 是否以markdown标记开头
     */
    private boolean startsWithMarkdown(String str) {
        // 正则表达式匹配Markdown标记
        Pattern markdownPattern = Pattern.compile("^(#|(\\-|\\*)\\s)");
        // Matches a string that starts with #, or with - or * followed by whitespace: "# Title"
        // and "- item" match, "-item" does not.
        return markdownPattern.matcher(str).find();
    }
    
    /**
     * 定时器实现逐个文字打印
     */
    boolean stop = false;
    /**
     * Typing loop on handler. Each run shows one more character of answer through Markwon and
     * reposts itself after 35 ms. While isLoading, it keeps polling when caught up; once the
     * stream has ended and all text is shown, it finishes the turn. A stop set by pause, reset or
     * logout makes a run return without reposting. For answer "Hi", the runs show "", "H", "Hi",
     * and the next run finishes.
     */
    Runnable charAdder = new Runnable() {
        @Override
        public void run() {
            if (!stop) {
                // Stream still open: advance if there is text left, otherwise keep polling every
                // 35 ms for more.
                if (isLoading){
                    if (currentPosition <= answer.length()) {
                        typedText = answer.substring(0, currentPosition);
                        currentPosition++;
                        markwon.setMarkdown(tvMarkdown, typedText);
                    }
                    handler.postDelayed(this, 35); // 继续定时任务
                }else {
                    // Stream finished: keep typing the rest at the same pace.
                    if (currentPosition <= answer.length()) {
                        typedText = answer.substring(0, currentPosition);
                        currentPosition++;
                        markwon.setMarkdown(tvMarkdown, typedText);
                        handler.postDelayed(this, 35); // 继续定时任务
                    } else {
                        // All of answer is shown and the stream is done. The live panel is hidden,
                        // and its text becomes a finished row plus a history entry.
                        isRequestChat = false;
                        //执行结束回调
                        et.setText("");
                        ivSend.setVisibility(View.VISIBLE);
                        ivPause.setVisibility(View.GONE);
                        linearLay.setVisibility(View.GONE);
                        tvSearchContent.setText(question);
                        markwon.setMarkdown(tvMarkdown, typedText);
                        
                        ChatBean chatBean = new ChatBean();
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateStr = sdf.format(date);
                        chatBean.setSearchContent(question);
                        chatBean.setLoading(false);
                        chatBean.setTime(dateStr);
                        chatBean.setResultContent(typedText);
                        if (chatAiAdapter.getDataSource()!= null && !chatAiAdapter.getDataSource().isEmpty()){
                            chatAiAdapter.getDataSource().add(chatBean);
                            chatAiAdapter.notifyDataSetChanged();
                        }else {
                            List<ChatBean> listData = new ArrayList<>();
                            listData.add(chatBean);
                            chatAiAdapter.setDataSource(listData);
                        }
                        
                        setChatData(question);
                        //清理内容
                        stop = false;
                        // Turn state is reset for the next question, and the removes below drop
                        // any other pending work on handler.
                        isLoading = false;
                        isRequestChat = false;
                        answer = "";
                        typedText = "";
                        currentPosition = 0;
                        
                        nestedScrollView.post(new Runnable() {
                            public void run() {
                                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                nestedScrollView.stopAutoScroll();
                            }
                        });
                        if (handler != null && charAdder != null) {
                            handler.removeCallbacks(charAdder);//移除任务
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }
        }
    };
    
    /**
     * Resets shop, visible chat, context and typing state. The request is cancelled and pending
     * handler work is dropped, which also ends the typing loop.
     */
    public void clearChat(){
        if (call!=null){
            call.cancel();
        }
        isLoading = false;
        isRequestChat = false;
        stop = true;
        ivSend.setVisibility(View.VISIBLE);
        ivPause.setVisibility(View.GONE);
        messageListBeanFixedSizeList.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Shop id and label are cleared, so the next user's shop comes from loadData.
        shopId = "";
        shopName = "";
        
        linearLay.setVisibility(View.GONE);
        linearStart.setVisibility(View.VISIBLE);
        tvShop.setText("");
        
        answer = "";
        typedText = "";
        
        chatAiAdapter.setDataSourceEmpty();
        chatAiAdapter.notifyDataSetChanged();
    }
    
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied text is the row's reply.
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    
        // 提示用户内容已被复制
        showToast("文本已复制到剪切板");
    }
    
    private void selectQuestionList(){
        if (AppHolder.getInstance().getUserInfo() != null){
            // Sends userId as a parameter; the response is parsed into a list of
            // SelectQuestionListBean and delivered under the selectQuestionList id.
            OkEntityListRequest okEntityListRequest= new OkEntityListRequest(R.id.selectQuestionList, Constants.selectQuestionList, SelectQuestionListBean.class);
            okEntityListRequest.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(okEntityListRequest);
        }
    }
    
    private void selectShopInfoDetail(){
        if (AppHolder.getInstance().getUserInfo() != null){
            // Sends userId as a parameter; the response is parsed into a ShopBean and delivered
            // under the selectShopInfoDetail id.
            OkEntityRequest okEntityRequest= new OkEntityRequest(R.id.selectShopInfoDetail, Constants.selectShopInfoDetail, ShopBean.class);
            okEntityRequest.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());
            requestOkhttp(okEntityRequest);
        }
    }
}
