/*
 * Client side of the device-service calls. Each method writes a request message that names the
 * call and carries the next sequence number, then writes its arguments and completes the request.
 * It then reads one reply from the input protocol. A reply whose b is 3 becomes the exception
 * built by b8.b_2.a. A reply whose c differs from the counter fails with b8.b_2 and 4. A
 * value-returning call fails with 5 when the reply holds no result. All calls share sequenceId and
 * both protocols, so each call must read its own reply before the next call starts. Every
 * throwable leaves through rethrow.
 */
package app.rpc;

import java.util.List;

public class DeviceServiceClient implements b8.i_2, DeviceService2 {
    /**
     * Incremented before each request is written, so the first call carries 1. The reply check
     * reads the field again, so it must not change until then. Past Integer.MAX_VALUE it wraps to
     * a negative number.
     */
    public int sequenceId = 0;
    /**
     * Replies are read from this protocol; ClientFactory passes the same object here as for
     * output.
     */
    public r2.h_2 inputProtocol;
    /**
     * Requests are written to this protocol; its b field is cast to e8.d_2 and c is called on it
     * once each request is complete.
     */
    public r2.h_2 outputProtocol;

    /**
     * Sends isAdmin as the only argument and returns the UserInfo found in the reply, or throws
     * b8.b_2 with 5 when the reply has none.
     */
    @Override
    public UserInfo getCurrentUserInfo(boolean isAdmin) {
        try {
            // Pre-increment: with the counter at 4, this request carries 5, and the reply must
            // carry 5 as well.
            this.outputProtocol.J(new c8.h_2("getCurrentUserInfo", (byte) 1, ++sequenceId));
            GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs(isAdmin);
            r2.h_2 oprot = this.outputProtocol;
            // StructHeader.write receives the arguments' name and 1; every method here that writes
            // its arguments inline does the same first.
            StructHeader.write("getCurrentUserInfo_args", 1, oprot);
            oprot.z(GetCurrentUserInfoArgs.VALUE_FIELD);
            // The boolean is written even when false, unlike the object arguments elsewhere, which
            // are left out when null.
            oprot.y(args.value);
            oprot.A();
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            // The b and c of this reply message are checked next.
            c8.h_2 message = this.inputProtocol.r();
            // The exception is built from the reply, and s is called before it is thrown; the
            // success path calls s in the same way.
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "getCurrentUserInfo failed: out of sequence response");
            } else {
                // Stays null unless an entry with b 0 and a 12 arrives; a second such entry
                // replaces the first.
                UserInfo userInfo = null;
                r2.h_2 iprot = this.inputProtocol;
                // Entries are read between w here and x after the loop, and s on the input
                // protocol comes last.
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    // An a of 0 ends the entries; apart from a thrown exception, the loop has no
                    // other exit.
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    // Only b 0 with a 12 yields the result. Every other entry, whatever its b,
                    // goes to c8.k_2.b with Integer.MAX_VALUE and is dropped.
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    userInfo = new UserInfo();
                                    userInfo.read((animation.BaseAnimatableValue) iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    // Called after each entry, whether it was skipped or kept, before the next
                    // entry is fetched.
                    iprot.j();
                }
                iprot.x();
                // Called before the null check, so s also runs when the call then throws with 5.
                this.inputProtocol.s();
                if (userInfo != null) {
                    return userInfo;
                }
                // Example: a reply whose only entry is b 0 with a 11 is skipped, userInfo stays
                // null, and this throws.
                throw new b8.b_2(5, "getCurrentUserInfo failed: unknown result");
            }
        } catch (Throwable th) {
            // b8.b_2 and any other throwable reach the caller as they are, even though the
            // interface method declares no exception.
            throw rethrow(th);
        }
    }

    /**
     * Same exchange, but with no arguments. ServiceArgsCodec(0) writes the request body instead of
     * inline calls, and the result is a DeviceServices.
     */
    @Override
    public DeviceServices getDeviceServices() {
        try {
            this.outputProtocol.J(new c8.h_2("getDeviceServices", (byte) 1, ++this.sequenceId));
            new ServiceArgsCodec(0).write((animation.BaseAnimatableValue) this.outputProtocol);
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "getDeviceServices failed: out of sequence response");
            } else {
                // Read the same way as in getCurrentUserInfo: only b 0 with a 12 sets it, and null
                // after the loop throws with 5.
                DeviceServices deviceServices = null;
                r2.h_2 iprot = this.inputProtocol;
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    deviceServices = new DeviceServices();
                                    deviceServices.read(iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.j();
                }
                iprot.x();
                this.inputProtocol.s();
                if (deviceServices != null) {
                    return deviceServices;
                }
                throw new b8.b_2(5, "getDeviceServices failed: unknown result");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sends the listener, when not null, and then isAdmin; ServiceResult(1) consumes the reply
     * body, which carries no value.
     */
    @Override
    public void registerUserListener(ServiceListener cb, boolean isAdmin) {
        try {
            this.outputProtocol.J(new c8.h_2("registerUserListener", (byte) 1, ++this.sequenceId));
            RegisterUserListenerArgs args = new RegisterUserListenerArgs(cb, isAdmin);
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("registerUserListener_args", 1, oprot);
            // A null listener is left out of the request, but the flag is still written.
            if (args.listener != null) {
                oprot.z(RegisterUserListenerArgs.LISTENER_FIELD);
                // The listener writes its own content between the z and A calls for this
                // descriptor.
                args.listener.write(oprot);
                oprot.A();
            }
            // Unlike the listener, the flag has no null case and is always sent.
            oprot.z(RegisterUserListenerArgs.FLAG_FIELD);
            oprot.y(args.flag);
            oprot.A();
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "registerUserListener failed: out of sequence response");
            } else {
                // Type 1 matches the name registerUserListener_result in ServiceResult.write; its
                // read skips every entry until a is 0.
                new ServiceResult(1).read(this.inputProtocol);
                this.inputProtocol.s();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reports services found on a device for an explorer; each null argument is left out, and
     * nothing is returned.
     */
    @Override
    public void remoteServicesFound(DeviceInfo deviceInfo, List<ServiceDescription> services, String id) {
        try {
            this.outputProtocol.J(new c8.h_2("remoteServicesFound", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("remoteServicesFound_args", 1, oprot);
            // Each object argument has its own null check, so any of the three may be absent while
            // the others are still written.
            if (deviceInfo != null) {
                oprot.z(RemoteServicesFoundArgs.DEVICE_FIELD);
                deviceInfo.write(oprot);
                oprot.A();
            }
            if (services != null) {
                oprot.z(RemoteServicesFoundArgs.SERVICES_FIELD);
                // The list header gets 12, the element count and 0 before the elements. With three
                // services it gets 3, three write calls follow, and then G.
                oprot.F(new c8.f_2((byte) 12, services.size(), 0));
                // Elements are written in list order; a null element fails with a
                // NullPointerException at its write call, and rethrow passes that exception on.
                for (ServiceDescription service : services) {
                    service.write(oprot);
                }
                oprot.G();
                oprot.A();
            }
            // The ID goes through L, the same call this class uses for every string argument.
            if (id != null) {
                oprot.z(RemoteServicesFoundArgs.ID_FIELD);
                oprot.L(id);
                oprot.A();
            }
            oprot.B();
            // B and N follow the last optional entry whether or not any entry was written; with
            // all three arguments null, only the header and these calls remain.
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "remoteServicesFound failed: out of sequence response");
            } else {
                // ServiceArgsCodec(1) receives the reply; remoteServicesLost uses
                // ServiceResultCodec(1) at this step instead.
                new ServiceArgsCodec(1).read((animation.BaseAnimatableValue) this.inputProtocol);
                this.inputProtocol.s();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Looks up a service by its id. A null id is left out of the request, and a reply without the
     * result throws with 5.
     */
    @Override
    public ServiceDescription getLocalService(String id) {
        try {
            this.outputProtocol.J(new c8.h_2("getLocalService", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("getLocalService_args", 1, oprot);
            if (id != null) {
                // The descriptor comes from SessionIdField rather than from a class named for this
                // call.
                oprot.z(SessionIdField.FIELD);
                oprot.L(id);
                oprot.A();
            }
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "getLocalService failed: out of sequence response");
            } else {
                ServiceDescription serviceDescription = null;
                r2.h_2 iprot = this.inputProtocol;
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    serviceDescription = new ServiceDescription();
                                    serviceDescription.read(iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.j();
                }
                iprot.x();
                this.inputProtocol.s();
                // A null id still sends a request; only the reply decides between a result and the
                // failure with 5.
                if (serviceDescription != null) {
                    return serviceDescription;
                }
                throw new b8.b_2(5, "getLocalService failed: unknown result");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Works like getLocalService, but sends the ID under
     * GetDeviceServicesBySidArgs.SESSION_ID_FIELD and returns DeviceServices.
     */
    @Override
    public DeviceServices getDeviceServicesBySid(String sessionId) {
        try {
            this.outputProtocol.J(new c8.h_2("getDeviceServicesBySid", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("getDeviceServicesBySid_args", 1, oprot);
            if (sessionId != null) {
                oprot.z(GetDeviceServicesBySidArgs.SESSION_ID_FIELD);
                oprot.L(sessionId);
                oprot.A();
            }
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "getDeviceServicesBySid failed: out of sequence response");
            } else {
                DeviceServices deviceServices = null;
                r2.h_2 iprot = this.inputProtocol;
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    deviceServices = new DeviceServices();
                                    deviceServices.read(iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.j();
                }
                iprot.x();
                this.inputProtocol.s();
                if (deviceServices != null) {
                    return deviceServices;
                }
                throw new b8.b_2(5, "getDeviceServicesBySid failed: unknown result");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Mirrors remoteServicesFound but uses the RemoteServicesLostArgs descriptors; the arguments
     * are written in the same order, and the same null rules apply.
     */
    @Override
    public void remoteServicesLost(DeviceInfo deviceInfo, List<ServiceDescription> services, String id) {
        try {
            this.outputProtocol.J(new c8.h_2("remoteServicesLost", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("remoteServicesLost_args", 1, oprot);
            if (deviceInfo != null) {
                oprot.z(RemoteServicesLostArgs.DEVICE_FIELD);
                deviceInfo.write(oprot);
                oprot.A();
            }
            if (services != null) {
                oprot.z(RemoteServicesLostArgs.SERVICES_FIELD);
                // Same header as in remoteServicesFound: 12, the list size and 0. An empty list
                // writes a header with 0 and no elements.
                oprot.F(new c8.f_2((byte) 12, services.size(), 0));
                for (ServiceDescription service : services) {
                    service.write(oprot);
                }
                // G follows the last element, even when the list is empty.
                oprot.G();
                oprot.A();
            }
            if (id != null) {
                oprot.z(RemoteServicesLostArgs.ID_FIELD);
                oprot.L(id);
                oprot.A();
            }
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "remoteServicesLost failed: out of sequence response");
            } else {
                // ServiceResultCodec(1) reads the result body, and nothing from it is returned.
                new ServiceResultCodec(1).read((animation.BaseAnimatableValue) this.inputProtocol);
                this.inputProtocol.s();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sends only the listener, left out when null, and consumes the reply with ServiceResult(0),
     * whose write name is deregisterUserListener_result.
     */
    @Override
    public void deregisterUserListener(ServiceListener cb) {
        try {
            this.outputProtocol.J(new c8.h_2("deregisterUserListener", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("deregisterUserListener_args", 1, oprot);
            // With a null listener, the request carries no entries.
            if (cb != null) {
                oprot.z(UserListenerArgs.LISTENER_FIELD);
                cb.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "deregisterUserListener failed: out of sequence response");
            } else {
                new ServiceResult(0).read(this.inputProtocol);
                this.inputProtocol.s();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sends this side's DeviceServices and an ID, each left out when null, and returns the
     * DeviceServices from the reply; a reply without a result throws with 5.
     */
    @Override
    public DeviceServices exchangeDeviceServices(DeviceServices services, String id) {
        try {
            this.outputProtocol.J(new c8.h_2("exchangeDeviceServices", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("exchangeDeviceServices_args", 1, oprot);
            // The request order is deviceServices, then explorerId, matching descriptor numbers 1
            // and 2.
            if (services != null) {
                oprot.z(DeviceServicesArgs.DEVICE_SERVICES_FIELD);
                services.write(oprot);
                oprot.A();
            }
            if (id != null) {
                oprot.z(DeviceServicesArgs.EXPLORER_ID_FIELD);
                oprot.L(id);
                oprot.A();
            }
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "exchangeDeviceServices failed: out of sequence response");
            } else {
                DeviceServices deviceServices = null;
                r2.h_2 iprot = this.inputProtocol;
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    deviceServices = new DeviceServices();
                                    deviceServices.read(iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.j();
                }
                iprot.x();
                this.inputProtocol.s();
                // Example: a reply holding an entry with a 12 under b 1 is skipped, so this still
                // throws with 5.
                if (deviceServices != null) {
                    return deviceServices;
                }
                throw new b8.b_2(5, "exchangeDeviceServices failed: unknown result");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sends the explorer ID and returns the ServiceListener read from the reply's entry with b 0
     * and a 12.
     */
    @Override
    public ServiceListener getDataExporterFor(String explorerId) {
        try {
            this.outputProtocol.J(new c8.h_2("getDataExporterFor", (byte) 1, ++this.sequenceId));
            r2.h_2 oprot = this.outputProtocol;
            StructHeader.write("getDataExporterFor_args", 1, oprot);
            if (explorerId != null) {
                // A null explorerId sends no entries, and the reply still decides the outcome.
                oprot.z(GetDataExporterForArgs.EXPLORER_ID_FIELD);
                oprot.L(explorerId);
                oprot.A();
            }
            oprot.B();
            oprot.N();
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "getDataExporterFor failed: out of sequence response");
            } else {
                // Named cb like the listener arguments elsewhere, but here it is built from the
                // reply rather than sent.
                ServiceListener cb = null;
                r2.h_2 iprot = this.inputProtocol;
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    cb = new ServiceListener();
                                    cb.read(iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.j();
                }
                iprot.x();
                this.inputProtocol.s();
                if (cb != null) {
                    return cb;
                }
                throw new b8.b_2(5, "getDataExporterFor failed: unknown result");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Takes no arguments. ServiceResultCodec(0) writes the request body, and the DeviceInfo is
     * read like the other results.
     */
    @Override
    public DeviceInfo getFullDeviceInfo() {
        try {
            this.outputProtocol.J(new c8.h_2("getFullDeviceInfo", (byte) 1, ++this.sequenceId));
            new ServiceResultCodec(0).write((animation.BaseAnimatableValue) this.outputProtocol);
            this.outputProtocol.K();
            ((e8.d_2) this.outputProtocol.b).c();
            c8.h_2 message = this.inputProtocol.r();
            if (message.b == 3) {
                b8.b_2 appException = b8.b_2.a(this.inputProtocol);
                this.inputProtocol.s();
                throw appException;
            } else if (message.c != this.sequenceId) {
                throw new b8.b_2(4, "getFullDeviceInfo failed: out of sequence response");
            } else {
                DeviceInfo deviceInfo = null;
                r2.h_2 iprot = this.inputProtocol;
                iprot.w();
                while (true) {
                    c8.d_2 readFieldBegin = iprot.i();
                    if (readFieldBegin.a == 0) {
                        break;
                    }
                    switch (readFieldBegin.b) {
                        case 0:
                            switch (readFieldBegin.a) {
                                case 12:
                                    deviceInfo = new DeviceInfo();
                                    deviceInfo.read(iprot);
                                    break;
                                default:
                                    c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                                    break;
                            }
                            break;
                        default:
                            c8.k_2.b(iprot, readFieldBegin.a, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.j();
                }
                iprot.x();
                this.inputProtocol.s();
                // DeviceInfo stays null when every entry was skipped, and then the failure with 5
                // follows.
                if (deviceInfo != null) {
                    return deviceInfo;
                }
                throw new b8.b_2(5, "getFullDeviceInfo failed: unknown result");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure leaves this cast unchecked, so the object is thrown with its own class. Because
        // this never returns, the callers' throw statements only end the path.
        throw (T) t;
    }

    /**
     * Input and output may be the same object, as ClientFactory passes them; this constructor
     * checks neither for null.
     */
    public DeviceServiceClient(r2.h_2 iprot, r2.h_2 oprot) {
        this.inputProtocol = iprot;
        this.outputProtocol = oprot;
    }

    /**
     * Builds clients over a single protocol object that serves both directions.
     */
    public static class ClientFactory implements b8.j_2 {
        @Override
        public b8.i_2 a(r2.h_2 prot) {
            // Passing prot twice makes requests and replies share one object, so each call's
            // writes and reads alternate on it.
            return new DeviceServiceClient(prot, prot);
        }
    }
}
