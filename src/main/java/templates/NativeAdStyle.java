package templates;

/** The native ad style under the name the device screen uses. */
public class NativeAdStyle extends nativeads.NativeAdStyle {
}
