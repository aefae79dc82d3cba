/*
 * Shows one flight segment as a card view built from the fragment's arguments, and sends the
 * card's clicks to one of two detail screens. A SHOWIMAGE click opens an image list fragment over
 * the activity's content area. A SHOWTEXT click opens a custom dialog that wraps a style info
 * view. The dialog framework asks this fragment for that view through getCustomerView using the
 * dialog tag, so showStyleInfoDialog must assign styleInfoView before it shows the dialog.
 */
package ctrip.android.flight.view.global.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.foundation.util.StringUtil;

public class FlightIntlMiddleSegFragment extends CtripServiceFragment implements CtripCustomerFragmentCallBack {
    /**
     * The same tag is used to build the dialog, to answer getCustomerView and to remove the dialog
     * on close, so all three must stay equal.
     */
    private static final String CRAFT_DIALOG_TAG = "CRAFT_DIALOG_TAG";
    private FlightIntlSegmentCardView segmentCardView;
    private FlightStyleInfoView styleInfoView;
    private FlightIntlSegmentCardView.RemindInfoClickListener remindInfoClickListener;

    public void setRemindInfoClickListener(FlightIntlSegmentCardView.RemindInfoClickListener listener) {
        this.remindInfoClickListener = listener;
    }

    /**
     * segmentCardView is only assigned in onCreateView, so calling this earlier throws a
     * NullPointerException.
     */
    public View getRemindInfoView() {
        return segmentCardView.getRemindInfoView();
    }

    @Override
    public View getCustomerView(String tag) {
        // Returns the view built by the latest showStyleInfoDialog call, and null for any other
        // tag.
        if (CRAFT_DIALOG_TAG.equals(tag)) {
            return styleInfoView;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        segmentCardView = new FlightIntlSegmentCardView(getActivity());
        segmentCardView.setViewData(getArguments());
        segmentCardView.setSegmentCardClickListener(new FlightIntlSegmentCardView.SegmentCardClickListener() {
            @Override
            public void onSegmentClick(FlightIntlSegmentCardView.ClickType type, IntlFlightSegmentDetailViewModel viewModel) {
                // Click types other than these two are ignored.
                if (type == FlightIntlSegmentCardView.ClickType.SHOWIMAGE) {
                    showImageList(viewModel);
                } else if (type == FlightIntlSegmentCardView.ClickType.SHOWTEXT) {
                    showStyleInfoDialog(viewModel);
                }
            }
        });
        // The listener is passed to the card only here, so setRemindInfoClickListener must be
        // called before the view is created to take effect.
        segmentCardView.setRemindInfoClickListener(remindInfoClickListener);
        return segmentCardView;
    }

    private void showImageList(IntlFlightSegmentDetailViewModel viewModel) {
        Bundle data = new Bundle();
        FlightImageViewListFragment imageViewListFragment = new FlightImageViewListFragment();
        data.putSerializable("imageList", viewModel.flightCraftImageList);
        data.putSerializable("flightCraftmodel", viewModel.flightCraftInfoModel);
        // With carrierInfo set, the title is the carrier's short name joined directly to its
        // flight number (for example "AB" and "123" give "AB123"), and the displayed airline and
        // number go under originalFlight. Otherwise the logo URL is sent and the title uses the
        // displayed airline.
        if (!StringUtil.emptyOrNull(viewModel.carrierInfo)) {
            data.putString("titleContent", viewModel.carrierAirlineShortName + viewModel.carrierFlightNo);
            data.putString("originalFlight", viewModel.airlineName4Display + viewModel.flightNo);
        } else {
            data.putString("url", viewModel.airlineLogoUrl);
            data.putString("titleContent", viewModel.airlineName4Display + viewModel.flightNo);
        }
        data.putString("notice", viewModel.notice);
        imageViewListFragment.setArguments(data);
        // When the fragment is detached, the image list is built but never shown.
        if (getActivity() != null && getFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getFragmentManager(), imageViewListFragment, imageViewListFragment.getTagName(), android.R.id.content);
        }
    }

    private void showStyleInfoDialog(IntlFlightSegmentDetailViewModel viewModel) {
        final String noticeString;
        String originalFlight = "";
        String titleContent = "";
        // Without carrierInfo, both strings stay empty rather than null.
        if (!StringUtil.emptyOrNull(viewModel.carrierInfo)) {
            titleContent = viewModel.carrierAirlineShortName + viewModel.carrierFlightNo;
            originalFlight = viewModel.airlineName4Display + viewModel.flightNo;
        }
        noticeString = viewModel.notice;
        // A new view replaces any earlier one on each click, so getCustomerView always returns the
        // latest.
        styleInfoView = new FlightStyleInfoView(CtripBaseApplication.getInstance(), viewModel.flightCraftInfoModel, noticeString, originalFlight,
                titleContent);
        FrameLayout.LayoutParams lparam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The view spans the full width, wraps its height and is centred inside the dialog's
        // frame.
        lparam.gravity = Gravity.CENTER;
        styleInfoView.setLayoutParams(lparam);
        styleInfoView.setClickInterface(new FlightStyleInfoView.ClickInterface() {
            @Override
            public void onClose() {
                // Closing removes the dialog fragment found by its tag, and does nothing if this
                // fragment has no manager.
                if (getFragmentManager() != null) {
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), CRAFT_DIALOG_TAG);
                }
            }
        });
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, CRAFT_DIALOG_TAG);
        builder.setHasTitle(false)
                .setBackable(true)
                .setSpaceable(true);
        // The dialog is shown only when the host is a CtripBaseActivity; otherwise the click has
        // no visible effect.
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity && getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivity) getActivity());
        }
    }
}
