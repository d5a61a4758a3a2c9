/*
 * Shows a web page full-screen beneath a spacer sized to the status bar. initView finds the spacer
 * and the WebView, init sizes the spacer and configures the WebView, and loadData then loads the
 * page, so the settings are in place before the first load. No native request is made here, so
 * both HTTP callbacks stay empty.
 */
package com.daldalin.ui.zhishiku;

import android.net.http.SslError;
import android.os.StrictMode;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.daldalin.R;
import com.daldalin.base.fragment.BaseFragment;
import com.daldalin.bean.base.InfoResult;

public class FragmentZhiShiKu extends BaseFragment{
    View viewTop;
    WebView webView;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhishiku;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView(View mFragmentView) {
        viewTop=mFragmentView.findViewById(R.id.view_top);
        webView=mFragmentView.findViewById(R.id.webView);
    }

    @Override
    public void init() {
        // A height of 0 means the platform dimension was not found, and the spacer then keeps its
        // layout height. The cast requires viewTop's parent to be a LinearLayout.
        int statusBarHeight=getStatusBarHeight();
        if(statusBarHeight>0){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) viewTop.getLayoutParams();  //取控件viewTop当前的布局参数
            params.height = statusBarHeight;// 控件的高强制设成状态栏高度
            viewTop.setLayoutParams(params);  //使设置好的布局参数应用到控件viewTop
        }
        setWebView();

    }

    @Override
    public void loadData() {

        //startWeb
        webView.loadUrl("https://h5host.example/h5/login");
    }



    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initListener() {

    }



    @Override
    protected void onHttpSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onHttpFail(int requestId, InfoResult result) {

    }








    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. A found resource has a
        // positive ID, so 0 means it is absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void setWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 设置适应Html5 的一些方法
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // This plain client keeps navigation inside the WebView. A WebView holds one client at a
        // time, so this one is replaced below by the client that also handles certificate errors.
        webView.setWebViewClient(new WebViewClient());


        // Honours the page's viewport meta tag and zooms out so the page's full width fits the
        // screen.
        webSettings.setUseWideViewPort(true);//webview设置自适应大小屏幕
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);//将webview的字体大小改为正常的大小
                // Zoom is on with built-in pinch gestures, while the on-screen zoom buttons stay
                // hidden.
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they have expired and
                // uses the network only for what is not cached.
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webSettings.setAllowFileAccess(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLoadsImagesAutomatically(true);
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // permitAll lifts every StrictMode thread check for the calling thread, here the
                // main thread, and stays in force after this method returns.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // Blocks plain HTTP resources from loading inside an HTTPS page.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                //证书校验失败时取消加载
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                });

    }




}
