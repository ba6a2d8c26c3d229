/*
 * Wraps a name and version in h7.r_2 for M, then calls B and N.
 */
package app.rpc;

public final class ArgsHelper {
    public static void writeArgs(String servicename, int version, r2.h_2 oprot) throws e8.e_2 {
        oprot.M(new h7.r_2(servicename, version));
        oprot.B();
        oprot.N();
    }
}
