/*
 * Formats a phone number while it is typed, grouping digits 3-4-4 with spaces. onTextChanged edits
 * a copy of the text and writes it back through updateText, keeping lastLength between calls.
 */
package com.dallaren.android.ef.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneNumberFormatWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    EditText editText;
    /**
     * Text length after the previous change, used to tell typing from deleting.
     */
    int lastLength = 0;
    boolean isDeleting = false;

    public PhoneNumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 5470).isSupported) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer(charSequence);
        // A replacement of equal length also counts as deleting.
        this.isDeleting = charSequence.length() <= this.lastLength;
        // Typing "1234" (length 4) inserts a space at index 3, giving "123 4"; at length 9, "123
        // 45678" becomes "123 4567 8".
        if (!this.isDeleting && (charSequence.length() == 4 || charSequence.length() == 9)) {
            if (charSequence.length() == 4) {
                stringBuffer.insert(3, " ");
            } else {
                stringBuffer.insert(8, " ");
            }
            updateText(stringBuffer);
        }
        // Deleting back to length 4, as in "123 4" to "123 ", drops the trailing space.
        if (this.isDeleting && (charSequence.length() == 4 || charSequence.length() == 9)) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            updateText(stringBuffer);
        }
        this.lastLength = stringBuffer.length();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private void updateText(StringBuffer stringBuffer) {
        if (PatchProxy.proxy(new Object[]{stringBuffer}, this, changeQuickRedirect, false, 5471).isSupported) {
            return;
        }
        // setText re-enters this watcher; that nested call sees a length other than 4 or 9, so it
        // makes no edit.
        this.editText.setText(stringBuffer.toString());
        this.editText.setSelection(stringBuffer.length());
    }
}
