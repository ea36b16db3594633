/*
 * Stand-in for the IM client SDK (not served): the answer of a call that returns a string.
 */
package cn.wildfirechat.remote;

public interface StringCallback {
    void onSuccess(String value);

    void onFail(int errorCode);
}
