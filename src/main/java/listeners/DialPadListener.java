/*
 * Callback for a dial-pad press, giving the pressed key's index.
 */
package listeners;

public interface DialPadListener {
    void onDigitPressed(int keyIndex);
}
