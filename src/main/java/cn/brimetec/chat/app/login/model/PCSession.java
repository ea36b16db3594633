package cn.brimetec.chat.app.login.model;

/**
 * A PC client's login session as the app server reports it; status 1 waits for this phone's
 * confirmation.
 */
public class PCSession {
    private final int status;

    public PCSession(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
