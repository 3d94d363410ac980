/*
 * Thin wrappers that compare an EditText's current text exactly, and fill a StringBuilder from
 * several parts and return its whole content.
 */
package util;

import android.widget.EditText;

/**
 * Small text helpers for the input fields and result sentences.
 */
public final class InputValidator {

    public static boolean textEquals(EditText field, String text) {
        return field.getText().toString().equals(text);
    }

    /**
     * The caller's builder is changed in place, so text from earlier calls stays in front of the
     * new parts.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
