/*
 * Stand-in for the audio/video engine (not served; a device feature): it answers that calls and
 * conferences are supported, so their entries run.
 */
package cn.wildfirechat.avenginekit;

public final class AvEngineSupport {
    private AvEngineSupport() {
    }

    public static boolean isSupported() {
        return true;
    }
}
