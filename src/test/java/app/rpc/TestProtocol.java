/*
 * Builds the protocol object the codec tests read and write: the given libthrift transport wrapped
 * by e8.d_2 inside an anonymous BaseAnimatableValue, whose required createAnimation returns null.
 */
package app.rpc;

import animation.BaseAnimatableValue;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import org.apache.thrift.transport.TTransport;

/** A binary protocol object on a libthrift transport, as the codecs take it. */
public final class TestProtocol {
    public static BaseAnimatableValue<Object, Object> of(TTransport transport) {
        return new BaseAnimatableValue<Object, Object>(new e8.d_2(transport)) {
            @Override
            public BaseKeyframeAnimation<Object, Object> createAnimation() {
                return null;
            }
        };
    }
}
