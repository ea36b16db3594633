package testsupport;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's static state from test to test: this clears or sets a field.
 */
public final class Statics {
    private Statics() {
    }

    public static void clear(Class<?> owner, String field) {
        set(owner, null, field, null);
    }

    /** Sets the field of the target (null for a static field); null clears it. */
    public static void set(Class<?> owner, Object target, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value == null && f.getType() == boolean.class ? (Object) false : value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Object get(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
