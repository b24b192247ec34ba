/*
 * General in-app browser. A static launcher packs a title and a URL into extras. initView sets up
 * the toolbar, turns on JavaScript and DOM storage, and wires the progress bar to the chrome
 * client; initData then loads the URL into that WebView, so initView has to run first. Back steps
 * through page history before the screen closes, and the WebView is destroyed before the base
 * teardown.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;

/**
 * Shows a web page (agreements, about, hot news, banner links) under a toolbar with its title.
 * Started with the extras "url" and "title".
 */
public class WebActivity extends KBaseActivity<BasePresenter> {

    private WebView webView;
    private ProgressBar pbWeb;

    /**
     * The extra keys "title" and "url" must match what initView and initData read back.
     */
    public static void jumpWebActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing title shows a blank toolbar title instead of passing null.
        initToolBar(true, title == null ? "" : title);
        pbWeb = findViewById(R.id.pb_web);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on so that pages relying on JavaScript or
        // localStorage can work here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Progress drives the bar. For example, 40 shows it at 40 percent and 100 hides it; a
        // later load below 100 shows it again.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWeb.setProgress(newProgress);
                pbWeb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a URL, only the toolbar and an empty WebView are shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Back steps through the page history before it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the screen ends before initView has found the
        // WebView.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
