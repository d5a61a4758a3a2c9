/*
 * Displays the registration agreement page in a WebView and lets the back bar close the screen via
 * AppHolder. No requests go through requestOkhttp, so onHttpSuccess and onHttpFail do nothing.
 * init configures the WebView through setWebView, and loadData then loads the page; the settings
 * only reach pages loaded after they are set, so that order matters.
 */
package com.daldalin.ui.user;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.base.InfoResult;

/**
 * 注册用户协议
 */
public class UserXieYiActivity extends BaseActivity {

    LinearLayout linearTop;
    LinearLayout linearBack;
    WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_xieyi;
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        webView = findViewById(R.id.webView);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        setWebView();
    }

    @Override
    public void loadData() {
        // The address is fixed in code, so changing the page means changing this line.
        webView.loadUrl("https://app-host.example/yonghuxieyi.html");
    }

    @Override
    public void initListener() {
        linearBack.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_back) {
            AppHolder.getInstance().finishActivity(this);
        }
    }

    /**
     * No request ids exist on this screen, so there is nothing to handle.
     */
    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {
    }

    @Override
    protected void onHttpFail(int requestId, InfoResult result) {
    }

    /**
     * 设置webview
     */
    private void setWebView() {
        // Settings changes last for the life of this WebView. The cache mode prefers any stored
        // copy over the network, so an updated page can appear only after the cache is cleared or
        // expires.
        WebSettings webSettings = webView.getSettings();
        //支持Js
        webSettings.setJavaScriptEnabled(true);
        //适应手机屏幕大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //设置字体大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //支持放大，缩小
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //显示原生的缩放控件
        webSettings.setDisplayZoomControls(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置js 可以打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Used as a fallback when a page does not state its own encoding.
        webSettings.setDefaultTextEncodingName("utf-8");
    }
}
