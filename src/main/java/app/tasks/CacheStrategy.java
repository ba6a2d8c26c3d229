/*
 * A stateless singleton; the private constructor leaves INSTANCE as the only object.
 */
package app.tasks;

public final class CacheStrategy {
    public static final CacheStrategy INSTANCE = new CacheStrategy();

    private CacheStrategy() {
    }
}
