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

    /**
     * Math.round on 5.1000000000000005 returns the long 5, so this constant is 5.
     */
    public static final int ROUNDED_VALUE = (int) Math.round(5.1000000000000005);

    public ElevationOverlayConfig(@NonNull Context context) {
        TypedValue typedValue = ThemeAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Enabled only when the attribute resolves to a boolean with nonzero data; a null result
        // or any other type gives false.
        boolean elevationOverlayEnabled =
                typedValue == null || typedValue.type != TypedValue.TYPE_INT_BOOLEAN ? false : typedValue.data != 0;
        this.elevationOverlayEnabled = elevationOverlayEnabled;
        elevationOverlayColor = ColorAttributes.getColor(context, R.attr.elevationOverlayColor, 0);
        elevationOverlayAccentColor = ColorAttributes.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = ColorAttributes.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public final boolean elevationOverlayEnabled;
}
