// Stand-in for libthrift's transport-failure exception under a second name.
package e8;

public class ServiceException extends b8.f_2 {
    public ServiceException(String message) {
        super(message);
    }
}
