// Stand-in for libthrift's TServiceClient under a second name.
package b8;

public interface CallbackSender extends i_2 {
}
