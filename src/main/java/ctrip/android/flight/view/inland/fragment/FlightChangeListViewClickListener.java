/*
 * Dispatches every click on the change-list screen by view id: back, price and time sorting, the
 * filter panel, previous and next day, the date calendar, the info-dialog buttons, the empty-list
 * retry and call buttons, and closing the header. Sorting writes the new type to the cache bean
 * before refreshing the buttons and reordering the list. Day moves change currChangeDate before
 * the list is reloaded. The info dialog's middle button decides whether a PATA price query is
 * needed or the flow can go straight to filling.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.sender.inland.sender.FlightChangeListSender;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForInlandChange;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;

import java.util.Calendar;

class FlightChangeListViewClickListener implements View.OnClickListener {
    final FlightChangeListFragment fragment;

    FlightChangeListViewClickListener(FlightChangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Drops a second tap that comes too fast, which would otherwise repeat a sort toggle or a
        // day move.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.action_bar_back) {
            CtripActionLogUtil.logCode("c_back");
            // Key code 4 is the back key, so the activity handles this as a back press.
            this.fragment.getActivity().onKeyDown(4, null);
            switch (this.fragment.listState) {
                default:
                    break;
            }
        } else if (id == R.id.flight_price_level_container) {
            CtripActionLogUtil.logCode("c_price_sort");
            // Price sort cycles: any non-price sort goes to ascending, descending goes to
            // ascending, and ascending goes to descending. So two taps from a time sort give up,
            // then down.
            if (!FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(this.fragment.cacheBean.flightSortType) && !FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(this.fragment.cacheBean.flightSortType)) {
                this.fragment.cacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            } else if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(this.fragment.cacheBean.flightSortType)) {
                this.fragment.cacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            } else {
                this.fragment.cacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
            }
            this.fragment.updateSortButtons(this.fragment.cacheBean.flightSortType);
            this.fragment.sortList(this.fragment.cacheBean.flightSortType);
        } else if (id == R.id.depart_time_contain) {
            CtripActionLogUtil.logCode("c_departure_sort");
            // Same three-way toggle for departure time; leaving any price sort gives time
            // ascending.
            if (!FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(this.fragment.cacheBean.flightSortType) && !FlightSortTypeEnum.FLIGHT_TIME_UP.equals(this.fragment.cacheBean.flightSortType)) {
                this.fragment.cacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
            } else if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(this.fragment.cacheBean.flightSortType)) {
                this.fragment.cacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
            } else {
                this.fragment.cacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
            }
            this.fragment.updateSortButtons(this.fragment.cacheBean.flightSortType);
            this.fragment.sortList(this.fragment.cacheBean.flightSortType);
        } else if (id == R.id.flight_filter_sort_container) {
            Bundle bundle = new Bundle();
            // The filter screen opens in change mode with the current filter model and widget
            // data, and reports back to this fragment as its target with request code 0.
            bundle.putBoolean("KEY_FLIGHT_FILTER_WIDGET_IS_CHANGE", true);
            bundle.putSerializable("KEY_FILTER_MODEL", this.fragment.cacheBean.flightFilterModel);
            bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", this.fragment.cacheBean.flightFilterWidgetDataModel);
            FlightFilterFragment filterFragment = FlightFilterFragment.newInstance(bundle);
            bundle.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", this.fragment.PageCode);
            filterFragment.setTargetFragment(this.fragment, 0);
            // A detached fragment has no manager, so the filter screen is not shown.
            if (this.fragment.getFragmentManager() != null) {
                CtripFragmentExchangeController.initFragment(this.fragment.getFragmentManager(), filterFragment, filterFragment.getTagName());
            }
        } else if (id == R.id.date_pre_btn) {
            // Calendar field 5 is the day of month, so this moves the change date back one day,
            // rolling over month ends.
            this.fragment.cacheBean.currChangeDate.add(5, -1);
            CtripActionLogUtil.logCode("c_before");
            this.fragment.refreshDateButtons();
            this.fragment.showDateText(this.fragment.dateSwitcher, this.fragment.formatDateText(this.fragment.cacheBean.currChangeDate));
            // The animation direction is set before the switch, so the previous day slides in from
            // the left.
            this.fragment.dateSwitcher.setInAnimation(this.fragment.slideInFromLeft);
            this.fragment.dateSwitcher.setOutAnimation(this.fragment.slideOutToRight);
            this.fragment.dateSwitcher.showPrevious();
            // The list is loaded for the date stored in the tag of currentDateLayout, not read
            // from currChangeDate directly.
            this.fragment.loadChangeList((Calendar) this.fragment.currentDateLayout.getTag());
        } else if (id == R.id.date_next_btn) {
            // Moves the change date forward one day, mirroring the previous-day branch with
            // animations from the right.
            this.fragment.cacheBean.currChangeDate.add(5, 1);
            CtripActionLogUtil.logCode("c_next");
            this.fragment.refreshDateButtons();
            this.fragment.showDateText(this.fragment.dateSwitcher, this.fragment.formatDateText(this.fragment.cacheBean.currChangeDate));
            this.fragment.dateSwitcher.setInAnimation(this.fragment.slideInFromRight);
            this.fragment.dateSwitcher.setOutAnimation(this.fragment.slideOutToLeft);
            this.fragment.dateSwitcher.showNext();
            this.fragment.loadChangeList((Calendar) this.fragment.currentDateLayout.getTag());
        } else if (id == R.id.currentDate || id == R.id.change_calendar_layout) {
            CtripActionLogUtil.logCode("c_check_date");
            FlightCalendarSelectExchangeModelBuilder calendarBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
            Calendar currentCalendar = CtripTime.getCurrentCalendar();
            // The latest selectable date is the ticket print time moved back one day and forward
            // twelve months; the earliest is today.
            Calendar maxDate = DateUtil.getCalendarByDateTimeStr(this.fragment.cacheBean.ticketPrintTime);
            calendarBuilder.setmOrderDate(this.fragment.cacheBean.orderChangeDate);
            maxDate.add(Calendar.DAY_OF_MONTH, -1);
            maxDate.add(Calendar.MONTH, 12);
            calendarBuilder.setmMaxDate(maxDate);
            calendarBuilder.setmMinDate(currentCalendar);
            // The month count includes both ends. With today in month index 10 and the max date in
            // month index 2 of the next year, 12 × 1 + (2 − 10) + 1 = 5.
            calendarBuilder.setnTotalMonth(((maxDate.get(Calendar.YEAR) - currentCalendar.get(Calendar.YEAR)) * 12) + (maxDate.get(Calendar.MONTH) - currentCalendar.get(Calendar.MONTH)) + 1);
            calendarBuilder.setmTitleText("选择改签日期");
            // The calendar preselects the current change date only when one exists.
            if (this.fragment.cacheBean.currChangeDate != null) {
                calendarBuilder.setmSelectedDate(this.fragment.cacheBean.currChangeDate);
            }
            calendarBuilder.setCalendarFragment(CtripCalendarViewForInlandChange.class);
            CtripCalendarManager.goCalendar(this.fragment.getActivity(), calendarBuilder.creat());
            this.fragment.getActivity().overridePendingTransition(R.anim.base_anim_alpha_enter, R.anim.base_act_anim_t_in);
        } else if (id == R.id.left_one) {
            this.fragment.dismissInfoDialog();
        } else if (id == R.id.mid_one) {
            this.fragment.dismissInfoDialog();
            if (this.fragment.currentItem != null) {
                // A PATA query is needed when the per-change price is positive, or when it is zero
                // and feixiangPrice is positive. A negative per-change price, or both zero, goes
                // straight to goToFill.
                if (this.fragment.currentItem.perChangePrice.priceValue > 0 || (this.fragment.currentItem.perChangePrice.priceValue == 0 && this.fragment.cacheBean.feixiangPrice.priceValue > 0)) {
                    SenderResultModel pataResult = FlightChangeListSender.getIns().getPATAResult(this.fragment.cacheBean, this.fragment.currentItem);
                    CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(pataResult);
                    // The query shows a blocking cover that cannot be cancelled, and its reply is
                    // routed through the fragment's serverInterface.
                    bussinessSendModelBuilder.setbShowCover(true).setbIsCancleable(false).addServerInterface(this.fragment.serverInterface);
                    CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this.fragment, (CtripBaseActivityV2) this.fragment.getActivity());
                    return;
                }
                this.fragment.goToFill();
            }
        } else if (id == R.id.empty_button) {
            // Retry on an empty list reloads the current change date.
            this.fragment.loadChangeList(this.fragment.cacheBean.currChangeDate);
        } else if (id == R.id.empty_phone_button) {
            CallUtil.makeCall((CtripBaseActivityV2) this.fragment.getActivity(), ChannelManageUtil.getTelNumberStr(), null, this.fragment.PageCode);
        } else if (id == R.id.head_close) {
            // Removing the header also ends the position shift that the item click listener
            // applies for it.
            this.fragment.listView.removeHeaderView(this.fragment.headerView);
        }
    }
}
