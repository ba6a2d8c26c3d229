/*
 * Holds just a message and is a plain class rather than a Throwable, so it is handed to listeners,
 * not thrown.
 */
package com.pelvilia.service.command;

public class ServiceCommandError {
    private final String message;

    public ServiceCommandError(String message) {
        this.message = message;
    }

    /**
     * Builds a new instance on every call.
     */
    public static ServiceCommandError notSupported() {
        return new ServiceCommandError("not supported");
    }

    public String getMessage() {
        return message;
    }
}
