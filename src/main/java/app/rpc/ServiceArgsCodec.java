/*
 * Reads and writes a family of structs that carry no fields, choosing the struct by a fixed
 * methodIndex. read consumes one whole struct from the protocol object by discarding every field
 * until the type-0 marker, so a peer that sends extra fields still leaves the stream positioned
 * after the struct. write emits only the struct name that methodIndex picks, through ArgsHelper.
 * The index is final, so an instance keeps one mapping for its whole life.
 */
package app.rpc;

import c8.ReadException;
import e8.ServiceException;
import java.io.Serializable;
import animation.BaseAnimatableValue;

public final class ServiceArgsCodec implements Serializable {
  /**
   * Drives both read and write. Indices 0 to 8 have their own struct name in write, and any other
   * value falls to the default.
   */
  public final int methodIndex;
  
  public ServiceArgsCodec(int methodIndex) {
    this.methodIndex = methodIndex;
  }
  
  // These structs declare no fields, so every incoming field is skipped.
  public void read(BaseAnimatableValue iprot) throws ReadException, ServiceException {
    // Cases 0 to 7 run the same steps as the code after the switch, so methodIndex 8 or any other
    // value reads the same way. The outcome of read never depends on methodIndex.
    switch (this.methodIndex) {default: break;case 0:iprot.readDate();
      for (;;) {
        // Each field header comes back as a FieldDescriptor. Only its type is consulted, and its
        // id is ignored because no field is kept.
        c8.FieldDescriptor field = iprot.readNumberToken();
        // Type 0 marks the end of the fields, so the loop stops without skipping anything for it.
        if (field.type == 0) {
          break;
        }
        // Discards the field's value according to its type code, so fields of any type are
        // consumed rather than left in the stream.
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        // Runs once per field after its value, matching the readNumberToken call that opened the
        // field.
        iprot.skipValue();
      }
      // Pairs with the readDate call that opened the struct, and runs only after the type-0 marker
      // has been seen.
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
    case 7:iprot.readDate();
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
    // Reached for any methodIndex without a case, such as 8 or a negative value. The steps are
    // identical to the cases above.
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
    // For example, methodIndex 5 writes getLocalRegisteredServices_args, while 9 or -1 hit the
    // default and write getStatus_args. Cases match by value, so the source order of 4 and 5 does
    // not matter.
    switch (this.methodIndex)
    {
    default: 
      // The 1 after each name is the same for every index, so only the name varies with
      // methodIndex.
      ArgsHelper.writeArgs("getStatus_args", 1, oprot);
      return;
    case 0: 
      ArgsHelper.writeArgs("getDeviceServices_args", 1, oprot);
      return;
    case 1: 
      ArgsHelper.writeArgs("remoteServicesFound_result", 1, oprot);
      return;
    case 2: 
      ArgsHelper.writeArgs("cancelSearch_result", 1, oprot);
      return;
    case 3: 
      ArgsHelper.writeArgs("deregisterCallback_result", 1, oprot);
      return;
    case 5: 
      ArgsHelper.writeArgs("getLocalRegisteredServices_args", 1, oprot);
      return;
    case 4: 
      ArgsHelper.writeArgs("getAllServices_args", 1, oprot);
      return;
    case 6: 
      ArgsHelper.writeArgs("searchAll_result", 1, oprot);
      return;
    case 7: 
      ArgsHelper.writeArgs("verifyConnectivity_result", 1, oprot);
      return;
    case 8: 
      ArgsHelper.writeArgs("getDuration_args", 1, oprot);
      return;
    }
  }
}
