/*
 * Callback contract the order page implements for an add-on overlay. Three notifications flow to
 * the page, and one method supplies passengers back.
 */
package ctrip.android.flight.view.global.fragment;

import java.util.ArrayList;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

/**
 * 行李额/增值服务浮层告诉下单页的事
 */
public interface IFlightAddValueListener {

    /** 浮层收起，selectedCount 为选了几项 */
    void onViewHide(int selectedCount);

    /** 引导看完 */
    void onGuideFinished();

    void onBaggageCountChanged(int count);

    /** 浮层按这些乘客列行李 */
    ArrayList<CtripPassengerModel> getPassengerArrayList();
}
