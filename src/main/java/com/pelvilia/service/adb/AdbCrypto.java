/*
 * Holds one 2048-bit RSA key pair and uses it for both halves of ADB authentication. The pair
 * comes either from generate, as a fresh pair, or from loadKeys, reading files that saveKeys
 * wrote. signAdbTokenPayload answers a device token with a PKCS#1 signature block.
 * getAdbPublicKeyPayload packs the public key into the base64 text form that ADB uses for keys.
 * Both methods need the pair, so every instance is built through one of the two factories.
 */
package com.pelvilia.service.adb;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The RSA key pair that identifies this client to ADB: signs the device's auth token and gives
 * the public key in ADB's format.
 */
public class AdbCrypto {
    /**
     * This size also fixes the payload layout: 2048 / 32 = 64 words per big number. Keys read by
     * loadKeys must be this size too, or the buffer in getAdbPublicKeyPayload will not fit them.
     */
    private static final int KEY_BITS = 2048;
    /**
     * DER DigestInfo header of a SHA-1 digest; ADB signs the 20-byte token as that digest.
     */
    private static final byte[] SHA1_DIGEST_INFO = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

    private final AdbBase64 base64;
    private final KeyPair keyPair;

    private AdbCrypto(AdbBase64 base64, KeyPair keyPair) {
        this.base64 = base64;
        this.keyPair = keyPair;
    }

    public static AdbCrypto generate(AdbBase64 base64) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_BITS);
        return new AdbCrypto(base64, generator.generateKeyPair());
    }

    /**
     * Takes the private key file first and the public key file second, the same order saveKeys
     * uses. The files are read as PKCS#8 and X.509 DER, the encodings that getEncoded produced
     * when they were saved.
     */
    public static AdbCrypto loadKeys(AdbBase64 base64, File privateKey, File publicKey) throws IOException, GeneralSecurityException {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return new AdbCrypto(base64, new KeyPair(
                factory.generatePublic(new X509EncodedKeySpec(Files.readAllBytes(publicKey.toPath()))),
                factory.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(privateKey.toPath())))));
    }

    public void saveKeys(File privateKey, File publicKey) throws IOException {
        Files.write(privateKey.toPath(), keyPair.getPrivate().getEncoded());
        Files.write(publicKey.toPath(), keyPair.getPublic().getEncoded());
    }

    /**
     * With the private key in encrypt mode, PKCS#1 padding gives the type-1 block that is checked
     * as an RSA signature.
     */
    public byte[] signAdbTokenPayload(byte[] token) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPrivate());
        // The DigestInfo header goes in ahead of the token, so the padded block reads as a
        // signature over a digest whose value is the token itself; the token is not hashed again.
        cipher.update(SHA1_DIGEST_INFO);
        // Returns one block the size of the modulus, 256 bytes for a 2048-bit key.
        return cipher.doFinal(token);
    }

    /**
     * ADB's public key: base64 of {word count, n0inv, modulus, R^2 mod n, exponent} as
     * little-endian 32-bit words, then " user@host" and a NUL.
     */
    public byte[] getAdbPublicKeyPayload() {
        RSAPublicKey key = (RSAPublicKey) keyPair.getPublic();
        int words = KEY_BITS / 32;
        BigInteger n = key.getModulus();
        BigInteger word = BigInteger.ONE.shiftLeft(32);
        // The count, n0inv and exponent take 12 bytes, and the modulus and R^2 take 64 words each:
        // 12 + 64 * 8 = 524 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(12 + words * 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(words);
        // n0inv is -1/n mod 2^32. The modulus is odd, so its low word always has an inverse. For
        // example, a low word of 3 inverts to 2863311531, which negates to 1431655765. intValue
        // keeps those low 32 bits as a signed int.
        buffer.putInt(n.mod(word).modInverse(word).negate().mod(word).intValue());
        putWords(buffer, n, words);
        // R is 2^2048, so this is 2^4096 mod n, precomputed for Montgomery arithmetic.
        putWords(buffer, BigInteger.ONE.shiftLeft(KEY_BITS * 2).mod(n), words);
        // Only one word is written, which holds 65537, the exponent KeyPairGenerator gives RSA
        // keys by default.
        buffer.putInt(key.getPublicExponent().intValue());
        // Appends a fixed user@host label and the NUL terminator. Base64 output is ASCII, so the
        // UTF-8 byte count equals the character count.
        return (base64.encodeToString(buffer.array()) + " pelvilia@android\0").getBytes(StandardCharsets.UTF_8);
    }

    private static void putWords(ByteBuffer buffer, BigInteger value, int words) {
        BigInteger mask = BigInteger.ONE.shiftLeft(32).subtract(BigInteger.ONE);
        for (int i = 0; i < words; i++) {
            // Word i holds bits 32i to 32i+31, so the least significant word goes first, matching
            // the little-endian buffer. The value must be non-negative and below 2^(32*words).
            buffer.putInt(value.shiftRight(32 * i).and(mask).intValue());
        }
    }
}
