package ctrip.android.flight.view.inland.fragment;

import android.content.Context;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;

/**
 * The flight page of the order's mask pager (flight cards of the go and, for a round trip, the
 * return leg); the view itself is the pager's content view (mask_content_view).
 */
public class CartridgeMaskViewContent extends FlightDetailMaskView {

    public CartridgeMaskViewContent(Context context) {
        super(context);
        setId(R.id.mask_content_view);
    }

    public void bindData(boolean isComfort, FlightDetailViewModel detailViewModel) {
        if (detailViewModel == null) {
            return;
        }
        if (detailViewModel.flightSegmentListForReturn != null && detailViewModel.flightSegmentListForReturn.size() > 0) {
            renderView(true, isComfort, 0, detailViewModel.flightSegmentListForGo, detailViewModel.flightSegmentListForReturn);
        } else {
            renderView(true, isComfort, 0, detailViewModel.flightSegmentListForGo);
        }
    }
}
