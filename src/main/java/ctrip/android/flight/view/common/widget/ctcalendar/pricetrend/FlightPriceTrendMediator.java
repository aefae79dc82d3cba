/*
 * Contract between a price-trend view and its owner: loading removal, refreshing a bar model, date
 * selection, the low-price line and month positions, layout for the left and right animated views,
 * a tips view, scroll-edge events and the bar count.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import android.view.ViewGroup;

import java.util.Calendar;
import java.util.List;

public interface FlightPriceTrendMediator {
    void removeLoading();

    void refreshTrendModel(FlightPriceBarParamModel left, int alteraWidth);

    /**
     * The flag here is isTrendFailed, while FlightCalendarMediator's matching methods take
     * needLoadPriceTrend.
     */
    void onCalendarSingleSelected(Calendar calendar, boolean isTrendFailed);

    void onCalendarDoubleSelected(Calendar start, Calendar end, int number, boolean isTrendFailed);

    void refreshCallBack();

    int[] getLowPriceLineY();

    void reCalcLowPriceLineHeight();

    void resetTotalHeight(int totalHeight);

    void resetRightViewAnimator(ViewGroup.LayoutParams layoutParams, int height);

    void resetLeftViewAnimator(ViewGroup.LayoutParams layoutParams, int height);

    /**
     * The boolean chooses between the left and right animated views.
     */
    ViewGroup.LayoutParams getAniViewLayoutParams(boolean isLeft);

    void setLeftLayoutParams(ViewGroup.LayoutParams param);

    void setRightLayoutParams(ViewGroup.LayoutParams param);

    int[] getLowPriceMonthPos();

    List<String> getLowPriceText();

    void resetChoseTipsView(boolean show, boolean animation);

    void onScrollToLeftEdge();

    void onScrollToRightEdge();

    int getBarCount();
}
