/*
 * Declares the device-service calls, from user info and service lookup to listener registration
 * and reports of found or lost services. DeviceServiceClient implements each one as a remote
 * request. Only exchangeDeviceServices, remoteServicesFound and remoteServicesLost declare b8.f_2.
 */
package app.rpc;

import java.util.List;

public interface DeviceService2 {
    UserInfo getCurrentUserInfo(boolean z);

    DeviceServices getDeviceServices();

    DeviceInfo getFullDeviceInfo();

    ServiceDescription getLocalService(String str);

    DeviceServices getDeviceServicesBySid(String str);

    DeviceServices exchangeDeviceServices(DeviceServices deviceServices, String str) throws b8.f_2;

    ServiceListener getDataExporterFor(String str);

    void registerUserListener(ServiceListener callback, boolean isAdmin);

    void remoteServicesFound(DeviceInfo device, List<ServiceDescription> services, String explorerId) throws b8.f_2;

    void remoteServicesLost(DeviceInfo device, List<ServiceDescription> services, String explorerId) throws b8.f_2;

    void deregisterUserListener(ServiceListener callback);
}
