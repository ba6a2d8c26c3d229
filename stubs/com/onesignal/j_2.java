// Stand-in for an outside SDK's interface that ServiceCodec implements (no members).
package com.onesignal;

public interface j_2 {
}
