// Stand-in for libthrift's TServiceClientFactory under its short name.
package b8;

public interface j_2 {
    i_2 a(r2.h_2 prot);
}
