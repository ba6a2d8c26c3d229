/*
 * An immutable row count and row length; for example, 4 rows of 32 bytes make 128 bytes.
 */
package app.keys;

/**
 * The shape of a public key: count rows of length bytes each.
 */
public class KeyParams {
    public final int count;
    public final int length;

    public KeyParams(int count, int length) {
        this.count = count;
        this.length = length;
    }
}
