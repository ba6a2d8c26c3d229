package app.rpc;

import java.util.List;

/**
 * Registry keyed by explorer id. Methods declaring b8.f_2 can fail with it; the others declare no
 * checked exception. Several take a list of explorer ids alongside a service or device, and
 * registerService carries an extra add flag that addService does not.
 */
public interface ExplorerRegistry {
    Explorer getExplorer(String explorerId) throws b8.f_2;

    ServiceListener createDataExporter(String explorerId, String sessionId, int serviceFlags, short format, int serviceType);

    Explorer getExplorerById(String explorerId) throws b8.f_2;

    List<String> getExplorerIds();

    List<AdLoader2> listServices();

    void registerService(AdLoader2 service, List<String> explorerIds, boolean add) throws b8.f_2;

    AdLoader2 addService(AdLoader2 service, List<String> explorerIds) throws b8.f_2;

    void removeService(AdLoader2 service);

    void unregisterService(AdLoader2 loader);

    void updateServiceMapping(AdLoader2 serviceDescription, List<String> explorerIds);

    void updateServices(AdLoader2 service, List<String> explorerIds) throws b8.f_2;

    String getPrimaryExplorer(String explorerId) throws b8.f_2;

    List<DeviceInfo> getAllDevices();

    List<DeviceInfo> findDevicesBySearch(SearchCriteria criteria);

    List<AdLoader2> findDevices(SearchCriteria criteria) throws b8.f_2;

    DeviceInfo getDevice(String deviceId) throws b8.f_2;

    void setDevices(List<DeviceInfo> list);

    List<AdLoader2> getServicesOfDevice(DeviceInfo device);

    void addListener(ServiceListener addedCallback);

    void addUserListener(ServiceListener loader);

    void removeListener(ServiceListener callback);

    void removeExplorer(String explorerId);

    void clearExplorers(List<String> explorerIds) throws b8.f_2;

    void configureDiscovery(boolean autoStart, int discoveryInterval, List<String> explorerIds) throws b8.f_2;

    void reset();

    List<DeviceServices> getDeviceServicesList();

    // The names ServiceCodec serves; the first four hand on to the methods above.
    default AdLoader2 registerService(AdLoader2 service, List<String> explorerIds) throws b8.f_2 {
        return addService(service, explorerIds);
    }

    default void deregisterService(AdLoader2 service) {
        removeService(service);
    }

    default ServiceListener addListener(String explorerId, String sessionId, int serviceFlags, short format, int serviceType) {
        return createDataExporter(explorerId, sessionId, serviceFlags, format, serviceType);
    }

    default void searchAll(AdLoader2 service, List<String> explorerIds, boolean add) throws b8.f_2 {
        registerService(service, explorerIds, add);
    }

    void deregisterCallback(ServiceListener callback);

    void addRegistrarListener(ServiceListener listener);

    void removeRegistrarListener(ServiceListener listener);
}
