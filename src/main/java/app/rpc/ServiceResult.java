/*
 * Reads and writes bodies that carry no values for several calls, with the int type choosing the
 * call. Reading skips every entry until one whose a is 0. Writing hands a fixed call name and
 * version 1 to ArgsHelper.writeArgs. DeviceServiceClient reads with type 1 after
 * registerUserListener and with type 0 after deregisterUserListener.
 */
package app.rpc;

import java.io.Serializable;

public final class ServiceResult implements Serializable {
    /**
     * Fixed at construction; it selects the call name in write.
     */
    public final int type;

    public ServiceResult(int type2) {
        this.type = type2;
    }

    public void read(r2.h_2 iprot) throws c8.i_2, e8.e_2 {
        // Both branches run the same loop, so the type does not change what is read. Each entry
        // goes to c8.k_2.b and is followed by j before the next entry.
        switch (this.type) {
            case 0:
                iprot.w();
                while (true) {
                    c8.d_2 schemeField = iprot.i();
                    if (schemeField.a == 0) {
                        iprot.x();
                        return;
                    } else {
                        c8.k_2.b(iprot, schemeField.a, Integer.MAX_VALUE);
                        iprot.j();
                    }
                }
            default:
                iprot.w();
                while (true) {
                    c8.d_2 schemeField2 = iprot.i();
                    if (schemeField2.a == 0) {
                        iprot.x();
                        return;
                    } else {
                        c8.k_2.b(iprot, schemeField2.a, Integer.MAX_VALUE);
                        iprot.j();
                    }
                }
        }
    }

    public void write(r2.h_2 oprot) throws e8.e_2 {
        // The type picks the name. For example, 3 writes "clearDiscoveredCache_result", while 8,
        // negative values and anything above 9 fall to the default.
        switch (this.type) {
            case 0:
                ArgsHelper.writeArgs("deregisterUserListener_result", 1, oprot);
                return;
            case 1:
                ArgsHelper.writeArgs("registerUserListener_result", 1, oprot);
                return;
            case 2:
                ArgsHelper.writeArgs("addRegistrarListener_result", 1, oprot);
                return;
            case 3:
                ArgsHelper.writeArgs("clearDiscoveredCache_result", 1, oprot);
                return;
            case 4:
                ArgsHelper.writeArgs("deregisterService_result", 1, oprot);
                return;
            case 5:
                ArgsHelper.writeArgs("getDevicesAndAllExplorerRoutes_args", 1, oprot);
                return;
            case 6:
                ArgsHelper.writeArgs("removeRegistrarListener_result", 1, oprot);
                return;
            case 7:
                ArgsHelper.writeArgs("setDiscoverable_result", 1, oprot);
                return;
            case 9:
                ArgsHelper.writeArgs("getPosition_args", 1, oprot);
                return;
            default:
                ArgsHelper.writeArgs("play_args", 1, oprot);
                return;
        }
    }
}
