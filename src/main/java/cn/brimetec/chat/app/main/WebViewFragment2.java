package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.workspace.JsApiBridge;

import wendu.dsbridge.DWebView;

public class WebViewFragment2 extends Fragment {
    DWebView webView;
    private String url;
    private String htmlContent;
    private JsApiBridge jsBridge;

    private void findViews(View view) {
        webView = view.findViewById(R.id.webView);

    }

    private void setupWebView() {
        Bundle args = getArguments();
        url = args.getString("url");
        htmlContent = args.getString("htmlContent");

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebChromeClient(new WebChromeClient() {
            private void grantPermission(PermissionRequest request) {
                if (WebViewFragment.isSameOrigin(url, request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                getActivity().runOnUiThread(() -> grantPermission(request));
            }

            // File chooser callbacks not declared in the public WebChromeClient API
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                jsBridge.singleFileCallback = valueCallback;
                jsBridge.openFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                jsBridge.singleFileCallback = valueCallback;
                jsBridge.openFileChooserForType(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                jsBridge.singleFileCallback = valueCallback;
                jsBridge.openFileChooserForType(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                jsBridge.filePathCallback = valueCallback;
                jsBridge.onShowFileChooser(fileChooserParams);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            long startTime = System.currentTimeMillis();
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                startTime = System.currentTimeMillis();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebViewTiming", "网页加载完成耗时: " + (System.currentTimeMillis() - startTime) + "ms");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                jsBridge.setCurrentUrl(url);
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });


        // 将 JS 桥接类添加到 WebView
        jsBridge = new JsApiBridge(this, webView, url);
        webView.addJavascriptObject(jsBridge, null);
        // 加载 HTML 内容或链接
        if (!TextUtils.isEmpty(htmlContent)) {
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
        } else {
            webView.loadUrl(url);
        }
    }

    // 用于创建新实例的静态方法
    public static WebViewFragment2 newInstanceWithHtml(String htmlContent) {
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle args = new Bundle();

        args.putString("htmlContent", htmlContent);
        fragment.setArguments(args);
        return fragment;
    }

    // 用于创建新实例的静态方法
    public static WebViewFragment2 newInstanceWithUrl(String url) {
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        boolean rtn = jsBridge != null && jsBridge.onActivityResult(requestCode, resultCode, data);
        if (!rtn) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        findViews(view);
        setupWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (jsBridge != null)
            jsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
