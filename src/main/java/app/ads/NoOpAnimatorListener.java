/*
 * A stateless AnimatorUpdateListener whose single shared INSTANCE can be attached wherever an
 * update listener is required; it ignores every frame.
 */
package app.ads;

import android.animation.ValueAnimator;

public final class NoOpAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static final NoOpAnimatorListener INSTANCE = new NoOpAnimatorListener();

    // Updates are deliberately ignored.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
