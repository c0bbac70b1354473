/*
 * Shows and hides the soft keyboard through the system InputMethodManager, looked up from the
 * given context on every call.
 */
package com.dorvalia.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void openKeyboard(EditText editText, Context context) {
        // Focus comes first because showSoftInput acts only on the view that currently has input
        // focus.
        editText.requestFocus();
        getManager(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(EditText editText, Context context) {
        // Hiding needs only the window token, so it works whether or not this EditText has focus;
        // flag 0 sets no condition on the hide.
        getManager(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the view that has the focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            getManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the window, whichever view has the focus.
     */
    public static void hideInput(Activity activity) {
        // peekDecorView gives null while the window's decor is not yet created, and then nothing
        // is done.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            getManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager getManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
