/*
 * Adds no state; it passes its message straight to the parent ReadException.
 */
package app.protocol;

/**
 * A malformed message; ServiceCodec answers it with an exception reply of code 7.
 */
public class MalformedMessageException extends c8.ReadException {
    public MalformedMessageException(String message) {
        super(message);
    }
}
