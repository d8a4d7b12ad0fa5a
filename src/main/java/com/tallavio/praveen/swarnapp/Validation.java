package com.tallavio.praveen.swarnapp;

import android.widget.EditText;

/**
 * Checks on form fields; a field that fails is flagged with an error on the field itself.
 */
public class Validation {

    static final String REQUIRED_MSG = "required";

    /**
     * False for an empty or blank field, which is then flagged; true clears an earlier flag.
     */
    public static boolean hasText(EditText editText) {
        editText.setError(null);
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }
}
