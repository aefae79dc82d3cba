/*
 * Renders the car-use add-on group on the international order-confirm screen: a header with title,
 * icon and optional description link, a promotion banner, and one item view per car product.
 * setArguments must run before any other public method, because the binding code and every
 * callback read viewModel and the two cache beans it stores. onUseCarProductSelect rebuilds all
 * item views with the shared useCarSelected flag. onUseCarProductUnselect clears coupons in the
 * shared coupon list and asks the fragment to refresh. goToUseCarPage packs order data into JSON
 * and opens a URL built from it.
 */
package ctrip.android.flight.view.global.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightIntlOrderConfirmCacheBean;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarProductViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarSelectInfoModel;
import ctrip.android.flight.sender.global.model.FlightIntlConfirmXProductViewModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.util.FlightCoverManager;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.android.flight.view.global.fragment.FlightOrderConfirmFragmentIntl;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class FlightIntlConfirmUseCarGroup extends LinearLayout {
    protected View rootView;

    protected Context context;

    protected ImageView groupTitleIcon;

    protected TextView groupTitle;

    protected ImageView groupDescURLButton;

    protected ImageView promotionTitleIcon;
    protected ImageView promotionTitleHint;
    protected TextView promotionTitle;

    protected LinearLayout promotionTitleContainer;

    protected FlightIntlConfirmXProductViewModel viewModel;

    protected LinearLayout groupContent;

    protected FlightOrderConfirmFragmentIntl targetFragment;

    private FlightIntlOrderConfirmCacheBean orderConfirmCache;

    private IntFlightOrderCacheBean orderCache;

    /**
     * Passed to every item view each time the list is rebuilt; false until onUseCarProductSelect
     * stores its argument here.
     */
    private boolean useCarSelected = false;

    public FlightIntlConfirmUseCarGroup(Context context) {
        super(context);
        initViews();
    }

    public FlightIntlConfirmUseCarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightIntlConfirmUseCarGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflating with attachToRoot true returns the parent, so rootView is this group itself, and
     * findViewById on either finds the same children.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        context = getContext();
        rootView = inflater.inflate(R.layout.layout_flight_intl_confirm_use_car_group, this, true);
        groupTitleIcon = (ImageView) findViewById(R.id.flight_use_car_group_title_icon);
        groupTitle = (TextView) rootView.findViewById(R.id.flight_use_car_group_title);
        groupDescURLButton = (ImageView) rootView.findViewById(R.id.flight_use_car_group_desc_button);
        groupContent = (LinearLayout) rootView.findViewById(R.id.flight_use_car_group_content);
        promotionTitleContainer = (LinearLayout) rootView.findViewById(R.id.flight_use_car_promotion_title_container);
        promotionTitle = (TextView) rootView.findViewById(R.id.flight_use_car_promotion_title);
        promotionTitleIcon = (ImageView) rootView.findViewById(R.id.flight_use_car_promotion_title_icon);
        promotionTitleHint = (ImageView) rootView.findViewById(R.id.flight_use_car_promotion_title_hint);

        // The floating layer is keyed by viewModel.promotionTitleKey, so a tap before setArguments
        // would hit a null viewModel; context must also be an Activity for the cast below.
        promotionTitleHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    ArrayList<String> scripKeyList = new ArrayList<>();
                    scripKeyList.add(viewModel.promotionTitleKey);
                    FlightDynamicFloatModel model = new FlightDynamicFloatModel.Builder().setScripKeyList(scripKeyList).setSourceType(2).build();
                    FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer((Activity) context, model);
                }
            }
        });
    }

    /**
     * Stores references rather than copies and binds at once; calling it again re-binds and
     * rebuilds the product list.
     */
    public void setArguments(FlightOrderConfirmFragmentIntl fragment, FlightIntlConfirmXProductViewModel model, FlightIntlOrderConfirmCacheBean orderConfirmCache, IntFlightOrderCacheBean orderCache) {
        this.targetFragment = fragment;
        this.viewModel = model;
        this.orderConfirmCache = orderConfirmCache;
        this.orderCache = orderCache;
        bindData();
    }

    private void bindData() {
        // Provisional title only; updateTitle, called at the end of bindData, picks the final
        // text.
        groupTitle.setText(viewModel.titleWithoutCoupon);
        groupTitleIcon.setVisibility(View.VISIBLE);
        if (!StringUtil.emptyOrNull(viewModel.titleIconUrl)) {
            ImageLoader.getInstance().displayImage(viewModel.titleIconUrl, groupTitleIcon);
        } else {
            groupTitleIcon.setImageResource(R.drawable.flight_use_car_group_title_default_icon);
        }

        // areaDescURL must be non-null. When it is empty, the button keeps its layout visibility
        // and no click handler is set. Otherwise the whole header, not just the button, opens the
        // URL.
        if (!viewModel.areaDescURL.isEmpty()) {
            groupDescURLButton.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.flight_use_car_group_header).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (targetFragment != null && targetFragment.getActivity() != null) {
                        FlightUrls.goToFlightMaskH5Container(targetFragment.getActivity(), viewModel.areaDescURL);
                    }
                }
            });
        }

        populateUseCarProducts();
        updateTitle();
        updatePromotion();
    }

    /**
     * Discards all existing item views and creates fresh ones, so per-item view state lives only
     * in the models and useCarSelected. An empty product list leaves the content empty.
     */
    private void populateUseCarProducts() {
        groupContent.removeAllViews();

        int length = viewModel.useCarProductList.size();
        for (int i = 0; i < length; i++) {
            FlightIntlConfirmUseCarProductViewModel model = viewModel.useCarProductList.get(i);
            FlightIntlConfirmUseCarItemView view = new FlightIntlConfirmUseCarItemView(context);
            view.setArguments(this, model, useCarSelected, viewModel.couponRemark, viewModel.promotionRemark);
            // Only the last item loses its divider; with 3 products, i == 2 hides it.
            if (i == length - 1) {
                view.findViewById(R.id.flight_use_car_item_divider).setVisibility(View.GONE);
            }

            groupContent.addView(view, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.MATCH_PARENT,FlowLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Releases every coupon held by the products this model operated on, then refreshes the
     * fragment and the cover manager with the full product list.
     */
    public void onUseCarProductUnselect(FlightIntlConfirmUseCarProductViewModel model) {
        List<FlightIntlConfirmUseCarSelectInfoModel> selectModelList = model.getOperatedUseCarList();

        Iterator<FlightIntlConfirmUseCarSelectInfoModel> it = selectModelList.iterator();
        while (it.hasNext()) {
            FlightIntlConfirmUseCarSelectInfoModel useCarSelectModel = it.next();
            // Marks the coupon code as unused in the shared list before the reference is dropped,
            // so it can be picked again.
            FlightUseCarUtil.setCouponCodeStatus(orderConfirmCache.flightUseCarCouponInfoModelList, useCarSelectModel.selectCoupon.couponCode, false);
            // Replaced with an empty coupon model rather than null, so later reads of
            // selectCoupon.couponCode do not fail.
            useCarSelectModel.selectCoupon = new FlightUseCarCouponInfoModel();
        }

        if (targetFragment != null) {
            targetFragment.refreshUseCarProduct();
        }
        FlightCoverManager.getInstance().updateUseCarProducts(viewModel.useCarProductList);
    }

    /**
     * Only children that are car item views are touched; any other child view is skipped.
     */
    public void cancelSelectedUseCarProduct() {
        int count = groupContent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = groupContent.getChildAt(i);
            if (child instanceof FlightIntlConfirmUseCarItemView) {
                FlightIntlConfirmUseCarItemView itemView = (FlightIntlConfirmUseCarItemView) child;
                itemView.cancelUseCar();
            }
        }
    }

    /**
     * Builds the request for the car-use page from the order cache and opens it through the H5
     * manager.
     */
    public void goToUseCarPage(FlightIntlConfirmUseCarProductViewModel model) {
        if (targetFragment != null) {
            targetFragment.confirmLogTrace();
        }
        // Collects positions of coupons already used and having a code. For the list [used "A",
        // unused "B", used ""], only index 0 is added, because the third has an empty code.
        ArrayList<Integer> invalidIndex = new ArrayList<>();
        int length = orderConfirmCache.flightUseCarCouponInfoModelList.size();
        for (int i = 0; i < length; i++) {
            FlightUseCarCouponInfoModel couponInfoModel = orderConfirmCache.flightUseCarCouponInfoModelList.get(i);
            if (couponInfoModel.isUsed && !StringUtil.emptyOrNull(couponInfoModel.couponCode)) {
                invalidIndex.add(Integer.valueOf(i));
            }
        }

        JSONObject json = model.parseSelectUseCarParam(orderConfirmCache.flightUseCarCouponInfoModelList, invalidIndex, orderCache.segmentList, orderCache.policyInfoViewModel, orderCache.passengerList, orderCache.gUID, viewModel.couponRemark, viewModel.promotionRemark);
        // Records this product as the one being edited in the confirm product view model before
        // the page opens.
        orderConfirmCache.confirmProductViewModel.setCurrentEditProduct(model);

        String url = FlightUrls.getFlightIntlUseCarRNUrl(json);
        CtripH5Manager.openUrl(getContext(), url, "");
    }

    /**
     * Title and promotion are refreshed first, then items are rebuilt so each new item receives
     * the updated flag.
     */
    public void onUseCarProductSelect(boolean isAutoFill) {
        useCarSelected = isAutoFill;
        updateTitle();
        updatePromotion();
        populateUseCarProducts();
    }

    /**
     * Priority order: a used coupon on any product shows titleUsingCoupon and leaves the icon as
     * it is. Otherwise a non-empty titleWithCoupon shows with the icon. Otherwise
     * titleWithoutCoupon shows and the icon is hidden.
     */
    private void updateTitle() {
        if (FlightUseCarUtil.hasIntlUseCarUsedCoupon(viewModel.useCarProductList)) {
            groupTitle.setText(viewModel.titleUsingCoupon);
        } else if (!StringUtil.emptyOrNull(viewModel.titleWithCoupon)) {
            groupTitle.setText(viewModel.titleWithCoupon);
            groupTitleIcon.setVisibility(View.VISIBLE);
        } else {
            groupTitle.setText(viewModel.titleWithoutCoupon);
            groupTitleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when viewModel is null.
     */
    private void updatePromotion() {
        if (viewModel != null) {
            if (viewModel.isSupportPromotion) {
                promotionTitleContainer.setVisibility(View.VISIBLE);
            } else {
                promotionTitleContainer.setVisibility(View.GONE);
            }
            if (!StringUtil.emptyOrNull(viewModel.promotionTitleIconUrl)) {
                ImageLoader.getInstance().displayImage(viewModel.promotionTitleIconUrl, promotionTitleIcon);
            } else {
                promotionTitleIcon.setImageResource(R.drawable.flight_use_car_promotion_default_icon);
            }
            // Runs after the isSupportPromotion check, so a missing buy or no-buy title hides the
            // banner even when promotion is supported.
            if (StringUtil.emptyOrNull(viewModel.buyPromotionTitle)
                    || StringUtil.emptyOrNull(viewModel.noBuyPromotionTitle)) {
                promotionTitleContainer.setVisibility(View.GONE);
            }
            // The title text is set even when the banner is hidden. It uses the buy title when a
            // promotion product is bought, and the no-buy title otherwise.
            if (viewModel.isHasBuyUseCarPromotionProduct()) {
                promotionTitle.setText(viewModel.buyPromotionTitle);
            } else {
                promotionTitle.setText(viewModel.noBuyPromotionTitle);
            }
        }
    }
}
