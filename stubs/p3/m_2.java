// Stand-in for an outside SDK's base component interface (no members).
package p3;

public interface m_2 {
}
