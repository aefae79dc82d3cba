/*
 * Contract for the detail overlay: renderView draws it from three flags, an order source and
 * segment lists, and a listener handles taps outside it.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import android.view.View;

import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;

import java.util.List;

/**
 * 详情浮层的抽象层
 *
 */
public interface FlightInlandDetailMaskLayerInterface {

    /**
     * The varargs parameter takes any number of segment lists, including none.
     */
    public void renderView(boolean hasRule, boolean hasReject, boolean hasCampaign, int orderSource,
            List<? extends FlightSegmentBaseViewModel>... lists);

    public void setOnClickeOutSpaceListener(View.OnClickListener listener);

}
