// Thin adapter over kotlin-stdlib: INSTANCE = kotlin.Unit.INSTANCE.
package core;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
