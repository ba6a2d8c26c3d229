// Stand-in for libthrift's TProtocolUtil under its short name: skip hands on to TProtocolUtil.skip.
package c8;

import org.apache.thrift.protocol.TProtocolUtil;

public class k_2 {
    public static void b(r2.h_2 prot, byte type, int maxDepth) throws i_2, e8.e_2 {
        prot.put(p -> TProtocolUtil.skip(p, type, maxDepth));
    }
}
