/*
 * Extends the inland item model with time-filter fields: a low-price array that starts null,
 * selectedPosition that starts at -1, an empty title and the close button off.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;

public class FlightListExposedTimeFilterViewModel extends FlightInlandItemInformationModel {

    /**
     * low price value arr
     */
    public long[] lowPriceValueArr = null;
    /**
     * 当前筛选时间段的值
     */
    public int selectedPosition = -1;

    /**
     * 筛选标题
     */
    public String title = "";

    /**
     * 筛选控件是否支持关闭按钮
     */
    public boolean hasCloseButton = false;
}
