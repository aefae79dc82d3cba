/*
 * Shows the flight thumbnail and price on the order-fill page, using a summary bar that the host
 * supplies. The host passes the bar in through setThumbnailViewV2. onCreateView casts mViewData to
 * the detail cache bean and inflates the layout. initThumbnailView and refreshSpaceInfo then
 * render segments and prices into that bar, so they depend on both the bar and the cache bean
 * being set first.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.common.view.FlightSpaceInfoView;
import ctrip.android.flight.view.common.widget.FlightSingleInfoBarV2;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.base.component.CtripBaseFragment;

import java.util.List;

/**
 * 订单填写页基本信息Fragment，负责航班缩略信息与价格的展示
 */
public class FlightOrderBasicInfoFragment extends CtripBaseFragment {
    private FlightSingleInfoBarV2 thumbnailView;
    protected FlightDetailBaseCacheBean mDetailCachebean;
    private View contentView;
    private CtripBaseFragment containerFragment;

    /**
     * The method returns no view when there is no activity or no view data, and mDetailCachebean
     * then stays null. The layout is inflated without a parent.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.getActivity() == null) {
            return null;
        } else if (this.mViewData == null) {
            return null;
        } else {
            this.mDetailCachebean = (FlightDetailBaseCacheBean) this.mViewData;
            this.contentView = inflater.inflate(R.layout.flt_submit_order_basic_info_fragment, (ViewGroup) null);
            // The bar is made visible only if the host set it before the view was created.
            if (this.thumbnailView != null) {
                this.thumbnailView.setVisibility(View.VISIBLE);
            }

            return this.contentView;
        }
    }

    public void setContainerFragment(CtripBaseFragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    public void setThumbnailViewV2(FlightSingleInfoBarV2 thumbnailViewV2) {
        this.thumbnailView = thumbnailViewV2;
    }

    public void initThumbnailView(List<? extends FlightSegmentBaseViewModel> segmentList, FlightPolicyInfoViewModel selectedSpace) {
        // Rendering is skipped until the cache bean is set and there is at least one segment. The
        // bar itself is not null-checked here. Itinerary mode chooses the itinerary rendering.
        if (this.mDetailCachebean != null && segmentList != null && segmentList.size() > 0) {
            if (mDetailCachebean.isItineraryMode) {
                this.thumbnailView.renderIteneraryView(segmentList, selectedSpace);
            } else {
                this.thumbnailView.renderView(segmentList, selectedSpace);
            }
        }

    }

    public void refreshSpaceInfo(BasicActivityInfoViewModel allianceInfoModel, FlightSpaceInfoView.SpaceInfoListener listener, FlightPolicyInfoViewModel selectedSpace) {

        if (this.thumbnailView != null) {
            // The child and baby ticket flags are read from mDetailCachebean, so onCreateView must
            // have succeeded before this is called.
            this.thumbnailView.renderPriceView(selectedSpace, mDetailCachebean.supportInlandChildTicketType, mDetailCachebean.supportInlandBabyTicketType);
        }

    }
}
