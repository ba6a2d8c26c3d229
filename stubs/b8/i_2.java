// Stand-in for libthrift's TServiceClient under its short name (a marker here).
package b8;

public interface i_2 {
}
