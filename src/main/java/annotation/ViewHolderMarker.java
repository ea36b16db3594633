package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class as a message cell (view holder) of the conversation screen.
 */
@Target(ElementType.TYPE)
public @interface ViewHolderMarker {
}
