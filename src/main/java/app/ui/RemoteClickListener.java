/*
 * Handles clicks for two back buttons of the remote activity and for the pairing code dialog,
 * choosing the action by a case number fixed at construction. Cases 0 and 1 pass the click to the
 * activity's back handlers. The EditText constructor forces case 2, which takes the default
 * branch. That branch closes the shared pairing dialog and, if the typed code is blank after
 * trimming, stores an empty string under the saved code key in the application's preferences.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;

import app.ads.AdPreferences;
import kotlin.jvm.internal.Intrinsics;

// Click listener shared by the remote screen buttons and the pairing code dialog
public final class RemoteClickListener implements View.OnClickListener {
    /**
     * Holds an AndroidRemoteActivity for cases 0 and 1 and an EditText otherwise; onClick casts it
     * according to caseId, so the two must match.
     */
    public final Object owner;
    public final int caseId;
    public RemoteClickListener(AndroidRemoteActivity owner, int caseId) { this.owner = owner; this.caseId = caseId; }
    public RemoteClickListener(EditText edtCode) { this.caseId = 2; this.owner = edtCode; }
    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: AndroidRemoteActivity.handleBackClickAlt((AndroidRemoteActivity) owner, v); break;
            case 1: AndroidRemoteActivity.handleBackClick((AndroidRemoteActivity) owner, v); break;
            default: {
                // Dismiss the pairing dialog and clear the saved code if none was entered
                EditText edt_code = (EditText) owner;
                Intrinsics.checkNotNullParameter(edt_code, "$edtCode");
                AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
                Dialog dialog = AndroidDeviceActivity.pairingCodeDialog;
                if (dialog != null)
                    dialog.dismiss();
                String value2 = edt_code.getText().toString();
                String editTextValue = value2.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(editTextValue, "this as java.lang.String).toUpperCase()");
                // Trim whitespace from both ends of the entered code
                int lengthString = editTextValue.length() - 1;
                int startTrimIndex = 0;
                int endIndex = 0;
                boolean found = false;
                while (startTrimIndex <= lengthString) {
                    boolean conditionB;
                    if (Intrinsics.compare(endIndex == 0 ? editTextValue.charAt(startTrimIndex) : editTextValue.charAt(lengthString), 32) <= 0) {
                        conditionB = true;
                    } else {
                        conditionB = false;
                    }
                    if (endIndex != 0) {
                        if (!conditionB) {
                            break;
                        }
                        lengthString--;
                    } else if (conditionB) {
                        startTrimIndex++;
                    } else {
                        endIndex = 1;
                    }
                }
                String trimmedString = editTextValue.subSequence(startTrimIndex, lengthString + 1).toString();
                // An empty field never enters the loop and gives an empty substring, and an
                // all-blank field ends with the start past the end, so both count as blank.
                if (trimmedString.length() == 0) {
                    found = true;
                }
                if (found) {
                    MyApplicationClass instance = MyApplicationClass.companion.getInstance();
                    MyApplicationClass instance2 = instance;
                    AdPreferences prefs = instance2 != null ? instance2.getPrefs() : null;
                    if (prefs != null) {
                        prefs.editor.putString("KEY_TV_ANDORID_CODE", "");
                        prefs.editor.commit();
                    }
                }
            }
            break;
        }
    }
}
