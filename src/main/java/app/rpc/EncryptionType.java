/*
 * Represents an encryption mode as an integer code behind a value-enum interface. It offers six
 * shared constants and a lookup from upper-case names to those constants.
 */
package app.rpc;

import b8.ValueEnum;
import java.io.Serializable;

public class EncryptionType implements ValueEnum, Serializable
{
  public final int value;
  public static final EncryptionType noEncryption = new EncryptionType(0);
  public static final EncryptionType externalEncryption = new EncryptionType(1);
  public static final EncryptionType serviceEncryption = new EncryptionType(2);
  public static final EncryptionType internalEncryption = new EncryptionType(4);
  public static final EncryptionType authenticated = new EncryptionType(8);
  /**
   * The codes are 0, 1, 2, 4, 8 and 9, and 9 is the bitwise OR of the authenticated code 8 and the
   * externalEncryption code 1.
   */
  public static final EncryptionType authenticatedExternalEncryption = new EncryptionType(9);
  
  /**
   * The constructor is public, so instances other than the constants can exist. equals is not
   * overridden here, so compare modes through getValue rather than by reference.
   */
  public EncryptionType(int value)
  {
    this.value = value;
  }
  
  @Override
  public int getValue()
  {
    return this.value;
  }
  
  /**
   * Names match exactly and case-sensitively. Any unknown name returns null, and so does null,
   * which never throws because each literal is the receiver of equals.
   */
  public static EncryptionType findByName(String name)
  {
    if ("NO_ENCRYPTION".equals(name)) {
      return noEncryption;
    }
    if ("EXTERNAL_ENCRYPTION".equals(name)) {
      return externalEncryption;
    }
    if ("SERVICE_ENCRYPTION".equals(name)) {
      return serviceEncryption;
    }
    if ("INTERNAL_ENCRYPTION".equals(name)) {
      return internalEncryption;
    }
    if ("AUTHENTICATED".equals(name)) {
      return authenticated;
    }
    if ("AUTHENTICATED_EXTERNAL_ENCRYPTION".equals(name)) {
      return authenticatedExternalEncryption;
    }
    return null;
  }
}
