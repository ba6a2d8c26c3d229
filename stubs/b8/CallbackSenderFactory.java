// Stand-in for libthrift's TServiceClientFactory under a second name.
package b8;

public interface CallbackSenderFactory {
    CallbackSender create(animation.BaseAnimatableValue protocol);
}
