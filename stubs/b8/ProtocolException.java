// Stand-in for libthrift's TException under a second name.
package b8;

public class ProtocolException extends app.processing.ServiceException {
    public ProtocolException(String message) {
        super(message);
    }
}
