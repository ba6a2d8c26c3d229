package app.prefs;

import app.filter.FilterMatcher;
import app.rpc.DiscoveryListener;
import app.rpc.ServiceListener;
import java.util.Map;

/**
 * The calls of the filter service.
 */
public interface TermsPreferences extends DiscoveryListener {
    void addServiceFilter(Map<String, String> filter, ServiceListener listener);

    void removeServiceFilter(FilterMatcher filter, ServiceListener listener);

    boolean refresh(Map<String, String> filter, ServiceListener listener);
}
