/*
 * Tests that TracedComponentRegistrar.processRegistrar wraps the factory of each named Firebase
 * component so that creation runs inside an Android trace section named after the component. An
 * unnamed component comes back as the same instance in the same place. Robolectric's ShadowTrace
 * records which sections are open and which have finished.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracedComponentRegistrarTest {

    @Test
    public void namedFactoriesRunInsideTheirSection() {
        // The factory reports which section is open at the moment it runs.
        Component<String> named = Component.builder(String.class).name("fire-test")
                .factory(c -> "open:" + ShadowTrace.getCurrentSections().peek()).build();
        Component<Integer> unnamed = Component.builder(Integer.class).factory(c -> 7).build();
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);

        List<Component<?>> traced = new TracedComponentRegistrar().processRegistrar(registrar);

        assertEquals(2, traced.size());
        assertSame(unnamed, traced.get(1));
        assertEquals("open:fire-test", traced.get(0).getFactory().create(null));
        // Nothing is left open once create returns, so each section that begins is also ended.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void sectionIsClosedWhenTheFactoryThrows() {
        Component<String> failing = Component.builder(String.class).name("fire-broken")
                .factory(c -> { throw new IllegalStateException("boom"); }).build();
        List<Component<?>> traced = new TracedComponentRegistrar().processRegistrar(() -> Arrays.asList(failing));
        try {
            traced.get(0).getFactory().create(null);
            fail();
        } catch (IllegalStateException expected) {
            // Although the factory threw, its section was ended and now sits among the finished
            // ones.
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
            assertTrue(ShadowTrace.getPreviousSections().contains("fire-broken"));
        }
    }
}
