/*
 * An immutable holder whose suffix is kept exactly as passed in, leading dot included.
 */
package app.service;

/**
 * The kind of a cached network file, with its file-name suffix (such as ".json").
 */
public class CacheEntry {
    public final String suffix;

    public CacheEntry(String suffix) {
        this.suffix = suffix;
    }
}
