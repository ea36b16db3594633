package cn.brimetec.chat.kit;

/**
 * What the session sets on a background manager: active, started, connected. The managers hold
 * it; none of them fetches anything yet.
 */
public abstract class SessionState {
    private volatile boolean active;
    private volatile boolean started;
    private volatile boolean connected;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isConnected() {
        return connected;
    }
}
