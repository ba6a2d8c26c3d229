/*
 * Carries one service endpoint as a device, a service description and a list of channel id
 * strings, any of which may be null. equals and hashCode both treat a null field as its own state.
 * write emits only the non-null fields, each under its own descriptor with ids 1 to 3 in that
 * order.
 */
package app.rpc;

import b8.ProtocolException;
import java.io.Serializable;
import java.util.List;
import animation.BaseAnimatableValue;

public class ServiceEndpointData
  implements Serializable
{
  public DeviceInfo device;
  public ServiceDescription serviceDescription;
  public List<String> channelIds;
  /**
   * Field id 1 with type code 12. The value is written through the device's own write method.
   */
  public static final c8.FieldDescriptor deviceField = new c8.FieldDescriptor("device", (byte)12, (short)1);
  public static final c8.FieldDescriptor serviceDescriptionField = new c8.FieldDescriptor("serviceDescription", (byte)12, (short)2);
  /**
   * Field id 3 with type code 15. A list header follows it, and the elements are written with
   * writeString under element code 11.
   */
  public static final c8.FieldDescriptor channelIdsField = new c8.FieldDescriptor("channelIds", (byte)15, (short)3);
  
  public ServiceEndpointData(DeviceInfo device, ServiceDescription serviceDescription, List<String> channelIds)
  {
    this.device = device;
    this.serviceDescription = serviceDescription;
    this.channelIds = channelIds;
  }
  
  public boolean equals(Object otherObj)
  {
    if (otherObj == null) {
      return false;
    }
    if ((otherObj instanceof ServiceEndpointData))
    {
      ServiceEndpointData other = (ServiceEndpointData)otherObj;
      // A field matches when both sides are null, or when both are set and equal. device and
      // serviceDescription are compared with isEqualTo, and channelIds with List.equals, which
      // compares elements in order. For example, a null device on one side against a set device on
      // the other fails at the presence check and returns false.
      return ((this.device != null) == (other.device != null)) && ((this.device == null) || (other.device == null) || (this.device.isEqualTo(other.device)))
      
      	&& ((this.serviceDescription != null) == (other.serviceDescription != null)) && ((this.serviceDescription == null) || (other.serviceDescription == null) || (this.serviceDescription.isEqualTo(other.serviceDescription)))
      
      	&& ((this.channelIds != null) == (other.channelIds != null)) && ((this.channelIds == null) || (other.channelIds == null) || (this.channelIds.equals(other.channelIds)));
    }
    return false;
  }
  
  public int hashCode()
  {
    // For each field, a presence flag is mixed in before its value, in the same field order as
    // equals. A null field and a set one therefore feed different sequences.
    b8.HashBuilder hash = new b8.HashBuilder();
    boolean present_device = this.device != null;
    hash.addPresence(present_device);
    if (present_device) {
      hash.add(this.device);
    }
    boolean present_serviceDescription = this.serviceDescription != null;
    hash.addPresence(present_serviceDescription);
    if (present_serviceDescription) {
      hash.add(this.serviceDescription);
    }
    boolean present_channelIds = this.channelIds != null;
    hash.addPresence(present_channelIds);
    if (present_channelIds) {
      hash.add(this.channelIds);
    }
    return hash.code;
  }
  
  public void write(BaseAnimatableValue oprot)
    throws ProtocolException
  {
    // Opens the struct under the name ServiceEndpointData. The endObject and endDocument calls at
    // the end close it.
    ArgsWriter.writeArgs("ServiceEndpointData", 1, oprot);
    // A null field is left out entirely rather than written as empty, so the receiver sees it as
    // absent.
    if (this.device != null)
    {
      oprot.writeSource(deviceField);
      this.device.write(oprot);
      oprot.endField();
    }
    if (this.serviceDescription != null)
    {
      oprot.writeSource(serviceDescriptionField);
      this.serviceDescription.write(oprot);
      oprot.endField();
    }
    if (this.channelIds != null)
    {
      oprot.writeSource(channelIdsField);
      
      // The header carries element code 11 and the size taken at this point. The list must not
      // change between this size call and the loop, or the count and the elements will disagree.
      oprot.writeNumber(new c8.ListDescriptor((byte)11, 
        this.channelIds.size(), 0));
      for (String channelId : this.channelIds)
      {
        oprot.writeString(channelId);
      }
      oprot.endArray();
      
      oprot.endField();
    }
    // Closes the struct after all present fields have been written, in field-id order 1, 2, 3.
    oprot.endObject();
    oprot.endDocument();
  }
  
  /**
   * Leaves all three fields null, so write then emits a struct with no fields.
   */
  public ServiceEndpointData() {}
  
  /**
   * Prints every field and uses the text null for absent ones, for example
   * ServiceEndpointData(device:null, serviceDescription:null, channelIds:...). channelIds is
   * printed through the list's own toString.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("ServiceEndpointData(");
    sb.append("device:");
    if (this.device == null) {
      sb.append("null");
    } else {
      sb.append(this.device);
    }
    sb.append(", ");
    sb.append("serviceDescription:");
    if (this.serviceDescription == null) {
      sb.append("null");
    } else {
      sb.append(this.serviceDescription);
    }
    sb.append(", ");
    sb.append("channelIds:");
    if (this.channelIds == null) {
      sb.append("null");
    } else {
      sb.append(this.channelIds);
    }
    sb.append(")");
    return sb.toString();
  }
}
