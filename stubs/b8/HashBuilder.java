// Stand-in for the hash-code builder generated structs use: folds each part into code.
package b8;

public class HashBuilder {
    public int code = 17;

    public HashBuilder addPresence(boolean present) {
        code = code * 37 + (present ? 0 : 1);
        return this;
    }

    public HashBuilder add(Object value) {
        code = code * 37 + (value == null ? 0 : value.hashCode());
        return this;
    }
}
