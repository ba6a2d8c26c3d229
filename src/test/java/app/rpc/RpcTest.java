/*
 * Tests the generated RPC classes over real protocol objects. One test runs a DeviceServiceClient
 * through pipes against a ServiceCodec that forwards to a recording proxy of DeviceService2.
 * Another checks the exact messages a ServicesCallbacks client writes into a memory buffer. The
 * last checks UserInfo's write, read, equality and toString, and that it skips fields it cannot
 * use. TestProtocol.of wraps each Thrift transport in the protocol type these classes take.
 */
package app.rpc;

import static org.junit.Assert.*;

import animation.BaseAnimatableValue;
import app.service.ServiceCodec;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class RpcTest {
    /**
     * The DeviceInfo has only its id set, which is why it prints as Device(uuid:...) in the
     * recorded calls.
     */
    private static DeviceInfo device(String uuid) {
        DeviceInfo d = new DeviceInfo();
        d.id = uuid;
        return d;
    }

    /** The client on one end of a pair of pipes, ServiceCodec serving the other end in a thread. */
    private static DeviceServiceClient connect(ServiceCodec codec) throws Exception {
        // The two pipes cross: the client writes into serverIn and reads from clientIn, and the
        // server does the reverse.
        PipedInputStream clientIn = new PipedInputStream(), serverIn = new PipedInputStream();
        PipedOutputStream clientOut = new PipedOutputStream(serverIn), serverOut = new PipedOutputStream(clientIn);
        BaseAnimatableValue<Object, Object> server = TestProtocol.of(new TIOStreamTransport(serverIn, serverOut));
        // Serves one call after another until a pipe breaks; the exception then ends the loop and
        // is dropped.
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    codec.handleInvocation(server, server);
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so the server, still blocked on its pipe, does not keep the JVM alive
        // after the test.
        thread.setDaemon(true);
        thread.start();
        return (DeviceServiceClient) new DeviceServiceClient.ClientFactory().a(TestProtocol.of(new TIOStreamTransport(clientIn, clientOut)));
    }

    @Test
    public void clientCallsReachTheDeviceServiceAndRepliesDecode() throws Exception {
        UserInfo user = new UserInfo();
        user.userId = "u1";
        List<String> calls = new ArrayList<>();
        // Records each method name with its arguments. It returns the user for getCurrentUserInfo
        // and null for every other method.
        DeviceService2 service = (DeviceService2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceService2.class}, (p, m, a) -> {
            calls.add(m.getName() + Arrays.deepToString(a));
            return m.getName().equals("getCurrentUserInfo") ? user : null;
        });
        DeviceServiceClient client = connect(new ServiceCodec(service));

        assertEquals(user, client.getCurrentUserInfo(true));
        ServiceDescription remote = new ServiceDescription();
        remote.id = "remote";
        // Nothing is returned here. The recorded calls list is what shows that the device, list
        // and string arrived intact.
        client.remoteServicesFound(device("tv-1"), Arrays.asList(remote), "mdns");
        // A null result leaves field 0 out of the reply: the client raises code 5.
        Exception missing = assertThrows(Exception.class, () -> client.getLocalService("x"));
        assertEquals(5, ((b8.b_2) missing).type);
        // The toString forms of DeviceInfo and ServiceDescription appear inside these strings, so
        // their formats are checked as well.
        assertEquals(Arrays.asList("getCurrentUserInfo[true]", "remoteServicesFound[Device(uuid:tv-1), [Description(sid:remote)], mdns]",
                "getLocalService[x]"), calls);
        // Three calls were made, and the client's counter ends at 3.
        assertEquals(3, client.sequenceId);
    }

    @Test
    public void servicesCallbacksSendTwoCalls() throws Exception {
        // No reply is ever read. Both messages pile up in the buffer and are read back in the
        // order they were sent.
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        ServicesCallbacks.ServicesCallbackListener callbacks = (ServicesCallbacks.ServicesCallbackListener)
                new ServicesCallbacks.ServicesCallbackClient.ServicesCallbackClientFactory().create(TestProtocol.of(buffer));
        callbacks.sendServicesUpdate(Collections.singletonMap("type", "tv"),
                Arrays.asList(new ServiceEndpointData(device("tv-1"), null, Arrays.asList("c1"))));
        callbacks.sendRefreshComplete(null);

        TBinaryProtocol in = new TBinaryProtocol(buffer);
        // Sequence ids start at 1 and rise by one per call, so servicesUpdate gets 1 and
        // refreshComplete gets 2.
        TMessage update = in.readMessageBegin();
        assertEquals("servicesUpdate", update.name);
        assertEquals(1, update.seqid);
        in.readStructBegin();
        // Field 1 is the map, with one entry from type to tv.
        assertEquals(1, in.readFieldBegin().id);
        assertEquals(1, in.readMapBegin().size);
        assertEquals("type", in.readString());
        assertEquals("tv", in.readString());
        // Field 2, the endpoint list, is skipped using only its declared type, which shows it was
        // written in a well-formed way.
        TField list = in.readFieldBegin();
        assertEquals(2, list.id);
        TProtocolUtil.skip(in, list.type);
        // Type 0 is the stop marker, so servicesUpdate has exactly two argument fields.
        assertEquals(0, in.readFieldBegin().type);
        TMessage refresh = in.readMessageBegin();
        assertEquals("refreshComplete", refresh.name);
        assertEquals(2, refresh.seqid);
        in.readStructBegin();
        // The null argument is left out, so this struct holds only the stop marker.
        assertEquals(0, in.readFieldBegin().type);
    }

    @Test
    public void userInfoRoundTripsAndSkipsWhatItDoesNotKnow() throws Exception {
        // The same buffer is written and then read, so the read consumes exactly what was just
        // written.
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        BaseAnimatableValue<Object, Object> prot = TestProtocol.of(buffer);
        UserInfo user = new UserInfo();
        user.userId = "7";
        user.lastName = "Doe";
        user.write(prot);
        UserInfo back = new UserInfo();
        back.read(prot);
        assertEquals(user, back);
        assertEquals(user.hashCode(), back.hashCode());
        // toString lists only the fields that are set, so firstName is left out.
        assertEquals("UserInfo(userId:7, lastName:Doe)", back.toString());

        // A known id with another type, and an unknown id, are skipped.
        TBinaryProtocol out = new TBinaryProtocol(buffer);
        // Type 8 is the binary protocol's i32 and type 11 is its string. userId is the string 7
        // above, so this id arrives with the wrong type.
        out.writeFieldBegin(new TField("userId", (byte) 8, (short) 1));
        out.writeI32(5);
        out.writeFieldBegin(new TField("extra", (byte) 11, (short) 9));
        out.writeString("x");
        // Field 2 has the expected string type and is the only value this read keeps.
        out.writeFieldBegin(new TField("firstName", (byte) 11, (short) 2));
        out.writeString("Ann");
        // The stop marker alone ends the struct. No struct header is needed, because in the binary
        // protocol readStructBegin reads no bytes.
        out.writeFieldStop();
        UserInfo other = new UserInfo();
        other.read(prot);
        assertNull(other.userId);
        assertEquals("Ann", other.firstName);
    }
}
