// Stand-in for Lottie's Content (used here as a type only).
package n2;

public interface c_2 {
}
