/*
 * Three argument-free callbacks, one for each entry on the space info bar.
 */
package ctrip.android.flight.view.common.view;

/**
 * 舱位信息条上三个入口的点击：航班详情、退改签、购票须知
 */
public interface FlightSpaceInfoClickListener {

    void onDetailClicked();

    void onChangeInfoClicked();

    void onBuyNoticeClicked();
}
