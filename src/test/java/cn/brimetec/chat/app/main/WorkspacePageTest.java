package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.pick.PickContactActivity;
import cn.brimetec.chat.kit.todo.TodoManager;
import cn.brimetec.chat.kit.workspace.JsApiBridge;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/** The workspace page in the to-do screen, and the JS APIs as its page calls them. */
@RunWith(RobolectricTestRunner.class)
public class WorkspacePageTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the polling test can pause and resume the activity.
     */
    private ActivityController<TodoActivity> controller;
    private TodoActivity activity;
    private DWebView webView;
    private JsApiBridge bridge;

    /** The page's handler of one call. */
    static final class Reply implements CompletionHandler {
        JSONObject result;

        @Override
        public void complete(Object result) {
            this.result = (JSONObject) result;
        }
    }

    @Before
    public void openTodoPage() {
        // the provider keeps its roots in a static, and each test has its own app folders
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // storage and media granted, as the page asks for them when it opens
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Connecting first matters because the bridge's calls reach the server through the
        // connected client.
        RemoteChatClient.getInstance().connect("u1001", "tk-u1001");
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == 1);
        controller = Robolectric.buildActivity(TodoActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webView);
        // The bridge is taken from the interface the activity registered on its web view, so it is
        // the same object the page would call.
        bridge = (JsApiBridge) shadowOf(webView).getJavascriptInterface("AndroidInterface");
    }

    /**
     * Many bridge answers reach the page as evaluated JavaScript, so the last script run is how
     * the tests see them.
     */
    private String lastJs() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** The config the workspace server signed into its home page. */
    static JSONObject pageConfig() throws Exception {
        // Loads the home page from the test server, the same page the web view opens.
        try (InputStream in = new URL(ApiConfig.homeUrl).openStream()) {
            // The greedy group runs to the last "});" on the same line, since the dot does not
            // match line breaks. The object literal is taken as JSON.
            Matcher m = Pattern.compile("var config = (\\{.*\\});").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return new JSONObject(m.group(1));
        }
    }

    /**
     * Configures the bridge with the page's real config and blocks until the page is told ready().
     */
    private void configured() throws Exception {
        bridge.config(pageConfig());
        ServerRule.await(() -> "ready()".equals(lastJs()));
    }

    @Test
    public void todoPageShowsTheWorkspaceAndPollsWhileResumed() throws Exception {
        assertEquals(ApiConfig.homeUrl, shadowOf(webView).getLastLoadedUrl());
        // The workspace web view refuses to load http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // Polling for to-dos follows the activity's lifecycle: on while resumed, off while paused.
        assertTrue(TodoManager.getInstance().isPolling());
        controller.pause();
        assertFalse(TodoManager.getInstance().isPolling());
        controller.resume();
        assertTrue(TodoManager.getInstance().isPolling());
        try (InputStream in = new URL(ApiConfig.homeUrl).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>工作台</title>"));
        }
    }

    @Test
    public void mainScreensFirstTabIsTheWorkspacePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the pager attach its first page's fragment before its web view is looked up.
        ShadowLooper.idleMainLooper();
        assertEquals(ApiConfig.homeUrl, shadowOf((DWebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void openUrlOpensAWebScreen() {
        bridge.openUrl("http://localhost/news");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/news", web.getStringExtra(WfcWebViewActivity.EXTRA_URL));
    }

    @Test
    public void toastShowsTheText() {
        bridge.toast("已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configCallsReadyOrErrorWithTheServersCode() throws Exception {
        JSONObject config = pageConfig();
        bridge.config(config);
        ServerRule.await(() -> "ready()".equals(lastJs()));
        // The signature the page gives is sent unchanged to the server's config endpoint.
        assertEquals(config.getString("signature"), rule.server.calls("/im/app/config").get(0).json().get("signature").getAsString());

        // put changes the same config object, so only the signature differs. The server's -401
        // reaches the page as a string argument to error().
        bridge.config(config.put("signature", "forged"));
        ServerRule.await(() -> "error(\"-401\")".equals(lastJs()));
    }

    @Test
    public void getAuthCodeForThePagesHost() throws Exception {
        Reply reply = new Reply();
        // The auth code is asked for the host of the page the web view loaded, sent as "localhost"
        // here.
        bridge.getAuthCode(new JSONObject().put("appId", "workspace"), reply);
        ServerRule.await(() -> reply.result != null);
        assertEquals(0, reply.result.optInt("code", -1));
        assertTrue(reply.result.optString("data").startsWith("ac-"));
        assertEquals("localhost", rule.server.calls("/im/app/authcode").get(0).json().get("host").getAsString());

        Reply refused = new Reply();
        // An appId the server does not know is refused with -403.
        bridge.getAuthCode(new JSONObject().put("appId", "unknown"), refused);
        ServerRule.await(() -> refused.result != null);
        assertEquals(-403, refused.result.optInt("code"));
    }

    @Test
    public void chooseContactsAfterConfigGivesThePickedUsers() throws Exception {
        Reply early = new Reply();
        bridge.chooseContacts(new JSONObject().put("max", 1), early);
        // No await is needed: before config the bridge replies at once with -2.
        assertEquals(-2, early.result.getInt("code"));

        configured();
        Reply reply = new Reply();
        bridge.chooseContacts(new JSONObject().put("max", 1), reply);
        // After config the bridge starts the contact picker for a result. Its intent is then used
        // to open a real picker.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        PickContactActivity picker = Robolectric.buildActivity(PickContactActivity.class, pick.intent).setup().get();
        ListView list = picker.findViewById(cn.brimetec.chat.kit.R.id.pickListView);
        assertEquals(3, list.getCount());
        // Positions 1 and 2 are tried in order. The second pick goes over the max of 1 given by
        // the page, so it stays unchecked and a toast is shown.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);   // past the page's max of 1
        assertFalse(list.isItemChecked(2));
        assertEquals("最多选择 1 人", ShadowToast.getTextOfLatestToast());
        picker.findViewById(cn.brimetec.chat.kit.R.id.pickConfirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Feeds the picker's result back to the to-do activity, which completes the pending reply
        // at once.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(0, reply.result.getInt("code"));
        JSONArray users = new JSONArray(reply.result.getString("data"));
        assertEquals(1, users.length());
        // Data is a JSON string holding the array of picked users. The one picked at position 1 is
        // u1002.
        assertEquals("u1002", users.getJSONObject(0).getString("uid"));
    }

    @Test
    public void closeFinishesThePage() {
        Reply reply = new Reply();
        // close completes the reply at once and also finishes the activity.
        bridge.close(null, reply);
        assertTrue(activity.isFinishing());
        assertEquals(0, reply.result.optInt("code", -1));
    }

    @Test
    public void openCameraAsksPermissionThenSendsTheWatermarkedPhoto() throws Exception {
        // Without a camera feature the bridge would not go on to ask for the permission.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        bridge.openCamera();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver permission results itself. The test grants the permission
        // and then calls the activity's callback by hand.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes a white photo to the file behind the output URI
        BufferedImage photo = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = photo.getGraphics();
        paint.setColor(java.awt.Color.WHITE);
        paint.fillRect(0, 0, 64, 64);
        // Assumes the bridge created exactly one file in the Pictures folder, the one behind the
        // capture's output URI.
        ImageIO.write(photo, "jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0]);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        String prefix = "javascript:onCameraResult('data:image/jpeg;base64,";
        assertTrue(lastJs(), lastJs().startsWith(prefix));
        // Cuts the data-URL prefix and the trailing "');" to leave only the base64 JPEG.
        String base64 = lastJs().substring(prefix.length(), lastJs().length() - "');".length());
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
        assertEquals(64, sent.getWidth());
        int darkest = 255;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // Masking with 0xff keeps the blue channel. The photo is all white, so any value
                // under 128 must come from the watermark drawn on it.
                darkest = Math.min(darkest, sent.getRGB(x, y) & 0xff);
            }
        }
        assertTrue("the watermark is on the photo sent", darkest < 128);
    }

    @Test
    public void saveBase64FileWritesToDownloads() throws Exception {
        String pdf = Base64.encodeToString("%PDF-1.4".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        bridge.saveBase64File(new JSONObject().put("dataUrl", "data:application/pdf;base64," + pdf).put("fileName", "reports/../week"));
        // Slashes in the name become underscores, so ".." cannot leave the downloads folder.
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "reports_.._week");
        // "week" has no dot of its own, but the name does: no extension is added
        assertTrue(saved.exists());

        bridge.saveBase64File(new JSONObject().put("dataUrl", "data:application/pdf;base64," + pdf).put("fileName", "a/b\\c"));
        // The backslash is replaced as well. With no dot in the name, the extension comes from the
        // data URL's pdf type.
        File named = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a_b_c.pdf");
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(named.toPath()), StandardCharsets.UTF_8));
        // Lets the main looper run so the view that shows the saved path is on screen before the
        // view tree is searched.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("文件已保存到:\n" + named.getAbsolutePath()));
    }

    /**
     * Collects the text of every TextView under the view, depth first, parents before children.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void fileChooserOffersCameraGalleryAndFiles() throws Exception {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Starts as "none" rather than null, so a null callback can be told apart from no callback
        // at all.
        AtomicReference<Object> got = new AtomicReference<>("none");

        // gallery: the picked image comes back as a copy in the app's cache
        chrome.onShowFileChooser(webView, got::set, null);
        // The chooser dialog lists camera, gallery and files, in that order. Item 1 is the
        // gallery.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", gallery.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        Uri picked = Uri.parse("content://gallery.example/images/photo.png");
        // The shadow resolver serves these three bytes for the picked URI, so the copy's size can
        // be checked.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Uri copy = ((Uri[]) got.get())[0];
        // The page gets a URI from the app's own FileProvider, not the gallery's URI.
        assertEquals("cn.brimetec.chat.app.provider", copy.getAuthority());
        assertEquals(3, new File(new File(activity.getCacheDir(), "documents"), "photo.png").length());

        // file: the page's accepted type; cancelled gives null
        got.set("none");
        // The file item uses the page's first accepted type as the pick type.
        chrome.onShowFileChooser(webView, got::set, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // Item 2 is the file picker.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowActivity.IntentForResult file = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("application/pdf", file.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        shadowOf(activity).receiveResult(file.intent, Activity.RESULT_CANCELED, null);
        assertNull(got.get());

        // camera: the photo's file
        got.set("none");
        // The camera item needs the permission, a camera feature and an activity that can handle
        // the capture intent. The last one is registered here.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        chrome.onShowFileChooser(webView, got::set, null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The page gets the same URI the capture intent was given to write into.
        assertEquals(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), ((Uri[]) got.get())[0]);

        // the dialog cancelled: null
        got.set("none");
        chrome.onShowFileChooser(webView, got::set, null);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // The cancel callback runs through the main looper, so it is idled before the check.
        ShadowLooper.idleMainLooper();
        assertNull(got.get());
    }
}
