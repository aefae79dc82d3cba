// Stand-in for the host app's ctrip.base.logical.component.widget.CtripSettingSwitchBar: a setting row with a
// label and an on/off switch.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class CtripSettingSwitchBar extends LinearLayout {

    protected TextView mLabelText;
    protected Switch mSwitch;

    public CtripSettingSwitchBar(Context context) {
        this(context, null);
    }

    public CtripSettingSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLabelText = new TextView(context);
        mSwitch = new Switch(context);
        addView(mLabelText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabelText(CharSequence text) {
        mLabelText.setText(text);
    }

    public boolean isSwitchChecked() {
        return mSwitch.isChecked();
    }

    public void setSwitchChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public void setOnCheckdChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public void setValueGravity(int gravity) {
        mLabelText.setGravity(gravity);
    }
}
