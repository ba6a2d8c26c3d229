/*
 * Holds a user's id, first name and last name as optional strings and converts them to and from a
 * field-tagged protocol stream. read fills fields by id, write emits only the non-null ones under
 * ids 1 to 3, and equals and hashCode treat null as a distinct state. All three fields use type
 * code 11, which read consumes with readString.
 */
package app.rpc;

import b8.ProtocolException;
import java.io.Serializable;
import animation.BaseAnimatableValue;

public class UserInfo
  implements Serializable
{
  public String userId;
  public String firstName;
  public String lastName;
  public static final c8.FieldDescriptor userIdField = new c8.FieldDescriptor("userId", (byte)11, (short)1);
  public static final c8.FieldDescriptor firstNameField = new c8.FieldDescriptor("firstName", (byte)11, (short)2);
  public static final c8.FieldDescriptor lastNameField = new c8.FieldDescriptor("lastName", (byte)11, (short)3);
  
  public boolean equals(Object otherObj)
  {
    if (otherObj == null) {
      return false;
    }
    if ((otherObj instanceof UserInfo))
    {
      UserInfo other = (UserInfo)otherObj;
      // Each field matches when both sides are null, or when both are set and equal by
      // String.equals. Two instances with all fields null are therefore equal.
      return ((this.userId != null) == (other.userId != null)) && ((this.userId == null) || (other.userId == null) || (this.userId.equals(other.userId)))
      
      	&& ((this.firstName != null) == (other.firstName != null)) && ((this.firstName == null) || (other.firstName == null) || (this.firstName.equals(other.firstName)))
      
      	&& ((this.lastName != null) == (other.lastName != null)) && ((this.lastName == null) || (other.lastName == null) || (this.lastName.equals(other.lastName)));
    }
    return false;
  }
  
  public int hashCode()
  {
    // Each field adds a presence flag and then, only if it is set, its value, in id order.
    b8.HashBuilder hash = new b8.HashBuilder();
    boolean present_userId = this.userId != null;
    hash.addPresence(present_userId);
    if (present_userId) {
      hash.add(this.userId);
    }
    boolean present_firstName = this.firstName != null;
    hash.addPresence(present_firstName);
    if (present_firstName) {
      hash.add(this.firstName);
    }
    boolean present_lastName = this.lastName != null;
    hash.addPresence(present_lastName);
    if (present_lastName) {
      hash.add(this.lastName);
    }
    return hash.code;
  }
  
  public void read(BaseAnimatableValue iprot)
    throws ProtocolException
  {
    // Fields may arrive in any order and any may be missing. A field absent from the stream keeps
    // whatever value the object already had, so reading into a reused instance can leave old
    // values behind.
    iprot.readDate();
    for (;;)
    {
      c8.FieldDescriptor field = iprot.readNumberToken();
      // Type 0 ends the field list and is not followed by a value.
      if (field.type == 0) {
        break;
      }
      short id = field.id;
      // Dispatches on the field id, never the name, so ids 1, 2 and 3 map to userId, firstName and
      // lastName.
      switch (id)
      {
      case 1: 
        // A known id with the wrong type code is skipped rather than rejected. For example, id 1
        // sent with code 8 leaves userId untouched.
        if (field.type == 11) {
          this.userId = iprot.readString();
        } else {
          c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        }
        break;
      case 2: 
        if (field.type == 11) {
          this.firstName = iprot.readString();
        } else {
          c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        }
        break;
      case 3: 
        if (field.type == 11) {
          this.lastName = iprot.readString();
        } else {
          c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        }
        break;
      // Unknown ids are discarded by type code, so reading continues with the next field.
      default: 
        c8.ProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
      }
      // Runs after every field, whether it was read or skipped.
      iprot.skipValue();
    }
    // Closes the struct opened by readDate once the end marker has been seen.
    iprot.skipDate();
  }
  
  public void write(BaseAnimatableValue oprot)
    throws ProtocolException
  {
    // Opens the struct under the name UserInfo. endObject and endDocument at the end close it.
    ArgsWriter.writeArgs("UserInfo", 1, oprot);
    // Null fields are left out, so a UserInfo with only userId set writes just field 1.
    if (this.userId != null)
    {
      oprot.writeSource(userIdField);
      oprot.writeString(this.userId);
      oprot.endField();
    }
    if ((this.firstName != null) && (this.firstName != null))
    {
      oprot.writeSource(firstNameField);
      oprot.writeString(this.firstName);
      oprot.endField();
    }
    if ((this.lastName != null) && (this.lastName != null))
    {
      oprot.writeSource(lastNameField);
      oprot.writeString(this.lastName);
      oprot.endField();
    }
    oprot.endObject();
    oprot.endDocument();
  }
  
  /**
   * All three fields start null.
   */
  public UserInfo() {}
  
  /**
   * userId always appears, printed as null when absent, while firstName and lastName appear only
   * when set. For example, userId u1 with lastName ln and no firstName prints UserInfo(userId:u1,
   * lastName:ln).
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("UserInfo(");
    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    if (this.firstName != null)
    {
      sb.append(", ");
      sb.append("firstName:");
      if (this.firstName == null) {
        sb.append("null");
      } else {
        sb.append(this.firstName);
      }
    }
    if (this.lastName != null)
    {
      sb.append(", ");
      sb.append("lastName:");
      if (this.lastName == null) {
        sb.append("null");
      } else {
        sb.append(this.lastName);
      }
    }
    sb.append(")");
    return sb.toString();
  }
}
