// Stand-in for the AgentWeb library: puts an android.webkit.WebView into the given parent, loads the URL
// and passes the page lifecycle on to it.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView mWebView;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(Builder builder) {
        mWebView = new WebView(builder.activity);
        // Links open inside this web view.
        mWebView.setWebViewClient(new WebViewClient());
        builder.parent.addView(mWebView, builder.index, builder.layoutParams);
        mWebLifeCycle = new WebLifeCycle(mWebView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    /**
     * A null URL loads nothing.
     */
    public AgentWeb go(String url) {
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The web view is added to parent at index (-1 = last) with these layout params.
         */
        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * This stand-in draws no progress indicator.
         */
        public Builder useDefaultIndicator(int color) {
            return this;
        }

        /**
         * The chosen way is ignored here, so nothing asks the user before a link to another app
         * opens; in AgentWeb, ASK makes it ask first.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /**
     * Passes the fragment's pause, resume and destroy on to the web view.
     */
    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
