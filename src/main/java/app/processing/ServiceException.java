/*
 * A checked exception that carries only a message string.
 */
package app.processing;

/**
 * Root of every protocol, transport and application failure.
 */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
