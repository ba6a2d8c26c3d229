// Thin adapter over kotlin-stdlib's kotlin.text: I = trimIndent.
package e7;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static String I(String s) {
        return StringsKt.trimIndent(s);
    }
}
