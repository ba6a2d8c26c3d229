/*
 * Adds, removes and refreshes service filters for a listener. Adding and refreshing take the raw
 * map, removal takes a FilterMatcher, and refresh returns a boolean.
 */
package app.filter;

import app.rpc.FilterServiceHandler;
import app.rpc.ServiceListener;
import java.util.Map;

/**
 * The calls of the filter service.
 */
public interface FilterService extends FilterServiceHandler {
    void addServiceFilter(Map<String, String> filter, ServiceListener listener);

    void removeServiceFilter(FilterMatcher filter, ServiceListener listener);

    boolean refresh(Map<String, String> filter, ServiceListener listener);
}
