// Thin adapter over kotlin-stdlib's Intrinsics: e checkNotNullParameter, d checkNotNullExpressionValue,
// h stringPlus, b areEqual, c checkNotNull, f compare.
package x;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String h(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int f(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
