/*
 * Passes its numeric type code and message unchanged to the parent constructor.
 */
package app.processing;

/**
 * The error a server sends back in an exception reply (code 1 unknown method, 7 protocol error).
 */
public class ApplicationException extends b8.b_2 {
    public ApplicationException(int type, String message) {
        super(type, message);
    }
}
