/*
 * Stand-in for the IM client SDK (not served): the kinds of client a user signs in with.
 */
package cn.wildfirechat.client;

public enum PlatformType {
    UNSET(0, "未知设备"), iOS(1, "iOS"), Android(2, "Android"), Windows(3, "Windows"), OSX(4, "Mac"),
    WEB(5, "Web"), MiniProgram(6, "小程序"), Linux(7, "Linux"), iPad(8, "iPad"), APad(9, "Android 平板");

    private final int value;
    private final String displayName;

    PlatformType(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    /** The type with that wire value, or null. */
    public static PlatformType fromValue(int value) {
        for (PlatformType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public String getDisplayName() {
        return displayName;
    }
}
