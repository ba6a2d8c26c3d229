/*
 * Submits the pairing code typed into the dialog's text field, then hides the soft keyboard and
 * dismisses the shared pairing dialog. The constructor used fixes both type and the runtime class
 * of device, and onClick casts device back by type, so the two must stay in step. Both branches
 * trim characters with a code at or below the space from each end of the text. Type 0 sends the
 * trimmed code to a ConnectableDevice even when it is empty. The other branch sends it to an
 * AndroidRemoteTv only when it is non-empty, and shows an error toast for empty input.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.androidremotesdk.AndroidRemoteTv;
import com.pelvilia.device.ConnectableDevice;
import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.smartremote.control.androidtv.R;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lớp lắng nghe sự kiện click khi người dùng nhấn nút gửi mã ghép đôi.
 * Sử dụng type để xác định loại thiết bị: ConnectableDevice hoặc AndroidRemoteTv.
 *
 * @param type        Loại thiết bị, 0 cho ConnectableDevice, 1 cho AndroidRemoteTv.
 * @param editText    EditText chứa mã ghép đôi.
 * @param inputMethod InputMethodManager để ẩn bàn phím mềm.
 */
public final class PairingCodeSubmitListener implements View.OnClickListener {

    /**
     * 0 from the ConnectableDevice constructor and 1 from the AndroidRemoteTv one; only 0 is
     * tested, so any other value takes the remote branch.
     */
    public final int type;
    public final EditText editText;
    /**
     * Held as Object so one field serves both device kinds; it may be null, in which case nothing
     * is sent but the dialog still closes.
     */
    public final Object device;
    public final InputMethodManager inputMethod;

    public PairingCodeSubmitListener(EditText editText, ConnectableDevice device, InputMethodManager inputMethod) {
        this.type = 0;
        this.editText = editText;
        this.device = device;
        this.inputMethod = inputMethod;
    }

    public PairingCodeSubmitListener(EditText editText, AndroidRemoteTv device, InputMethodManager inputMethod) {
        this.type = 1;
        this.editText = editText;
        this.device = device;
        this.inputMethod = inputMethod;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                final EditText editText = this.editText;
                final ConnectableDevice connectedDevice = (ConnectableDevice)this.device;
                final InputMethodManager imm = this.inputMethod;
                AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
                // These checks throw before any input is read if either captured value is null.
                Intrinsics.checkNotNullParameter(editText, "$edtCode");
                Intrinsics.checkNotNullParameter(imm, "$imm");
                String text = editText.getText().toString();
                int start = 0;
                int end = text.length() - 1;
                boolean found = false;

                // This loop trims the code. First start moves past blank characters, where a char
                // counts as blank when Intrinsics.compare(c, 32) <= 0. Then end moves back past trailing
                // blanks. For empty input end is -1, the loop never runs, and subSequence(0, 0)
                // gives an empty string.
                while (start <= end) {
                    // Compares the char's code with 32, so spaces, tabs, newlines and other
                    // control characters all count as blank.
                    boolean isBlank = Intrinsics.compare(text.charAt(!found ? start : end), 32) <= 0;

                    if (!found) {
                        if (!isBlank) {
                            found = true;
                        } else {
                            start++;
                        }
                        // Once found turns true, the next passes test from end instead, and start
                        // stays on the first kept character.
                        continue;
                    }

                    if (!isBlank) {
                        break;
                    }
                    end--;
                }

                // Example: for "  1234 " start stops at 2 and end at 5, so the substring is 1234.
                CharSequence text2 = text.subSequence(start, end + 1);
                if (connectedDevice != null) {
                    connectedDevice.sendPairingKey(text2.toString());
                }
                // Flag 0 hides the keyboard with no extra options, and this runs whether or not a
                // code was sent.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                Dialog dialog2 = AndroidDeviceActivity.pairingCodeDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            }
            default: {
                EditText editText2 = this.editText;
                // The cast only works for objects built with the AndroidRemoteTv constructor.
                AndroidRemoteTv remote = (AndroidRemoteTv)this.device;
                InputMethodManager inputMethodManager2 = this.inputMethod;
                AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
                Intrinsics.checkNotNullParameter(editText2, "$edtCode");
                Intrinsics.checkNotNullParameter(inputMethodManager2, "$imm");
                // An IOException raised in this block is printed, and the keyboard and dialog are
                // still closed afterwards.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    String inputText = editText2.getText().toString();
                    int start = 0;
                    int end = inputText.length() - 1;
                    boolean isWhitespace = false;

                    // This is the same trim as in the type 0 branch, with isWhitespace playing the
                    // part that found plays there.
                    while (start <= end) {
                        boolean condition = Intrinsics.compare(inputText.charAt(!isWhitespace ? start : end), 32) <= 0;

                        if (!isWhitespace) {
                            if (!condition) {
                                isWhitespace = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!condition) {
                                break;
                            }
                            end--;
                        }
                    }

                    CharSequence trimmedText = inputText.subSequence(start, end + 1);
                    // Input made only of blanks trims to empty, so "   " reaches the toast rather
                    // than sendSecret.
                    if (trimmedText.length() > 0) {
                        if (remote != null) {
                            remote.sendSecret(trimmedText.toString());
                        }
                    } else {
                        // The toast needs the current context and its resources; if either is
                        // null, empty input is dropped with no message.
                        Context context = AndroidDeviceActivity.currentContext;
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                String errorMessage = resources.getString(R.string.please_pairing_device_then_accecss_remote);
                                if (errorMessage != null) {
                                    companion.showErrorToast(errorMessage);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                inputMethodManager2.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                Dialog pairingDialog2 = AndroidDeviceActivity.pairingCodeDialog;
                if (pairingDialog2 != null) {
                    pairingDialog2.dismiss();
                }
                break;
            }
        }
    }
}
