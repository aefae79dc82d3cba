/*
 * Builds a confirm-page group that holds one package item view for each multi-price package view
 * model in the group, then answers total, selection, hand-over time and payment-detail questions
 * by walking those child views. The extended setArguments stores the depart time, airport and
 * select callback first, then passes the fragment and view model on to the base class.
 * initContentView reads those stored fields when it fills each item's Bundle. Every query method
 * casts each child of groupContent to FlightMultiPricePackageItemForConfirmPage, so the group
 * content must hold only such items.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;

public class FlightConfirmXProductGroupMultiPricePackage extends FlightConfirmXProductGroupBase {
    private String departTime;
    private String departAirport;
    FlightMultiPricePackageItemForConfirmPage.PackageSelectCallBack selectCallBack;

    public FlightConfirmXProductGroupMultiPricePackage(Context context) {
        super(context);
    }

    public FlightConfirmXProductGroupMultiPricePackage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightConfirmXProductGroupMultiPricePackage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setArguments(CtripBaseFragmentV2 targetFragment, FlightConfirmXProductGroupViewModel viewModel,
                             String departTime, String departAirport, FlightMultiPricePackageItemForConfirmPage.PackageSelectCallBack selectCallBack) {
        // These fields are assigned before delegating to the base setArguments, so they are
        // already in place whenever initContentView builds the items.
        this.departTime = departTime;
        this.departAirport = departAirport;
        this.selectCallBack = selectCallBack;
        super.setArguments(targetFragment, viewModel);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Entries of any other type are skipped; each package model yields one item, carried with
        // the depart time, airport and the group's description URL.
        for (Object vm : this.viewModel.contentViewModelList) {
            if (vm instanceof FlightMultiPricePackageViewModel) {
                FlightMultiPricePackageViewModel mvm = (FlightMultiPricePackageViewModel) vm;
                FlightMultiPricePackageItemForConfirmPage packageItemForConfirmPage = new FlightMultiPricePackageItemForConfirmPage(context);
                packageItemForConfirmPage.setMultiPricePackageSelectCallBack(selectCallBack);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_PACKAGE_MODEL", mvm);
                bundle.putString("KEY_DEPART_TIME", departTime);
                bundle.putString("KEY_DEPOART_AIRPORT", departAirport);
                bundle.putString("KEY_DESC_URL", viewModel.areaDescURL);
                packageItemForConfirmPage.setArguments(targetFragment, bundle);
                groupContent.addView(packageItemForConfirmPage, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // The group-level description link is hidden; the URL goes to each item in its Bundle
        // instead.
        groupDescURLButton.setVisibility(GONE);
    }

    /**
     * Adds up getPackageAmount of every item; with no items the total is 0. For example, items of
     * 3000 and 1500 give 4500.
     */
    public long getTotalPrice() {
        long amount = 0;
        for (int i = 0 ; i < groupContent.getChildCount(); i++) {
            amount += ((FlightMultiPricePackageItemForConfirmPage)groupContent.getChildAt(i)).getPackageAmount();
        }
        return amount;
    }

    /**
     * Each item appends its own detail rows to the same list passed in, in child order.
     */
    public void addPriceDetailModel(ArrayList<FlightOrderPriceDetailModel> foreignNationalityPackagePriceList) {
        for (int i = 0 ; i < groupContent.getChildCount(); i++) {
            ((FlightMultiPricePackageItemForConfirmPage)groupContent.getChildAt(i)).addPackageDetail(foreignNationalityPackagePriceList);
        }
    }

    /**
     * Stops at the first item that reports a selection; an empty group, or one with nothing
     * selected, returns false.
     */
    public boolean hasSelectedMultiPricePackage() {
        boolean hasPackage = false;
        for (int i = 0 ; i < groupContent.getChildCount(); i++) {
            hasPackage = ((FlightMultiPricePackageItemForConfirmPage)groupContent.getChildAt(i)).hasSelectedItem();
            if (hasPackage) {
                break;
            }
        }
        return hasPackage;
    }

    /**
     * Each item adds its own part to the same payment detail model.
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel foreignDetail) {
        for (int i = 0 ; i < groupContent.getChildCount(); i++) {
            ((FlightMultiPricePackageItemForConfirmPage)groupContent.getChildAt(i)).addPaymentDetail(foreignDetail);
        }
    }

    /**
     * Only the first item's hand-over time is read; an empty group returns "".
     */
    public String getSelectHandOverDateTime(){
        if(0 < groupContent.getChildCount()){
            return ((FlightMultiPricePackageItemForConfirmPage)groupContent.getChildAt(0)).getSelectHandOverDateTime();
        } else{
            return "";
        }
    }

    /**
     * Clears the selection on every item; an empty group does nothing.
     */
    public void unSelectAll() {
        for (int i = 0 ; i < groupContent.getChildCount(); i++) {
            ((FlightMultiPricePackageItemForConfirmPage)groupContent.getChildAt(i)).unSelect();
        }
    }
}
