/*
 * Builds a plain text toast through Toast.makeText and leaves showing it to the caller, who must
 * call show() on the result.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    /**
     * Makes the toast for the caller to show. type is the message's kind (the screens pass 2 for an
     * error); a text toast has one look on Android 11 and later, so every kind shows the same.
     */
    public static Toast make(Context context, CharSequence text, int duration, int type) {
        // The type argument is never read, and duration is passed straight through, so it should
        // be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        return Toast.makeText(context, text, duration);
    }
}
