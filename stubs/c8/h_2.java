// Stand-in for libthrift's TMessage under its short name: b is the message type, c the sequence id.
package c8;

public class h_2 extends MessageDescriptor {
    public final byte b;
    public final int c;

    public h_2(String name, byte type, int sequenceId) {
        super(name, type, sequenceId);
        this.b = type;
        this.c = sequenceId;
    }
}
