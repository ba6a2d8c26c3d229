/*
 * A single method that encodes a byte array as a Base64 string.
 */
package com.pelvilia.service.adb;

/**
 * Base64 encoder handed to AdbCrypto (the platform's encoder differs between Android and the JVM).
 */
public interface AdbBase64 {
    String encodeToString(byte[] data);
}
