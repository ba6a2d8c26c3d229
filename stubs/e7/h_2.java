// Thin adapter over kotlin-stdlib's kotlin.text: O = replace with defaults mask, Q = startsWith.
package e7;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    public static String O(String s, String oldValue, String newValue, boolean ignoreCase, int mask) {
        // mask bit 4: ignoreCase left at its default (false)
        return StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean Q(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
