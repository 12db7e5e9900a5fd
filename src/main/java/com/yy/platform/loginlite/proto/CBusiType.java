/*
 * Maps the numbers 0 to 8 of a protobuf enum to named constants, with UNRECOGNIZED for numbers the
 * schema does not define. forNumber does the number-to-constant lookup, and internalValueMap
 * exposes it to the protobuf runtime. The descriptor-based methods tie each constant to the first
 * enum type in LoginServerProto's file descriptor.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import mellevia.loginserver.LoginServerProto;

public enum CBusiType
  implements ProtocolMessageEnum
{
  CBUSITYPE_NOUSE(0), 

  CBUSITYPE_LOGIN(1), 

  CBUSITYPE_REGISTER(2), 

  CBUSITYPE_MODIFY_PWD(3), 

  CBUSITYPE_FIND_PWD(4), 

  CBUSITYPE_BIND_MOB(5), 

  CBUSITYPE_MODIFY_MOB(6), 

  CBUSITYPE_BIND_EMAIL(7), 

  CBUSITYPE_MODIFY_EMAIL(8), 
  /**
   * Has no wire number of its own; -1 is only a placeholder, and getNumber refuses to return it.
   */
  UNRECOGNIZED(-1);


  public static final int CBUSITYPE_NOUSE_VALUE = 0;

  public static final int CBUSITYPE_LOGIN_VALUE = 1;

  public static final int CBUSITYPE_REGISTER_VALUE = 2;

  public static final int CBUSITYPE_MODIFY_PWD_VALUE = 3;

  public static final int CBUSITYPE_FIND_PWD_VALUE = 4;

  public static final int CBUSITYPE_BIND_MOB_VALUE = 5;

  public static final int CBUSITYPE_MODIFY_MOB_VALUE = 6;

  public static final int CBUSITYPE_BIND_EMAIL_VALUE = 7;

  public static final int CBUSITYPE_MODIFY_EMAIL_VALUE = 8;
  /**
   * Lets the protobuf runtime turn numbers read from the wire into constants through forNumber.
   */
  public static final Internal.EnumLiteMap<CBusiType> internalValueMap = new Internal.EnumLiteMap<CBusiType>()
  {
    public CBusiType findValueByNumber(int paramAnonymousInt)
    {
      return CBusiType.forNumber(paramAnonymousInt);
    }

  };

  /**
   * Indexed by descriptor position in valueOf, which relies on the constants being declared in the
   * same order as the schema's values.
   */
  public static final CBusiType[] VALUES = values();
  public final int value;

  public final int getNumber()
  {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    return this.value;
  }

  /**
   * Any number outside 0 to 8, including -1, yields null rather than UNRECOGNIZED, so callers must
   * check for null.
   */
  public static CBusiType forNumber(int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      return CBUSITYPE_NOUSE;
    case 1:
      return CBUSITYPE_LOGIN;
    case 2:
      return CBUSITYPE_REGISTER;
    case 3:
      return CBUSITYPE_MODIFY_PWD;
    case 4:
      return CBUSITYPE_FIND_PWD;
    case 5:
      return CBUSITYPE_BIND_MOB;
    case 6:
      return CBUSITYPE_MODIFY_MOB;
    case 7:
      return CBUSITYPE_BIND_EMAIL;
    case 8:
      return CBUSITYPE_MODIFY_EMAIL;
    }
    return null;
  }

  public static Internal.EnumLiteMap<CBusiType> internalGetValueMap()
  {
    return internalValueMap;
  }

  public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(ordinal());
  }

  public final Descriptors.EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }

  public static final Descriptors.EnumDescriptor getDescriptor() {
    // Takes index 0 of the file's enum types, so this enum must stay first in that file's enum
    // list.
    return (Descriptors.EnumDescriptor)LoginServerProto.getDescriptor().getEnumTypes().get(0);
  }

  public static CBusiType valueOf(Descriptors.EnumValueDescriptor paramEnumValueDescriptor)
  {
    if (paramEnumValueDescriptor.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    // An index of -1 marks a value the schema does not define, which maps to UNRECOGNIZED instead
    // of an array lookup.
    if (paramEnumValueDescriptor.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[paramEnumValueDescriptor.getIndex()];
  }

  @Deprecated
  public static CBusiType valueOf(int paramInt)
  {
    // Same lookup as forNumber, including the null result for unknown numbers.
    return forNumber(paramInt);
  }

  private CBusiType(int paramInt) {
    this.value = paramInt;
  }
}
