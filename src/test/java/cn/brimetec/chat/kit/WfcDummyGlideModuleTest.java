/*
 * Checks that Glide starts and that the module class it generates wraps WfcDummyGlideModule, found
 * through the type of its appGlideModule field.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WfcDummyGlideModuleTest {

    @Test
    public void glideLoadsTheGeneratedModuleOfTheKit() throws Exception {
        assertNotNull(Glide.get(RuntimeEnvironment.getApplication()));
        Class<?> generated = Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl");
        assertEquals(WfcDummyGlideModule.class, generated.getDeclaredField("appGlideModule").getType());
    }
}
