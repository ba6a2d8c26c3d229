// Adapter over commons-lang3's HashCodeBuilder for the hash codes generated structs build: code is
// the hash of the parts added so far.
package b8;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class HashBuilder {
    private final HashCodeBuilder builder = new HashCodeBuilder();
    public int code = builder.toHashCode();

    public HashBuilder addPresence(boolean present) {
        code = builder.append(present).toHashCode();
        return this;
    }

    public HashBuilder add(Object value) {
        code = builder.append(value).toHashCode();
        return this;
    }
}
