// Stand-in for libthrift's TProtocol under its short name: each one-letter method hands on to
// org.apache.thrift's TBinaryProtocol over the transport b, and libthrift's exceptions come back
// as c8.i_2 (protocol) or e8.e_2 (transport).
package r2;

import app.protocol.FieldHeader;
import app.protocol.ListHeader;
import app.protocol.MapHeader;
import app.protocol.MessageHeader;
import app.protocol.StructHeader;
import java.nio.ByteBuffer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;

public abstract class h_2 {
    public e8.d_2 b;
    private TProtocol protocol;

    public interface Get<T> { T run(TProtocol p) throws TException; }
    public interface Put { void run(TProtocol p) throws TException; }

    public <T> T get(Get<T> call) throws c8.i_2, e8.e_2 {
        if (protocol == null) {
            protocol = new TBinaryProtocol(b.inner);
        }
        try {
            return call.run(protocol);
        } catch (TProtocolException e) {
            throw new c8.i_2(e.getMessage());
        } catch (TException e) {
            throw new e8.e_2(e.getMessage());
        }
    }

    public void put(Put call) throws c8.i_2, e8.e_2 {
        get(p -> { call.run(p); return null; });
    }

    private void end(Put call) throws e8.e_2 {
        try {
            put(call);
        } catch (c8.i_2 e) {
            throw new e8.e_2(e.getMessage());
        }
    }

    public void A() throws e8.e_2 { end(TProtocol::writeFieldEnd); }
    public void B() throws e8.e_2 { end(TProtocol::writeFieldStop); }
    public void C(short v) throws b8.f_2 { put(p -> p.writeI16(v)); }
    public void D(int v) throws b8.f_2 { put(p -> p.writeI32(v)); }
    public void E(long v) throws b8.f_2 { put(p -> p.writeI64(v)); }
    public void F(ListHeader l) throws b8.f_2 { put(p -> p.writeListBegin(new TList(l.elemType, l.size))); }
    public void G() throws e8.e_2 { end(TProtocol::writeListEnd); }
    public void H(MapHeader m) throws b8.f_2 { put(p -> p.writeMapBegin(new TMap(m.keyType, m.valueType, m.size))); }
    public void I() throws e8.e_2 { end(TProtocol::writeMapEnd); }
    public void J(MessageHeader m) throws b8.f_2 { put(p -> p.writeMessageBegin(new TMessage(m.name, m.type, m.sequenceId))); }
    public void K() throws e8.e_2 { end(TProtocol::writeMessageEnd); }
    public void L(String v) throws b8.f_2 { put(p -> p.writeString(v)); }
    public void M(StructHeader s) throws e8.e_2 { end(p -> p.writeStructBegin(new TStruct(s.name))); }
    public void N() throws e8.e_2 { end(TProtocol::writeStructEnd); }

    public byte[] a() throws c8.i_2, e8.e_2 {
        ByteBuffer buf = get(TProtocol::readBinary);
        byte[] bytes = new byte[buf.remaining()];
        buf.get(bytes);
        return bytes;
    }
    public boolean b() throws c8.i_2, e8.e_2 { return get(TProtocol::readBool); }
    public byte c() throws c8.i_2, e8.e_2 { return get(TProtocol::readByte); }
    public double d() throws b8.f_2 { return get(TProtocol::readDouble); }
    public c8.d_2 i() throws c8.i_2, e8.e_2 {
        TField f = get(TProtocol::readFieldBegin);
        return new c8.d_2(f.name, f.type, f.id);
    }
    public void j() throws c8.i_2, e8.e_2 { put(TProtocol::readFieldEnd); }
    public short k() throws c8.i_2, e8.e_2 { return get(TProtocol::readI16); }
    public int l() throws c8.i_2, e8.e_2 { return get(TProtocol::readI32); }
    public long m() throws c8.i_2, e8.e_2 { return get(TProtocol::readI64); }
    public c8.f_2 n() throws b8.f_2 {
        TList l = get(TProtocol::readListBegin);
        return new c8.f_2(l.elemType, l.size, 0);
    }
    public void o() throws c8.i_2, e8.e_2 { put(TProtocol::readListEnd); }
    public c8.g_2 p() throws b8.f_2 {
        TMap m = get(TProtocol::readMapBegin);
        return new c8.g_2(m.keyType, m.valueType, m.size);
    }
    public void q() throws c8.i_2, e8.e_2 { put(TProtocol::readMapEnd); }
    public c8.h_2 r() throws b8.f_2 {
        TMessage m = get(TProtocol::readMessageBegin);
        return new c8.h_2(m.name, m.type, m.seqid);
    }
    public void s() throws c8.i_2, e8.e_2 { put(TProtocol::readMessageEnd); }
    public c8.f_2 t() throws b8.f_2 {
        TSet s = get(TProtocol::readSetBegin);
        return new c8.f_2(s.elemType, s.size, 0);
    }
    public void u() throws c8.i_2, e8.e_2 { put(TProtocol::readSetEnd); }
    public String v() throws b8.f_2 { return get(TProtocol::readString); }
    public h7.r_2 w() throws c8.i_2, e8.e_2 { return new h7.r_2(get(TProtocol::readStructBegin).name, 1); }
    public void x() throws c8.i_2, e8.e_2 { put(TProtocol::readStructEnd); }
    public void y(boolean v) throws b8.f_2 { put(p -> p.writeBool(v)); }
    public void z(FieldHeader f) throws b8.f_2 { put(p -> p.writeFieldBegin(f)); }
}
