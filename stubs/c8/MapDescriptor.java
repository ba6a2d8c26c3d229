// Stand-in for libthrift's TMap under a second name.
package c8;

public class MapDescriptor extends app.protocol.MapHeader {
    public MapDescriptor(byte keyType, byte valueType, int size) {
        super(keyType, valueType, size);
    }
}
