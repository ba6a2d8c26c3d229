/*
 * Passes name, type code and id straight to libthrift's TField, adding no state.
 */
package app.protocol;

import org.apache.thrift.protocol.TField;

/**
 * A field's name, type code and id, as libthrift's TField.
 */
public class FieldHeader extends TField {
    public FieldHeader(String name, byte type, short id) {
        super(name, type, id);
    }
}
