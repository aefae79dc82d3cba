/*
 * Requests the ads for a page type and shows them inside a host container in this fragment's view.
 * loadFlightAD builds the request bodies and calls sendGetPageTypeADInfo. That method records the
 * page type and container, hides the container, clears the shared ad list and sends the search
 * through the server manager. The request is given flightADInfoViewModel, and the success callback
 * reads the items back from that same model's adList. The callback shows the container only after
 * it has seen at least one displayable item, and a failure leaves it hidden.
 */
package ctrip.android.flight.view.common.advertisement;

import android.view.View;
import android.view.ViewGroup;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightADInfoViewModel;
import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.android.flight.sender.common.sender.FlightAdSender;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;

import java.util.Iterator;

public class FlightADFragment extends FlightBaseServiceFragment {
    /**
     * ID of the container the ads go into; the child-fragment path for image ads attaches only
     * when this is greater than zero.
     */
    private int parentLayoutID;
    /**
     * Looked up by parentLayoutID in this fragment's view and null when that view does not exist
     * yet; in that case hide, show and every view-adding branch do nothing.
     */
    private View parentLayoutView;
    private FlightADInfoViewModel flightADInfoViewModel;
    /**
     * Page type of the latest request; the callback reads it to choose between a carousel and a
     * child fragment for image ads, and passes it to AdViewFactory for text ads.
     */
    private FlightADPageTypeEnum pageType;

    public FlightADFragment() {
        this.pageType = FlightADPageTypeEnum.FLIGHT_DEFAULT;
        this.flightADInfoViewModel = new FlightADInfoViewModel();
    }

    public void loadFlightAD(final FlightADPageTypeEnum flightADPageTypeEnum, final int n, final FlightCacheBean flightCacheBean, final boolean b) {
        // n is the container ID. The cached and the empty page JSON are both built from the same
        // page type and cache bean, and both are forwarded to the sender together with b.
        this.sendGetPageTypeADInfo(flightADPageTypeEnum, n, AdCacheJsonBuilder.buildPageJson(flightADPageTypeEnum, flightCacheBean), AdCacheJsonBuilder.getEmptyPageJson(flightADPageTypeEnum, flightCacheBean), b);
    }

    /**
     * Guarded because parentLayoutView is set only by sendGetPageTypeADInfo and may still be null.
     */
    public void hideFlightAD() {
        if (this.parentLayoutView != null) {
            this.parentLayoutView.setVisibility(View.GONE);
        }
    }

    public void showFlightAD() {
        if (this.parentLayoutView != null) {
            this.parentLayoutView.setVisibility(View.VISIBLE);
        }
    }

    private void sendGetPageTypeADInfo(final FlightADPageTypeEnum pageType, final int parentLayoutID, final String cacheBody, final String noCacheBody, final boolean b) {
        // When the fragment has no activity nothing happens, and the page type, container ID and
        // list all keep their old values.
        if (this.getActivity() != null) {
            this.pageType = pageType;
            this.parentLayoutID = parentLayoutID;
            View view;
            if (this.getView() != null) {
                view = this.getView().findViewById(parentLayoutID);
            }
            else {
                view = null;
            }
            this.parentLayoutView = view;
            // Hiding first keeps the previous ads out of sight until the new response contains
            // something displayable.
            this.hideFlightAD();
            // Cleared before sending so that the callback never iterates items left over from the
            // previous request.
            this.flightADInfoViewModel.adList.clear();
            final SenderResultModel sendFlightADInfoSearch = FlightAdSender.getInstance().sendFlightADInfoSearch(this.flightADInfoViewModel, pageType, this.getResources().getDisplayMetrics(), cacheBody, noCacheBody, b);
            final CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendFlightADInfoSearch);
            // Routes the response to mADServerCallback, which is where the views are built.
            bussinessSendModelBuilder.addServerInterface(this.mADServerCallback);
            CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this, this.getActivity());
        }
    }

    /**
     * On success, b becomes true at the first item that is non-null and has both isDisplayAd and
     * isDisplaySubImage set, even if no view is added for it later. Items that fail this check are
     * skipped without setting b. The container is made visible only once, after the loop.
     */
    private CtripServerInterfaceNormal mADServerCallback = new CtripServerInterfaceNormal() {

        public void bussinessSuccess(String p0, ResponseModel p1, boolean p2) {
            boolean b = false;
            final Iterator<FlightADItemViewModel> iterator = FlightADFragment.this.flightADInfoViewModel.adList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    if (b)
                        FlightADFragment.this.showFlightAD();
                    return;
                }
                final FlightADItemViewModel flightADItemViewModel = iterator.next();
                if (flightADItemViewModel == null || !flightADItemViewModel.isDisplayAd || !flightADItemViewModel.isDisplaySubImage) {
                    continue;
                }

                b = true;
                switch (flightADItemViewModel.type) {
                    case FLIGHTAD_IMAGE: {
                        // On the inland and global go-list pages an image ad becomes a
                        // FlightAdvertImage carousel that replaces the container's children; on
                        // every other page it is added as a child fragment instead.
                        if (FlightADFragment.this.pageType == FlightADPageTypeEnum.FLIGHT_INLAND_GO_LIST || FlightADFragment.this.pageType == FlightADPageTypeEnum.FLIGHT_GLOBAL_GO_LIST) {
                            final FlightAdvertImage flightAdvertImage = new FlightAdvertImage(FlightADFragment.this.getActivity(), FlightADFragment.this, flightADItemViewModel);
                            if (FlightADFragment.this.parentLayoutView != null && FlightADFragment.this.parentLayoutView instanceof ViewGroup) {
                                ((ViewGroup)FlightADFragment.this.parentLayoutView).removeAllViews();
                                ((ViewGroup)FlightADFragment.this.parentLayoutView).addView(flightAdvertImage);
                            }
                            b = true;
                            continue;
                        }
                        final CtripBaseFragment fragment = AdViewFactory.createFragment(flightADItemViewModel);
                        if (FlightADFragment.this.getActivity() != null && FlightADFragment.this.parentLayoutID > 0) {
                            CtripFragmentExchangeController.addFragment(FlightADFragment.this.getChildFragmentManager(), fragment, FlightADFragment.this.parentLayoutID, fragment.getTag());
                        }
                        b = true;
                        continue;
                    }
                    case FLIGHTAD_TEXT: {
                        // A text ad replaces the container's children, spanning its full width
                        // with wrapped height. If the factory returns null or there is no
                        // container, nothing is added, but b was already set above.
                        final View view = AdViewFactory.createView(flightADItemViewModel, FlightADFragment.this.pageType);
                        if (view != null && FlightADFragment.this.parentLayoutView != null) {
                            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (FlightADFragment.this.parentLayoutView instanceof ViewGroup) {
                                ((ViewGroup)FlightADFragment.this.parentLayoutView).removeAllViews();
                                ((ViewGroup)FlightADFragment.this.parentLayoutView).addView(view, layoutParams);
                            }
                            b = true;
                            continue;
                        }
                        continue;
                    }
                    case FLIGHTAD_WEBVIEW: {
                        // Webview items add no view here, yet they still count toward showing the
                        // container.
                        b = true;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }

        // A failed request leaves the container hidden, as it was set before sending.
        public void bussinessFail(final String s, final ResponseModel responseModel, final boolean b) {
        }
    };
}
