/*
 * Drives the AI chat tab of HomeActivity and a ChatFragment through Robolectric, with the server
 * from TestSupport.server() answering the app's requests. Small helpers build the home screen and
 * take its first fragment, type and send a question, and pump the main looper with
 * TestSupport.idle while the answer is awaited in real time, because the stream arrives on another
 * thread while the typing effect runs on the looper. Most checks read the fragment's
 * package-visible fields and adapters directly, or the history JSON in MMKV. One test routes every
 * request through a local socket script and restores the default ProxySelector in finally, so
 * later tests reach the normal server again.
 */
package com.daldalin.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.TestSupport;
import com.daldalin.bean.ChatHistoryBean;
import com.daldalin.bean.ai.ChatBean;
import com.daldalin.bean.user.UserInfo;
import com.daldalin.ui.ai.adapter.ChatAiAdapter;
import com.daldalin.ui.home.HomeActivity;
import com.daldalin.utils.GsonUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The AI chat tab (AiFragment in HomeActivity) and the second chat screen (ChatFragment) against
 * the stand-in server: asking, pausing, new chat, row actions, suggestions, history, shop and quota;
 * then the stream and history rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    /**
     * Runs after every test, so whatever TestSupport.settle winds down is handled the same way in
     * all three test classes.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * MMKV key of the question history, stored as a JSON list; history() reads it and two tests
     * write it directly, so it must match the key the app uses.
     */
    private static final String HISTORY = "user_ai_client_sp_cache_chat_info";
    private static final String Q1 = "如何提高门店复购率？";
    private static final String Q2 = "怎样策划会员日活动？";
    /**
     * Two characters plus a seven-character phrase repeated 300 times, 2102 characters in all, so
     * the answer is still streaming when a test pauses, starts a new chat or signs out.
     */
    private static final String LONG = "如何" + "提高门店复购率".repeat(300);

    /**
     * Each call builds a new HomeActivity, which is how the tests act out a restart; it relies on
     * the AI tab being the first fragment in the manager.
     */
    private static AiFragment open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(0);
        return (AiFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * The user is logged in before the screen is built, so the fragment starts with a user
     * present.
     */
    private static AiFragment openLoggedIn() {
        TestSupport.loginNewUser();
        return open();
    }

    /** Types the question, sends it and runs the looper until the turn is committed. */
    private static void ask(AiFragment ai, String question) {
        send(ai, question);
        // isRequestChat stays set until the turn is committed, so waiting on it covers both the
        // stream and the typing loop.
        finish(() -> ai.isRequestChat);
    }

    private static void send(AiFragment ai, String question) {
        ai.et.setText(question);
        ai.ivSend.performClick();
        // The 300 ms idle lets the click handler and the first UI updates run before the caller
        // checks toasts or visibility.
        TestSupport.idle(300);
    }

    /** Lets the stream run in real time and the typing loop in big steps of the fake clock. */
    private static void finish(BooleanSupplier busy) {
        // A fifteen-second real-time limit makes the test fail instead of hanging if the turn
        // never ends.
        long end = System.nanoTime() + 15_000_000_000L;
        while (busy.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // Each round gives the network thread 20 ms of real time, then idle(2000) lets the
            // typing loop consume about 57 characters at 35 ms each.
            sleep(20);
            TestSupport.idle(2000);
        }
        // A last idle runs what was posted after the flag cleared, such as the list and history
        // updates.
        TestSupport.idle(500);
    }

    /** Waits in real time until the stream is being read (streaming) or has given text. */
    private static void awaitStream(AiFragment ai, boolean streaming) {
        long end = System.nanoTime() + 10_000_000_000L;
        // With streaming true it waits for isLoading; otherwise for any text in answer. It only
        // sleeps and never idles the looper, so no typed characters are used up while waiting.
        while (streaming ? !ai.isLoading : ai.answer.isEmpty()) {
            assertTrue("no stream", System.nanoTime() < end);
            sleep(1);
        }
    }

    /** Lets the drawer's slide run: the settling steps are driven from drawing, which is not done here. */
    private static void settle(DrawerLayout drawer) {
        // Twenty rounds of 50 ms, with computeScroll called by hand to step the drawer towards
        // open or closed.
        for (int i = 0; i < 20; i++) {
            TestSupport.idle(50);
            drawer.computeScroll();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it go on after a shortened wait.
            throw new AssertionError(e);
        }
    }

    /**
     * The adapter's own list, one ChatBean per committed turn.
     */
    private static List<ChatBean> rows(AiFragment ai) {
        return ai.chatAiAdapter.getDataSource();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here, so only visible positions may be asked for.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String history() {
        // An empty string when nothing is stored, so contains checks simply fail.
        return MMKV.defaultMMKV().decodeString(HISTORY, "");
    }

    @Test
    public void askQuestion_typedAnswerBecomesRowAndHistory_nextQuestionCarriesContext() {
        // The server runs before the fragment is built, so its start-up requests are answered.
        TestSupport.server();
        AiFragment ai = open();
        send(ai, Q1);
        // With no user, sending is refused with a toast and no turn starts.
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        TestSupport.loginNewUser();
        // After login a blank question is refused too, and the start panel stays visible.
        send(ai, "  ");
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ai.linearStart.getVisibility());

        // A real question shows the question header, the answering area and the pause button while
        // the answer comes in.
        send(ai, Q1);
        assertEquals(Q1, ai.tvSearchContent.getText().toString());
        assertEquals(View.VISIBLE, ai.linearLay.getVisibility());
        assertEquals(View.VISIBLE, ai.ivPause.getVisibility());
        finish(() -> ai.isRequestChat);
        assertEquals(1, rows(ai).size());
        String answer = rows(ai).get(0).getResultContent();
        // The answer echoes the question in bold and counts the free questions down, 9 left after
        // the first.
        assertTrue(answer, answer.startsWith("**问题**：" + Q1) && answer.contains("剩余免费问答 9 次"));
        View row = row(ai.recyclerView, 0);
        assertEquals(Q1, text(row, R.id.tv_search_content));
        // The row renders the markdown, so the bold markers of the raw answer are gone from the
        // shown text.
        assertTrue(text(row, R.id.tv_markdown).startsWith("问题：" + Q1));
        assertEquals("刚刚", text(row, R.id.tv_time));
        assertEquals(View.GONE, ai.linearLay.getVisibility());
        assertEquals(View.VISIBLE, ai.ivSend.getVisibility());
        assertEquals(Q1, ai.chatHistoryAdapter.getDataSource().get(0).getContent());
        assertTrue(history().contains(Q1));

        // typed out one character per 35 ms; the next question carries the previous turn
        send(ai, Q2);
        // Waits for the first text, then moves the fake clock 280 ms, eight characters at 35 ms
        // each.
        awaitStream(ai, false);
        TestSupport.idle(35 * 8);
        String typed = ai.typedText;
        finish(() -> ai.isRequestChat);
        assertEquals(2, rows(ai).size());
        answer = rows(ai).get(1).getResultContent();
        // The range of 5 to 11 characters brackets the 8 expected from 280 ms, and the prefix
        // check shows the typed text is the start of the committed answer.
        assertTrue(typed, typed.length() > 4 && typed.length() < 12 && answer.startsWith(typed));
        assertTrue(answer.contains("接上一轮的问题「" + Q1 + "」"));
    }

    @Test
    public void pauseKeepsTypedTextOnce_newChatAndSignOutClearRowsAndContext() {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        ask(ai, Q1);
        // a long question gives a long answer, so the pause comes while it still streams
        send(ai, LONG);
        // Waits until the stream is read, moves 210 ms so about six characters are typed, and
        // records them just before the pause.
        awaitStream(ai, true);
        TestSupport.idle(35 * 6);
        String typed = ai.typedText;
        ai.ivPause.performClick();
        // The real sleep and the idle give both the stream thread and the looper time to finish
        // the pause before the row is read.
        sleep(300);
        TestSupport.idle(1000);
        assertEquals(2, rows(ai).size());
        assertEquals(LONG, rows(ai).get(1).getSearchContent());
        // The paused row keeps exactly what was typed at the click, not the whole answer.
        assertEquals(typed, rows(ai).get(1).getResultContent());
        // History lists the newest question first.
        assertEquals(LONG, ai.chatHistoryAdapter.getDataSource().get(0).getContent());
        assertEquals(View.VISIBLE, ai.ivSend.getVisibility());

        // new chat while an answer streams in
        send(ai, LONG);
        awaitStream(ai, true);
        // New chat is tapped while the answer is still streaming; the list, the start panel and
        // the context list must all be reset.
        ai.linearAddChat.performClick();
        sleep(300);
        TestSupport.idle(1000);
        assertEquals(0, ai.chatAiAdapter.getItemCount());
        assertEquals(View.VISIBLE, ai.linearStart.getVisibility());
        assertTrue(ai.messageListBeanFixedSizeList.isEmpty());
        ask(ai, Q1);
        assertEquals(1, rows(ai).size());
        // No previous turn is quoted, so the context was really dropped.
        assertFalse(rows(ai).get(0).getResultContent().contains("接上一轮"));

        // signing out on the "我的" tab, while the next answer streams in, clears the chat, its
        // context and the answering state too
        send(ai, LONG);
        awaitStream(ai, true);
        // Sign-out goes through the user tab and its confirm dialog, then back to the AI tab to
        // check it.
        HomeActivity home = (HomeActivity) ai.getActivity();
        TestSupport.click(home, R.id.ll_bottom_bar_5);
        TestSupport.click(home, R.id.linear_out);
        TestSupport.idle(500);
        TestSupport.click(home, R.id.linear_ok);
        TestSupport.click(home, R.id.ll_bottom_bar_1);
        assertEquals(0, ai.chatAiAdapter.getItemCount());
        // The shop label is blanked along with the chat.
        assertEquals("", ai.tvShop.getText().toString());
        assertFalse(ai.isRequestChat);
        assertEquals(View.VISIBLE, ai.ivSend.getVisibility());
        assertTrue(ai.messageListBeanFixedSizeList.isEmpty());
        // A new login starts without the old context.
        TestSupport.loginNewUser();
        ask(ai, Q2);
        assertEquals(1, rows(ai).size());
        assertFalse(rows(ai).get(0).getResultContent().contains("接上一轮"));
    }

    @Test
    public void rowActions_copyEditRegenerate() {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        ask(ai, Q1);
        View row = row(ai.recyclerView, 0);
        // Copy puts the row's raw answer, with its markdown, on the clipboard.
        row.findViewById(R.id.linear_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) ai.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(rows(ai).get(0).getResultContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文本已复制到剪切板", ShadowToast.getTextOfLatestToast());

        // Edit puts the row's question back in the input.
        row.findViewById(R.id.linear_edit).performClick();
        assertEquals(Q1, ai.et.getText().toString());

        // The input is cleared first, so the regenerated turn shows it takes the row's question
        // and not the input text.
        ai.et.setText("");
        row.findViewById(R.id.linear_refresh).performClick();
        TestSupport.idle(300);
        finish(() -> ai.isRequestChat);
        assertEquals(2, rows(ai).size());
        assertEquals(Q1, rows(ai).get(1).getSearchContent());
        // The regenerated turn carries the first turn as context.
        assertTrue(rows(ai).get(1).getResultContent().contains("接上一轮的问题「" + Q1 + "」"));
    }

    @Test
    public void suggestedQuestionIsAsked() {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        // Waits until the suggestions have loaded from the server.
        TestSupport.waitFor(() -> ai.selectQuestionListAdapter.getItemCount() > 0);
        TestSupport.idle(100);
        // Takes the second suggestion and taps its chip, so the chip's text is what gets asked.
        String title = ai.selectQuestionListAdapter.getDataSource().get(1).getTitle();
        View chip = row(ai.recyclerViewQuestion, 1).findViewById(R.id.tv_content);
        assertEquals(title, ((TextView) chip).getText().toString());
        chip.performClick();
        TestSupport.idle(300);
        assertEquals(title, ai.tvSearchContent.getText().toString());
        finish(() -> ai.isRequestChat);
        assertEquals(title, rows(ai).get(0).getSearchContent());
    }

    @Test
    public void historyDrawer_tapAsksAgain_editDeletes_keptAcrossRestarts() {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        // This panel is shown before any question and hidden once questions are asked.
        assertEquals(View.VISIBLE, ai.linearHistoryLay.getVisibility());
        ask(ai, Q1);
        ask(ai, Q2);
        assertEquals(View.GONE, ai.linearHistoryLay.getVisibility());
        ai.ivSidebar.performClick();
        settle(ai.drawerLayout);
        assertTrue(ai.drawerLayout.isDrawerOpen(Gravity.LEFT));
        // Both questions are from today, so only the group's first row shows the group label.
        assertEquals("今天", text(row(ai.recyclerViewHistory, 0), R.id.tv_time));
        assertEquals(View.VISIBLE, row(ai.recyclerViewHistory, 0).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.GONE, row(ai.recyclerViewHistory, 1).findViewById(R.id.tv_time).getVisibility());
        // Row 1 holds Q1 because the newest is listed first; tapping it closes the drawer and asks
        // Q1 again as a third turn.
        View older = row(ai.recyclerViewHistory, 1).findViewById(R.id.tv_content);
        assertEquals(Q1, ((TextView) older).getText().toString());
        older.performClick();
        settle(ai.drawerLayout);
        assertFalse(ai.drawerLayout.isDrawerOpen(Gravity.LEFT));
        finish(() -> ai.isRequestChat);
        assertEquals(Q1, rows(ai).get(2).getSearchContent());

        // after a restart the same question of today shows once, newest first
        AiFragment again = open();
        List<ChatHistoryBean> kept = again.chatHistoryAdapter.getDataSource();
        assertEquals(2, kept.size());
        assertEquals(Q1, kept.get(0).getContent());
        // Edit mode swaps the label and shows a delete control on each row.
        again.linearEdit.performClick();
        TestSupport.idle(100);
        assertEquals("完成", again.tvEdit.getText().toString());
        View delete = row(again.recyclerViewHistory, 0).findViewById(R.id.linear_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting Q1 removes it from MMKV as well, so a new screen lists only Q2.
        delete.performClick();
        TestSupport.idle(100);
        again.linearEdit.performClick();
        assertEquals("编辑", again.tvEdit.getText().toString());
        assertFalse(history().contains(Q1));
        assertEquals(Q2, open().chatHistoryAdapter.getDataSource().get(0).getContent());
    }

    @Test
    public void boundShopIsShownAndStoredInCachedUser() {
        TestSupport.server();
        UserInfo user = TestSupport.loginNewUser();
        // The cached user is rewritten without a shop, so the shop shown can only come from the
        // server.
        user.setShopId("");
        user.setShopName("");
        MMKV.defaultMMKV().encode("user_ai_client_sp_cache_user_info", GsonUtils.getInstance().toJson(user));
        AiFragment ai = open();
        TestSupport.waitFor(() -> "体验门店一号店".equals(ai.tvShop.getText().toString()));
        UserInfo cached = GsonUtils.getInstance().jsonToClass(
                MMKV.defaultMMKV().decodeString("user_ai_client_sp_cache_user_info", ""), UserInfo.class);
        // The fetched shop is written into both the in-memory user and the MMKV copy, and the
        // token survives the rewrite.
        assertEquals("1", cached.getShopId());
        assertEquals("体验门店一号店", cached.getShopName());
        assertEquals("1", AppHolder.getInstance().getUserInfo().getShopId());
        assertEquals(user.getToken(), cached.getToken());
    }

    @Test
    public void freeQuestionsCountDownOnUserTab_thenServerErrorIsTheAnswer() {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        HomeActivity home = (HomeActivity) ai.getActivity();
        ask(ai, Q1);
        TestSupport.click(home, R.id.ll_bottom_bar_5);
        // The user tab shows the server's remaining count after one question.
        TestSupport.waitFor(() -> "剩余问答数:9次".equals(text(home.getWindow().getDecorView(), R.id.tv_numbers)));
        TestSupport.click(home, R.id.ll_bottom_bar_1);
        // Questions 2 to 10 use up the other nine, and the tenth answer reports none left.
        for (int i = 2; i <= 10; i++) {
            ask(ai, "问题" + i);
        }
        assertTrue(rows(ai).get(9).getResultContent().contains("剩余免费问答 0 次"));
        // The eleventh question gets the server's error text as its row, but history stays at 10
        // entries, so an error is not stored as a question.
        ask(ai, Q2);
        assertEquals(11, rows(ai).size());
        assertEquals("您的免费体验次数已用完，请开通VIP后继续使用", rows(ai).get(10).getResultContent());
        assertEquals(10, ai.chatHistoryAdapter.getItemCount());
        assertEquals(View.VISIBLE, ai.ivSend.getVisibility());
    }

    @Test
    public void chatFragmentInHomeContainerAsksWithItsChatType() {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        // A ChatFragment is added by hand to the home container and committed at once, so its
        // views exist before typing.
        ChatFragment chat = new ChatFragment();
        ai.getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.content_container, chat).commitNow();
        TestSupport.idle(500);
        chat.et.setText(Q1);
        chat.ivSend.performClick();
        TestSupport.idle(400);
        finish(() -> chat.isRequestChat);
        ChatBean first = chat.chatAdapter.getDataSource().get(0);
        assertEquals(Q1, first.getSearchContent());
        // The answer names the chat mode sent with the request.
        assertTrue(first.getResultContent(), first.getResultContent().contains("当前为「智能体对话」模式"));

        // Switching mode with tvTwo clears the list, and the next answer names the other mode.
        chat.tvTwo.performClick();
        TestSupport.idle(500);
        assertEquals(0, chat.chatAdapter.getItemCount());
        chat.et.setText(Q2);
        chat.ivSend.performClick();
        TestSupport.idle(400);
        finish(() -> chat.isRequestChat);
        assertTrue(chat.chatAdapter.getDataSource().get(0).getResultContent().contains("当前为「通义对话」模式"));
    }

    /**
     * A loopback stand-in for the chat endpoint, reached as the HTTP proxy of the app's chat
     * clients: each request is answered by the next script, piece by piece with pauses, so each
     * piece comes in its own read; a null piece drops the connection. Returns the request bodies.
     */
    private static List<String> streamScripts(String[]... scripts) throws IOException {
        // Port 0 takes a free port on loopback, with a backlog of 5.
        ServerSocket socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        Thread thread = new Thread(() -> {
            // The server socket closes after the last script, so any extra connection is refused.
            try (ServerSocket server = socket) {
                for (String[] pieces : scripts) {
                    // Scripts are served strictly in order, one connection each, so every question
                    // must open its own connection.
                    Socket s = server.accept();
                    InputStream in = s.getInputStream();
                    ByteArrayOutputStream head = new ByteArrayOutputStream();
                    // Reads the request head byte by byte up to the blank line; ISO-8859-1 maps
                    // each byte to one char, so the end check is exact.
                    while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                        head.write(in.read());
                    }
                    // The body length comes from Content-Length, matched without regard to case,
                    // and exactly that many bytes are read as UTF-8 to keep the JSON the app sent.
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head.toString(StandardCharsets.ISO_8859_1));
                    length.find();
                    bodies.add(new String(in.readNBytes(Integer.parseInt(length.group(1))), StandardCharsets.UTF_8));
                    OutputStream out = s.getOutputStream();
                    // The reply has no length, so with Connection: close the body ends only when
                    // the socket closes.
                    out.write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    for (String piece : pieces) {
                        // Flushing, then pausing 100 ms before each piece, makes every piece
                        // arrive in its own read on the app side.
                        out.flush();
                        Thread.sleep(100);
                        if (piece == null) {
                            // SO_LINGER with zero time makes close send a TCP reset, so the app
                            // sees an abrupt drop rather than a normal end of stream.
                            s.setSoLinger(true, 0);
                            break;
                        }
                        out.write(piece.getBytes(StandardCharsets.UTF_8));
                    }
                    s.close();
                }
            } catch (Exception e) {
                // the test fails on what the app shows
            }
        });
        // A daemon thread does not keep the JVM running if a script is never used up.
        thread.setDaemon(true);
        thread.start();
        // Every URI now goes through the local socket as an HTTP proxy; the caller saves and
        // restores the previous selector.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, socket.getLocalSocketAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return bodies;
    }

    @Test
    public void streamRules_eventsAndCharactersSplitAcrossReads_errorJsonIsAnswerButNotContext_dropEndsTurnOnce() throws IOException {
        TestSupport.server();
        AiFragment ai = openLoggedIn();
        // Start-up requests must be done and the shop id set before the proxy is swapped, so the
        // scripts meet only chat requests and the id is sent.
        TestSupport.waitFor(() -> ai.selectQuestionListAdapter.getItemCount() > 0 && ai.shopId.equals("1"));
        // Saved so the finally block can put normal routing back.
        ProxySelector system = ProxySelector.getDefault();
        // one event of 1507 bytes: the first 1024-byte read ends inside a character
        String chinese = "门店复购率".repeat(100);
        try {
            // The first script splits words across reads, adds an empty data line that becomes the
            // newline, and ends on an event with no blank line, which the expected answer shows is
            // dropped; the second is a plain JSON error split between two reads.
            List<String> bodies = streamScripts(
                    new String[]{"data:Hel", "lo\n\ndata:\ndata:wor", "ld\n\n", "data:dropped without its end"},
                    new String[]{"{\"code\":0,\"desc\":\"额度", "已用完\"}"},
                    new String[]{"data:" + chinese + "\n\n"},
                    new String[]{"data:连接中断前的回答\n\n", null});
            ask(ai, Q1);
            // "Hello" from the first event, then an empty line and "world" joined by a newline
            // from the second.
            assertEquals("Hello\nworld", rows(ai).get(0).getResultContent());
            ask(ai, Q2);
            // The error's desc is shown as the answer, but history holds only Q1.
            assertEquals("额度已用完", rows(ai).get(1).getResultContent());
            assertEquals(1, ai.chatHistoryAdapter.getItemCount());
            // The second request carries the first turn with its answer, then the new question and
            // the shop id.
            JSONArray sent = JSON.parseObject(bodies.get(1)).getJSONArray("messageList");
            assertEquals("Hello\nworld", sent.getJSONObject(0).getString("assistantMessage"));
            assertEquals(Q1, sent.getJSONObject(0).getString("userMessage"));
            assertEquals(Q2, sent.getJSONObject(1).getString("userMessage"));
            assertEquals("1", JSON.parseObject(bodies.get(1)).getString("shopId"));
            // The context keeps Q2 with an empty answer, so the error text is never sent back as
            // context.
            assertEquals(Q2, ai.messageListBeanFixedSizeList.get(1).getUserMessage());
            assertEquals("", ai.messageListBeanFixedSizeList.get(1).getAssistantMessage());

            ask(ai, Q1);
            assertEquals(chinese, rows(ai).get(2).getResultContent());

            // the connection drops while the answer is still being typed: one row keeps it
            send(ai, Q2);
            // Waits for reading to start, then for isLoading to drop after the reset, within ten
            // seconds.
            awaitStream(ai, true);
            long end = System.nanoTime() + 10_000_000_000L;
            while (ai.isLoading) {
                assertTrue("no drop", System.nanoTime() < end);
                sleep(1);
            }
            finish(() -> ai.isRequestChat);
            // The drop ends the turn once: one row, holding the event that came before it, and the
            // send button is back.
            assertEquals(4, rows(ai).size());
            assertEquals("连接中断前的回答", rows(ai).get(3).getResultContent());
            assertEquals(View.VISIBLE, ai.ivSend.getVisibility());
        } finally {
            // Restored even when an assertion fails, so later tests are not routed to a closed
            // socket.
            ProxySelector.setDefault(system);
        }
    }

    @Test
    public void rowTimeThatIsNotExactlyTheStoredFormatShowsBlank() {
        ChatAiAdapter adapter = new ChatAiAdapter(RuntimeEnvironment.getApplication(), null, R.layout.item_chat_ai);
        // A fractional-second suffix does not match the stored pattern, and compareDiffTime
        // returns an empty string.
        assertEquals("", adapter.compareDiffTime("2024-01-05 10:20:30.5"));
    }

    @Test
    public void historyRules_capAt50InStoredOrder_groupsTodayThirtyDaysAndMonths_dedupeWithinGroup() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<ChatHistoryBean> stored = new ArrayList<>();
        // The first five entries are today three times, then 29 and 45 days ago; A appears twice
        // today.
        int[] daysAgo = {0, 0, 0, 29, 45};
        String[] contents = {"A", "A", "B", "C", "D"};
        for (int i = 0; i < 60; i++) {
            Calendar when = Calendar.getInstance();
            when.set(Calendar.HOUR_OF_DAY, 12);
            when.set(Calendar.MINUTE, 0);
            // Seconds run from 10 down to 1 within each ten entries, so same-day entries are
            // newest first in stored order.
            when.set(Calendar.SECOND, 10 - i % 10);
            // Entries 5 to 59 lie 435 to 813 days back, 7 days apart, so they fall into month
            // groups.
            when.add(Calendar.DAY_OF_MONTH, i < 5 ? -daysAgo[i] : -(400 + i * 7));
            ChatHistoryBean bean = new ChatHistoryBean();
            bean.setCreateTime(format.format(when.getTime()));
            bean.setContent(i < 5 ? contents[i] : "E" + i);
            stored.add(bean);
        }
        // Written before the screen is built, so the list is read at start.
        MMKV.defaultMMKV().encode(HISTORY, GsonUtils.getInstance().listToJsonString(stored));
        List<ChatHistoryBean> shown = open().chatHistoryAdapter.getDataSource();

        // Only the first 50 stored entries count; the second A of today is dropped, leaving 49.
        assertEquals(49, shown.size());
        assertEquals("A", shown.get(0).getContent());
        // The A kept is the first stored, which is the newest.
        assertEquals(stored.get(0).getCreateTime(), shown.get(0).getCreateTime());
        assertEquals("B", shown.get(1).getContent());
        // The last row is E49, stored index 49, so the cap is applied in stored order before
        // duplicates are removed.
        assertEquals("E49", shown.get(48).getContent());
        for (int i = 0; i < shown.size(); i++) {
            // Rows 0 and 1 are today and row 2 (C, 29 days) is within thirty days; from row 3 on,
            // row i is stored entry i+1 because one A was removed, labelled with the yyyy-MM of
            // its date.
            String desc = i < 2 ? "今天" : i == 2 ? "30天内" : stored.get(i + 1).getCreateTime().substring(0, 7);
            assertEquals(desc, shown.get(i).getDesc());
            // Only the first row of each label group shows its time.
            assertEquals("row " + i, i == 0 || !shown.get(i).getDesc().equals(shown.get(i - 1).getDesc()),
                    shown.get(i).isShowTime());
        }
    }
}
