/*
 * Shows a WebView with a thin progress bar along the top of the visible area. The constructor adds
 * the bar as a child and installs a ProgressChromeClient. That client shows and updates the bar
 * while a page loads and hides it at 100. onScrollChanged keeps the bar pinned to the current
 * scroll offset.
 */
package com.obberen.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.obberen.R;

public class ProgressWebView extends WebView {

    /**
     * This view's own bar. Its ProgressChromeClient reaches the bar only through this field.
     */
    public ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        // On API 21 and 22 only, the WebView is built on a context created from an empty
        // Configuration; other versions use the given context.
        super((Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) ? context : context.createConfigurationContext(new Configuration()), attrs);
        progressBar = new ProgressBar(context, null, 0, 2131820832);
        // The bar is 3 dp tall, rounded to whole pixels: density 2.75 gives 8.75, so the bar is 8
        // px.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (3f * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.pb);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of a WebView move with its content, so the bar's position is reset to the
        // scroll offset to keep it on screen.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
