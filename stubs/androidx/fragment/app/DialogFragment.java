// Stand-in for AndroidX DialogFragment: a fragment whose view is shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean cancelable = true;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void dismiss() {
        if (host != null) {
            host.remove(this);
        }
    }

    @Override
    void performCreateView(ViewGroup container) {
        dialog = onCreateDialog(null);
        super.performCreateView(null);
        if (getView() != null) {
            dialog.setContentView(getView());
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> {
            if (dialog != null) {
                dismiss();
            }
        });
        // The dialog is shown as soon as the view exists, while AndroidX shows it in onStart.
        dialog.show();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            shown.dismiss();
        }
    }
}
