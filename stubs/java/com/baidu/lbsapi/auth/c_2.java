/*
 * Stand-in for the location SDK's authorization listener (the SDK is not served): a(status, body)
 * receives the answer to one authorization request.
 */
package com.baidu.lbsapi.auth;

public interface c_2 {
    void a(int status, String body);
}
