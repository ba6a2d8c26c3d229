/*
 * Null checks and deep copies for two-dimensional byte arrays of key rows.
 */
package app.keys;

public final class KeyUtils {
    /**
     * True when the array or any of its rows is null.
     */
    public static boolean isNull(byte[][] rows) {
        if (rows == null) {
            return true;
        }
        for (byte[] row : rows) {
            if (row == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every row is cloned, so the copy shares no row with the input. Rows must be non-null, so
     * check with isNull first.
     */
    public static byte[][] copy(byte[][] rows) {
        byte[][] out = new byte[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            out[i] = rows[i].clone();
        }
        return out;
    }
}
