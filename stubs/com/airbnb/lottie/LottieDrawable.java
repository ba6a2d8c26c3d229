// Stand-in for LottieDrawable (used here as a type only).
package com.airbnb.lottie;

public class LottieDrawable {
}
