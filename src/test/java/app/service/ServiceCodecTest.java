/*
 * Drives ServiceCodec.handleInvocation with Thrift requests written into one in-memory buffer and
 * reads its reply from another. The services are proxies that record each call's name and
 * arguments in calls, so a test can assert what reached the service, and in which order. The last
 * test checks the ASN.1 writer on a byte stream.
 */
package app.service;

import static org.junit.Assert.*;

import animation.BaseAnimatableValue;
import app.details.StatusDetails;
import app.encoding.NestedMessage;
import app.encoding.TaggedMessage;
import app.filter.FilterService;
import app.protocol.FieldHeader;
import app.protocol.ListHeader;
import app.protocol.MapHeader;
import app.protocol.MessageHeader;
import app.rpc.ServiceDescription;
import app.rpc.DeviceInfo;
import app.rpc.DeviceService2;
import app.rpc.ExplorerRegistry;
import app.rpc.TestProtocol;
import app.protocol.StructHeader;
import app.status.StatusListener;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Before;
import org.junit.Test;

public class ServiceCodecTest {
    private BaseAnimatableValue<Object, Object> in;
    private BaseAnimatableValue<Object, Object> out;
    /**
     * Shared by all proxies in a test, so calls from different codecs accumulate in order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        in = TestProtocol.of(new TMemoryBuffer(64));
        out = TestProtocol.of(new TMemoryBuffer(64));
    }

    /** A handler recording every call (default methods run as written) and answering with answer. */
    private <T> T handler(Class<T> type, Object answer) {
        // Default interface methods run their own body and are not recorded; every other call
        // appends name[args], e.g. getDevice[tv-1], and returns answer.
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.isDefault()) {
                return InvocationHandler.invokeDefault(p, m, a);
            }
            calls.add(m.getName() + Arrays.toString(a));
            return answer;
        }));
    }

    /**
     * Writes a call header with sequence id 9, then the name_args struct with each string as a
     * field of Thrift type 11, numbered from 1; callers may append more fields before send.
     */
    private void request(String name, Object... stringFields) throws Exception {
        in.writeValue(new MessageHeader(name, (byte) 1, 9));
        in.writeDate(new StructHeader(name + "_args", 1));
        for (int i = 0; i < stringFields.length; i++) {
            in.writeSource(new FieldHeader("f", (byte) 11, (short) (i + 1)));
            in.writeString((String) stringFields[i]);
            in.endField();
        }
    }

    /**
     * Must follow request and any added fields; the protocol error test leaves it out because
     * reading fails at the bad list header.
     */
    private void send() throws Exception {
        in.endObject();
        in.flush();
        in.endDocument();
    }

    private void assertReply(String name, int type) throws Exception {
        // The type is 2 for a normal reply and 3 for an exception, and the sequence id must echo
        // the 9 written by request.
        c8.h_2 reply = out.readValue();
        assertEquals(name, reply.name);
        assertEquals(type, reply.b);
        assertEquals(9, reply.c);
    }

    @Test
    public void registrarCallsReachTheRegistry() throws Exception {
        DeviceInfo tv = new DeviceInfo();
        tv.id = "tv-1";
        ServiceCodec codec = new ServiceCodec(handler(ExplorerRegistry.class, tv));
        request("getDevice", "tv-1");
        send();
        assertTrue(codec.handleInvocation(in, out));
        assertReply("getDevice", 2);
        out.readStructBegin();
        // Field 0 carries the result, which is the DeviceInfo the proxy returned.
        assertEquals(0, out.readNumberToken().id);
        DeviceInfo back = new DeviceInfo();
        back.read(out);
        assertTrue(tv.isEqualTo(back));

        // registerService hands on to addService.
        ServiceDescription service = new ServiceDescription();
        service.id = "remote";
        setUp();
        request("registerService");
        in.writeSource(new FieldHeader("service", (byte) 12, (short) 1));
        service.write(in);
        in.writeSource(new FieldHeader("ids", (byte) 15, (short) 2));
        in.writeNumber(new ListHeader((byte) 11, 1, 0));
        in.writeString("mdns");
        send();
        // calls still holds the getDevice entry from the first codec.
        codec = new ServiceCodec(handler(ExplorerRegistry.class, null));
        assertTrue(codec.handleInvocation(in, out));
        assertReply("registerService", 2);
        assertEquals(Arrays.asList("getDevice[tv-1]", "addService[Description(sid:remote), [mdns]]"), calls);
    }

    @Test
    public void unknownNamesAndBadInputGetExceptionReplies() throws Exception {
        ServiceCodec codec = new ServiceCodec(handler(DeviceService2.class, null));
        request("reboot", "now");
        send();
        assertTrue(codec.handleInvocation(in, out));
        // An unknown method is answered with an exception reply of error type 1, and the service
        // is not called.
        assertReply("reboot", 3);
        b8.b_2 error = b8.b_2.a(out);
        assertEquals(1, error.type);
        assertEquals("Invalid method name: 'reboot'", error.getMessage());

        // A list of negative size is a protocol error: code 7, and the service is not called.
        request("remoteServicesFound");
        in.writeSource(new FieldHeader("services", (byte) 15, (short) 2));
        // The buffers are not reset, since the first request was fully read; a size of -1 stops
        // reading here, so handleInvocation returns false.
        in.writeNumber(new ListHeader((byte) 12, -1, 0));
        assertFalse(codec.handleInvocation(in, out));
        assertReply("remoteServicesFound", 3);
        assertEquals(7, b8.b_2.a(out).type);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void filterAndStatusServices() throws Exception {
        ServiceCodec filters = new ServiceCodec(handler(FilterService.class, true));
        request("refresh");
        in.writeSource(new FieldHeader("filter", (byte) 13, (short) 1));
        // A map field (type 13) with one string to string entry, passed on to the service as
        // {type=tv}.
        in.writeToken(new MapHeader((byte) 11, (byte) 11, 1));
        in.writeString("type");
        in.writeString("tv");
        send();
        assertTrue(filters.handleInvocation(in, out));
        assertReply("refresh", 2);
        out.readStructBegin();
        assertEquals(0, out.readNumberToken().id);
        assertTrue(out.readBoolean());

        request("onStatusChanged", "online");
        send();
        assertTrue(new ServiceCodec(handler(StatusListener.class, null)).handleInvocation(in, out));
        // Fields missing from a request arrive as null or 0: refresh got no second field, and
        // onStatusChanged got only its first.
        assertEquals(Arrays.asList("refresh[{type=tv}, null]", "onStatusChanged[online, null, 0]"), calls);
    }

    @Test
    public void asn1WriterWritesDefiniteAndIndefiniteLengths() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ServiceCodec asn1 = new ServiceCodec(bytes);
        // 300 content bytes need the long length form: 0x82 says two length bytes follow, and 0x01
        // 0x2C is 300, so the field is 1 + 3 + 300 = 304 bytes.
        asn1.writeByteArrayField(true, 0x04, new byte[300]);
        assertEquals(ServiceCodec.computeFieldSize(true, 300), bytes.size());
        assertArrayEquals(new byte[]{0x04, (byte) 0x82, 0x01, 0x2C, 0}, Arrays.copyOf(bytes.toByteArray(), 5));

        bytes.reset();
        NestedMessage octets = (o, tag) -> o.writeByteArrayField(tag, 0x04, new byte[]{7});
        TaggedMessage element = () -> octets;
        // Two elements inside an indefinite length (0x80): each is written as 04 01 07, and the
        // field ends with two zero bytes.
        asn1.writeMessageField(true, 0x30, new TaggedMessage[]{element, element});
        assertArrayEquals(new byte[]{0x30, (byte) 0x80, 4, 1, 7, 4, 1, 7, 0, 0}, bytes.toByteArray());

        bytes.reset();
        // Tag 200 needs the long form: 0xA0 with its low five bits set gives 0xBF, then 200 in
        // base 128 as 0x81 0x48, three tag bytes in all; the second writer appends 0x80 | 3 to the
        // same stream.
        asn1.writeTaggedVarint(true, 0xA0, 200);
        asn1.createWriter().writeTaggedVarint(true, 0x80, 3);
        assertArrayEquals(new byte[]{(byte) 0xBF, (byte) 0x81, 0x48, (byte) 0x83}, bytes.toByteArray());
        assertEquals(3, ServiceCodec.computeTagLengthSize(200));
    }
}
