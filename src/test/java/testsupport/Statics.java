package testsupport;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's static state from test to test: this clears a singleton field.
 */
public final class Statics {
    private Statics() {
    }

    public static void clear(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? (Object) false : null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
