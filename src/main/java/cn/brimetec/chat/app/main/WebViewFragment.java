/*
 * Hosts a DWebView that loads ApiConfig.homeUrl and exposes a JsApiBridge to the page, both as a
 * dsbridge object and as the "AndroidInterface" JavaScript interface. The chrome client hands file
 * chooser requests to the bridge. It grants page permission requests only to the home URL's
 * origin, and it holds geolocation prompts until the location permission result arrives. Activity
 * results and permission results go to the bridge first, and to-do polling runs only between
 * onResume and onPause.
 */
package cn.brimetec.chat.app.main;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.todo.TodoManager;
import cn.brimetec.chat.kit.workspace.JsApiBridge;

import wendu.dsbridge.DWebView;

public class WebViewFragment extends Fragment {

    private DWebView webView;
    private JsApiBridge jsBridge;
    /**
     * Marks the location permission request, so onRequestPermissionsResult can answer the pending
     * geolocation prompt.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 9999;

    /**
     * Together with geoOrigin, this holds one geolocation prompt while the permission dialog is
     * open. A newer prompt overwrites it, and both fields are cleared once the prompt is answered.
     */
    private GeolocationPermissions.Callback geoCallback;
    private String geoOrigin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_webiew_old, container, false);
        bindViews(view);
        initWebView();
        return view;
    }


    private void bindViews(View view) {
        webView = view.findViewById(R.id.webView);
    }

    private void initWebView(){
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        int currentVersion=Build.VERSION.SDK_INT;
        if(currentVersion>=Build.VERSION_CODES.LOLLIPOP){
            WebView.setWebContentsDebuggingEnabled(true);
            // On API 21 and up mixed content is blocked, so an https page cannot load http
            // subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true

        settings.setGeolocationEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins, even though file
        // access itself is enabled above.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        // 创建 WebChromeClient 对象,
        // WebChromeClient 是 WebView 组件的助手类，它帮助处理 JavaScript 的对话框、网站图标、网站标题等
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Without the location permission, the prompt is stored and answered later from
                // onRequestPermissionsResult. With the permission, the origin gets access at once,
                // and the false third argument means the choice is not remembered.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    geoCallback = callback;
                    geoOrigin = origin;
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                } else {
                    callback.invoke(origin, true, false);
                }
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                if (getActivity() != null) {
                    // Granting or denying is posted to the UI thread. If the fragment has no
                    // activity, the request gets no answer.
                    getActivity().runOnUiThread(() -> grantPermission(request));
                }
            }

            private static void grantPermission(PermissionRequest request) {
                // Grants every requested resource only when scheme, host and effective port all
                // match the home URL; otherwise the whole request is denied. Example: an https
                // origin with no port matches a home URL on the same host with an explicit port
                // 443, because both resolve to 443.
                if (isSameOrigin(ApiConfig.homeUrl, request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                jsBridge.singleFileCallback=uploadMsg;
                jsBridge.openFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                jsBridge.singleFileCallback=uploadMsg;
                jsBridge.openFileChooserForType(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                jsBridge.singleFileCallback=uploadMsg;
                jsBridge.openFileChooserForType(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored on the bridge, which later delivers the chosen files.
                // Returning true tells WebView that the app will call filePathCallback itself.
                jsBridge.filePathCallback=filePathCallback;
                jsBridge.onShowFileChooser(fileChooserParams);
                return true;
            }
        };

        webView.setWebChromeClient(webChromeClient);

        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);

        // The bridge is created and registered before loadUrl, so the page can call it from its
        // first script.
        jsBridge = new JsApiBridge(WebViewFragment.this, webView, ApiConfig.homeUrl);
        webView.addJavascriptObject(jsBridge, null);
        webView.addJavascriptInterface(jsBridge,"AndroidInterface");


        if (getActivity()!=null) {
            // Reading storage is requested when not granted, and on API 33 and up so are images,
            // video and audio, each with its own code from 1234 to 1237. The results also reach
            // the bridge through onRequestPermissionsResult.
            if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE},1234);
            }
            if (currentVersion >= Build.VERSION_CODES.TIRAMISU) {
                if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1235);
                }
                if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1236);
                }
                if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 1237);
                }
            }
        }

        webView.loadUrl(ApiConfig.homeUrl);
    }


    /**
     * Returns false when either argument is null or the home URL has no scheme or host. Scheme and
     * host are compared ignoring case.
     */
    static boolean isSameOrigin(String pageUrl, Uri origin) {
        if (origin == null || pageUrl == null) {
            return false;
        }
        Uri home = Uri.parse(pageUrl);
        return home.getScheme() != null && home.getScheme().equalsIgnoreCase(origin.getScheme())
            && home.getHost() != null && home.getHost().equalsIgnoreCase(origin.getHost())
            && effectivePort(home) == effectivePort(origin);
    }

    /**
     * Uses the explicit port when there is one, otherwise 443 for https and 80 for http. Any other
     * scheme gives -1, so two such URIs without ports count as equal on port.
     */
    private static int effectivePort(Uri uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        if ("http".equalsIgnoreCase(uri.getScheme())) {
            return 80;
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only while this fragment is resumed; onPause stops it.
        TodoManager.getInstance(requireContext()).startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        TodoManager.getInstance(requireContext()).stopPolling();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The bridge sees the result first. The default handling runs only when there is no bridge
        // or the bridge returns false.
        if(jsBridge==null||!jsBridge.onActivityResult(requestCode,resultCode,data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Destroys the WebView along with the fragment's view, which stops its page and
            // scripts.
            webView.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(jsBridge!=null)
            jsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty grantResults, which happens when the request is interrupted, counts as
            // denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (geoCallback != null && geoOrigin != null) {
                geoCallback.invoke(geoOrigin, granted, false);
                geoCallback = null;
                geoOrigin = null;
            }
        }
    }
}
