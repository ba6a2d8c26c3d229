// Stand-in for an outside SDK's store interface (used here as a type only).
package p3;

public interface c_2 {
}
