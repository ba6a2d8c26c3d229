/*
 * Sends callback messages about service changes to a peer through a protocol object.
 * ServicesCallbackClient writes a message header with a rising sequence number and then an args
 * struct. That struct holds a string-to-string filter map and, for servicesUpdate, a list of
 * ServiceEndpointData structs. The client then closes the message and flushes the transport. The
 * nested holder classes supply the field descriptors, and the factory builds a client bound to one
 * protocol object.
 */
package app.rpc;

import e8.Transport;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import animation.BaseAnimatableValue;

public class ServicesCallbacks
{
  public static final class FilterFieldHolder implements Serializable
  {
    /**
     * Filter descriptor for refreshComplete: type code 13, the code that precedes the map written
     * after it, and id 1.
     */
    public static final c8.FieldDescriptor filterField = new c8.FieldDescriptor("filter", (byte)13, (short)1);
  }
  
  public static final class ServicesUpdateFields implements Serializable
  {
    public static final c8.FieldDescriptor filterField = new c8.FieldDescriptor("filter", (byte)13, (short)1);
    /**
     * Type code 15 is followed by a list header whose elements use code 12 and are written as
     * ServiceEndpointData structs.
     */
    public static final c8.FieldDescriptor serviceEndpointListField = new c8.FieldDescriptor("serviceEndpointList", (byte)15, (short)2);
  }
  
  public static class ServicesCallbackClient implements b8.CallbackSender, ServicesCallbacks.ServicesCallbackListener
  {
    /**
     * Every message is written and flushed through this one object, and its values field is cast
     * to Transport for the flush.
     */
    public BaseAnimatableValue oprot;
    /**
     * Starts at 0 and is pre-incremented, so the first message carries 1. Both send methods share
     * it, so servicesUpdate followed by refreshComplete sends 1 and then 2. Past Integer.MAX_VALUE
     * it wraps to a negative number.
     */
    public int seqId;
    
    @Override
    public void sendServicesUpdate(Map<String, String> filter, List<ServiceEndpointData> serviceEndpointList)
      throws b8.ProtocolException
    {
      // The message header goes out first, with message type byte 1 and the next sequence number,
      // before any args.
      this.oprot.writeValue(new c8.MessageDescriptor("servicesUpdate", (byte)1, ++this.seqId));
      
      BaseAnimatableValue oprot = this.oprot;
      ArgsWriter.writeArgs("servicesUpdate_args", 1, oprot);
      // A null filter leaves field 1 out rather than sending an empty map.
      if (filter != null)
      {
        oprot.writeSource(ServicesUpdateFields.filterField);
        
        // Key and value codes are both 11, and the size is read once here. The loop then writes
        // each key followed by its value, so the map must not change while it is written.
        oprot.writeToken(new c8.MapDescriptor((byte)11, 
          (byte)11, filter.size()));
        for (Iterator iterator = filter.entrySet().iterator(); iterator.hasNext();)
        {
          Entry<String, String> entry = (Entry)iterator.next();
          
          oprot.writeString((String)entry.getKey());
          
          oprot.writeString((String)entry.getValue());
        }
        oprot.endMap();
        
        oprot.endField();
      }
      // A null list omits field 2. An empty list still writes a header with size 0 and no
      // elements.
      if (serviceEndpointList != null)
      {
        oprot.writeSource(ServicesUpdateFields.serviceEndpointListField);
        
        oprot.writeNumber(new c8.ListDescriptor((byte)12, 
          serviceEndpointList.size(), 0));
        for (ServiceEndpointData endpoint : serviceEndpointList)
        {
          // Each endpoint writes its own complete struct, and a null element throws
          // NullPointerException here.
          endpoint.write(oprot);
        }
        oprot.endArray();
        
        oprot.endField();
      }
      // Closing order is struct, then document, then message, and after that the transport flush.
      oprot.endObject();
      oprot.endDocument();
      oprot.endMessage();
      ((Transport) this.oprot.values).flush();
    }
    
    @Override
    public void sendRefreshComplete(Map<String, String> filter)
      throws b8.ProtocolException
    {
      // Same framing as sendServicesUpdate but with only the filter field, whose descriptor comes
      // from FilterFieldHolder. It takes the next number from the shared counter.
      this.oprot.writeValue(new c8.MessageDescriptor("refreshComplete", (byte)1, ++this.seqId));
      
      BaseAnimatableValue oprot = this.oprot;
      ArgsWriter.writeArgs("refreshComplete_args", 1, oprot);
      if (filter != null)
      {
        oprot.writeSource(ServicesCallbacks.FilterFieldHolder.filterField);
        
        oprot.writeToken(new c8.MapDescriptor((byte)11, 
          (byte)11, filter.size()));
        for (Iterator iterator = filter.entrySet().iterator(); iterator.hasNext();)
        {
          Map.Entry<String, String> entry = (Map.Entry)iterator.next();
          
          oprot.writeString((String)entry.getKey());
          
          oprot.writeString((String)entry.getValue());
        }
        oprot.endMap();
        
        oprot.endField();
      }
      oprot.endObject();
      oprot.endDocument();
      oprot.endMessage();
      ((Transport) this.oprot.values).flush();
    }
    
    public ServicesCallbackClient(BaseAnimatableValue iprot, BaseAnimatableValue oprot)
    {
      this.oprot = oprot;
    }
    
    public static class ServicesCallbackClientFactory
      implements b8.CallbackSenderFactory
    {
      @Override
      public b8.CallbackSender create(BaseAnimatableValue protocol)
      {
        // Passes the same protocol object as both arguments, so the client writes to the protocol
        // it was created for.
        return new ServicesCallbacks.ServicesCallbackClient(protocol, protocol);
      }
    }
  }
  
  /**
   * Callback operations a client sends. Each may throw ProtocolException from the protocol writes.
   */
  public static abstract interface ServicesCallbackListener
  {
    public abstract void sendServicesUpdate(Map<String, String> paramMap, List<ServiceEndpointData> paramList)
      throws b8.ProtocolException;
    
    public abstract void sendRefreshComplete(Map<String, String> paramMap)
      throws b8.ProtocolException;
  }
}
