// Stand-in for libthrift's TMessage under a second name.
package c8;

public class MessageDescriptor extends app.protocol.MessageHeader {
    public MessageDescriptor(String name, byte type, int sequenceId) {
        super(name, type, sequenceId);
    }
}
