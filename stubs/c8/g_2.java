// Stand-in for libthrift's TMap under its short name.
package c8;

public class g_2 extends MapDescriptor {
    public g_2(byte keyType, byte valueType, int size) {
        super(keyType, valueType, size);
    }
}
