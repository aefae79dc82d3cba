// Stand-in for the host app's ctrip.base.logical.component.widget.CtripKeyboardEditText: an EditText that can use
// the app's own number keyboard; here the system keyboard with a number-friendly input type stands for it. A page may
// put a wrapper around the keyboard's input connection.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import ctrip.foundation.imm.CtripInputMethodManager;

public class CtripKeyboardEditText extends EditText {

    private boolean useCtripKeyboard;
    private int normalInputType;
    private InputConnectionWrapper inputConnectionWrapper;

    public CtripKeyboardEditText(Context context) {
        super(context);
        normalInputType = getInputType();
    }

    public CtripKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalInputType = getInputType();
    }

    public CtripKeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        normalInputType = getInputType();
    }

    public void setCtripKeyboard(boolean use) {
        if (use && !useCtripKeyboard) {
            normalInputType = getInputType();
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        } else if (!use && useCtripKeyboard) {
            setInputType(normalInputType);
        }
        useCtripKeyboard = use;
    }

    public boolean isUseCtripKeyBoard() {
        return useCtripKeyboard;
    }

    /** The keyboard's input goes through the wrapper, which is handed the editor's own connection. */
    public void setInputConnectionWrapper(InputConnectionWrapper wrapper) {
        inputConnectionWrapper = wrapper;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (inputConnectionWrapper == null || connection == null) {
            return connection;
        }
        inputConnectionWrapper.setTarget(connection);
        return inputConnectionWrapper;
    }

    public void hideCtripKeyboard() {
        CtripInputMethodManager.hideSoftInput(this);
    }
}
