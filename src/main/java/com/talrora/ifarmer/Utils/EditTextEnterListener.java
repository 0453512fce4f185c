/*
 * Key listener for a text field that reacts to Enter or the D-pad center key. On such a key it
 * hides the soft keyboard and passes the view's id and the view itself to an EnterPressedDelegate.
 * It returns false for every other key, so normal handling goes on.
 */
package com.talrora.ifarmer.Utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextEnterListener implements View.OnKeyListener {
    protected EnterPressedDelegate delegate;
    public EditTextEnterListener(EnterPressedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Checking only ACTION_DOWN makes the delegate run once per press, not again on key
        // release.
        if((keyEvent.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The cast requires the listener to be attached to an EditText.
            this.delegate.onEnterPressed(view.getId(),  (EditText)view);
            return true;
        }
        return false;
    }
}
