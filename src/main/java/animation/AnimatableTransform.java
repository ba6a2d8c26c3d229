/*
 * Holds the animatable parts of a layer transform: a name, a point-valued position, scale,
 * rotation, opacity, skew, skew angle, and two more float values named anchor and shape. The
 * constructor sets every field once and the fields are final. The no-argument form leaves all nine
 * null, so any reader of a field has to handle null.
 */
package animation;

import android.graphics.PointF;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;


public class AnimatableTransform implements ContentModel {

    public final n2.b_2 name;
    /**
     * Typed as the general interface, so it accepts any AnimatableValue of points, including the
     * split x/y form.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final ScaleAnimatableValue scale;
    public final FloatAnimatableValue rotation;
    public final OpacityAnimatableValue opacity;
    public final FloatAnimatableValue skew;
    public final FloatAnimatableValue skewAngle;
    public final FloatAnimatableValue anchor;
    public final FloatAnimatableValue shape;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(n2.b_2 name, AnimatableValue<PointF, PointF> position, ScaleAnimatableValue scale, FloatAnimatableValue rotation,
                               OpacityAnimatableValue opacity, FloatAnimatableValue skew, FloatAnimatableValue skewAngle, FloatAnimatableValue anchor,
                               FloatAnimatableValue shape) {
        this.name = name;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.anchor = anchor;
        this.shape = shape;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
