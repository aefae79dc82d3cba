/*
 * An editable info bar that reports each focus gain or loss of its inner edit text to a verify
 * listener. The report includes this bar's view id, so one listener can tell several bars apart.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.basebusiness.ui.CtripEditableInfoBar;

public class CtripCheckableEditInfoBar extends CtripEditableInfoBar {

    private OnVerifyActionListener verifyListener;

    public CtripCheckableEditInfoBar(Context context) {
        super(context);
        setEditorFocusChangedListener();
    }

    public CtripCheckableEditInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEditorFocusChangedListener();
    }

    /**
     * Replaces any focus listener already set on the inner editor. It relies on the superclass
     * constructor having created mEditText.
     */
    public void setEditorFocusChangedListener() {
        mEditText.getmEditText().setOnFocusChangeListener(focusChangeListener);
    }

    public void setVerifyEditor(OnVerifyActionListener listener) {
        this.verifyListener = listener;
    }

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * this is non-null when the constructors register it.
     */
    OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus changes are dropped until setVerifyEditor supplies a listener.
            if (null != verifyListener) {
                verifyListener.verifyAction(CtripCheckableEditInfoBar.this.getId(), hasFocus);
            }
        }
    };

    public interface OnVerifyActionListener {
        public void verifyAction(int checkableEditInfoBarId, boolean hasFocus);
    }
}
