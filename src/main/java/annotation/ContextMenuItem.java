package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A long-press menu item of a message cell: the annotated method, taking (View, UiMessage), runs
 * when the item is chosen. tag names the item to the cell's getContextMenuTitle and
 * isContextMenuEnabled; confirm asks first; items are listed by ascending priority.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ContextMenuItem {
    String tag();

    boolean confirm() default false;

    int priority() default 0;
}
