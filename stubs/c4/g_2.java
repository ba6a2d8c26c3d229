// Stand-in for an outside SDK's renderer type (used here as a type only).
package c4;

public interface g_2 {
}
