/*
 * StringFilter that accepts every string, null included, by always returning true.
 */
package device;

public class AllowAllStringFilter implements StringFilter {
    @Override
    public boolean isAllowed(String value) {
        return true;
    }
}
