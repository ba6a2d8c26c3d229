// Stand-in for an outside SDK's renderer options (used here as a type only).
package e4;

public class a_2 {
}
