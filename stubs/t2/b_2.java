// Stand-in for Lottie's BaseLayer (used here as a type only).
package t2;

public class b_2 {
}
