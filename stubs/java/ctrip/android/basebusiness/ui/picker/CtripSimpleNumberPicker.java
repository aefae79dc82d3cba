// Stand-in for the host app's ctrip.android.basebusiness.ui.picker.CtripSimpleNumberPicker: a NumberPicker that
// tells a listener about value changes.
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class CtripSimpleNumberPicker extends NumberPicker {

    public interface OnChangedListener {
        void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal);
    }

    private OnChangedListener changedListener;

    public CtripSimpleNumberPicker(Context context) {
        this(context, null);
    }

    public CtripSimpleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnValueChangedListener(new OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (changedListener != null) {
                    changedListener.onChanged(CtripSimpleNumberPicker.this, oldVal, newVal);
                }
            }
        });
    }

    public void setOnChangeListener(OnChangedListener listener) {
        changedListener = listener;
    }

    /** Range min..max; returns the current value clamped into it. */
    public int setRange(int min, int max, int current) {
        setMinValue(Math.min(min, max));
        setMaxValue(Math.max(min, max));
        int value = Math.max(getMinValue(), Math.min(getMaxValue(), current));
        setValue(value);
        return value;
    }
}
