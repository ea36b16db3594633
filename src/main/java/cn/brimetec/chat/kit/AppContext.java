package cn.brimetec.chat.kit;

import java.util.HashMap;
import java.util.Map;

/**
 * The kit's session-wide state: whether a session is active (a user signed in and connected),
 * and the app-wide services (view models shared by every screen).
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private volatile boolean active;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isLoggedIn() {
        return active;
    }

    /** The one app-wide instance of the service class, made on first use. */
    public static synchronized <T> T getService(Class<T> cls) {
        Object service = SERVICES.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + cls.getName(), e);
            }
            SERVICES.put(cls, service);
        }
        return cls.cast(service);
    }
}
