/*
 * Stand-in for an internal class of the location SDK (not served): k() tells whether the SDK's
 * debug output is on (off here), z() gives the SDK's location provider, which this stand-in has
 * none of.
 */
package com.baidu.location.c;

public final class v_2 {
    private v_2() {
    }

    public static boolean k() {
        return false;
    }

    public static Object z() {
        return null;
    }
}
