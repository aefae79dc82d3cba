/*
 * Renders the use-car add-on group on an inland flight order confirmation screen. It shows a title
 * row with an optional icon, a discount line and a description link, then one city view for
 * departure and one for arrival when each model is valid. The host calls setArguments with the
 * fragment and group view model; these are stored and render runs. Render, renderGroupContent and
 * setFailed all read the stored view model, so it must be set first. Cancel and confirm taps from
 * both city views go through one shared listener to the fragment, and setFailed clears one city's
 * selection and rebuilds the group.
 */
package ctrip.android.flight.view.inland.view;

import ctrip.android.flight.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.android.flight.view.inland.fragment.FlightOrderConfirmFragmentInland;
import ctrip.android.flight.viewmodel.inland.model.FlightConfirmUseCarGroupViewModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.foundation.util.StringUtil;

public class FlightInlandConfirmUseCarGroup extends LinearLayout {
    protected CtripBaseFragmentV2 targetFragment;
    protected FlightConfirmUseCarGroupViewModel viewModel;
    protected Context context;
    protected View rootView;
    protected ImageView groupTitleIcon;
    protected TextView groupTitle;
    protected ImageView groupDescURLButton;
    protected LinearLayout groupContent;
    private View useCarDiscountLayout;
    private ImageView useCarDiscountIcon;
    private TextView useCarDiscountText;
    /**
     * Shared by every city view this group creates, so departure and arrival taps reach the same
     * fragment and the same group view model.
     */
    FlightInlandConfirmUseCarCityView.UseCarCheckListener cityViewListener = new FlightInlandConfirmUseCarCityView.UseCarCheckListener() {
        @Override
        public void onCancelClick(FlightInlandConfirmUseCarCityView currentCityView) {
            // Cancel restores the city view's coupon state from the group-wide coupon list and has
            // the inland confirm fragment refresh its use-car product. It then saves the current
            // use-car choice to history; that save runs for any fragment type.
            currentCityView.resetCouponStatus(viewModel.useCarCouponList);
            if (targetFragment != null && targetFragment instanceof FlightOrderConfirmFragmentInland) {
                ((FlightOrderConfirmFragmentInland) targetFragment).refreshUseCarProduct();
            }
            viewModel.saveUseCarInfoToHistory();
        }

        @Override
        public void onConfirmClick(FlightInlandConfirmUseCarCityView currentCityView) {
            // Confirm hands the tapped city's view model to the fragment to start the purchase;
            // for other fragment types the tap does nothing.
            if (targetFragment != null && targetFragment instanceof FlightOrderConfirmFragmentInland) {
                ((FlightOrderConfirmFragmentInland) targetFragment).goBuyUseCarProduct(currentCityView.getViewModel());
            }
        }
    };

    public FlightInlandConfirmUseCarGroup(Context context) {
        super(context);
        initViews();
    }

    public FlightInlandConfirmUseCarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightInlandConfirmUseCarGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = getContext();
        // Inflating with attach set to true adds the layout as children of this group, so rootView
        // is this view and the lookups below search the group's own tree.
        this.rootView = inflater.inflate(R.layout.flight_confrim_use_car_group_layout, this, true);
        groupTitleIcon = (ImageView) this.findViewById(R.id.flight_confrim_use_car_group_title_icon);
        groupTitle = (TextView) this.rootView.findViewById(R.id.flight_confrim_use_car_group_title);
        groupDescURLButton = (ImageView) this.rootView.findViewById(R.id.flight_confrim_use_car_group_title_url);
        groupContent = (LinearLayout) this.rootView.findViewById(R.id.flight_confrim_use_car_group_content);
        useCarDiscountLayout = rootView.findViewById(R.id.flight_confirm_use_car_group_discount_info_layout);
        useCarDiscountIcon = (ImageView) rootView.findViewById(R.id.flight_confirm_use_car_group_discount_info_icon);
        useCarDiscountText = (TextView) rootView.findViewById(R.id.flight_confirm_use_car_group_discount_info);
    }

    public void setArguments(CtripBaseFragmentV2 fragment, FlightConfirmUseCarGroupViewModel viewModel, FlightOrderConfirmCacheBean cacheBean, boolean isDobleTrip, String couponRemark) {
        this.targetFragment = fragment;
        this.viewModel = viewModel;
        // Both city models get the same coupon remark before render, so each city view built in
        // renderGroupContent can show it.
        viewModel.departCityUseCarViewModel.couponRemark = couponRemark;
        viewModel.arriveCityUseCarViewModel.couponRemark = couponRemark;
        render();
    }


    public void render() {
        renderTitle();
        renderGroupContent();
    }

    private void renderTitle() {
        groupTitle.setText(viewModel.title);
        if (viewModel.isShowTitleIcon) {
            groupTitleIcon.setVisibility(VISIBLE);
            if (!viewModel.titleIconUrl.isEmpty()) {
                ImageLoader.getInstance().displayImage(viewModel.titleIconUrl, groupTitleIcon);
            }
        } else {
            groupTitleIcon.setVisibility(GONE);
        }
        // The discount row appears only when discount text is present; with text but no icon URL,
        // the icon is hidden while the text still shows.
        if (!StringUtil.emptyOrNull(viewModel.useCarDiscountInfo)) {
            useCarDiscountLayout.setVisibility(VISIBLE);
            useCarDiscountText.setText(viewModel.useCarDiscountInfo);
            if (!StringUtil.emptyOrNull(viewModel.useCarDiscountIconUrl)) {
                ImageLoader.getInstance().displayImage(viewModel.useCarDiscountIconUrl, useCarDiscountIcon);
            }else {
                useCarDiscountIcon.setVisibility(GONE);
            }
        } else {
            useCarDiscountLayout.setVisibility(GONE);
        }

        // With an empty description URL, no click listener is attached. The tap target is the
        // surrounding container, and the page opens only while the fragment is attached to an
        // activity.
        if (!viewModel.descURL.isEmpty()) {
            groupDescURLButton.setVisibility(VISIBLE);
            View groupDescURLButtonContainer = this.rootView.findViewById(R.id.flight_confrim_use_car_group_title_url_container);
            groupDescURLButtonContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != targetFragment)
                        if (null == targetFragment.getActivity()) {
                        } else {
                            FlightUrls.goToFlightMaskH5Container(targetFragment.getActivity(), viewModel.descURL);
                        }
                }
            });
        }
    }

    protected void renderGroupContent() {
        ViewGroup.LayoutParams cityViewlayoutParams;
        // Clearing first lets render run repeatedly, for example from setFailed, without stacking
        // duplicate city views.
        groupContent.removeAllViews();
        if (viewModel.departCityUseCarViewModel.isValid) {
            // Both cities take the same coupon availability from the group model, and it is
            // recomputed on every render.
            viewModel.departCityUseCarViewModel.hasAvailableCoupon = viewModel.hasAvailableUseCarCoupon();
            FlightInlandConfirmUseCarCityView currentCityView = new FlightInlandConfirmUseCarCityView(context, viewModel.departCityUseCarViewModel);
            currentCityView.setCheckListener(cityViewListener);
            cityViewlayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            groupContent.addView(currentCityView, cityViewlayoutParams);
        }
        if (viewModel.arriveCityUseCarViewModel.isValid) {
            viewModel.arriveCityUseCarViewModel.hasAvailableCoupon = viewModel.hasAvailableUseCarCoupon();
            FlightInlandConfirmUseCarCityView currentCityView = new FlightInlandConfirmUseCarCityView(context, viewModel.arriveCityUseCarViewModel);
            currentCityView.setCheckListener(cityViewListener);
            cityViewlayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            groupContent.addView(currentCityView, cityViewlayoutParams);
            // In the arrival city view, the departure-title section is hidden.
            View firstView = currentCityView.findViewById(R.id.ll_flight_order_confirm_use_car_product_departure_title);
            firstView.setVisibility(GONE);
        }
    }

    public void disableAllProduct() {
        // The cast holds because renderGroupContent adds only city views to groupContent.
        for (int i = 0; i < groupContent.getChildCount(); i++) {
            ((FlightInlandConfirmUseCarCityView) groupContent.getChildAt(i)).disableProduct();
        }
    }

    /**
     * True clears every departure selection and resets its coupons from the group list; false does
     * the same for the arrival city. Either way the group is rebuilt, so the views show the
     * cleared state.
     */
    public void setFailed(boolean isFailed) {
        if (isFailed) {
            viewModel.departCityUseCarViewModel.unSelectAll();
            viewModel.departCityUseCarViewModel.resetCouponStatus(viewModel.useCarCouponList);
        } else {
            viewModel.arriveCityUseCarViewModel.unSelectAll();
            viewModel.arriveCityUseCarViewModel.resetCouponStatus(viewModel.useCarCouponList);
        }
        render();
    }

}
