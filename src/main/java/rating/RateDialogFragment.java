/*
 * Builds the prompt as a plain AlertDialog and keeps no state of its own. Its only lasting effect
 * is the boolean that neverAskAgain writes.
 */
package rating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smartremote.control.androidtv.R;

/**
 * Asks for a store rating. Rate opens the store page; Rate and Never stop further prompts
 * (never_ask_key in the "preferences" file the menu reads); Later only closes.
 */
public class RateDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.str_rate_title)
                .setMessage(R.string.str_rate_message)
                .setPositiveButton(R.string.str_rate_now, (dialog, which) -> {
                    // Saves the flag before trying the store, so it stays set even if no app can
                    // open the link.
                    neverAskAgain();
                    try {
                        requireContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smartremote.control.androidtv")));
                    } catch (ActivityNotFoundException e) {
                        // With no store app, the error is only printed; the dialog still closes
                        // and the flag is already saved.
                        e.printStackTrace();
                    }
                })
                .setNeutralButton(R.string.str_rate_later, null)
                .setNegativeButton(R.string.str_rate_never, (dialog, which) -> neverAskAgain())
                .create();
    }

    private void neverAskAgain() {
        // Mode 0 is MODE_PRIVATE. apply writes asynchronously, so the click handler does not block
        // on disk.
        requireContext().getSharedPreferences("preferences", 0).edit().putBoolean("never_ask_key", true).apply();
    }
}
