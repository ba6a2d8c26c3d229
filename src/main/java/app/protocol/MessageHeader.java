/*
 * An immutable record of one message's header, with all three values fixed at construction.
 * sequenceId is kept exactly as given, with no range check.
 */
package app.protocol;

/**
 * A message's method name, type (1 call, 2 reply, 3 exception, 4 one-way) and sequence id.
 */
public class MessageHeader {
    public final String name;
    public final byte type;
    public final int sequenceId;

    public MessageHeader(String name, byte type, int sequenceId) {
        this.name = name;
        this.type = type;
        this.sequenceId = sequenceId;
    }
}
