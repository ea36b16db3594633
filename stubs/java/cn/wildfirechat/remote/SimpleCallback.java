/*
 * Stand-in for the IM client SDK (not served): the answer of a call that returns nothing.
 */
package cn.wildfirechat.remote;

public interface SimpleCallback {
    void onSuccess();

    void onFail(int errorCode);
}
