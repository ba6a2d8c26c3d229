// Stand-in for Lottie's ScaleXY (used here as a type only).
package s2;

public class c_2 {
}
