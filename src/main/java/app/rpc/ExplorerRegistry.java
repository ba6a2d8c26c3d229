/*
 * Declares a registry of explorers, services, devices and listeners. It covers lookups by ID,
 * service registration and mapping, device search, discovery setup and reset. Default methods map
 * alternate names onto abstract ones, so an implementation supplies only the abstract methods.
 */
package app.rpc;

import java.util.List;

public interface ExplorerRegistry {
    Explorer getExplorer(String explorerId) throws b8.f_2;

    ServiceListener createDataExporter(String explorerId, String sessionId, int serviceFlags, short format, int serviceType);

    Explorer getExplorerById(String explorerId) throws b8.f_2;

    List<String> getExplorerIds();

    List<ServiceDescription> listServices();

    /**
     * Distinct from the two-argument default registerService, which returns a ServiceDescription;
     * this overload returns nothing and takes the add flag.
     */
    void registerService(ServiceDescription service, List<String> explorerIds, boolean add) throws b8.f_2;

    ServiceDescription addService(ServiceDescription service, List<String> explorerIds) throws b8.f_2;

    void removeService(ServiceDescription service);

    void unregisterService(ServiceDescription loader);

    void updateServiceMapping(ServiceDescription serviceDescription, List<String> explorerIds);

    void updateServices(ServiceDescription service, List<String> explorerIds) throws b8.f_2;

    String getPrimaryExplorer(String explorerId) throws b8.f_2;

    List<DeviceInfo> getAllDevices();

    List<DeviceInfo> findDevicesBySearch(SearchCriteria criteria);

    List<ServiceDescription> findDevices(SearchCriteria criteria) throws b8.f_2;

    DeviceInfo getDevice(String deviceId) throws b8.f_2;

    void setDevices(List<DeviceInfo> list);

    List<ServiceDescription> getServicesOfDevice(DeviceInfo device);

    void addListener(ServiceListener addedCallback);

    void addUserListener(ServiceListener loader);

    void removeListener(ServiceListener callback);

    void removeExplorer(String explorerId);

    void clearExplorers(List<String> explorerIds) throws b8.f_2;

    void configureDiscovery(boolean autoStart, int discoveryInterval, List<String> explorerIds) throws b8.f_2;

    void reset();

    List<DeviceServices> getDeviceServicesList();

    // The names ServiceCodec serves; the first four hand on to the methods above.
    default ServiceDescription registerService(ServiceDescription service, List<String> explorerIds) throws b8.f_2 {
        // Returns whatever addService returns, so overriding addService changes this method as
        // well.
        return addService(service, explorerIds);
    }

    default void deregisterService(ServiceDescription service) {
        removeService(service);
    }

    /**
     * Differs from addListener(ServiceListener) only by its parameter list; it builds through
     * createDataExporter and returns that listener.
     */
    default ServiceListener addListener(String explorerId, String sessionId, int serviceFlags, short format, int serviceType) {
        return createDataExporter(explorerId, sessionId, serviceFlags, format, serviceType);
    }

    /**
     * The boolean argument selects the three-argument registerService overload, not the
     * two-argument default above, so add reaches the implementation.
     */
    default void searchAll(ServiceDescription service, List<String> explorerIds, boolean add) throws b8.f_2 {
        registerService(service, explorerIds, add);
    }

    void deregisterCallback(ServiceListener callback);

    void addRegistrarListener(ServiceListener listener);

    void removeRegistrarListener(ServiceListener listener);
}
