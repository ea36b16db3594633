/*
 * Rewrites a Firebase registrar's component list so that each component with a non-null getName() name
 * builds its instance inside a platform trace section named by that value. Components whose getName() is
 * null pass through unchanged. The output keeps the registrar's order.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    // Wraps the factory of every named component in a trace section.
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> traced = new ArrayList<>();

        for (Component<?> component : registrar.getComponents()) {
            String sectionName = component.getName();
            if (sectionName != null) {
                // A separate variable is needed because component is reassigned on the next line,
                // and the lambda must capture the unwrapped instance rather than the new one.
                Component original = component;
                component = original.withFactory(container ->
                        traceComponent(sectionName, original, container)
                );
            }
            traced.add(component);
        }
        return traced;
    }

    /**
     * The call through getFactory().create runs between beginSection and endSection. finally closes the section
     * even when that call throws, so begin and end stay paired.
     */
    private static Object traceComponent(String sectionName, Component<?> component, ComponentContainer container) {
        try {
            TraceSections.beginSection(sectionName);
            return component.getFactory().create(container);
        } finally {
            TraceSections.endSection();
        }
    }
}
