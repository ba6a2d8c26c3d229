/*
 * A Runnable whose run() switches on the kind fixed by the chosen constructor, so one class
 * carries four pieces of UI work. Kind 0 builds the pairing-code dialog on the activity stored in
 * AndroidDeviceActivity.currentContext, remembers it in AndroidDeviceActivity.pairingCodeDialog
 * and wires its close and OK listeners. Kinds 1 to 3 finish the remote activity or call
 * openMainScreen on the splash, either directly or through the DialogManager's context.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.activities.PlashActivity;
import com.pelvilia.device.ConnectableDevice;
import com.smartremote.control.androidtv.R;

import app.ads.DialogManager;

/**
 * Posted work, chosen by the constructor: a TV asking for its pairing code opens the code dialog,
 * the remote screen finishes, or the splash goes on to the device screen.
 */
public final class PostedWork implements Runnable {
    /**
     * Set only by the constructors, to a value from 0 to 3, and read by run to choose the branch;
     * target holds the object that constructor was given.
     */
    public final int kind;
    public final Object target;

    public PostedWork(ConnectableDevice device) {
        this.kind = 0;
        this.target = device;
    }

    public PostedWork(AndroidRemoteActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public PostedWork(PlashActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public PostedWork(DialogManager manager) {
        this.kind = 3;
        this.target = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 works on static AndroidDeviceActivity state; with no current context
                // nothing is shown.
                Context context = AndroidDeviceActivity.currentContext;
                if (context == null) {
                    return;
                }
                Dialog old = AndroidDeviceActivity.pairingCodeDialog;
                // Dismissing a dialog still on screen keeps a single pairing dialog visible and
                // lets the static field point at that one.
                if (old != null && old.isShowing()) {
                    old.dismiss();
                }
                Dialog dialog = new Dialog(context, R.style.ThemeDialog);
                AndroidDeviceActivity.pairingCodeDialog = dialog;
                dialog.setContentView(R.layout.pairing_code_dialog);
                // Back presses and outside touches do not close it; it stays until code dismisses
                // it.
                dialog.setCancelable(false);
                EditText edtPasscode = dialog.findViewById(R.id.edt_passcode);
                FrameLayout btnOk = dialog.findViewById(R.id.btnOk);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                dialog.findViewById(R.id.txtCloseDialog).setOnClickListener(new RemoteClickListener(edtPasscode));
                btnOk.setSelected(true);
                // The cast requires currentContext to be an AndroidDeviceActivity; any other
                // context throws ClassCastException here.
                btnOk.setOnClickListener(new PairingCodeSubmitListener(edtPasscode, ((AndroidDeviceActivity) context).androidRemoteTv, imm));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.show();
                return;
            }
            case 1:
                ((AndroidRemoteActivity) target).finish();
                return;
            case 2:
                ((PlashActivity) target).openMainScreen();
                return;
            // Covers kind 3; the manager's context must be a PlashActivity for the cast to
            // succeed.
            default:
                ((PlashActivity) ((DialogManager) target).getContext()).openMainScreen();
        }
    }
}
