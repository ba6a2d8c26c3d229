/*
 * After every change the box's selected state equals its checked state. The button argument is
 * ignored in favour of the stored box.
 */
package app.ads;

import android.widget.CheckBox;
import android.widget.CompoundButton;

// Highlights the terms check box while it is checked
public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox checkBox;

    public TermsCheckListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        checkBox.setSelected(isChecked);
    }
}
