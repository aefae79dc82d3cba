/*
 * Declares what a detail mask layer view must offer: a listener for taps outside its content, and
 * a render call that takes visibility flags, a refund rule text and any number of segment lists.
 */
package ctrip.android.flight.subbundle.interfaces;

import android.view.View;

import ctrip.android.flight.model.inland.FlightSegmentBaseViewModel;

import java.util.List;

public interface FlightInlandDetailMaskLayerInterface {
    public void setOnClickeOutSpaceListener(View.OnClickListener onClickeOutSpaceListener);

    public void renderView(boolean priceVisible, boolean taxVisible, boolean transferinfoVisible,
                           int shadowClickableVisible, String tshRefundRuleClause,
                           List<? extends FlightSegmentBaseViewModel>... segmentsSources);

}
