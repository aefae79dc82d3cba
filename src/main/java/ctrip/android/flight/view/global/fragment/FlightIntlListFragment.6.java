package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.VerticalImageSpan;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.common.widget.flightsort.FlightSortFragment;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.viewmodel.global.enumclass.FlightIntlRecommendType;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * List page for international flights. hasError picks between two sort layouts: when true, sorting
 * uses emptyView ("更多排序"), noNetworkView (nonstop price) and airportFilterView (price); when
 * false, the single anchorView title is used.
 */
public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack
{
    private View emptyView;
    private View anchorView;
    private View filterView;
    private View durationSortView;
    private View globalFilterView;
    private View noNetworkView;
    private View airportFilterView;
    private LinearLayout bottomLayout;
    private CheckBox directCheckBox;
    private ImageView directPopArrow;
    private ImageView directPopIcon;
    private ProgressBar loadingProgressBar;
    private int currentIndex;
    LinearLayout containerLayout;
    private FlightCommonDateSwitchView dateSwitchView;
    private IntFlightListBaseCacheBean listCache;
    private Context appContext;

    boolean autoLoad = true;

    private String selectedFlightNums = "";
    private boolean hasError = false;
    /**
     * Stays -1 until a sort or tax switch sets the source of the next search.
     */
    private int operateSource = -1;


    private void showFilterFragment()
    {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_FILTER_MODEL", listCache.intFlightFilterModel);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", listCache.flightFilterWidgetDataModel);
        // True when the current segment is not the first one, such as the return leg.
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", listCache.currentSegmentIndex > 0);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL", true);
        arguments.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL_NEW_VERSION", hasError);
        arguments.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", PageCode);

        // currentSegmentIndex must be a valid index into segmentList, or these lookups throw.
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_DEPART_AIRPORT_TITLE",
                listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityName);
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_AIRPORT_TITLE",
                listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityName);
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_DEPART_CITYCODE",
                listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityCode);
        arguments.putString("KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_CITYCODE",
                listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityCode);

        FlightFilterFragment fragment = FlightFilterFragment.newInstance(arguments);
        fragment.setParentFrgt(this, 0);
        if (getFragmentManager() != null)
        {
            CtripFragmentExchangeController
                    .initFragment(getFragmentManager(), fragment, fragment.getTagName());
        }
    }

    private void showSortFragment()
    {
        // The current sort label is read from whichever title view the active layout uses. This
        // must stay in step with the branch in updateSortSelection.
        String value = hasError ? ((TextView) emptyView.findViewById(1510670909)).getText().toString()
                : ((TextView) anchorView.findViewById(1510670761)).getText().toString();

        Bundle arguments = new Bundle();
        arguments.putString("value", value);
        arguments.putBoolean("inGlobalNewVersion", hasError);

        FlightSortFragment fragment = FlightSortFragment.newInstance(arguments);
        fragment.setParentFrgt(this, 0);
        if (getFragmentManager() != null)
            CtripFragmentExchangeController
                    .initFragment(getFragmentManager(), fragment, fragment.getTagName());
    }

    /**
     * 排序
     *
     * @param sort
     */
    public void dealSortClicked(String sort)
    {
        Map<String, String> logMap = new HashMap<>();
        logMap.put("content", sort);
        CtripActionLogUtil.logCode("c_sort_item", logMap);

        IntlFlightSortTypeEnum intlFlightSortTypeEnum = null;
        // Spaces are stripped on both sides because updateSortSelection shows labels without
        // spaces. This lets text read back from the title still match an enum description.
        String key = sort.replaceAll(" ", "");
        if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN.getDis().replaceAll(" ", "")))
        {
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN;
        }
        else if (key.equals(IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN.getDis().replaceAll(" ", "")))
        { //时长降序
            intlFlightSortTypeEnum = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
        }

        // Unknown text, or the sort that is already active, ends here without logging a change or
        // sending a new search.
        if (null == intlFlightSortTypeEnum || listCache.flightSortType == intlFlightSortTypeEnum)
        {
            return;
        }

        // Must be set before updateSortSelection, which reads flightSortType to decide which
        // button is selected.
        listCache.flightSortType = intlFlightSortTypeEnum;

        updateSortSelection(sort);

        operateSource = FlightIntlOperateSource.Sort.getValue();
        // Marks the coming search as caused by a sort or filter change.
        listCache.filterOrSortOperate = true;
        searchFlights("sendIntlFlightSearchGoTripSort");
    }

    private void switchTaxMode()
    {
        // Toggled first so the price tips, the label, the saved preference and the new search all
        // use the new mode.
        listCache.isIncludeTax = !listCache.isIncludeTax;
        updateTicketPriceTips();
        TextView tips = (TextView) durationSortView.findViewById(1510670765);
        String pirceStr;
        if (listCache.isIncludeTax)
        {
            // Index 0 of the array is the label for tax included, index 1 for tax excluded.
            pirceStr = getResources().getStringArray(1510342662)[0];
        }
        else
        {
            pirceStr = getResources().getStringArray(1510342662)[1];
        }

        if (null != pirceStr)
        {
            tips.setText(pirceStr);
            //日志
            Map<String, String> logUtil = new HashMap<>();
            logUtil.put("content", pirceStr);
            CtripActionLogUtil.logCode("c_pricetype_item", logUtil);
        }
        // Persisted so later list pages open in the same price mode.
        CommFlightUtil.saveLastGlobalListPriceIncludeTaxMode(listCache.isIncludeTax);
        // 国际列表页切换 是否含税价格
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        searchFlights("sendIntlFlightSearchGoTripTaxSort");
    }

    /**
     * 更新排序下拉框为选中值
     *
     * @param sortDis
     */
    private void updateSortSelection(String sortDis)
    {
        // 显示时去掉排序文案中的空格
        if (sortDis.replaceAll(" ", "").length() != sortDis.length())
        {
            sortDis = sortDis.replaceAll(" ", "");
        }

        if (hasError)
        {
            TextView globalListTitle = ((TextView) emptyView.findViewById(1510670909));
            if (listCache.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP)
            {
                noNetworkView.setSelected(true);
                airportFilterView.setSelected(false);
                emptyView.setSelected(false);
                globalListTitle.setText("更多排序");
            }
            else if (listCache.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP)
            {
                noNetworkView.setSelected(false);
                airportFilterView.setSelected(true);
                emptyView.setSelected(false);
                globalListTitle.setText("更多排序");
            }
            else
            {
                noNetworkView.setSelected(false);
                airportFilterView.setSelected(false);
                emptyView.setSelected(true);

                // Only the first arrow is replaced by the icon; any later arrows stay as text.
                if (sortDis.indexOf("→") > -1)
                {
                    // 用箭头图标替换文案中的箭头字符
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(sortDis);
                    Drawable b = getResources().getDrawable(1510080968);
                    // The icon is 12dp wide and as tall as the drawable's minimum height.
                    b.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0F), b.getMinimumHeight());
                    VerticalImageSpan ds = new VerticalImageSpan(b);
                    String temp = ssb.toString();
                    int start = temp.indexOf("→");
                    // The span covers exactly the one arrow character.
                    int end = "→".length() + start;
                    ssb.setSpan(ds, start, end, 1);

                    globalListTitle.setText(ssb);
                }
                else
                {
                    globalListTitle.setText(sortDis);
                }
            }
        }
        else
        {
            ((TextView) anchorView.findViewById(1510670761)).setText(sortDis);
        }
    }

    /**
     * 处理排序、筛选、含税切换按钮的点击
     */
    private void handleSortFilterClick(View view)
    {
        // After a session timeout, clicks are handled only when FlightIntlUtil.filterInvalidDate
        // returns false for the first segment's departure date.
        if (!FlightSession.getInstance().isTimeOut()
                || !FlightIntlUtil.filterInvalidDate(listCache.segmentList.get(0).departDate, getActivity()))
        {
            // anchorView and emptyView open the sort sheet, and filterView and globalFilterView
            // open the filter sheet. The remaining buttons switch tax mode or apply one of the two
            // quick sorts.
            if (view != anchorView && view != emptyView)
            {
                if (view != filterView && view != globalFilterView)
                {
                    if (view == durationSortView)
                    {
                        CtripActionLogUtil.logCode("c_pricetype");
                        switchTaxMode();
                    }
                    else if (view == noNetworkView)
                    {
                        // Skips re-sorting when the quick sort is already active; dealSortClicked
                        // would also ignore it.
                        if (listCache.flightSortType != IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP)
                        {
                            dealSortClicked(IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP.getDis());
                        }
                    }
                    else if (view == airportFilterView && listCache.flightSortType != IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP)
                    {
                        dealSortClicked(IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP.getDis());
                    }
                }
                else
                {
                    CtripActionLogUtil.logCode("c_filter");
                    showFilterFragment();
                    // In the hasError layout, opening the filter also hides the bottom bar and
                    // closes its direct-only pop.
                    if (hasError && bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE)
                    {
                        bottomLayout.setVisibility(View.GONE);
                        FlightIntlUtil.closeGlobalListFilterOnlyDirectPop();
                    }
                }
            }
            else
            {
                CtripActionLogUtil.logCode("c_sort");
                showSortFragment();
            }
        }
    }

    private void performBackPress()
    {
        if (appContext instanceof CtripBaseActivity)
        {
            // Sends a synthetic back key-down through the activity's onKeyDown so its own back
            // handling runs. Nothing happens if appContext is not a CtripBaseActivity.
            KeyEvent BACKKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivity) appContext).onKeyDown(KeyEvent.KEYCODE_BACK, BACKKeyEvent);
        }
    }

    /**
     * 请求日历控件报价
     */
    private void requestNinetyDaysLowestPrice()
    {
        // Prices for the calendar, using the first segment's route, passenger counts, tax mode and
        // cabin class.
        SenderResultModel result = FlightCommonSender.getIns()
                .sendSearch90DaysLowestPrice(this.listCache, 2,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityID,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityID,
                        this.listCache.isIncludeTax, this.listCache.adultTicketsCount,
                        this.listCache.childTicketsCount, this.listCache.babyTicketsCount,
                        this.listCache.intFlightFilterModel.selectIntFlightClass.dataValue);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);

        // Cancellable, with no error dialog and no cover. A failure is silent and the date view
        // keeps its previous prices.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(new BaseServerInterface()
        {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel)
            {
            }

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b)
            {
                // Reads the list stored in listCache rather than the response model.
                dateSwitchView.setLowestPriceList(listCache.mIntlAndInlandLowestPricelist);
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b)
            {
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel)
            {
            }
        });


        // No request is sent while the fragment is detached from an activity.
        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * 请求返程日历控件的当前日期报价
     */
    private void requestLowestPrice()
    {
        // Prices for the return-date control. On success the list is rebuilt per day by
        // updateLowestPriceList.
        SenderResultModel result = FlightCommonSender.getIns()
                .sendSearchLowestPrice(this.listCache, 2,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityCode,
                        this.listCache.segmentList.get(0).departCity.cityModel.cityID,
                        this.listCache.segmentList.get(0).arriveCity.cityModel.cityID,
                        DateUtil.getCurrentCalendar(), this.listCache.isIncludeTax,
                        this.listCache.adultTicketsCount, this.listCache.childTicketsCount,
                        this.listCache.babyTicketsCount, true, true,
                        this.listCache.intFlightFilterModel.selectIntFlightClass.dataValue);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(new BaseServerInterface()
        {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel)
            {
            }

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b)
            {
                updateLowestPriceList();
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b)
            {
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel)
            {
            }
        });

        if (getActivity() != null)
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    /**
     * 更新返程日期控件列表
     */
    private void updateLowestPriceList()
    {
        // Only runs when a return segment exists at index 1; one-way searches leave the date view
        // untouched.
        if (listCache.segmentList.size() >= 2)
        {
            Calendar calendar = DateUtil.getCurrentCalendar();
            Map<Integer, FlightIntlAndInlandLowestPriceModel> dayMap = new HashMap<>();
            String selectedDate = listCache.segmentList.get(1).departDate;
            int offset = 0;
            for (FlightIntlAndInlandLowestPriceModel model : listCache.mIntlAndInlandLowestPricelist)
            {
                // 过滤没有返日期的Model
                String retDate = "";
                if (!StringUtil.emptyOrNull(model.returnDate))
                {
                    // Only the first eight characters are compared with the return segment's
                    // departDate. A non-empty returnDate shorter than eight characters throws
                    // StringIndexOutOfBoundsException.
                    retDate = model.returnDate.substring(0, 8);
                }
                if (retDate.equals(selectedDate))
                {
                    // Dividing the millisecond difference by 24 and by 3,600,000 gives whole days
                    // from today; a departure three days out gives 259,200,000 / 24 / 3,600,000 =
                    // 3.
                    int offsetDay = (int) (DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateStr(model.departDate), calendar, 2) / 24L / 3600000L);
                    dayMap.put(offsetDay, model);
                    if (offsetDay > offset)
                    {
                        offset = offsetDay;
                    }
                }
            }
            ArrayList<FlightIntlAndInlandLowestPriceModel> priceList = new ArrayList<>();
            if (dayMap.size() > 0)
            {
                // Builds a dense list indexed by day offset, filling gaps with empty models.
                // Entries at days 0, 2 and 5 give six items, with items 1, 3 and 4 blank. Negative
                // offsets are stored in dayMap but never read, because the loop starts at 0.
                for (int i = 0; i <= offset; i++)
                {
                    FlightIntlAndInlandLowestPriceModel input = dayMap.get(i);
                    if (input == null)
                    {
                        input = new FlightIntlAndInlandLowestPriceModel();
                    }
                    priceList.add(input);
                }
            }
            // If no model matched, an empty list is passed, which replaces whatever prices the
            // date view held.
            dateSwitchView.setLowestPriceList(priceList);
        }
    }

    /**
     * Opens a new instance of this fragment for a recommended nearby route, using a fresh cache
     * bean. The current listCache is left unchanged apart from its action trace.
     */
    private void openNearbyList(IntlFlightSegmentListViewModel selectFlightSegment)
    {
        FlightIntlRecommendType recommendType = selectFlightSegment.recommendType;
        CityModelForFlightCityList departCity = new CityModelForFlightCityList();
        CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
        IntFlightListBaseCacheBean nearbyListCacheBean = new IntFlightListBaseCacheBean();
        nearbyListCacheBean.isNearby = true;
        nearbyListCacheBean.inquireDepartCity = listCache.inquireDepartCity;
        nearbyListCacheBean.isIncludeTax = listCache.isIncludeTax;
        // Sort is always reset to nonstop price, whatever the current page uses.
        nearbyListCacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        nearbyListCacheBean.intFlightFilterModel.selectIntFlightClass = listCache.intFlightFilterModel.selectIntFlightClass;
        nearbyListCacheBean.selectJsonParamString = selectFlightSegment.paramJsonString;

        if (recommendType == FlightIntlRecommendType.OtherDateNearBy)
        {
            nearbyListCacheBean.isSelectOtherDateRecommend = true;
            departCity.cityModel = listCache.segmentList.get(0).departCity.cityModel;
            arriveCity.cityModel = listCache.segmentList.get(0).arriveCity.cityModel;
            // Passenger counts are copied only for other-date recommendations; other types keep
            // the new bean's own values.
            nearbyListCacheBean.adultTicketsCount = listCache.adultTicketsCount;
            nearbyListCacheBean.childTicketsCount = listCache.childTicketsCount;
            nearbyListCacheBean.babyTicketsCount = listCache.babyTicketsCount;
        }
        else if (recommendType == FlightIntlRecommendType.CommonNearBy)
        {
            // For common nearby routes, the near-line model's parameters replace the segment's.
            nearbyListCacheBean.selectJsonParamString = selectFlightSegment.flightNearLineModel.paramJsonString;
            departCity.cityModel = selectFlightSegment.flightNearLineModel.nearbyDepartCity;
            arriveCity.cityModel = selectFlightSegment.flightNearLineModel.nearbyArriveCity;
        }
        else if (recommendType == FlightIntlRecommendType.HongKongNearBy)
        {
            departCity.cityModel = selectFlightSegment.passHKRecommendModel.nearbyDepartCity;
            arriveCity.cityModel = selectFlightSegment.passHKRecommendModel.nearbyArriveCity;
        }
        nearbyListCacheBean.tripType = listCache.tripType;
        nearbyListCacheBean.intlTicketType = listCache.intlTicketType;
        nearbyListCacheBean.totalSegmentNum = listCache.totalSegmentNum;
        // 传递actiontrace信息
        listCache.actionTraceModel.actionTrace = getActionTrace();
        nearbyListCacheBean.actionTraceModel.actionTraceLegacy = listCache.actionTraceModel.actionTrace;
        // 添加航段
        String goDate = selectFlightSegment.recommendType != FlightIntlRecommendType.OtherDateNearBy ? listCache.segmentList.get(0).departDate : selectFlightSegment.directFlightRecommendModel.selectGoDate;
        nearbyListCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, goDate));
        if (nearbyListCacheBean.tripType == TripTypeEnum.RT)
        {
            String backDate = selectFlightSegment.recommendType != FlightIntlRecommendType.OtherDateNearBy ? listCache.segmentList.get(1).departDate : selectFlightSegment.directFlightRecommendModel.selectBackDate;
            // The return leg swaps the cities and uses clones, so the two segments never share
            // city objects. A non-other-date round trip requires listCache to hold a segment at
            // index 1.
            nearbyListCacheBean.segmentList.add(new MulityFlightSegmentViewModel(arriveCity.clone(), departCity.clone(), backDate));
        }

        SenderResultModel resultModel = IntFlightListGoSender.getInstance()
                .sendIntlFlightSearchGoTrip(
                        nearbyListCacheBean,
                        FlightIntlOperateSource.NEARBY.getValue(),
                        "",
                        "",
                        null);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);

        Bundle argumentBundle = new Bundle();
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setViewData(nearbyListCacheBean);
        argumentBundle.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        // The prepared search request is passed to the new fragment together with its cache bean.
        argumentBundle.putParcelable("CtripBussinessExchangeModel", builder);

        if (selectFlightSegment.recommendType == FlightIntlRecommendType.OtherDateNearBy)
        {
            // Passenger counts are also passed as arguments, but only for other-date
            // recommendations.
            argumentBundle.putInt("ADULT_COUNT_KEY", listCache.adultTicketsCount);
            argumentBundle.putInt("CHILD_COUNT_KEY", listCache.childTicketsCount);
            argumentBundle.putInt("BABY_COUNT_KEY", listCache.babyTicketsCount);
        }

        FlightIntlListFragment nextFragment = new FlightIntlListFragment();
        nextFragment.setArguments(argumentBundle);

        // Added on top of android.R.id.content under a fixed tag, so this page stays beneath it.
        CtripFragmentExchangeController.addFragment(this.getFragmentManager(), nextFragment,
                android.R.id.content, "TAG_NEARBY_LIST_FRAGMENT", 0,
                0, 2130968601, 2130968602);
    }
}
