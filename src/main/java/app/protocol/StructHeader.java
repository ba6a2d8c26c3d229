/*
 * Keeps only the struct name, which cannot change after construction.
 */
package app.protocol;

/**
 * A struct's name as written at its start; the version argument is not kept.
 */
public class StructHeader {
    public final String name;

    public StructHeader(String name, int version) {
        this.name = name;
    }
}
