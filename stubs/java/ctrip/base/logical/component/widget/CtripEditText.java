// Stand-in for the host app's editor row used inside CtripEditableInfoBar (the module reaches it through
// getEditText()): a CtripKeyboardEditText with a clear button.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CtripEditText extends LinearLayout {

    protected CtripKeyboardEditText mEditText;
    protected ImageView mClearButton;
    private boolean showClear = true;
    private String mActionCode;

    public CtripEditText(Context context) {
        this(context, null);
    }

    public CtripEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new CtripKeyboardEditText(context);
        mEditText.setSingleLine(true);
        mEditText.setBackground(null);
        mClearButton = new ImageView(context);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setVisibility(GONE);
        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mClearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        boolean visible = showClear && mEditText.isEnabled() && mEditText.hasFocus() && mEditText.length() > 0;
        mClearButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public CtripKeyboardEditText getmEditText() {
        return mEditText;
    }

    public void setEditorText(String text) {
        mEditText.setText(text == null ? "" : text);
    }

    public String getEditorText() {
        return mEditText.getText().toString();
    }

    public void setSelection(int index) {
        mEditText.setSelection(Math.max(0, Math.min(index, mEditText.length())));
    }

    public void showClearButton(boolean show) {
        showClear = show;
        updateClearButton();
    }

    public void setmActionCode(String actionCode) {
        mActionCode = actionCode;
    }

    public String getmActionCode() {
        return mActionCode;
    }

    public ImageView getClearButton() {
        return mClearButton;
    }
}
