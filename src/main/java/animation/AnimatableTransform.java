package animation;

import android.graphics.PointF;

import l2.m_2;

/**
 * Every component may be null, and the no-arg constructor leaves all nine null.
 */
public class AnimatableTransform implements s2.b_2 {

    public final n2.b_2 name;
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

    /**
     * Always returns null, so this transform yields no content object for any drawable or layer.
     */
    @Override
    public n2.c_2 a(m_2 drawable, t2.b_2 layer) {
        return null;
    }
}
