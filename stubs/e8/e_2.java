// Stand-in for libthrift's TTransportException under its short name.
package e8;

public class e_2 extends ServiceException {
    public e_2(String message) {
        super(message);
    }
}
