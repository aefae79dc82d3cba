package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The view of one segment's passenger assignments; the rebooking passenger picker hands it back to
 * its caller with the chosen segment.
 */
public class AssignmentsView extends LinearLayout {

    public AssignmentsView(Context context) {
        super(context);
    }

    public AssignmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
