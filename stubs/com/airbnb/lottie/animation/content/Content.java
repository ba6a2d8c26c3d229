// Stand-in for Lottie's Content (used here as a type only).
package com.airbnb.lottie.animation.content;

public interface Content {
}
