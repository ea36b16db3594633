/*
 * Drives ConversationActivity under Robolectric against the ServerRule server, signed in as u1001
 * before each test. Helpers open the screen from an intent or from a conversation type and target.
 * They then build every list row by asking the RecyclerView's adapter to create and bind a holder
 * for each position, so tests inspect rows without layout or scrolling. Assertions read the
 * server's recorded calls by path and its seeded JSON data, which a test may edit before opening a
 * screen. Asynchronous outcomes such as sends and toasts are polled with ServerRule.await rather
 * than asserted at once.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.pick.PickContactActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.MultiSenderViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.PlainNotificationViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.StickerViewHolder;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;
import model.UiMessage;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    /**
     * Prefix of the sticker URLs the server serves; tests append a file name to compare against
     * bound and posted URLs.
     */
    private static final String STICKERS = "http://localhost:8080/app/sticker/files/";

    /**
     * Public because JUnit requires it of a rule field; JUnit builds a new test instance, and so a
     * new rule, for each test.
     */
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * The client singleton; every test and helper here goes through this same instance.
     */
    private final RemoteChatClient client = RemoteChatClient.getInstance();

    @Before
    public void signIn() {
        signIn("tk-u1001");
    }

    private void signIn(String token) {
        // connect returns before the session settles, so the wait below is needed before the
        // screen can load anything.
        client.connect("u1001", token);
        // Polls only until the status leaves CONNECTING, not until it succeeds, so a refused token
        // still lets the test go on.
        ServerRule.await(() -> client.getConnectionStatus() != RemoteChatClient.STATUS_CONNECTING);
    }

    private static ConversationActivity open(Intent intent) {
        // setup() runs create, start and resume, so the returned activity has its views inflated
        // and its list adapter attached.
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    private static ConversationActivity open(Conversation.ConversationType type, String target) {
        // Uses the activity's own intent builder, so the test enters the screen the way a caller
        // of that builder would.
        return open(ConversationActivity.buildConversationIntent(RuntimeEnvironment.getApplication(), type, target, 0));
    }

    /** Every row of the list, each made and bound by the list's adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<RecyclerView.ViewHolder> rows(Activity activity) {
        // Creating and binding holders directly skips RecyclerView layout, so every position is
        // bound even if it would sit off screen.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // getItemViewType picks the holder class, so each row comes back as the concrete
            // holder type that the filter below matches with isInstance.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            // Each position gets a fresh holder, never a recycled one, so every call returns newly
            // bound rows.
            adapter.bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Keeps only rows whose holder is an instance of the given class, subclasses included, and
     * returns their item views in list order.
     */
    private static List<View> rows(Activity activity, Class<?> cell) {
        List<View> found = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows(activity)) {
            if (cell.isInstance(row)) {
                found.add(row.itemView);
            }
        }
        return found;
    }

    private static List<View> rowsShowing(Activity activity, String notice) {
        List<View> found = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows(activity)) {
            // Rows without a notificationTextView give null here and are skipped, so ordinary
            // message rows never match.
            TextView text = row.itemView.findViewById(R.id.notificationTextView);
            // The match is on the exact notice text, not a substring.
            if (text != null && text.getText().toString().equals(notice)) {
                found.add(row.itemView);
            }
        }
        return found;
    }

    private static String text(View view, int id) {
        // If the id is absent or not a TextView this throws, which fails the test at that step.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonObject sent(int index) {
        // Body of the index-th recorded /im/send call, counted from zero in the order the server
        // received them.
        return rule.server.calls("/im/send").get(index).json();
    }

    private JsonObject seeded(long messageId) {
        // Returns the live object from the seeded array, so a property added to it changes what
        // the server serves from then on.
        for (JsonElement message : rule.server.data.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("messageId").getAsLong() == messageId) {
                return message.getAsJsonObject();
            }
        }
        // An unknown id fails the test at once rather than returning null.
        throw new AssertionError("no message " + messageId);
    }

    @Test
    public void recallNoticeOffersReEditOnlyForMyRecallWithinTheTimeoutAndRefillsTheInput() {
        // Sets seeded message 701 to ten seconds before now, so the recall notice for it is within
        // the re-edit timeout.
        seeded(701).addProperty("timestamp", System.currentTimeMillis() - 10_000);
        ConversationActivity activity = open(Conversation.ConversationType.Single, "u1002");

        List<View> mine = rowsShowing(activity, "你撤回了一条消息");
        // The first of my two recall notices and the other party's notice hide the re-edit link;
        // only the second, recent one shows it.
        assertEquals(2, mine.size());
        assertEquals(View.GONE, mine.get(0).findViewById(R.id.reEditTextView).getVisibility());
        assertEquals(View.GONE, rowsShowing(activity, "李四撤回了一条消息").get(0).findViewById(R.id.reEditTextView).getVisibility());
        View reEdit = mine.get(1).findViewById(R.id.reEditTextView);
        assertEquals(View.VISIBLE, reEdit.getVisibility());

        // Re-editing puts the recalled text back into the input; sending then clears the input,
        // which is the signal awaited before reading the server's calls.
        reEdit.performClick();
        EditText input = activity.findViewById(R.id.inputEditText);
        assertEquals("明天上午十点开会", input.getText().toString());
        activity.findViewById(R.id.sendButton).performClick();
        ServerRule.await(() -> input.length() == 0);
        assertEquals("明天上午十点开会", sent(0).getAsJsonObject("content").get("content").getAsString());
        assertEquals("u1002", sent(0).getAsJsonObject("conversation").get("target").getAsString());
    }

    @Test
    public void stickerIsSizedFromItsContentAndAddedToMyStickersFromTheLongPressMenu() {
        ConversationActivity activity = open(Conversation.ConversationType.Single, "u1003");
        View first = rows(activity, StickerViewHolder.class).get(0);
        ImageView image = first.findViewById(R.id.contentImageView);
        // Expected sizes are the sticker content's own dimensions converted with UIUtils.dp.
        assertEquals(UIUtils.dp(150), image.getLayoutParams().width);
        assertEquals(UIUtils.dp(120), image.getLayoutParams().height);

        first.performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The long-press menu's first item is the add-to-my-stickers action.
        assertEquals("添加到我的表情", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        ServerRule.await(() -> "已添加到我的表情".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the sticker's full URL as the url parameter of its /app/sticker call.
        assertEquals(STICKERS + "thumbs-up.png", rule.server.calls("/app/sticker").get(0).params.get("url"));

        // the second one is among my stickers already
        rows(activity, StickerViewHolder.class).get(1).performLongClick();
        // The same first menu item on a sticker that is already saved ends in a different toast
        // instead of a second add.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ServerRule.await(() -> "该表情已在我的表情中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecycledStickerCellShowsEachMessagesOwnSticker() {
        ConversationActivity activity = open(Conversation.ConversationType.Single, "u1003");
        StickerViewHolder cell = null;
        // Keeps the last sticker holder in the list, so it can be rebound the way a recycled cell
        // would be.
        for (RecyclerView.ViewHolder row : rows(activity)) {
            cell = row instanceof StickerViewHolder ? (StickerViewHolder) row : cell;
        }
        StickerMessageContent local = new StickerMessageContent();
        local.localPath = "/stickers/ok.png";
        StickerMessageContent remote = new StickerMessageContent();
        remote.url = STICKERS + "thumbs-up.png";
        // The remote, local, remote order checks that a cell switching from a local path back to a
        // URL drops the image it loaded before.
        for (StickerMessageContent content : Arrays.asList(remote, local, remote)) {
            // Width and height are set on each content so binding can size the image; the chained
            // assignment gives both 100.
            content.width = content.height = 100;
            ConversationInfo2 message = message("u1003", content);
            // The conversation is set here because the bare message helper leaves it unset.
            message.conversation = new Conversation(Conversation.ConversationType.Single, "u1003", 0);
            cell.bindContent(new UiMessage(message));
            // A new DrawableImageViewTarget on the same ImageView reads the Glide request stored
            // on that view, and that request's private model field is the source the cell loaded.
            Request shown = new DrawableImageViewTarget((ImageView) cell.itemView.findViewById(R.id.contentImageView)).getRequest();
            // The expected source is the URL when one is set, else the local path: remote, then
            // local, then remote again.
            assertEquals(content.url != null ? content.url : content.localPath, ReflectionHelpers.getField(shown, "model"));
        }
    }

    @Test
    public void receivedSecretChatStickerIsMarkedPlayedOnce() throws InterruptedException {
        // Opening the secret chat and binding its rows is what reports the received sticker,
        // message 713, as played.
        rows(open(Conversation.ConversationType.SecretChat, "u1002"));
        ServerRule.await(() -> rule.server.calls("/im/played").size() == 1);
        assertEquals(713, rule.server.calls("/im/played").get(0).json().get("messageId").getAsLong());

        // Reopening and binding again must not report it a second time.
        rows(open(Conversation.ConversationType.SecretChat, "u1002"));
        // The short sleep gives any second /im/played call time to arrive before the count is
        // checked.
        Thread.sleep(300);
        assertEquals(1, rule.server.calls("/im/played").size());
    }

    @Test
    public void plainRowsShowANoticesFormattedTextAndOtherContentsDigest() {
        ConversationActivity activity = open(Conversation.ConversationType.Group, "g1");
        List<String> shown = new ArrayList<>();
        // Collects the text of every plain-notification row in list order.
        for (View row : rows(activity, PlainNotificationViewHolder.class)) {
            shown.add(text(row, R.id.notificationTextView));
        }

        // The first plain row shows a non-notice digest, so notices start at index 1; the
        // pre-increment below skips it.
        assertEquals("本周五前提交周报", shown.get(0));
        int notices = 0;
        // Each notification message, in the order getMessages returns, must match the next plain
        // row's text as formatted by its own formatDisplay.
        for (ConversationInfo2 message : client.getMessages(new Conversation(Conversation.ConversationType.Group, "g1", 0))) {
            if (message.content instanceof NotificationMessageContent) {
                assertEquals(shown.get(++notices), ((NotificationMessageContent) message.content).formatDisplay(message));
            }
        }
        // The seeded group holds exactly 24 notification messages, so 25 plain rows were compared.
        assertEquals(24, notices);
        // Spot-checks several rendered texts by value, beyond the equality with formatDisplay
        // above.
        assertTrue(shown.containsAll(Arrays.asList("你创建了群组 项目组", "你邀请李四、王五加入了群组", "王五退出了群组",
                "你修改王五的群昵称为：王五（开发）", "你将加群方式设置为仅群成员可邀请", "李四发起了会议：周例会", "以下为新消息")));
    }

    @Test
    public void channelCardShowsTitleStatusBadgeTagsAndOpensItsAction() {
        Bundle route = new Bundle();
        route.putParcelable("conversation", new Conversation(Conversation.ConversationType.Channel, "ch1", 0));
        // Builds the intent by hand with only a conversation parcelable, so the screen is shown to
        // open from a plain extras bundle too.
        ConversationActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtras(route));
        List<RecyclerView.ViewHolder> rows = rows(activity);

        View card = rows.get(0).itemView;
        assertEquals("设备巡检工单", text(card, R.id.titleTextView));
        TextView badge = card.findViewById(R.id.tagTextView);
        assertEquals("处理中", badge.getText().toString());
        // The status badge's text colour comes from the card's data, parsed as a hex colour.
        assertEquals(Color.parseColor("#FF6A00"), badge.getCurrentTextColor());
        ViewGroup tags = card.findViewById(R.id.tagContainer);
        assertEquals(2, tags.getChildCount());
        // Each tag is a child group whose second child holds the tag's text.
        assertEquals("王五", ((TextView) ((ViewGroup) tags.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.actionContainer).getVisibility());
        assertEquals("查看工单", text(card, R.id.actionTextView));

        // Tapping the card body starts WfcWebViewActivity with the card's action URL in EXTRA_URL.
        card.findViewById(R.id.bodyContainer).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:8080/app/workorder/1001", web.getStringExtra(WfcWebViewActivity.EXTRA_URL));

        // an unreadable colour falls back to blue; no action text gives the default
        View second = rows.get(1).itemView;
        assertEquals(Color.parseColor("#1677FF"), ((TextView) second.findViewById(R.id.tagTextView)).getCurrentTextColor());
        assertEquals(activity.getString(R.string.view_detail), text(second, R.id.actionTextView));
    }

    @Test
    public void multiSenderRowCountsItsSendersForwardsAndSendsTheTextAgain() {
        ConversationActivity activity = open(Conversation.ConversationType.Group, "g1");
        View row = rows(activity, MultiSenderViewHolder.class).get(0);
        assertEquals("收到", text(row, R.id.titleTextView));
        // Three identical texts collapse into one row counted x3, with one entry per distinct
        // sender.
        assertEquals("x3", text(row, R.id.countTextView));
        ViewGroup senders = row.findViewById(R.id.sendersView);
        assertEquals(2, senders.getChildCount());
        ViewGroup lisi = (ViewGroup) senders.getChildAt(0);
        assertEquals("李四", ((TextView) lisi.getChildAt(1)).getText().toString());
        // The first sender sent twice and shows its own x2; the second entry has only two
        // children, so a single send gets no count label.
        assertEquals("x2", ((TextView) lisi.getChildAt(2)).getText().toString());
        assertEquals(2, ((ViewGroup) senders.getChildAt(1)).getChildCount());

        // Forward opens PickContactActivity; feeding back a result with one picked user sends the
        // row's text to that user's single chat.
        row.findViewById(R.id.forwardButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickContactActivity.class.getName(), pick.getComponent().getClassName());
        UserInfo wangwu = new UserInfo();
        wangwu.uid = "u1003";
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("pickedUsers", new ArrayList<>(Arrays.asList(wangwu))));
        ServerRule.await(() -> rule.server.calls("/im/send").size() == 1);
        assertEquals("u1003", sent(0).getAsJsonObject("conversation").get("target").getAsString());
        assertEquals("收到", sent(0).getAsJsonObject("content").get("content").getAsString());

        // The row is fetched again because rows() builds fresh holders on each call; pressing
        // recallButton sends the text to the group again.
        rows(activity, MultiSenderViewHolder.class).get(0).findViewById(R.id.recallButton).performClick();
        // Polls the rebuilt row until its count reads x4, one more than before the extra send.
        ServerRule.await(() -> "x4".equals(text(rows(activity, MultiSenderViewHolder.class).get(0), R.id.countTextView)));
        assertEquals("g1", sent(1).getAsJsonObject("conversation").get("target").getAsString());
    }

    @Test
    public void onlyARunOfOneTextFromSeveralSendersIsGrouped() {
        // Only consecutive equal texts from more than one sender are grouped: the first three from
        // u1 and u2 form one row of three children.
        List<UiMessage> rows = ConversationFragment.toRows(Arrays.asList(text("u1", "好"), text("u2", "好"), text("u1", "好"),
                text("u3", "行"), text("u3", "行"), text("u2", "好"), message("u1", new StickerMessageContent())));
        // The two texts from u3 alone stay two rows, and the later lone text and the sticker stay
        // single, so 1 + 2 + 1 + 1 gives 5 rows.
        assertEquals(5, rows.size());
        assertEquals("好", rows.get(0).title);
        assertEquals(3, rows.get(0).children.size());
        assertTrue(rows.get(1).children == null && rows.get(2).children == null && rows.get(3).children == null);
    }

    private static ConversationInfo2 text(String sender, String text) {
        return message(sender, new TextMessageContent(text));
    }

    private static ConversationInfo2 message(String sender, cn.wildfirechat.message.MessageContent content) {
        // Builds a bare message with only sender and content; callers set the conversation when
        // binding needs it.
        ConversationInfo2 message = new ConversationInfo2();
        message.sender = sender;
        message.content = content;
        return message;
    }

    @Test
    public void aRefusedSendKeepsTheTextAndSaysSo() {
        // Reconnects with a token the server refuses; the connect wait ends once the status leaves
        // CONNECTING, whatever the result.
        signIn("stolen");
        ConversationActivity activity = open(Conversation.ConversationType.Single, "u1002");
        EditText input = activity.findViewById(R.id.inputEditText);
        input.setText("在吗");
        activity.findViewById(R.id.sendButton).performClick();
        // The failure toast is awaited first, so the text check below runs after the send has
        // finished and shows the input was not cleared.
        ServerRule.await(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("在吗", input.getText().toString());
    }
}
