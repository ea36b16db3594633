package cn.brimetec.chat.kit;

/**
 * Every server address the app and the kit use, built from one base address. The base is a
 * setting: the system property "chat.server", else this machine (http://localhost:8080);
 * setServer changes it at run time (tests point it at the server they start).
 */
public final class ApiConfig {
    public static final String DEFAULT_SERVER = "http://localhost:8080";

    public static String SERVER;
    /** The IM server's API, on the same base. */
    public static String IM_SERVER;
    public static String LOGIN_URL;
    public static String ANNOUNCEMENT_PROBE_URL;
    public static String ANNOUNCEMENT_REVISION_URL;
    public static String DAILY_CONSENT_URL;
    public static String ASSIGN_COUNT_URL;
    public static String PC_SESSION_URL;
    public static String EMAIL_URL;
    public static String STICKER_URL;
    public static String OA_USER_URL;
    public static String DING_URL;
    /** The workspace page. */
    public static String homeUrl;
    /** The DING web page. */
    public static String dingUrl;
    /** Seconds after a recall during which its text can be re-edited. */
    public static int recallTimeout = 120;

    static {
        setServer(System.getProperty("chat.server", DEFAULT_SERVER));
    }

    private ApiConfig() {
    }

    public static void setServer(String base) {
        SERVER = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        IM_SERVER = SERVER + "/im";
        LOGIN_URL = SERVER + "/app/login";
        ANNOUNCEMENT_PROBE_URL = SERVER + "/app/announcement/probe";
        ANNOUNCEMENT_REVISION_URL = SERVER + "/app/announcement/revision";
        DAILY_CONSENT_URL = SERVER + "/app/announcement/consent";
        ASSIGN_COUNT_URL = SERVER + "/app/assign/count";
        PC_SESSION_URL = SERVER + "/app/pc-session";
        EMAIL_URL = SERVER + "/app/email";
        STICKER_URL = SERVER + "/app/sticker";
        OA_USER_URL = SERVER + "/oa/user";
        DING_URL = SERVER + "/oa/ding";
        homeUrl = SERVER + "/workspace/home";
        dingUrl = SERVER + "/oa/ding/page";
    }
}
