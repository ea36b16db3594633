/*
 * Stand-in for the IM client SDK (not served): the content of a message. The IM server carries a
 * content as JSON: its fields, and "type", the simple name of its class.
 */
package cn.wildfirechat.message;

public abstract class MessageContent {
    /** The one-line text that stands for the message in lists and notifications. */
    public abstract String digest(ConversationInfo2 message);
}
