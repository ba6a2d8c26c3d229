// Stand-in for LottieDrawable (used here as a type only).
package l2;

public class m_2 {
}
