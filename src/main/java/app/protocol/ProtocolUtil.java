/*
 * Both methods pass the protocol and type code to the same c8.k_2.b call. skipFieldType is
 * skipField with Integer.MAX_VALUE as the depth limit.
 */
package app.protocol;

import animation.BaseAnimatableValue;

public class ProtocolUtil {
    /**
     * Skips one value of the given type code, nesting no deeper than maxDepth.
     */
    public static void skipField(BaseAnimatableValue prot, byte type, int maxDepth) throws c8.i_2, e8.e_2 {
        c8.k_2.b(prot, type, maxDepth);
    }

    public static void skipFieldType(BaseAnimatableValue prot, byte type) throws c8.i_2, e8.e_2 {
        c8.k_2.b(prot, type, Integer.MAX_VALUE);
    }
}
