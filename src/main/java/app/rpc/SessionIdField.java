/*
 * Declares the sid descriptor with type code 11 and id 1. FIELD is an alias for that same
 * instance.
 */
package app.rpc;

import java.io.Serializable;

public final class SessionIdField implements Serializable
{
  public static final c8.FieldDescriptor sidField = new c8.FieldDescriptor("sid", (byte)11, (short)1);
  public static final c8.FieldDescriptor FIELD = sidField;
}
