/*
 * Picks a random prize in the inclusive range from min to max; the context is not read.
 */
package formatter;

import android.content.Context;

import java.util.Random;

/** The prize shown under a scratch card: a whole number from min to max, both included. */
public final class CodeFormatter {

    public static final Random RANDOM = new Random();

    public static String format(Context context, int min, int max) {
        // nextInt(max - min + 1) gives 0 to max-min, so min 5 and max 10 yield 5 to 10.
        return String.valueOf(min + RANDOM.nextInt(max - min + 1));
    }
}
