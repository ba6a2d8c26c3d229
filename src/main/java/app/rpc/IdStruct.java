/*
 * Gives every single-string struct the same read, write, equality and text forms, driven by the
 * struct name and field descriptor its subclass passes in.
 */
package app.rpc;

import java.io.Serializable;

/**
 * A struct carrying one optional string field; DeviceInfo, ServiceDescription and the other structs differ
 * only in their struct name and field descriptor. A null id is left off the wire.
 */
public abstract class IdStruct implements Serializable {
    public String id;
    private final String structName;
    private final c8.FieldDescriptor field;

    protected IdStruct(String structName, c8.FieldDescriptor field) {
        this.structName = structName;
        this.field = field;
    }

    public void read(r2.h_2 iprot) throws b8.f_2 {
        iprot.w();
        // Field headers are read until f.a is 0. Each header that does not match the descriptor
        // goes to c8.k_2.b with Integer.MAX_VALUE, the same call ProtocolUtil.skipFieldType makes.
        for (c8.d_2 f = iprot.i(); f.a != 0; f = iprot.i()) {
            // Both id and type code must match, so a field with the right id but another type is
            // not taken as id.
            if (f.b == field.id && f.a == field.type) {
                // A repeated matching field overwrites id, so the last one read wins.
                id = iprot.v();
            } else {
                c8.k_2.b(iprot, f.a, Integer.MAX_VALUE);
            }
            iprot.j();
        }
        iprot.x();
    }

    public void write(r2.h_2 oprot) throws b8.f_2 {
        // The struct start always carries version 1 here, whereas StructHeader.write takes the
        // version from its caller.
        oprot.M(new h7.r_2(structName, 1));
        if (id != null) {
            oprot.z(field);
            oprot.L(id);
            oprot.A();
        }
        oprot.B();
        oprot.N();
    }

    public boolean isEqualTo(IdStruct other) {
        // Requires the same concrete class, so a DeviceInfo and a ServiceListener with equal ids
        // differ. Two null ids count as equal.
        return other != null && getClass() == other.getClass() && (id == null ? other.id == null : id.equals(other.id));
    }

    @Override
    public String toString() {
        // For example, a DeviceServices with id abc prints as DeviceServices(deviceUuid:abc).
        return structName + "(" + field.name + ":" + id + ")";
    }
}
