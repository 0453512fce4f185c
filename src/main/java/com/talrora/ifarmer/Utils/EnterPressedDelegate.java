/*
 * Callback that receives the view id and the EditText when Enter is pressed.
 */
package com.talrora.ifarmer.Utils;

import android.widget.EditText;

public interface EnterPressedDelegate {
    void onEnterPressed(int viewId, EditText editText);
}
