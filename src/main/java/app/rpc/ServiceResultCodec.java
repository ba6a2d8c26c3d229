/*
 * Pairs a fixed methodIndex with one of several field-less structs: it writes that struct's name
 * and discards the struct's incoming bytes. read walks a single struct by opening it, dropping
 * each field by type code until a type-0 marker, and then closing it, so extra fields from a peer
 * never remain in the stream. write sends only the struct name that methodIndex chooses, through
 * ArgsHelper. The index is final, so one instance always maps to the same struct.
 */
package app.rpc;

import c8.ReadException;
import e8.ServiceException;
import java.io.Serializable;
import animation.BaseAnimatableValue;

public final class ServiceResultCodec implements Serializable {
  /**
   * Indices 0 to 9 select a named struct in write. read has cases only for 0 to 6, but every path
   * behaves the same.
   */
  public final int methodIndex;
  
  public ServiceResultCodec(int methodIndex) {
    this.methodIndex = methodIndex;
  }
  
  // These structs declare no fields, so every incoming field is skipped.
  public void read(BaseAnimatableValue iprot) throws ReadException, ServiceException {
    // Cases 0 to 6 and the code after the switch are the same steps, so methodIndex 7, 9 or -3
    // reads exactly as 0 does.
    switch (this.methodIndex) {default: break;case 0:iprot.readDate();
      for (;;) {
        // Only the type of each header matters. Ids are never checked because nothing is stored.
        c8.FieldDescriptor field = iprot.readNumberToken();
        // A type of 0 is the end marker, and no value follows it.
        if (field.type == 0) {
          break;
        }
        // Drops this field's value using its type code, whatever that type is.
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        // Closes each field after its value is dropped, once per pass of the loop.
        iprot.skipValue();
      }
      // Closes the struct opened by readDate, and only after the end marker.
      iprot.skipDate();
      return;
    case 1:iprot.readDate();
      for (;;) {
        c8.FieldDescriptor field = iprot.readNumberToken();
        if (field.type == 0) {
          break;
        }
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        iprot.skipValue();
      }
      iprot.skipDate();
      return;
    case 2:iprot.readDate();
      for (;;) {
        c8.FieldDescriptor field = iprot.readNumberToken();
        if (field.type == 0) {
          break;
        }
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        iprot.skipValue();
      }
      iprot.skipDate();
      return;
    case 3:iprot.readDate();
      for (;;) {
        c8.FieldDescriptor field = iprot.readNumberToken();
        if (field.type == 0) {
          break;
        }
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        iprot.skipValue();
      }
      iprot.skipDate();
      return;
    case 4:iprot.readDate();
      for (;;) {
        c8.FieldDescriptor field = iprot.readNumberToken();
        if (field.type == 0) {
          break;
        }
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        iprot.skipValue();
      }
      iprot.skipDate();
      return;
    case 5:iprot.readDate();
      for (;;) {
        c8.FieldDescriptor field = iprot.readNumberToken();
        if (field.type == 0) {
          break;
        }
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        iprot.skipValue();
      }
      iprot.skipDate();
      return;
    case 6:iprot.readDate();
      for (;;) {
        c8.FieldDescriptor field = iprot.readNumberToken();
        if (field.type == 0) {
          break;
        }
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        iprot.skipValue();
      }
      iprot.skipDate();
      return;
    }
    // Shared path for every methodIndex not listed in the switch, with the same open, skip and
    // close order.
    iprot.readDate();
    
    for (;;)
    {
      c8.FieldDescriptor field = iprot.readNumberToken();
      if (field.type == 0) {
        break;
      }
      c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
      iprot.skipValue();
    }
    iprot.skipDate();
  }
  
  public void write(BaseAnimatableValue oprot)
    throws ServiceException
  {
    // For example, methodIndex 6 writes search_result and 9 writes pause_args. 10 or any negative
    // index falls to the default and writes stop_args.
    switch (this.methodIndex)
    {
    default: 
      ArgsHelper.writeArgs("stop_args", 1, oprot);
      return;
    case 0: 
      ArgsHelper.writeArgs("getFullDeviceInfo_args", 1, oprot);
      return;
    case 1: 
      ArgsHelper.writeArgs("remoteServicesLost_result", 1, oprot);
      return;
    case 2: 
      ArgsHelper.writeArgs("clearDiscoveredCache_args", 1, oprot);
      return;
    case 3: 
      ArgsHelper.writeArgs("deregisterDataExporter_result", 1, oprot);
      return;
    case 4: 
      ArgsHelper.writeArgs("getAvailableExplorers_args", 1, oprot);
      return;
    case 5: 
      ArgsHelper.writeArgs("registerDataExporter_result", 1, oprot);
      return;
    case 6: 
      ArgsHelper.writeArgs("search_result", 1, oprot);
      return;
    case 7: 
      ArgsHelper.writeArgs("whisperlinkConsumerInit_result", 1, oprot);
      return;
    case 8: 
      ArgsHelper.writeArgs("getMediaInfo_args", 1, oprot);
      return;
    case 9: 
      ArgsHelper.writeArgs("pause_args", 1, oprot);
      return;
    }
  }
}
