// Stand-in for an outside SDK's analytics interface (used here as a type only).
package p3;

public interface a_2 {
}
