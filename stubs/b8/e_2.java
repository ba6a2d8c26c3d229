// Stand-in for libthrift's TEnum under its short name.
package b8;

public interface e_2 {
    int getValue();
}
