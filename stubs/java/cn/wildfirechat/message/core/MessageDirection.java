/*
 * Stand-in for the IM client SDK (not served): whether a message was sent or received.
 */
package cn.wildfirechat.message.core;

public enum MessageDirection {
    Send, Receive
}
