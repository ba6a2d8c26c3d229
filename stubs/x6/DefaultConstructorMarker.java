// Stand-in for kotlin-stdlib's DefaultConstructorMarker: the never-instantiated marker of synthetic constructors.
package x6;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
