package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.workspace.JsApiBridge;
import wendu.dsbridge.DWebView;

/**
 * A titled screen that shows one web page, whose scripts reach the app through a JsApiBridge.
 * Opened by buildIntent it shows the daily consent page: the bridge then serves only pages of
 * that page's host, and the page ends the screen with RESULT_OK and the accepted revision
 * (extra "daily_consent_revision") or with RESULT_CANCELED.
 */
public class WfcWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_DAILY_CONSENT = "daily_consent";
    public static final String EXTRA_REVISION = "daily_consent_revision";

    protected DWebView webView;
    protected JsApiBridge jsBridge;
    private boolean dailyConsentMode;
    private String consentHost;

    public static void loadUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WfcWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The daily consent page at the URL, to be started for a result. */
    public static Intent buildIntent(Context context, String url) {
        return new Intent(context, WfcWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_DAILY_CONSENT, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        dailyConsentMode = getIntent().getBooleanExtra(EXTRA_DAILY_CONSENT, false);
        consentHost = url == null ? null : Uri.parse(url).getHost();
        webView = new DWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        jsBridge = new JsApiBridge(this, webView, url);
        webView.addJavascriptObject(jsBridge, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                jsBridge.setCurrentUrl(pageUrl);
            }
        });
        setContentView(webView);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView.loadUrl(url);
    }

    public boolean isDailyConsentMode() {
        return dailyConsentMode;
    }

    /** Whether the page at the URL may use the bridge: in consent mode, only the consent page's host. */
    public boolean isAllowedUrl(String url) {
        return !dailyConsentMode || (url != null && consentHost != null && consentHost.equalsIgnoreCase(Uri.parse(url).getHost()));
    }

    public void onDailyConsentComplete(String revision) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_REVISION, revision));
        finish();
    }

    public void onDailyConsentRejected() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!jsBridge.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        jsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
