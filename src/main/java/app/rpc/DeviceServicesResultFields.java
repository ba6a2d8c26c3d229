/*
 * Exposes one success descriptor with type code 12 and id 0, and RESULT_FIELD refers to that same
 * instance.
 */
package app.rpc;

import java.io.Serializable;

public final class DeviceServicesResultFields implements Serializable
{
  public static final c8.FieldDescriptor successField = new c8.FieldDescriptor("success", (byte)12, (short)0);
  public static final c8.FieldDescriptor RESULT_FIELD = successField;
}
