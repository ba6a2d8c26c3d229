package app.ui;

import android.app.Dialog;
import android.view.View;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;

/**
 * Lớp lắng nghe sự kiện click để đóng hộp thoại mã ghép đôi.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(View v) {
        AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
        Dialog dialog = AndroidDeviceActivity.pairingCodeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
