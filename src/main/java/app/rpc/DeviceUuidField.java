/*
 * Holds the uuid field descriptor with type code 11 and field id 1.
 */
package app.rpc;

import java.io.Serializable;

public final class DeviceUuidField implements Serializable
{
  public static final c8.FieldDescriptor uuidField = new c8.FieldDescriptor("uuid", (byte)11, (short)1);
}
