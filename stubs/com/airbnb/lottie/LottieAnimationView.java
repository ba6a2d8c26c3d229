// Stand-in for Lottie's LottieAnimationView: an ImageView driving a looping ValueAnimator.
// h() = playAnimation, f() = isAnimating, c() = cancelAnimation; A.y.w are the animator's update listeners.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable A = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void h() {
        A.y.start();
    }

    public boolean f() {
        return A.y.isRunning();
    }

    public void c() {
        A.y.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        A.y.cancel();
    }

    public static class LottieDrawable {
        public final LottieValueAnimator y = new LottieValueAnimator();
    }

    public static class LottieValueAnimator extends ValueAnimator {
        public final Set<ValueAnimator.AnimatorUpdateListener> w = new CopyOnWriteArraySet<>();

        public LottieValueAnimator() {
            setFloatValues(0f, 1f);
            // Each run here lasts one second and repeats forever, while in Lottie the length comes
            // from the loaded composition and looping is off unless set.
            setDuration(1000);
            setRepeatCount(INFINITE);
            super.addUpdateListener(animation -> {
                for (ValueAnimator.AnimatorUpdateListener listener : w) {
                    listener.onAnimationUpdate(animation);
                }
            });
        }
    }
}
