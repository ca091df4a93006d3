/*
 * Static length and pattern checks for login form input: phone number, four-character code and
 * password rules.
 */
package com.dallaren.android.ef.login.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public class Validators {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so lowercase addresses match the uppercase classes; the
     * final label must be 2 to 6 letters.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", 2);

    public static boolean isPhoneNumber(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 5324);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a length of 11 and a leading "1" are tested, so "13800000000" passes while
        // "23800000000" or a 10-character value fails; null gives false.
        return (charSequence == null || charSequence.length() != 11 || !charSequence.toString().startsWith("1")) ? false : true;
    }

    public static boolean isFourDigitCode(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 5329);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the length is tested, so any four characters pass; null gives false.
        return (charSequence == null || charSequence.length() != 4) ? false : true;
    }

    public static boolean isAlphanumericPassword(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 5332);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Needs 6 to 20 ASCII letters or digits and nothing else: "abc123" passes, while "abc12"
        // and "abc 123" fail.
        return Pattern.matches("^[a-zA-Z0-9]{6,20}$", charSequence);
    }

    public static boolean isPasswordLengthValid(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true, 5333);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both bounds, 6 and 20, are inclusive and any characters count; null gives false.
        return (charSequence == null || charSequence.length() < 6 || charSequence.length() > 20) ? false : true;
    }
}
