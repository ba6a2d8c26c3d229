package app.rpc;

import animation.BaseAnimatableValue;
import org.apache.thrift.transport.TTransport;

/** A binary protocol object on a libthrift transport, as the codecs take it. */
public final class TestProtocol {
    public static BaseAnimatableValue<Object, Object> of(TTransport transport) {
        return new BaseAnimatableValue<Object, Object>(new e8.d_2(transport)) {
            @Override
            public o2.a_2<Object, Object> createAnimation() {
                return null;
            }
        };
    }
}
