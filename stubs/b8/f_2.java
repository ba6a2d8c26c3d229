// Stand-in for libthrift's TException under its short name.
package b8;

public class f_2 extends ProtocolException {
    public f_2(String message) {
        super(message);
    }
}
