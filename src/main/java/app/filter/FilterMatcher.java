/*
 * Stores the caller's map itself, so later changes to that map show through filter.
 */
package app.filter;

import java.util.Map;

/**
 * A service filter given as key/value pairs.
 */
public class FilterMatcher {
    public final Map<String, String> filter;

    public FilterMatcher(Map<String, String> filter) {
        this.filter = filter;
    }
}
