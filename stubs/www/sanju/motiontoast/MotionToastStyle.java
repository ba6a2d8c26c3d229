// Stand-in for the MotionToast library's toast style.
package www.sanju.motiontoast;

/**
 * Only two of the library's styles.
 */
public enum MotionToastStyle {
    SUCCESS,
    ERROR
}
