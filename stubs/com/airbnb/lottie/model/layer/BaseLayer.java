// Stand-in for Lottie's BaseLayer (used here as a type only).
package com.airbnb.lottie.model.layer;

public class BaseLayer {
}
