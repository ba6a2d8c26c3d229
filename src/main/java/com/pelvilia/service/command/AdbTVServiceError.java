/*
 * Adds only the public final payload field; the message still comes from getMessage.
 */
package com.pelvilia.service.command;

/**
 * An error of the ADB TV service; payload is what the failing command carried.
 */
public class AdbTVServiceError extends ServiceCommandError {
    public final Object payload;

    public AdbTVServiceError(String message, Object payload) {
        super(message);
        this.payload = payload;
    }
}
