package ctrip.android.flight.view.inland.fragment;

import android.content.Context;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;

/**
 * The itinerary page of the order's mask pager (the go leg's segments on one itinerary card); the
 * view itself is the pager's content view (mask_content_view).
 */
public class ItineraryMaskViewGroupContent extends FlightDetailIteneraryMaskView {

    public ItineraryMaskViewGroupContent(Context context) {
        super(context);
        setId(R.id.mask_content_view);
    }

    public void bindData(FlightDetailViewModel detailViewModel, boolean isComfort) {
        if (detailViewModel == null || detailViewModel.flightSegmentListForGo == null) {
            return;
        }
        renderViewItenerary(detailViewModel.flightSegmentListForGo, detailViewModel.flightSegmentListForGo.size() == 1);
    }
}
