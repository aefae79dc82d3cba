/*
 * A subclass of the host's dropdown list with no behavior of its own. Its two constructors pass
 * straight through, for use from code or XML.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.base.logical.component.widget.CtripDropdownListView;

/**
 * 承运航司的下拉选择列表
 */
public class AirlineDropdownView extends CtripDropdownListView {

    public AirlineDropdownView(Context context) {
        super(context);
    }

    public AirlineDropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
