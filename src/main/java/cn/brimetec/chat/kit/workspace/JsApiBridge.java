/*
 * Bridges a DSBridge web page to native Android features: config and auth-code requests through
 * RemoteChatClient, a contact picker, camera capture, saving base64 data URLs as files, closing
 * the page, and consent callbacks for WfcWebViewActivity, plus the WebView file-chooser flow.
 * Methods marked @JavascriptInterface are called from the page; the host must forward
 * onActivityResult and onRequestPermissionsResult here so request codes can be routed to the
 * matching handler. State is shared across calls: currentUrl and configured gate access,
 * cameraImageUri links a launch to its result, and acceptTypes, allowMultiple and the two file
 * callbacks live for one chooser session. The host assigns a file callback before opening a
 * chooser and calls setCurrentUrl on navigation.
 */
package cn.brimetec.chat.kit.workspace;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.WatermarkUtils;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.pick.PickContactActivity;
import cn.wildfirechat.remote.RemoteChatClient;
import cn.wildfirechat.remote.SimpleCallback;
import cn.wildfirechat.remote.StringCallback;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class JsApiBridge {
    private static final String TAG = "JsApi";
    /**
     * Permission codes (1 and 10002) are checked in onRequestPermissionsResult and the others are
     * switched on in onActivityResult, so values must stay distinct within each group or a result
     * would reach the wrong handler.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_PICK_FILE = 10001;
    private static final int REQUEST_CAMERA_CAPTURE = 1001;
    private static final int REQUEST_CAMERA_PERMISSION_FOR_CAPTURE = 10002;
    private static final int REQUEST_CAMERA_WITH_FILE = 10003;
    private static final int REQUEST_PICK_IMAGE = 10004;
    private static final int REQUEST_PICK_CONTACT = 300;

    /**
     * In the fragment constructor this comes from fragment.getActivity(), which is null if the
     * fragment is not attached at that moment.
     */
    private Activity activity;
    /**
     * Non-null only when built from a fragment; launches and permission requests then go through
     * it, so their results arrive at the fragment.
     */
    private Fragment fragment;
    private DWebView webView;
    /**
     * Written just before each camera launch and read when its result returns; it is not cleared,
     * so a later capture overwrites it.
     */
    private Uri cameraImageUri;

    // 外部可访问的文件选择回调
    public ValueCallback<Uri> singleFileCallback;
    /**
     * deliverFileResult passes one value to each non-null callback and then nulls it, so each
     * callback is answered once per chooser session.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Set by showChooser, read by the launchers while the dialog's choice runs, and reset by
     * deliverFileResult.
     */
    private String[] acceptTypes;
    private boolean allowMultiple;

    private String initialUrl;          // 初始 URL
    private String currentUrl;          // 当前 URL
    /**
     * Set to true only in the config() success callback; nothing in this class sets it back to
     * false.
     */
    private boolean configured;         // 是否已收到 config() 成功回调

    /** 进行中的 JS 回调（requestCode → 回调处理器） */
    private SparseArray<CompletionHandler> pendingCallbacks;

    public JsApiBridge(Activity activity, DWebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.initialUrl = url;
        this.currentUrl = url;
        this.pendingCallbacks = new SparseArray<>();
    }

    public JsApiBridge(Fragment fragment, DWebView webView, String url) {
        // The delegated constructor runs with fragment still null, and the field is assigned only
        // afterwards.
        this(fragment.getActivity(), webView, url);
        this.fragment = fragment;
    }

    /**
     * 处理相机权限请求结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked because each request asks for the single CAMERA
        // permission. Code 1 comes from openCamera and resumes startCamera; code 10002 comes from
        // the chooser and re-enters launchCamera.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(activity, "相机权限被拒绝，无法拍照", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION_FOR_CAPTURE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(activity, "相机权限被拒绝，无法拍照", Toast.LENGTH_SHORT).show();
                // The chooser path has a pending WebView callback, so a denial must still answer
                // it with null.
                deliverFileResult(null);
            }
        }
    }

    /**
     * 弹出文件选择对话框（不限类型，单选）
     */
    public void openFileChooser() {
        showChooser(null, false);
    }

    /**
     * 按 WebView 的文件选择参数弹出选择对话框
     */
    public void onShowFileChooser(WebChromeClient.FileChooserParams params) {
        if (params == null) {
            openFileChooser();
            return;
        }

        // Only the first non-empty accept type is used later (see pickAcceptType), and
        // MODE_OPEN_MULTIPLE becomes EXTRA_ALLOW_MULTIPLE in both pickers.
        showChooser(params.getAcceptTypes(), params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
    }

    /**
     * 按指定类型弹出选择对话框（单选）
     */
    public void openFileChooserForType(String acceptType) {
        showChooser(new String[]{acceptType}, false);
    }

    /**
     * 页面跳转时更新 currentUrl
     */
    public void setCurrentUrl(String url) {
        // checkAccess and isConfigValid both read this value, so it has to track every navigation.
        this.currentUrl = url;
    }

    @JavascriptInterface
    public void openUrl(Object text) {
        // Unlike config and getAuthCode, this method applies no checkAccess gate.
        WfcWebViewActivity.loadUrl(activity,"",text.toString());
    }

    @JavascriptInterface
    public void toast(Object text) {
        Toast.makeText(activity, text.toString(), Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void config(Object obj) {
        Log.i(TAG, "daily consent bridge: config called");
        // When access is refused or obj is not a JSONObject, the method returns without telling
        // the page anything.
        if (!checkAccess()) return;
        if (obj instanceof JSONObject) {
            JSONObject jo = (JSONObject) obj;
            // The optString and optInt family return "" or 0 for missing fields, so a sparse
            // object still reaches configApplication.
            String appId = jo.optString("appId");
            int appType = jo.optInt("appType");
            long timestamp = jo.optLong("timestamp");
            String nonceStr = jo.optString("nonceStr");
            String oaSignature = jo.optString("signature");
            // The outcome reaches the page through DSBridge callHandler and not through a
            // completion handler: "error" with the code as a one-element string array, or "ready"
            // with no arguments.
            RemoteChatClient.getInstance().configApplication(appId, appType, timestamp, nonceStr, oaSignature, new SimpleCallback() {
                @Override
                public void onFail(int errCode) {
                    Log.w(TAG, "daily consent bridge: config failed, code=" + errCode);
                    webView.callHandler("error", new String[]{"" + errCode});
                }

                @Override
                public void onSuccess() {
                    Log.i(TAG, "daily consent bridge: config success");
                    // The flag is set before "ready" is raised, so a chooseContacts call made from
                    // the page's ready handler already passes isConfigValid.
                    configured = true;
                    webView.callHandler("ready", null);
                }
            });
        }
    }

    @JavascriptInterface
    public void getAuthCode(Object obj, CompletionHandler handler) {
        Log.i(TAG, "daily consent bridge: getAuthCode called");
        // An access refusal or a non-object argument answers {"code":-403} with no data key.
        if (!checkAccess() || !(obj instanceof JSONObject)) {
            callbackCodeOnly(handler, -403);
            return;
        }
        JSONObject jo = (JSONObject) obj;
        String appId = jo.optString("appId");
        int appType = jo.optInt("appType");
        // This is null when the initial URL cannot be parsed, and null is passed on as the host.
        String serverHost = getAuthHost();
        RemoteChatClient.getInstance().getAuthCode(appId, appType, serverHost, new StringCallback() {
            @Override
            public void onSuccess(String authCode) {
                Log.i(TAG, "daily consent bridge: getAuthCode success");
                JSONObject result = new JSONObject();
                try {
                    // Success answers {"code":0,"data":authCode}, and failure answers
                    // {"code":errCode} with no data.
                    result.put("code", 0);
                    result.put("data", authCode);
                    handler.complete(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode) {
                Log.w(TAG, "daily consent bridge: getAuthCode failed, code=" + errCode);
                JSONObject result = new JSONObject();
                try {
                    result.put("code", errCode);
                    handler.complete(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查当前是否允许执行 JS 方法。
     * @return true 允许执行，false 拦截
     */
    private boolean checkAccess() {
        // The result depends on the activity type. Outside WfcWebViewActivity nothing is
        // restricted. In daily consent mode, only pages whose current URL passes isAllowedUrl are
        // allowed. Otherwise every page is allowed.
        if (!(activity instanceof WfcWebViewActivity)) {
            return true;  // 非 WfcWebViewActivity 不限制
        }
        WfcWebViewActivity wfcActivity = (WfcWebViewActivity) activity;
        if (wfcActivity.isDailyConsentMode()) {
            return wfcActivity.isAllowedUrl(currentUrl);
        }
        return true;
    }

    /**
     * 获取 getAuthCode() 使用的 host。
     * 日常同意模式：取固定 host；否则取初始 URL 的 host（不受跳转影响）。
     */
    private String getAuthHost() {
        if (activity instanceof WfcWebViewActivity
                && ((WfcWebViewActivity) activity).isDailyConsentMode()) {
            return "workspace.example";
        }
        try {
            return new URL(initialUrl).getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * 通过 Fragment（若有）或 Activity 启动并等待结果。
     */
    private void startActivityForResultSafe(Intent intent, int requestCode) {
        // With a fragment, the result is delivered to the fragment's onActivityResult, and that
        // fragment must forward it to this class.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 选联系人：启动 PickContactActivity，通过 requestCode 跟踪回调。
     * Activity 返回后由 onActivityResult() 统一回调 JS。
     */
    @JavascriptInterface
    public void chooseContacts(Object args, CompletionHandler handler) {
        // Returns code -2 when config() has not succeeded or the page has moved to a different
        // host since it was opened.
        if (!isConfigValid()) {
            callbackCode(handler, -2);  // 前置条件未满足
            return;
        }
        JSONObject jo = (JSONObject) args;
        // A missing "max" is passed to PickContactActivity as 0.
        int max = jo.optInt("max", 0);

        Intent intent = PickContactActivity.buildIntent(activity, max, null, null);
        startActivityForResultSafe(intent, REQUEST_PICK_CONTACT);
        // Storing the handler after the launch is enough because the result only arrives later,
        // through onActivityResult and handleContactResult.
        pendingCallbacks.put(REQUEST_PICK_CONTACT, handler);
    }

    @JavascriptInterface
    public void close(Object obj, CompletionHandler handler) {
        // finish() only schedules teardown, so the handler below is still completed with
        // {"code":0}.
        activity.finish();
        JSONObject result = new JSONObject();
        try {
            result.put("code", 0);
            handler.complete(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openCamera() {
        // A missing permission triggers a request with code 1 and the method returns; the grant
        // resumes startCamera from onRequestPermissionsResult. The photo reaches the page through
        // handleCameraCapture.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (fragment != null) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        // With no camera feature only a toast is shown. If createImageFile throws, photoFile stays
        // null, nothing launches, and the page gets no callback.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                // The authority is the package name plus ".provider"; launchCamera and copyToCache
                // build the same one.
                cameraImageUri = FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".provider",
                        photoFile
                );
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResultSafe(intent, REQUEST_CAMERA_CAPTURE);
            }
        } else {
            Toast.makeText(activity, "没有可用的相机应用", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void saveBase64File(Object args) {
        try {
            JSONObject jo = (JSONObject) args;
            String dataUrl = jo.optString("dataUrl");
            String fileName = jo.optString("fileName", "downloaded_file");

            // 解析 Data URL，获取 MIME 类型和纯 Base64 内容
            String mimeType = "application/octet-stream"; // 默认二进制流
            // For example "data:image/png;base64,iVBOR..." gives meta "image/png;base64", mimeType
            // "image/png" and payload "iVBOR...". Meta without ";base64" keeps the octet-stream
            // type, and a string without "data:" is decoded whole.
            if (dataUrl.startsWith("data:")) {
                // With no comma, indexOf returns -1 and substring throws, which lands in the catch
                // and its failure toast.
                int commaIndex = dataUrl.indexOf(',');
                String meta = dataUrl.substring(5, commaIndex); // 提取 data:后的部分
                if (meta.contains(";base64")) {
                    mimeType = meta.replace(";base64", "");
                }
                dataUrl = dataUrl.substring(commaIndex + 1);
            }

            // 根据 MIME 类型自动添加扩展名
            String extension = "";
            switch (mimeType) {
                case "application/pdf": extension = ".pdf"; break;
                case "image/png": extension = ".png"; break;
                case "image/jpeg": extension = ".jpg"; break;
                case "application/msword": extension = ".doc"; break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document": extension = ".docx"; break;
                case "application/vnd.ms-excel": extension = ".xls"; break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet": extension = ".xlsx"; break;
                case "text/plain": extension = ".txt"; break;
                case "application/zip": extension = ".zip"; break;
                default: extension = ".bin"; break; // 未知类型用二进制后缀
            }
            // Any dot skips the suffix; "report" becomes "report.png" for a PNG, while "a.pdf" or
            // "v1 draft.x" stay unchanged.
            if (!fileName.contains(".")) {
                fileName += extension;
            }

            // Base64 解码
            byte[] fileData = android.util.Base64.decode(dataUrl, android.util.Base64.DEFAULT);

            // If getExternalFilesDir returns null, the dereference throws and the catch shows the
            // failure toast.
            File downloadsDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsDir.exists()) { downloadsDir.mkdirs(); }
            // 文件名来自网页，去掉路径分隔符，防止写出下载目录
            File outputFile = new File(downloadsDir, sanitizeFileName(fileName));

            // FileOutputStream truncates an existing file, so a second save with the same name
            // replaces the first.
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            try {
                outputStream.write(fileData);
            } finally {
                outputStream.close();
            }

            Uri fileUri = FileProvider.getUriForFile(
                    activity, activity.getPackageName() + ".provider", outputFile);

            String finalMimeType = mimeType;
            // The snackbar touches views, so it is posted to the main looper instead of being
            // shown from the calling thread.
            new Handler(Looper.getMainLooper()).post(() -> showSavedSnackbar(outputFile, fileUri, finalMimeType));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "保存失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the result of startCamera (JS openCamera). The capture intent's data is ignored
     * because EXTRA_OUTPUT made the camera write into cameraImageUri. The full image is decoded,
     * watermarked, and re-encoded as JPEG quality 100. A null URI on RESULT_OK sends nothing to
     * the page.
     */
    public void handleCameraCapture(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA_CAPTURE && resultCode == Activity.RESULT_OK) {
            try {
                Uri imageUri = cameraImageUri;
                if (imageUri != null) {
                    InputStream inputStream = activity.getContentResolver().openInputStream(imageUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();

                    // 添加水印
                    String watermarkText = "Watermark";
                    bitmap = WatermarkUtils.addWatermark(bitmap, watermarkText);

                    // 转为 Base64
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArray = baos.toByteArray();
                    // NO_WRAP keeps the output on one line, and the base64 alphabet has no quotes
                    // or backslashes, so the string can sit inside the single-quoted JS literal
                    // below.
                    String base64Image = "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.NO_WRAP);

                    // 回传给 H5
                    webView.evaluateJavascript("javascript:onCameraResult('" + base64Image + "');", null);
                    Log.d(TAG, "图片 Base64 数据：" + base64Image);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in decode, watermark or encode is reported to the page as a cancel.
                webView.evaluateJavascript("javascript:onCameraCancel();", null);
            }
        } else {
            webView.evaluateJavascript("javascript:onCameraCancel();", null);
            Log.d(TAG, "用户取消了拍照");
        }
    }

    // --- 私有辅助方法 ---

    private void launchImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        startActivityForResultSafe(Intent.createChooser(intent, "选择图片"), REQUEST_PICK_IMAGE);
    }

    private void launchCamera() {
        // The chooser-path permission request returns early; a grant re-enters this method from
        // onRequestPermissionsResult, and a denial answers the callback with null.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (fragment != null) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_FOR_CAPTURE);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION_FOR_CAPTURE);
            }
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager pm = activity.getPackageManager();
        // resolveActivity guards against devices that report a camera but have no app for the
        // capture intent, and either failure still answers the callback.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) || intent.resolveActivity(pm) == null) {
            Toast.makeText(activity, "没有可用的相机应用", Toast.LENGTH_SHORT).show();
            deliverFileResult(null);
            return;
        }

        try {
            File photoFile = createImageFile();
            cameraImageUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".provider",
                    photoFile
            );
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            // The grant flags let the camera app write into the FileProvider URI and read it back.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result returns under REQUEST_CAMERA_WITH_FILE to handleCameraResult, which
            // passes this URI to the WebView callback without copying it.
            startActivityForResultSafe(intent, REQUEST_CAMERA_WITH_FILE);
        } catch (IOException e) {
            Log.e(TAG, "create webview camera file failed", e);
            deliverFileResult(null);
        }
    }

    private void launchFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(pickAcceptType("*/*"));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        startActivityForResultSafe(Intent.createChooser(intent, "选择文件"), REQUEST_PICK_FILE);
    }

    /**
     * 检查页面本次会话内 config() 授权是否有效。
     * 需要同时满足：本次会话 config() 已成功 + 当前 host 与页面首次打开时一致。
     */
    private boolean isConfigValid() {
        if (!configured) return false;
        return TextUtils.equals(extractHost(initialUrl), extractHost(currentUrl));
    }

    /**
     * A string that cannot be parsed as a URL logs the exception and yields null.
     */
    private String extractHost(String url) {
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void handleChooserResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. When no callback is waiting, the method returns without
        // resetting acceptTypes or allowMultiple.
        if (requestCode != REQUEST_PICK_FILE && requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        if (singleFileCallback == null && filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        // A cancelled picker or a missing intent leaves results null, which deliverFileResult
        // hands to the callbacks as a cancel.
        if (data != null && resultCode == Activity.RESULT_OK) {
            results = extractUris(data);
        }

        deliverFileResult(results);
    }

    private void handleContactResult(int requestCode, int resultCode, Intent data) {
        // The handler can be null if none was stored; callbackWithData and callbackCode return
        // early in that case.
        CompletionHandler handler = pendingCallbacks.get(requestCode);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picked list is serialized by Gson into a JSON string under "data"; a missing
            // extra yields the string "null".
            ArrayList<Parcelable> users = data.getParcelableArrayListExtra("pickedUsers");
            callbackWithData(handler, 0, users);
        } else {
            callbackCode(handler, -1);
        }
        // The entry is removed after answering, so a repeated result for the same code finds no
        // handler.
        pendingCallbacks.remove(requestCode);
    }

    private void handleCameraResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK && cameraImageUri != null) {
            deliverFileResult(new Uri[]{cameraImageUri});
        } else {
            deliverFileResult(null);
        }
    }

    /**
     * These indexes follow the item order in showChooser: 0 camera, 1 gallery, anything else
     * files. Reordering the items means changing this mapping.
     */
    private void onChooserItemClick(DialogInterface dialog, int which) {
        if (which == 0) {
            launchCamera();
        } else if (which == 1) {
            launchImagePicker();
        } else {
            launchFilePicker();
        }
    }

    private void onChooserCancel(DialogInterface dialog) {
        // Back press or an outside tap must still answer the chooser, otherwise its pending
        // callback would never receive a value.
        deliverFileResult(null);
    }

    private void showChooser(String[] acceptTypes, boolean allowMultiple) {
        // These values stay in place until deliverFileResult clears them, so the launchers and the
        // permission round trip read the same session settings.
        this.acceptTypes = acceptTypes;
        this.allowMultiple = allowMultiple;
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"拍照", "从相册选择", "选择文件"}, (dialog, which) -> onChooserItemClick(dialog, which))
                .setOnCancelListener(dialog -> onChooserCancel(dialog))
                .show();
    }

    private void openDownloadedFile(Uri fileUri, String mimeType, View view) {
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(fileUri, mimeType);
        // NEW_TASK and the read grant let another app open the FileProvider URI; with no matching
        // viewer, startActivity throws and the catch shows a toast.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(openIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "未找到可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSavedSnackbar(File outputFile, Uri fileUri, String mimeType) {
        // The snackbar is anchored to the web view and offers an action that opens the saved file
        // with its MIME type.
        Snackbar.make(webView, "文件已保存到:\n" + outputFile.getAbsolutePath(), Snackbar.LENGTH_LONG)
                .setAction("打开", view -> openDownloadedFile(fileUri, mimeType, view))
                .show();
    }

    @Nullable
    private String queryDisplayName(Uri uri) {
        Cursor cursor = null;
        try {
            // Any query failure, empty cursor or missing column falls through to the last path
            // segment, which Uri returns decoded and which can be null. For example a segment
            // "primary%3ADownload%2Fa.pdf" becomes "primary:Download/a.pdf", which
            // sanitizeFileName later turns into "primary_Download_a.pdf".
            cursor = activity.getContentResolver().query(uri,
                    new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    return cursor.getString(nameIndex);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return uri.getLastPathSegment();
    }

    private String pickAcceptType(String fallback) {
        // Returns the first non-empty entry in array order, and fallback otherwise.
        if (acceptTypes != null && acceptTypes.length > 0) {
            for (String type : acceptTypes) {
                if (!TextUtils.isEmpty(type)) {
                    return type;
                }
            }
        }
        return fallback;
    }

    @Nullable
    private Uri copyToCache(Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }
        try {
            File cacheDir = new File(activity.getCacheDir(), "documents");
            // If the directory can neither be found nor created, the original URI is used instead.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return sourceUri;
            }

            String originalName = queryDisplayName(sourceUri);
            // An empty or null name falls back to "upload_" plus the current milliseconds.
            String safeName = TextUtils.isEmpty(originalName) ? "upload_" + System.currentTimeMillis() : originalName;
            File outFile = new File(cacheDir, sanitizeFileName(safeName));
            try (InputStream in = activity.getContentResolver().openInputStream(sourceUri);
                 FileOutputStream out = new FileOutputStream(outFile)) {
                if (in == null) {
                    return sourceUri;
                }
                // Streaming in 8 KB chunks avoids holding a large file in memory at once.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }

            Uri grantedUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".provider",
                    outFile
            );
            activity.grantUriPermission(activity.getPackageName(), grantedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return grantedUri;
        } catch (Exception e) {
            Log.w(TAG, "copy upload file failed, fallback to original uri", e);
            return sourceUri;
        }
    }

    private String sanitizeFileName(String name) {
        // The Java string compiles to the character class of backslash, / : * ? " < > and |, each
        // replaced by "_"; for example "a/b:c.txt" becomes "a_b_c.txt".
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    @Nullable
    private Uri[] extractUris(Intent data) {
        // Multi-select results arrive in ClipData and are checked first; each item is copied
        // through copyToCache in order.
        if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            Uri[] uris = new Uri[data.getClipData().getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = copyToCache(data.getClipData().getItemAt(i).getUri());
            }
            return uris;
        }

        // A single selection comes through getData; no URI means null, which reaches the callbacks
        // as a cancel.
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        uri = copyToCache(uri);
        return uri != null ? new Uri[]{uri} : null;
    }

    private void deliverFileResult(@Nullable Uri[] uris) {
        // The single-URI callback gets only the first entry, and both callbacks are answered when
        // both are set.
        Uri single = (uris != null && uris.length > 0) ? uris[0] : null;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(single);
            singleFileCallback = null;
        }
        // Resetting these means the next chooser does not inherit the previous filter or
        // multi-select mode.
        acceptTypes = null;
        allowMultiple = false;
    }

    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + System.currentTimeMillis();
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts generated characters between prefix and suffix, so names stay
        // unique even if two calls share the same millisecond.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /** 结果回调包装：{code, data} */
    private void callbackWithData(CompletionHandler handler, int code, Object data) {
        // JSONObject and String are stored as they are, while every other value, null included,
        // goes through Gson. For example callbackCode(handler, -2) completes with
        // {"data":"null","code":-2}. The handler is completed even if a put fails.
        if (handler == null) return;
        JSONObject result = new JSONObject();
        try {
            if (data instanceof JSONObject || data instanceof String) {
                result.put("data", data);
            } else {
                result.put("data", new Gson().toJson(data));
            }
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result);
    }

    private void callbackCode(CompletionHandler handler, int code) {
        callbackWithData(handler, code, null);
    }


    private void callbackCodeOnly(CompletionHandler handler, int code) {
        // Unlike callbackCode, the result carries no "data" key at all, e.g. {"code":-403}.
        if (handler == null) return;
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            handler.complete(result);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The cast holds only because dailyConsentComplete checks the activity type before posting
     * this.
     */
    private void notifyConsentComplete(String revision) {
        ((WfcWebViewActivity) activity).onDailyConsentComplete(revision);
    }

    @JavascriptInterface
    public void dailyConsentComplete(Object obj) {
        // Any failed check returns without telling the page.
        if (!(activity instanceof WfcWebViewActivity) || !checkAccess()
                || !(obj instanceof JSONObject)) {
            return;
        }
        JSONObject result = (JSONObject) obj;
        // A missing "revision" yields null because of the explicit null fallback.
        String revision = result.optString("revision", null);
        // The activity callback is posted to the UI thread.
        activity.runOnUiThread(() -> notifyConsentComplete(revision));
    }

    @JavascriptInterface
    public void dailyConsentRejected(Object obj) {
        // Needs no payload; only the activity type and checkAccess are checked before the
        // rejection is posted to the UI thread.
        if (!(activity instanceof WfcWebViewActivity) || !checkAccess()) {
            return;
        }
        activity.runOnUiThread(((WfcWebViewActivity) activity)::onDailyConsentRejected);
    }

    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // True means the code belongs to this bridge, even when the handler then ignores the
        // result, so the host can skip its own handling; unknown codes return false.
        switch (requestCode) {
            case REQUEST_PICK_CONTACT:
                handleContactResult(requestCode, resultCode, data);
                return true;
            case REQUEST_CAMERA_CAPTURE:
                handleCameraCapture(requestCode, resultCode, data);
                return true;
            case REQUEST_PICK_FILE:
            case REQUEST_PICK_IMAGE:
                handleChooserResult(requestCode, resultCode, data);
                return true;
            case REQUEST_CAMERA_WITH_FILE:
                handleCameraResult(resultCode);
                return true;
            default:
                return false;
        }
    }
}
