/*
 * A key that hands back its encoded form as bytes.
 */
package app.crypto;

public interface EncodedKey {
    byte[] getEncoded();
}
