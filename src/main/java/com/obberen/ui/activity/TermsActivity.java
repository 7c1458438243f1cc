/*
 * Shows the terms page in a web view below a title bar whose back button closes the screen.
 * ButterKnife binds the three views in onCreate before they are used. The web view is fully
 * configured before the page load starts.
 */
package com.obberen.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obberen.R;
import com.obberen.view.widget.ProgressWebView;

import common.TermsWebViewClient;

public class TermsActivity extends AppCompatActivity {


    @BindView(R.id.title_back)
    public ImageButton backBtn;
    @BindView(R.id.title_text)
    public TextView titleName;
    @BindView(R.id.mWebView)
    public ProgressWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Binding must happen before any use of titleName or mWebView, which stay null until then.
        ButterKnife.bind(this, getWindow().getDecorView());

        titleName.setText(getResources().getString(R.string.terms));

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mWebSettings.setAppCacheEnabled(true);//启用应用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，没有缓存时从网络加载

        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setUseWideViewPort(true); //支持viewport
        mWebSettings.setDefaultFontSize(14);// 默认字体大小
        mWebSettings.setDefaultTextEncodingName("UTF-8");

        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSavePassword(false);

        /* 移除JS漏洞 */
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebSettings.setAllowFileAccessFromFileURLs(false);

        // The client is set before loadUrl so that it also handles the first navigation.
        mWebView.setWebViewClient(new TermsWebViewClient(this));

        mWebView.loadUrl("https://app.example/hybrid/terms.html");
    }

    /**
     * TermsActivity_ViewBinding wires this to the title back button; finishing returns to the
     * previous screen.
     */
    @OnClick({R.id.title_back})
    public void onViewClicked() {
        finish();
    }
}
