/*
 * Builds the confirm-page group of multi-price package items and fans later queries and updates
 * out to them. setArguments stores the departure time, departure airport and package-change
 * callback, then hands the fragment and group view model to the base class. initContentView reads
 * those fields to create one FlightMultiPricePackageItemForConfirmPageVB per
 * FlightMultiPricePackageViewModel in the group's content list, each configured through a Bundle.
 * Every public method afterwards walks groupContent's children, casts each to that item view, and
 * sums prices, appends order or payment details, or clears selections.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.view.model.FlightOrderDetailModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;

/**
 * 多价格套餐产品组，在确认页中使用
 */
public class FlightConfirmXProductGroupMultiPricePackageVB extends FlightConfirmXProductGroupBase {

    /**
     * Shared by every item view built in initContentView, so a package change in any item reports
     * through this one callback.
     */
    FlightMultiPricePackageItemForConfirmPageVB.PackageChangeCallback selectCallBack;
    private String departTime;
    private String departAirport;

    public FlightConfirmXProductGroupMultiPricePackageVB(Context context) {
        super(context);
    }

    public FlightConfirmXProductGroupMultiPricePackageVB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightConfirmXProductGroupMultiPricePackageVB(Context context, AttributeSet attrs,
                                                         int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setArguments(CtripBaseFragmentV2 targetFragment,
                             FlightConfirmXProductGroupViewModel viewModel,
                             String departTime,
                             String departAirport,
                             FlightMultiPricePackageItemForConfirmPageVB.PackageChangeCallback selectCallBack) {
        this.departTime = departTime;
        this.departAirport = departAirport;
        this.selectCallBack = selectCallBack;
        super.setArguments(targetFragment, viewModel);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Only FlightMultiPricePackageViewModel entries become item views; entries of any other
        // type in the content list are skipped.
        for (Object viewModel : this.viewModel.contentViewModelList) {
            if (viewModel instanceof FlightMultiPricePackageViewModel) {
                FlightMultiPricePackageViewModel priceViewModel = (FlightMultiPricePackageViewModel) viewModel;
                FlightMultiPricePackageItemForConfirmPageVB priceVB = new FlightMultiPricePackageItemForConfirmPageVB(context);
                priceVB.setMultiPricePackageSelectCallBack(this.selectCallBack);
                Bundle bundle = new Bundle();
                // The package model goes in as a Serializable, together with the departure time,
                // departure airport and the group's description URL, all under the keys used here.
                bundle.putSerializable("KEY_PACKAGE_MODEL", priceViewModel);
                bundle.putString("KEY_DEPART_TIME", this.departTime);
                bundle.putString("KEY_DEPOART_AIRPORT", this.departAirport);
                bundle.putString("KEY_DESC_URL", this.viewModel.areaDescURL);
                priceVB.setArguments(targetFragment, bundle);
                groupContent.addView(priceVB, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // The group-level description button is hidden once the items have been added.
        groupDescURLButton.setVisibility(View.GONE);
    }

    /**
     * Adds each child's getPackageAmount; for example, items worth 30 and 50 give 80, and a group
     * with no children gives 0.
     */
    public int getTotalPrice() {
        int priceSum = 0;
        for (int index = 0; index < groupContent.getChildCount(); index++) {
            priceSum = priceSum + ((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(index)).getPackageAmount();
        }
        return priceSum;
    }

    public void addPriceDetailModel(ArrayList<FlightOrderDetailModel> list) {
        for (int index = 0; index < groupContent.getChildCount(); index++) {
            ((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(index)).addPackageDetail(list);
        }
    }

    /**
     * Stops at the first child that reports a selected item; returns false when no child does or
     * there are no children.
     */
    public boolean hasSelectedMultiPricePackage() {
        boolean hasSelectedPackage = false;
        for (int index = 0; index < groupContent.getChildCount(); index++) {
            if (((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(index)).hasSelectedItem()) {
                hasSelectedPackage = true;
                break;
            }
        }
        return hasSelectedPackage;
    }


    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel priceModel) {
        for (int index = 0; index < groupContent.getChildCount(); index++) {
            ((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(index)).addPaymentDetail(priceModel);
        }
    }

    /**
     * Only the first child is asked; an empty group yields the empty string.
     */
    public String getSelectHandOverDateTime() {
        String handOverDateTime = "";
        if (0 < groupContent.getChildCount()) {
            handOverDateTime = ((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(0)).getSelectHandOverDateTime();
        }
        return handOverDateTime;
    }

    /**
     * Each child drops its own sold-out entries; the children themselves stay in groupContent.
     */
    public void removeSoldOutItemView() {
        for (int index = 0; index < groupContent.getChildCount(); index++) {
            ((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(index)).removeSoldOutItemView();
        }
    }

    public void unSelectAll() {
        for (int index = 0; index < groupContent.getChildCount(); index++) {
            ((FlightMultiPricePackageItemForConfirmPageVB) groupContent.getChildAt(index)).unSelect();
        }
    }
}
