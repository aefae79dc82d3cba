/*
 * Abstract LinearLayout base for search panels whose subclasses supply their own original and
 * finished display states. A listener registered through setBreadthSearch is told each time
 * confirmSearch runs.
 */
package ctrip.android.flight.view.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class FlightBreadthSearchObject extends LinearLayout {
    private BreadthSearchListener breadthSearch;

    public FlightBreadthSearchObject(Context context) {
        super(context);
    }

    public FlightBreadthSearchObject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBreadthSearch(BreadthSearchListener breadthSearch) {
        this.breadthSearch = breadthSearch;
    }

    public void confirmSearch(FlightBreadthSearchObject selectedTicketTools) {
        // With no listener registered, confirming does nothing.
        if (breadthSearch != null) {
            breadthSearch.onSearchConfirmed();
        }
    }

    public abstract void setOriginalStatus();
    public abstract void setFinishStatus();
}
