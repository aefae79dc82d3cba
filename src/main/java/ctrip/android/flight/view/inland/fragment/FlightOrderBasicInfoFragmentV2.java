/*
 * Shows a booked flight's basic information and opens a full-screen customer dialog holding a
 * paged mask view when one of three links in the space-info view is tapped. onCreateView takes the
 * cache bean from the view data, inflates the layout and registers the click listener. Each click
 * stores a page index in currentPageIndex and then calls showDialog with the tag
 * "mask_view_group". The dialog manager calls back getCustomerView with that tag, which builds the
 * pages and opens the one at currentPageIndex. getCustomerView reads detailViewModel, which only
 * bindSegmentText assigns, so bindSegmentText has to run before a dialog is opened.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.view.FlightSpaceInfoClickListener;
import ctrip.android.flight.view.common.view.FlightSpaceInfoModel;
import ctrip.android.flight.view.common.view.FlightSpaceInfoViewV2;
import ctrip.android.flight.view.inland.FlightMaskViewGroup;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;

public class FlightOrderBasicInfoFragmentV2 extends CtripBaseFragmentV2 implements CtripCustomerFragmentCallBack {

    /**
     * Set from mViewData in onCreateView. It stays null if no view data was passed, and then
     * bindSegmentText does nothing.
     */
    protected FlightDetailBaseCacheBean cacheBean;
    private FlightSpaceInfoViewV2 spaceInfoView;
    private View inflatedView;

    /**
     * Assigned only in bindSegmentText, and only when the cache bean is a go-trip bean.
     * getCustomerView passes it to the content page and to both policy pages.
     */
    private FlightDetailViewModel detailViewModel;

    /**
     * The page the mask view opens on. The detail, change-info and buy-notice clicks set it to 0,
     * 1 and 2 just before showDialog.
     */
    int currentPageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without an attached activity no view is created, and the fragment is left with no view.
        if (getActivity() == null) {
            return null;
        }

        if (this.mViewData != null) {
            cacheBean = (FlightDetailBaseCacheBean) this.mViewData;
        }

        // Inflated with a null root, so the container's layout parameters are not applied here.
        // The framework attaches the returned view.
        inflatedView = inflater.inflate(R.layout.flight_order_basic_info_layout_v2, null);
        spaceInfoView = (FlightSpaceInfoViewV2) inflatedView.findViewById(R.id.space_info_layout);
        spaceInfoView.setSpaceInfoClickListener(new FlightSpaceInfoClickListener() {
            @Override
            public void onDetailClicked() {
                // Stored before the dialog is requested so that getCustomerView, which builds the
                // dialog content, opens this page.
                currentPageIndex = 0;
                showDialog("mask_view_group");
                CtripActionLogUtil.logCode("c_flight_detail");
            }

            @Override
            public void onChangeInfoClicked() {
                currentPageIndex = 1;
                showDialog("mask_view_group");
                CtripActionLogUtil.logCode("c_change_info");
            }

            @Override
            public void onBuyNoticeClicked() {
                currentPageIndex = 2;
                showDialog("mask_view_group");
                CtripActionLogUtil.logCode("c_buy_notice");
            }
        });

        return inflatedView;
    }

    /**
     * Builds a customer-type dialog whose tag is also the tag passed back to getCustomerView, with
     * the backable and spaceable flags set. The activity is cast to the base activity type, so any
     * other activity type throws ClassCastException.
     */
    public void showDialog(String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag)
                .setBackable(true)
                .setSpaceable(true);
        CtripDialogExchangeModel dialog = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialog, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Passes the activity and policy models on with false as the second argument. It is a no-op
     * until onCreateView has created the view.
     */
    public void updateSpaceInfo(BasicActivityInfoViewModel activityInfoModel, FlightSpaceInfoModel selectedSpaceModel, FlightPolicyInfoViewModel policyInfoModel) {
        if(spaceInfoView != null){
            spaceInfoView.setPriceInfo(activityInfoModel, false, policyInfoModel);
        }
    }

    /**
     * Writes the first segment's departure into textView. With several segments the text is date,
     * time, departure airport and terminal, a dash, then the last segment's arrival airport and
     * terminal. For example, with three segments, index 0 gives the departure and index size()-1 =
     * 2 the arrival. Otherwise the text is date and weekday. If the bean is not a go bean, a
     * detailViewModel left from an earlier call is used.
     */
    public void bindSegmentText(TextView textView, boolean isMutilSegment) {
        if (cacheBean != null) {
            if (cacheBean instanceof FlightDetailGoCacheBean) {
                detailViewModel = ((FlightDetailGoCacheBean) cacheBean).flightDetailViewModel4Order;
            }

            if (detailViewModel != null) {
                // get(0) requires a non-empty segment list.
                FlightSegmentDetailViewModel startfdetail = detailViewModel.flightSegmentList.get(0);
                StringBuilder sb = new StringBuilder();
                if (isMutilSegment) {
                    FlightSegmentDetailViewModel endDetail = detailViewModel.flightSegmentList.get(detailViewModel.flightSegmentList.size()-1);
                    sb.append(startfdetail.departureDate4Display).append("  ").append(startfdetail.departureTime4Display).append("  ").append(startfdetail.departureAirportShortName).append(startfdetail.departureTerminal4Display)
                            .append('-').append(endDetail.arrivalAirportShortName).append(endDetail.arrivalTerminal4Display);
                } else {
                    sb.append(startfdetail.departureDate4Display).append("  ").append(startfdetail.departureWeek4Display);
                }
                textView.setText(sb.toString());
            }
        }
    }

    /**
     * Called back by the dialog manager with the tag given to showDialog. Only "mask_view_group"
     * yields a view, and every other tag returns null.
     */
    @Override
    public View getCustomerView(final String tag) {
        if (tag.equals("mask_view_group")) {
            FlightMaskViewGroup maskView = new FlightMaskViewGroup(getActivity());
            maskView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Itinerary mode picks the itinerary content page, otherwise the cartridge page. Both
            // clear the content background and receive the comfort flag and the detail model, but
            // in differing argument order.
            if (!cacheBean.isItineraryMode) {
                CartridgeMaskViewContent cartridgeMaskView = new CartridgeMaskViewContent(getActivity());
                cartridgeMaskView.findViewById(R.id.mask_content_view).setBackgroundDrawable(null);
                cartridgeMaskView.bindData(cacheBean.cartridViewModel.isComfort, detailViewModel);
                maskView.addContentPage(cartridgeMaskView);
            } else {
                ItineraryMaskViewGroupContent giMaskView = new ItineraryMaskViewGroupContent(getActivity());
                giMaskView.findViewById(R.id.mask_content_view).setBackgroundDrawable(null);
                giMaskView.bindData(detailViewModel, cacheBean.cartridViewModel.isComfort);
                maskView.addContentPage(giMaskView);
            }

            // Login status is read each time the dialog is built, so the notice page gets the
            // member state at the moment it opens.
            boolean isMemberLogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
            // Added after the content page, in the order policy page, then notice page.
            maskView.addPage(DispatchEditDialogButtons.createPolicyPage(getContext(), detailViewModel.selectedGoPolicyModel, 1), true);
            maskView.addPage(DispatchEditDialogButtons.createPolicyNoticePage(getContext(), detailViewModel.selectedGoPolicyModel, cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false), true, isMemberLogin), true);

            // Tapping the mask removes the dialog fragment registered under the same tag.
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
                }
            });
            // Applied last, once all pages have been added.
            maskView.setCurrentPageIndex(currentPageIndex);
            return maskView;
        }
        return null;
    }
}
