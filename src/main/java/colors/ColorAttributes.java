/*
 * Reads a colour from the current theme, with a fallback for when the theme leaves it unset.
 */
package colors;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import attributes.ThemeAttributes;

public final class ColorAttributes {
    private ColorAttributes() {
    }

    /** The theme's colour for attr, or defaultColor when the theme doesn't set it. */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = ThemeAttributes.resolve(context, attr);
        if (value == null) {
            return defaultColor;
        }
        // A resource id means the attribute points to a colour resource, which is loaded;
        // otherwise the colour is held inline in data.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
