/*
 * Shows a web page in a WebView built at runtime, with its title, URL and Referer taken from a
 * Bundle extra. onCreate sets up the binding and status bar. initView then reads the bundle, adds
 * the WebView to its container, configures it and loads the URL with a Referer header from
 * buildHeaders. Load progress drives a progress bar. A main-frame error blanks the page and shows
 * a refresh button that reloads the same URL, and onDestroy tears the WebView down.
 */
package com.sydatra.ssclubm.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.sydatra.mz.ClickGuard;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import com.sydatra.mz.StringUtils;
import com.sydatra.mz.ToastUtil;
import com.sydatra.mz.ActivityWebViewBinding;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.framework.base.BaseActivity;
import com.sydatra.ssclubm.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.HashMap;
import java.util.Map;

@RouterUri(path = "/web_view")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWebViewBinding binding;
    private WebView webView;
    private WebSettings webSettings;
    private Context context;
    private Bundle bundle;
    private String url;
    /**
     * Used for every load, including about:blank, and replaced only when the bundle carries a
     * non-empty referer.
     */
    private String referer = "http://www.webapp.example";

    public static final String BUNDLE_DATA_KEY = "web_view_activity_bundle_data";
    public static final String TITLE_KEY = "bundle_title";
    public static final String PAGE_URL_KEY = "bundle_web_page_url";
    public static final String REFERER_KEY = "referer";

    /**
     * Builds a fresh map on each call, so each loadUrl sends the current referer value.
     */
    private Map buildHeaders() {
        Map headers = new HashMap<String,String>();
        headers.put("Referer", referer);
        return headers;
    }

    /**
     * Must run after the binding exists, since it sets the title bar, and before loadUrl, since it
     * sets url. A missing bundle, or an empty title or URL, gives an empty title and about:blank.
     * An empty referer keeps the default.
     */
    private void readBundle() {
        bundle = getIntent().getBundleExtra(BUNDLE_DATA_KEY);
        if(bundle != null) {
            if (bundle.containsKey(TITLE_KEY) && !StringUtils.isEmpty(bundle.getString(TITLE_KEY))) {
                binding.titleBar.setTitleText(bundle.getString(TITLE_KEY));
            } else {
                binding.titleBar.setTitleText("");
            }
            if (bundle.containsKey(PAGE_URL_KEY) && !StringUtils.isEmpty(bundle.getString(PAGE_URL_KEY))) {
                url = bundle.getString(PAGE_URL_KEY);
            } else {
                url = "about:blank";
            }
            if (bundle.containsKey(REFERER_KEY) && !StringUtils.isEmpty(bundle.getString(REFERER_KEY))) {
                referer = bundle.getString(REFERER_KEY);
            }
        } else {
            binding.titleBar.setTitleText("");
            url = "about:blank";
        }
    }

    private void configureWebView() {
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again and sets its level, so
                // a new navigation after a finished one brings the bar back.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(ViewGroup.GONE);
                } else {
                    if(binding.progressBar.getVisibility() == ViewGroup.GONE) {
                        binding.progressBar.setVisibility(ViewGroup.VISIBLE);
                    }
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing blanks it; a failed image or script leaves it.
                if (request.isForMainFrame()) {
                    webView.loadUrl("about:blank", buildHeaders());
                    binding.tvRefresh.setVisibility(ViewGroup.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("http:") || url.startsWith("https:") ) {
                    return false;
                }

                // The two payment-app URL forms open in an external app through ACTION_VIEW when
                // one resolves; otherwise a toast asks the user to install the client. Every other
                // scheme is swallowed by the final return true.
                if(url.startsWith("weixin://wap/pay?") || url.contains("platformapi/startApp")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtil.show(WebViewActivity.this, "您的设备未安装微信或支付宝客户端，请前往应用市场安装");
                    }
                    return true;
                }


                return true;
            }
        });
    }

    /**
     * readBundle runs first so url and referer are set before the first load. context must already
     * be assigned, because the WebView is created with it.
     */
    private void initView() {
        readBundle();
        binding.tvRefresh.setVisibility(View.GONE);
        binding.titleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvRefresh.setOnClickListener(this);

        webView = new WebView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        binding.webContainer.addView(webView);
        configureWebView();
        webView.loadUrl(url, buildHeaders());
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard.isFastClick flags are dropped, so a quick double tap reloads
        // once.
        if(ClickGuard.isFastClick()) {
            return;
        }

        if(v.getId() == R.id.tv_refresh) {
            // Reloads the URL read from the bundle, not whatever page the WebView last showed.
            binding.tvRefresh.setVisibility(View.GONE);
            webView.loadUrl(url, buildHeaders());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        context = this;

        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Blanks the page and clears history, then detaches the WebView from its container before
        // destroying it. The null check and the reset to null keep a second call from touching a
        // destroyed view.
        if(webView != null) {
            webView.loadUrl("about:blank", buildHeaders());
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
