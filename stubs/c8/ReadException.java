// Stand-in for libthrift's protocol-failure exception under a second name.
package c8;

public class ReadException extends b8.f_2 {
    public ReadException(String message) {
        super(message);
    }
}
