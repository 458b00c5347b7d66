/*
 * Tests the web page screen without a browser engine. Robolectric's ShadowWebView only records the
 * URL and headers it was asked to load. So load() fetches that URL itself over HTTP and then calls
 * the clients the screen installed: progress on success, onReceivedError on failure. A loopback
 * HttpServer records the Referer of each request, and tearDown stops it after each test. The
 * screen is opened by routing a Bundle with the title, URL and referer. The tests check the title,
 * the header sent, the refresh view after a main-page failure, and which URLs the WebViewClient
 * takes over.
 */
package com.sydatra.ssclubm.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.main.MainActivity;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the server's handler with one entry per request, holding null when no Referer was
     * sent.
     */
    private final List<String> referers = new ArrayList<>();
    /**
     * Stays null in tests that never call serve, so tearDown checks it first.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A page on loopback that records the Referer of each request. */
    private void serve(int port) throws IOException {
        // Port 0 picks a free port. A given port lets the server come up where an earlier load was
        // refused.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/page.html", exchange -> {
            referers.add(exchange.getRequestHeaders().getFirst("Referer"));
            byte[] page = "<html><body>协议</body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
    }

    private WebViewActivity open(String title, String url) {
        Robolectric.buildActivity(MainActivity.class).setup(); // the app is started
        Bundle data = new Bundle();
        data.putString("bundle_title", title);
        data.putString("bundle_web_page_url", url);
        data.putString("referer", "http://127.0.0.1/app");
        // The whole bundle travels as one extra. The referer set in it is expected back as a
        // request header.
        RouterManager.navigate(new RouterRequest(app, "tzxs:///web_view").putBundle("web_view_activity_bundle_data", data));
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    }

    private static WebView webView(WebViewActivity activity) {
        // The WebView is the first child of the container, not a view found by its own id.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
    }

    /** Does what the WebView does with the request it was given: fetch it, then report progress or the error. */
    private static void load(WebView web) throws IOException {
        ShadowWebView shadow = shadowOf(web);
        // The URL and headers recorded by the shadow are exactly what the screen asked the WebView
        // to load.
        String url = shadow.getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        shadow.getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
        try {
            // A refused connection throws from getResponseCode, which sends control to the catch.
            assertEquals(200, connection.getResponseCode());
            // Reporting progress 100 is what lets the screen hide its progress bar.
            shadow.getWebChromeClient().onProgressChanged(web, 100);
        } catch (IOException e) {
            // WebResourceRequest is an interface, so a dynamic proxy builds one. getUrl returns
            // the page and every other method answers true, so isForMainFrame is true and the
            // error counts as a main-page failure.
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                    new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : true);
            shadow.getWebViewClient().onReceivedError(web, request, new WebResourceError() {
                public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
                public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
            });
        }
    }

    @Test
    public void opensLocalPageWithTitleAndRefererAndBackCloses() throws IOException {
        serve(0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
        WebViewActivity activity = open("用户协议", url);
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = webView(activity);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        load(web);
        // Exactly one request arrived, and it carried the referer from the bundle.
        assertEquals("[http://127.0.0.1/app]", referers.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        activity.findViewById(com.sydatra.ssclub.R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsRefreshWhichReloadsThePage() throws IOException {
        int port;
        // Binding to port 0 finds a free port. Closing the socket leaves nothing listening there,
        // so the first load is refused.
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/page.html";
        WebViewActivity activity = open("", url);
        WebView web = webView(activity);
        View refresh = activity.findViewById(R.id.tv_refresh);
        assertEquals(View.GONE, refresh.getVisibility());
        load(web); // nothing listens there yet
        // On a main-page error the screen loads about:blank instead and shows the refresh view.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        serve(port); // the page is back
        // The clock moves a second before the refresh tap, after the page has come back on the
        // same port.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        refresh.performClick();
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        load(web);
        // Only the retried load reached the server, since the first found nothing listening.
        assertEquals(1, referers.size());
    }

    @Test
    public void failedImageLeavesThePageShown() throws IOException {
        serve(0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
        WebViewActivity activity = open("", url);
        WebView web = webView(activity);
        load(web);
        // Here every other method answers false, so isForMainFrame is false and this is a failed
        // sub-resource of the page.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url + "/a.png") : false);
        shadowOf(web).getWebViewClient().onReceivedError(web, image, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            public CharSequence getDescription() { return "net::ERR_FILE_NOT_FOUND"; }
        });
        // A sub-resource error keeps the page loaded and the refresh view hidden.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_refresh).getVisibility());
    }

    @Test
    public void webLinksStayPayLinksGoToTheirAppOthersAreSwallowed() {
        String weixin = "weixin://wap/pay?prepayid=1";
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "PayActivity";
        // Registers an activity for VIEW on this exact URI, so the screen finds a handler for the
        // payment link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(weixin)), wechat);

        // With a null title and URL the screen loads about:blank.
        WebViewActivity activity = open(null, null);
        WebView web = webView(activity);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Returning false lets the WebView load the https link itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/next"));
        assertTrue(client.shouldOverrideUrlLoading(web, weixin));
        // The payment link was handed to an outside activity with the same URI.
        assertEquals(Uri.parse(weixin), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1"));
        // A second payment scheme with no resolving activity is still taken over, and the install
        // message is shown.
        assertEquals("您的设备未安装微信或支付宝客户端，请前往应用市场安装", ShadowToast.getTextOfLatestToast());
        // Other schemes such as tel are taken over too, but no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
