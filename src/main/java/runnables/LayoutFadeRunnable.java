/*
 * When run, animates the given layout from its current alpha to fully transparent over 400
 * milliseconds.
 */
package runnables;

import android.widget.LinearLayout;

public final class LayoutFadeRunnable implements Runnable {

    public final LinearLayout layout;

    public LayoutFadeRunnable(LinearLayout layout) {
        this.layout = layout;
    }

    // fades the layout out
    @Override
    public final void run() {
        // Only alpha changes and visibility stays as it is, so the faded layout still takes up its
        // space.
        layout.animate().alpha(0f).setDuration(400).start();
    }
}
