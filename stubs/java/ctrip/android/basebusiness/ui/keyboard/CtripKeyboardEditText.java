// Stand-in for the host app's ctrip.android.basebusiness.ui.keyboard.CtripKeyboardEditText (new name): the widget of ctrip.base.logical.component.widget.CtripKeyboardEditText.
package ctrip.android.basebusiness.ui.keyboard;

import android.content.Context;
import android.util.AttributeSet;

public class CtripKeyboardEditText extends ctrip.base.logical.component.widget.CtripKeyboardEditText {

    public CtripKeyboardEditText(Context context) {
        super(context);
    }

    public CtripKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
