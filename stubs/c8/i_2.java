// Stand-in for libthrift's TProtocolException under its short name.
package c8;

public class i_2 extends app.protocol.MalformedMessageException {
    public i_2(String message) {
        super(message);
    }
}
