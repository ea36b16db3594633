/*
 * Holds three int state constants, 0 to 2; the class cannot be instantiated.
 */
package app.proto;

public final class StateCodes {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_CLOSED = 2;

    private StateCodes() {
    }
}
