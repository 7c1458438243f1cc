/*
 * Shows the privacy policy page in a ProgressWebView, with a back button that closes the screen.
 * onCreate binds the views and sets the title. It then configures the WebView settings, installs
 * PrivacyWebViewClient, and loads one of two addresses chosen by the analytics channel.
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
import com.umeng.analytics.AnalyticsConfig;

import s2.PrivacyWebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @BindView(2131231245)
    public ImageButton backBtn;
    @BindView(2131231249)
    public TextView titleName;
    @BindView(2131231035)
    public ProgressWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局文件
        setContentView(R.layout.activity_privacy_policy);

        // 注解框架
        ButterKnife.bind(this, this.getWindow().getDecorView());

        titleName.setText(this.getResources().getString(R.string.about_privacy));

        // All settings are applied before loadUrl, so they already hold for the first page.
        WebSettings settings = mWebView.getSettings();
        //允许javascript脚本
        settings.setJavaScriptEnabled(true);
        //允许window.open打开新url，无论任何情况
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //允许H5使用缓存
        settings.setAppCacheEnabled(true);
        //缓存的策略：从缓存加载默认，如果没有就去网络加载
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        settings.setSupportZoom(true);//是否可以缩放，默认true
        settings.setUseWideViewPort(true);//是否使用viewport，默认是false

        // A font size of 14 is the default, and pages that declare no encoding are read as UTF-8.
        settings.setDefaultFontSize(14);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);

        // Form passwords are not saved.
        settings.setSavePassword(false);
        //移除相关系统隐藏接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // Scripts in file URLs cannot read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);

        mWebView.setWebViewClient(new PrivacyWebViewClient(this));

        // 网页加载
        String mUrl = "";
        // The literal is compared with equals, so a null channel falls through to the second
        // address, as does any other channel name.
        if("vivo".equals(AnalyticsConfig.getChannel(this))) { // vivo 渠道
            mUrl = "http://policy-a.example/common/privacy_policy.html";
        }else { // 其他渠道
            mUrl = "https://policy-b.example/hybrid/privacy.html";
        }
        mWebView.loadUrl(mUrl);

    }

    /**
     * Only the back button is bound to a click.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
