/*
 * Stand-in for the IM client SDK (not served; its server can't be had): told each new connection
 * status of RemoteChatClient.
 */
package cn.wildfirechat.remote;

public interface OnConnectionStatusChangeListener {
    void onConnectionStatusChange(int status);
}
