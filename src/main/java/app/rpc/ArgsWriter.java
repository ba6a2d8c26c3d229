/*
 * Forwards name, version and protocol unchanged to StructHeader.write.
 */
package app.rpc;

import animation.BaseAnimatableValue;

public final class ArgsWriter {
    public static void writeArgs(String name, int version, BaseAnimatableValue oprot) throws e8.e_2 {
        StructHeader.write(name, version, oprot);
    }
}
