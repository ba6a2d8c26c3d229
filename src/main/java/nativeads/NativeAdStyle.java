package nativeads;

/** Style handed to a TemplateView before its native ad; the template's defaults apply. */
public class NativeAdStyle {
}
