// Stand-in for libthrift's TProtocolUtil under a second name.
package c8;

public class ProtocolUtil extends k_2 {
    public static void skip(r2.h_2 prot, byte type, int maxDepth) throws i_2, e8.e_2 {
        b(prot, type, maxDepth);
    }
}
