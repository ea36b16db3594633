/*
 * Tests DingManager and DingCreateActivity against the ServerRule server's seeded chat and OA
 * data, signed in as u1001. Direct calls to DingManager cover the preview text for each content
 * type and the posting of a ding after each recipient is mapped to an OA user. They also cover
 * failures raised before a request or by the server, the tip message sent to the group, and the
 * query for members who have not yet read a message. Callback results are caught in atomic
 * references and polled with ServerRule.await. Later tests drive the create screen's channel
 * dialog and then the whole path from a group message's long-press menu to the ding and the tip.
 */
package cn.brimetec.chat.kit.ding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.VoiceMessageContent;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;
import cn.wildfirechat.remote.SendMessageCallback;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class DingTest {
    /**
     * Group g1 holds every message the helpers build; its seeded members and read times drive the
     * unread and tip tests.
     */
    private static final Conversation G1 = new Conversation(Conversation.ConversationType.Group, "g1", 0);

    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * Robolectric's application, used as the context for DingManager calls and as the place where
     * started activities are caught.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        RemoteChatClient client = RemoteChatClient.getInstance();
        client.connect("u1001", "tk-u1001");
        ServerRule.await(() -> client.getConnectionStatus() != RemoteChatClient.STATUS_CONNECTING);
    }

    /** A message of group g1 sent at the time. */
    private static ConversationInfo2 message(MessageContent content, long timestamp) {
        ConversationInfo2 message = new ConversationInfo2();
        message.conversation = G1;
        // The sender is the signed-in user, so these tests act on that user's own messages.
        message.sender = "u1001";
        message.content = content;
        message.timestamp = timestamp;
        return message;
    }

    private String preview(MessageContent content) {
        // Wraps the content in a g1 message, since getMessagePreview takes a whole message; null
        // content is allowed and gives the default.
        return DingManager.getMessagePreview(app, message(content, 0));
    }

    private JsonObject oaUser(String uid) {
        // Returns the live seeded OA record for a chat uid, so a test can edit it before a
        // request; Gson gives null for an absent uid.
        return rule.server.data.getAsJsonObject("oa").getAsJsonObject("users").getAsJsonObject(uid);
    }

    private JsonArray dings() {
        // The dings the server has stored, in arrival order; empty when every send failed.
        return rule.server.data.getAsJsonObject("oa").getAsJsonArray("dings");
    }

    /** What a send answered: null until it did. */
    private static final class Answer implements HttpCallback<StatusResult> {
        /**
         * Atomic because the callback may fire off the test thread; null means no answer yet.
         */
        final AtomicReference<String> outcome = new AtomicReference<>();

        @Override
        public void onSuccess(StatusResult result) {
            outcome.set(result == null ? "null" : "ok");
        }

        @Override
        public void onFailure(int code, String message) {
            outcome.set(code + " " + message);
        }

        String await() {
            // Polls until either callback has fired, then returns its text.
            ServerRule.await(() -> outcome.get() != null);
            return outcome.get();
        }
    }

    private String send(List<String> recipients, String channel) {
        Answer answer = new Answer();
        // Every send uses the same text message, so its text is the preview the ding should carry.
        DingManager.sendDingForMessage(app, message(new TextMessageContent("请回复"), 0), recipients, channel, answer);
        return answer.await();
    }

    @Test
    public void previewSaysWhatEachContentTypeIs() {
        Gson gson = new Gson();
        assertEquals("下午三点开会", preview(new TextMessageContent("下午三点开会")));
        // Gson builds a file content with only its name set; the name follows the bracketed label.
        assertEquals("[文件]周报.docx", preview(gson.fromJson("{\"name\":\"周报.docx\"}", FileMessageContent.class)));
        assertEquals("[文件]", preview(new FileMessageContent()));
        assertEquals("[图片]", preview(new ImageMessageContent()));
        assertEquals("[语音]", preview(new VoiceMessageContent()));
        assertEquals("[视频]", preview(new VideoMessageContent()));
        assertEquals("[位置]", preview(new LocationMessageContent()));
        CompositeMessageContent record = new CompositeMessageContent();
        record.title = "项目讨论";
        // A chat record shows its title after the label.
        assertEquals("[聊天记录]项目讨论", preview(record));
        // no text, no digest, no content, no message: the default
        assertEquals("[消息]", preview(new TextMessageContent("")));
        assertEquals("[消息]", preview(new TipNotificationContent()));
        assertEquals("[消息]", preview(null));
        assertEquals("[消息]", DingManager.getMessagePreview(app, null));
    }

    @Test
    public void sendPostsOneDingToTheMappedOaReceiversWithThePreview() {
        oaUser("u1003").addProperty("userId", 5002);
        // The list holds a duplicate and an empty uid; the stored ding lists u1002 and u1003 once
        // each, in first-seen order.
        assertEquals("ok", send(Arrays.asList("u1002", "u1003", "u1002", ""), DingManager.CHANNEL_PHONE));

        // One POST covers all recipients, authorised with the sender's OA token as a Bearer
        // header.
        assertEquals(1, rule.server.calls("/oa/ding").size());
        assertEquals("Bearer oa-tk-5001", rule.server.calls("/oa/ding").get(0).authorization);
        // The expected values trace back to the send: PHONE from the channel constant, u1001 as
        // the sender, 5002 from the edit above and the text's preview.
        JsonObject ding = dings().get(0).getAsJsonObject();
        assertEquals("PHONE", ding.get("a").getAsString());
        assertEquals("u1001", ding.get("d").getAsString());
        assertEquals("[5002]", ding.get("e").toString());
        assertEquals("[\"u1002\",\"u1003\"]", ding.get("f").toString());
        assertEquals(1, ding.get("g").getAsInt());
        assertEquals("张三", ding.get("k").getAsString());
        assertEquals("请回复", ding.get("l").getAsString());
    }

    @Test
    public void noRecipientFailsAtOnceWithoutARequest() {
        // A null list and a list holding only empty or null uids both count as no recipients.
        for (List<String> recipients : Arrays.asList(null, Arrays.asList("", null))) {
            Answer answer = new Answer();
            DingManager.sendDing(app, "请回复", recipients, DingManager.CHANNEL_PHONE, answer);
            // Read without waiting: this failure reaches the callback before any request, with
            // code -1.
            assertEquals("-1 没有可提醒的接收人", answer.outcome.get());
        }
        // No path under /oa/ appears anywhere in the server log.
        assertTrue(rule.server.log.stream().noneMatch(call -> call.path.startsWith("/oa/")));
    }

    @Test
    public void anUnmappedRecipientOrAMissingTokenAbortsTheWholeDing() {
        // The unknown u9999 makes the server answer 404, and the whole ding fails.
        assertEquals("404 未找到OA用户", send(Arrays.asList("u1002", "u9999", "u1003"), DingManager.CHANNEL_PHONE));
        // the sender's account, then the recipients in order up to the unknown one
        assertEquals(3, rule.server.calls("/oa/user").size());

        // a recipient's token is checked too, though only its OA id is sent
        oaUser("u1003").remove("accessToken");
        // A missing token fails locally with code -1, and no ding is posted or stored.
        assertEquals("-1 OA登录凭证为空", send(Arrays.asList("u1002", "u1003"), DingManager.CHANNEL_PHONE));
        assertEquals(0, rule.server.calls("/oa/ding").size());
        assertEquals(0, dings().size());
    }

    @Test
    public void theServersRefusalReachesTheCallback() {
        // An unsupported channel string is still posted; the server's 400 and its message reach
        // the callback unchanged.
        assertEquals("400 不支持的提醒方式", send(Collections.singletonList("u1002"), "FAX"));
        assertEquals(0, dings().size());
    }

    private String sentTip(int index) {
        // Waits for the index-th /im/send, checks that it is a TipNotificationContent sent to g1,
        // and returns its tip text.
        ServerRule.await(() -> rule.server.calls("/im/send").size() > index);
        JsonObject sent = rule.server.calls("/im/send").get(index).json();
        assertEquals("g1", sent.getAsJsonObject("conversation").get("target").getAsString());
        assertEquals("TipNotificationContent", sent.getAsJsonObject("content").get("type").getAsString());
        return sent.getAsJsonObject("content").get("tip").getAsString();
    }

    @Test
    public void tipNamesTheSenderAndUpToThreeRecipientsWithTheTrimmedPreview() {
        // Five uids with one duplicate count as 4 people; only the first three are named, a uid
        // with no known name appears as-is, and the trimmed preview follows a colon.
        DingManager.sendDingTip(G1, "g1", Arrays.asList("u1002", "u1003", "u2001", "u1002", "u2002"), "  请回复  ");
        assertEquals("组长张三对李四、王五、u2001等4人发送了DING消息：请回复", sentTip(0));

        // A preview that is blank after trimming drops the colon and the text.
        DingManager.sendDingTip(G1, "g1", Collections.singletonList("u1003"), "   ");
        assertEquals("组长张三对王五发送了DING消息", sentTip(1));
    }

    private String unread(ConversationInfo2 message) {
        AtomicReference<String> found = new AtomicReference<>();
        // Turns either callback into one string: the member list, or "error" and its code.
        DingManager.queryUnreadMembers(message, new DingManager.MemberListCallback() {
            @Override
            public void onSuccess(List<String> memberIds) {
                found.set(memberIds.toString());
            }

            @Override
            public void onError(int errorCode) {
                found.set("error " + errorCode);
            }
        });
        ServerRule.await(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void unreadMembersAreThoseWhoReadBeforeTheMessageOrNeverWithoutMeOrTheSender() {
        // u1002 read g1 at 1765000005000, u1003 never; u1001 is me
        assertEquals("[u1003]", unread(message(new TextMessageContent("a"), 1765000005000L)));
        assertEquals("[u1002, u1003]", unread(message(new TextMessageContent("b"), 1765000005001L)));

        // my own message, read by me when sent, as another member sees it
        AtomicLong sentAt = new AtomicLong();
        // Sends a real message so the server records its timestamp; sentAt stays 0 until onSuccess
        // fires.
        RemoteChatClient.getInstance().sendMessage(G1, new TextMessageContent("d"), null, 0, new SendMessageCallback() {
            public void onSuccess(long messageUid, long timestamp) {
                sentAt.set(timestamp);
            }

            public void onFail(int errorCode) {
            }

            public void onPrepare(long messageId, long savedTime) {
            }
        });
        ServerRule.await(() -> sentAt.get() != 0);
        // Switches the session to u1002; the result leaves out both the asking user and the
        // sender, u1001.
        RemoteChatClient.getInstance().connect("u1002", "tk-u1002");
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == RemoteChatClient.STATUS_CONNECTED);
        assertEquals("[u1003]", unread(message(new TextMessageContent("d"), sentAt.get())));

        ConversationInfo2 elsewhere = message(new TextMessageContent("c"), 0);
        // An unknown group makes the query fail through onError with the server's 404.
        elsewhere.conversation = new Conversation(Conversation.ConversationType.Group, "g404", 0);
        assertEquals("error 404", unread(elsewhere));
    }

    private static TextView option(String text) {
        // Finds the one view in the latest dialog whose text contains the given text, failing if
        // the dialog is hidden or the match is not unique.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return (TextView) found.get(0);
    }

    private DingCreateActivity openCreate(List<String> recipients) {
        // startFromMessage only starts an intent from the application; the test takes that intent
        // and builds the activity from it.
        DingCreateActivity.startFromMessage(app, message(new TextMessageContent("本周五前提交周报"), 1765000002000L), recipients);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DingCreateActivity.class, started).setup().get();
    }

    @Test
    public void channelDialogOffersPhoneInAppAndCancel() {
        DingCreateActivity screen = openCreate(Collections.singletonList("u1002"));
        screen.findViewById(R.id.sendButton).performClick();
        // The dialog shows its title and both channels; cancelling closes it without any OA
        // request.
        option("选择提醒方式");
        option("应用内提醒");
        option("取消").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rule.server.log.stream().noneMatch(call -> call.path.startsWith("/oa/")));

        screen.findViewById(R.id.sendButton).performClick();
        // Choosing the phone channel closes the dialog, posts the ding and finishes the screen.
        option("电话提醒").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ServerRule.await(screen::isFinishing);
        assertEquals("PHONE", dings().get(0).getAsJsonObject().get("a").getAsString());
    }

    @Test
    public void createScreenShowsWhyASendFailedAndStaysOpen() {
        DingCreateActivity screen = openCreate(Collections.emptyList());
        screen.findViewById(R.id.sendButton).performClick();
        option("电话提醒").performClick();
        // With no recipients the error toast appears at once, so it is read without waiting.
        assertEquals("没有可提醒的接收人", ShadowToast.getTextOfLatestToast());

        screen = openCreate(Collections.singletonList("u9999"));
        screen.findViewById(R.id.sendButton).performClick();
        option("电话提醒").performClick();
        // A server error is toasted, the screen stays open, and no tip is sent to the chat.
        ServerRule.await(() -> "未找到OA用户".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, rule.server.calls("/im/send").size());
    }

    @Test
    public void groupMessageMenuOpensTheCreateScreenWithTheUnreadMembersAndSendsTheDingAndTip() {
        Activity chat = Robolectric.buildActivity(ConversationActivity.class,
                ConversationActivity.buildConversationIntent(app, Conversation.ConversationType.Group, "g1", 0)).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        // Only the first two positions are needed: u1001's own text and a notice.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        // a notice (the second row) has no DING; the first row, u1001's text, has
        assertFalse(shadowOf(rows.get(1)).getOnLongClickListener().onLongClick(rows.get(1)));
        rows.get(0).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("DING", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);

        AtomicReference<Intent> started = new AtomicReference<>();
        // The create screen starts only after the unread query answers, so the started intent is
        // polled; getNextStartedActivity consumes it, so it is kept once seen.
        ServerRule.await(() -> started.updateAndGet(i -> i != null ? i : shadowOf(chat).getNextStartedActivity()) != null);
        DingCreateActivity screen = Robolectric.buildActivity(DingCreateActivity.class, started.get()).setup().get();
        assertEquals("本周五前提交周报", ((TextView) screen.findViewById(R.id.previewTextView)).getText().toString());
        // Only u1003 has not read this message, so one recipient is listed.
        assertEquals("接收人（1）：王五", ((TextView) screen.findViewById(R.id.recipientsTextView)).getText().toString());

        screen.findViewById(R.id.sendButton).performClick();
        option("应用内提醒").performClick();
        ServerRule.await(screen::isFinishing);
        assertEquals("DING已发送", ShadowToast.getTextOfLatestToast());
        JsonObject ding = dings().get(0).getAsJsonObject();
        assertEquals("IN_APP", ding.get("a").getAsString());
        assertEquals("[5003]", ding.get("e").toString());
        assertEquals("本周五前提交周报", ding.get("l").getAsString());
        // After the ding, a tip naming the recipient and the preview is posted to g1.
        assertEquals("组长张三对王五发送了DING消息：本周五前提交周报", sentTip(0));
    }
}
