/*
 * The caller chooses the version written here, whereas IdStruct.write always passes 1.
 */
package app.rpc;

public final class StructHeader {
    /**
     * Writes only the struct's start; the caller writes the fields and the end.
     */
    public static void write(String name, int version, r2.h_2 oprot) throws e8.e_2 {
        oprot.M(new h7.r_2(name, version));
    }
}
