/*
 * Animates markdown as if it were being typed. startTyping posts charAdder to a main-looper
 * handler. Each run then extends textBuffer by one character of printerBuffer, re-renders it and
 * re-posts itself after 30 ms. The printerBuffer, isLoading and stop fields steer the loop, and
 * the listeners hear each step and the end.
 */
package com.daldalin.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.daldalin.fuc.markdownview.MarkdownView;

public class TypingMarkdownView extends MarkdownView {
    Handler handler;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnTextChangeListener {
        void onChange();
    }

    OnFinishListener onFinishListener;
    OnTextChangeListener onTextChangeListener;
    /**
     * While true, catching up with printerBuffer halts the loop without a final redraw or
     * onFinish.
     */
    boolean isLoading = false;
    boolean stop = false;
    /**
     * Full text to reveal; textBuffer holds the prefix rendered so far.
     */
    String printerBuffer = "";
    String textBuffer = "";

    public TypingMarkdownView(Context context) {
        super(context);
    }

    public TypingMarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypingMarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Reveals printerBuffer one character at a time, re-posting itself every 30 ms
    Runnable charAdder = new Runnable() {
        @Override
        public void run() {
            if (!stop) {
                if (isLoading) {
                    // Handler() binds to the current thread's looper, which covers runs not
                    // started through startTyping.
                    if (handler == null)
                        handler = new Handler();
                    // With printerBuffer "abc", successive runs render "a", "ab", "abc" at 30 ms
                    // spacing.
                    if (textBuffer.length() < printerBuffer.length()) {
                        textBuffer = printerBuffer.substring(0, textBuffer.length() + 1);
                        loadMarkdown(textBuffer);

                        if (onTextChangeListener != null)
                            onTextChangeListener.onChange();
                        handler.postDelayed(this, 30);
                    }
                } else {
                    if (textBuffer.length() < printerBuffer.length()) {
                        textBuffer = printerBuffer.substring(0, textBuffer.length() + 1);
                        loadMarkdown(textBuffer);

                        if (onTextChangeListener != null)
                            onTextChangeListener.onChange();
                        handler.postDelayed(this, 30);
                    } else {
                        loadMarkdown(textBuffer);
                        if (handler != null && charAdder != null)
                            handler.removeCallbacks(charAdder);
                        if (onFinishListener != null)
                            onFinishListener.onFinish();

                    }
                }
            } else {
                // A stop request ends the loop at once, even mid-text, and still reports
                // completion.
                if (handler != null && charAdder != null)
                    handler.removeCallbacks(charAdder);
                if (onFinishListener != null)
                    onFinishListener.onFinish();
            }
        }
    };

    public void startTyping() {

        // The handler uses the main looper, so charAdder and loadMarkdown run on the UI thread;
        // the worker thread only posts.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (handler == null)
                    handler = new Handler(Looper.getMainLooper());
                handler.post(charAdder);
            }
        });

        t.start();

    }
}
