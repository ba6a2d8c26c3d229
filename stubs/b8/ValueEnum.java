// Stand-in for libthrift's TEnum under a second name.
package b8;

public interface ValueEnum extends e_2 {
}
