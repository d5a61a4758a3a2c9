/*
 * Renders Markdown text to HTML with commonmark and shows it in a WebView whose page and view
 * background are both transparent. The shared static parser and renderer turn the text into an
 * HTML fragment, which loadMarkdown wraps between PAGE_START and PAGE_END before handing it to
 * loadDataWithBaseURL.
 */
package com.daldalin.fuc.markdownview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * A WebView that shows Markdown: loadMarkdown renders the text to HTML with commonmark and loads
 * it into a small page with a transparent background, so the row's own background shows.
 */
public class MarkdownView extends WebView {

    // Both are immutable and thread-safe, so one pair serves every view.
    private static final Parser PARSER = Parser.builder().build();
    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().build();

    /**
     * The fixed page head declares UTF-8 and scales to the device width. It also keeps long words,
     * code blocks and images from running past the view's width, and PAGE_END closes the tags it
     * opens.
     */
    private static final String PAGE_START = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{margin:0;word-wrap:break-word;}pre{white-space:pre-wrap;}img{max-width:100%;}</style>"
            + "</head><body>";
    private static final String PAGE_END = "</body></html>";

    public MarkdownView(Context context) {
        super(context);
        init();
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the view stays transparent however it is created or
     * inflated.
     */
    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Shows the Markdown text; null shows an empty page. Each call replaces the whole page.
     */
    public void loadMarkdown(String markdown) {
        String html = RENDERER.render(PARSER.parse(markdown == null ? "" : markdown));
        loadDataWithBaseURL(null, PAGE_START + html + PAGE_END, "text/html", "UTF-8", null);
    }
}
