/*
 * An immutable value wrapping a TV app id. equals, hashCode and toString derive from the id alone,
 * so instances can serve as set members or map keys.
 */
package com.pelvilia.core;

/**
 * An app on the TV, known by its package id. Two AppInfos are equal when their ids are.
 */
public class AppInfo {
    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppInfo && java.util.Objects.equals(id, ((AppInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0, consistent with equals treating two null ids as equal.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
