/*
 * Wraps another input connection so that text the keyboard commits or composes reaches the field
 * in upper case.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.Locale;

/**
 * 英文姓名输入栏的输入连接：三星输入法送来的文字一律转成大写字母再提交（证件上的英文姓名为大写）
 */
class KeyboardInputWrapper extends InputConnectionWrapper {

    private final PersonEditViewForGlobalV2 editView;

    KeyboardInputWrapper(PersonEditViewForGlobalV2 editView, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editView = editView;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Locale.ENGLISH keeps the mapping the same whatever the device locale, so a typed "i"
        // always becomes "I"; null is passed through unchanged.
        return super.commitText(text == null ? null : text.toString().toUpperCase(Locale.ENGLISH), newCursorPosition);
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        // Composing text is upper-cased too, so the preview already matches what is committed.
        return super.setComposingText(text == null ? null : text.toString().toUpperCase(Locale.ENGLISH), newCursorPosition);
    }
}
