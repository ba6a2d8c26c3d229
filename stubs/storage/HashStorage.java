// Stand-in for an outside SDK's hash-store interface (a marker here).
package storage;

public interface HashStorage {
}
