/*
 * Callback for a control-key press, identified only by an int index.
 */
package listeners;

public interface KeyControlListener {
    void onControlKeyPressed(int keyIndex);
}
