// Stand-in for the host app's ctrip.base.logical.component.widget.CtripEditableInfoBar: a form row with a title
// on the left and an editor (with clear button and optional app keyboard) on the right.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripEditableInfoBar extends LinearLayout {

    protected TextView mTitleTextView;
    protected CtripEditText mEditText;
    private View keyboardParent;

    public CtripEditableInfoBar(Context context) {
        this(context, null);
    }

    public CtripEditableInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        mTitleTextView = new TextView(context);
        mEditText = new CtripEditText(context);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // the title and hint a layout gives the row (android:text, android:hint), as the host's row takes them
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            mTitleTextView.setText(a.getText(0));
            mEditText.getmEditText().setHint(a.getText(1));
            a.recycle();
        }
    }

    /**
     * Lays out the title and the editor once the bar is inflated. This base takes both off the bar; subclasses
     * may wrap them, and whatever holds each of them is then put back on the bar, title first.
     */
    public void setupChildViews(Context context) {
        detach(mTitleTextView);
        detach(mEditText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildViews(getContext());
        attachTop(mTitleTextView, 0);
        attachTop(mEditText, -1);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void attachTop(View view, int index) {
        View top = view;
        while (top.getParent() instanceof View && top.getParent() != this) {
            top = (View) top.getParent();
        }
        if (top.getParent() == null) {
            addView(top, Math.min(index < 0 ? getChildCount() : index, getChildCount()));
        }
    }

    public CtripEditText getEditText() {
        return mEditText;
    }

    public CtripKeyboardEditText getmEditText() {
        return mEditText.getmEditText();
    }

    public String getEditorText() {
        return mEditText.getEditorText();
    }

    public void setEditorText(String text) {
        mEditText.setEditorText(text);
    }

    public void cleanEditorText() {
        mEditText.setEditorText("");
    }

    public void setEditorHint(String hint) {
        mEditText.getmEditText().setHint(hint);
    }

    public void setEditorHint(int resId) {
        mEditText.getmEditText().setHint(resId);
    }

    public void setTitleText(CharSequence title) {
        mTitleTextView.setText(title);
    }

    public void showTitleTextView(boolean show) {
        mTitleTextView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Text appearances of the title and of the editor. */
    public void setTitleAndValueStyle(int titleStyle, int valueStyle) {
        if (titleStyle != 0) {
            mTitleTextView.setTextAppearance(getContext(), titleStyle);
        }
        if (valueStyle != 0) {
            mEditText.getmEditText().setTextAppearance(getContext(), valueStyle);
        }
    }

    public void setLabelWidth(int width) {
        LayoutParams params = (LayoutParams) mTitleTextView.getLayoutParams();
        if (params != null) {
            params.width = width;
            mTitleTextView.setLayoutParams(params);
        }
    }

    /** Title and editor share the bar's width by these weights. */
    public void setLayoutParams(float titleWeight, float editorWeight) {
        mTitleTextView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, titleWeight));
        mEditText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, editorWeight));
    }

    public void setInputType(int inputType) {
        mEditText.getmEditText().setInputType(inputType);
    }

    /** At most maxLength characters can be typed. */
    public void setMaxLength(int maxLength) {
        mEditText.getmEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setEditorFilters(InputFilter[] filters) {
        mEditText.getmEditText().setFilters(filters);
    }

    public void setEditorWatchListener(TextWatcher watcher) {
        mEditText.getmEditText().addTextChangedListener(watcher);
    }

    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public void selectTextEnd() {
        mEditText.setSelection(mEditText.getmEditText().length());
    }

    public void requestEditFocus() {
        mEditText.getmEditText().requestFocus();
    }

    public void showClearButton(boolean show) {
        mEditText.showClearButton(show);
    }

    public void setCleanImg(int resId, int width, int height) {
        mEditText.getClearButton().setImageResource(resId);
        mEditText.getClearButton().setLayoutParams(new LayoutParams(width, height));
    }

    public void setCtripKeyboard(boolean use) {
        mEditText.getmEditText().setCtripKeyboard(use);
    }

    /** Uses the app keyboard, shown over parent. */
    public void setCtripKeyboard(boolean use, View parent) {
        keyboardParent = parent;
        setCtripKeyboard(use);
    }

    public void hideCtripKeyboard() {
        mEditText.getmEditText().hideCtripKeyboard();
    }

    public void setClearFocusChangeListenerNull() {
        mEditText.getmEditText().setOnFocusChangeListener(null);
    }

    /**
     * Unlike View, which keeps the listener for this view itself, this hands it to the inner
     * editor, so it hears the editor's focus changes and the bar keeps no listener of its own.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mEditText.getmEditText().setOnFocusChangeListener(listener);
    }

    @Override
    public void clearFocus() {
        mEditText.getmEditText().clearFocus();
        super.clearFocus();
    }

    /**
     * Unlike LinearLayout, whose setEnabled leaves its children as they are, this also enables or
     * disables the editor and the title.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.getmEditText().setEnabled(enabled);
        mTitleTextView.setEnabled(enabled);
    }
}
