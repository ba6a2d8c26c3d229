// Stand-in for a Lottie model type (used here as a type only).
package n2;

public interface b_2 {
}
