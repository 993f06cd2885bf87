/*
 * Checks that ElevationOverlayConfig takes its values from the theme of the context it is given.
 * Under AppTheme the overlay is on, its color and accent color equal the colorText and
 * colorPrimary resources, and the surface is white. Under plain Theme.Material, which sets none of
 * these, the flag falls back to false and the surface color to 0.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.appcompat.view.ContextThemeWrapper;

import com.miviza.danaviral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayConfigTest {
    @Test
    public void readsTheThemesValues() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationOverlayConfig config = new ElevationOverlayConfig(new ContextThemeWrapper(app, R.style.AppTheme));
        assertTrue(config.elevationOverlayEnabled);
        assertEquals(app.getColor(R.color.colorText), config.elevationOverlayColor);
        assertEquals(app.getColor(R.color.colorPrimary), config.elevationOverlayAccentColor);
        assertEquals(Color.WHITE, config.surfaceColor);

        // A fresh theme that has only the platform Material style shows what the config holds when
        // the app's attributes are absent.
        Resources.Theme plain = app.getResources().newTheme();
        plain.applyStyle(android.R.style.Theme_Material, true);
        ElevationOverlayConfig unset = new ElevationOverlayConfig(new ContextThemeWrapper(app, plain));
        assertFalse(unset.elevationOverlayEnabled);
        assertEquals(0, unset.surfaceColor);
    }
}
