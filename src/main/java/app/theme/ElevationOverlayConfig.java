/*
 * Reads the elevation overlay settings from a Context's theme once and keeps them as final values.
 * These are whether the overlay is enabled, the overlay, accent and surface colors, and the
 * display density.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.miviza.danaviral.R;

import attributes.ThemeAttributes;
import colors.ColorAttributes;

public final class ElevationOverlayConfig {
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float density;

    public static final int ROUNDED_VALUE = 5;

    public ElevationOverlayConfig(@NonNull Context context) {
        TypedValue typedValue = ThemeAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Counts as enabled only when the attribute resolves to a boolean-typed value with nonzero
        // data. A missing attribute or a value of any other type means disabled.
        this.elevationOverlayEnabled =
                typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0;
        elevationOverlayColor = ColorAttributes.getColor(context, R.attr.elevationOverlayColor, 0);
        elevationOverlayAccentColor = ColorAttributes.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = ColorAttributes.getColor(context, R.attr.colorSurface, 0);
        // Density is the display's pixels-per-dp factor, for example 2.0 on a screen where 1 dp is
        // 2 px.
        density = context.getResources().getDisplayMetrics().density;
    }

    public final boolean elevationOverlayEnabled;
}
