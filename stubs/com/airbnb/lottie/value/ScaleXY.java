// Stand-in for Lottie's ScaleXY (used here as a type only).
package com.airbnb.lottie.value;

public class ScaleXY {
}
