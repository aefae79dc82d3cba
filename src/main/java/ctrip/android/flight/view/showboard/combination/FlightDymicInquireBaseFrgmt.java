/*
 * Runs a flight-status search screen that renders the search date and opens the calendar picker,
 * then routes the search result by how many flights came back. Subclasses fill it in through three
 * hooks, called in this order: initViews during view creation, updateViews once the date view and
 * button are wired, and onInquire when the search button is tapped. State is shared with
 * subclasses through searchCache, which onCreate prepares before any view exists. A subclass
 * starts the request and passes searchCallback. That callback shows a toast when no flight is
 * found, opens the detail page for one flight, and opens the list page for several.
 */
package ctrip.android.flight.view.showboard.combination;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicListCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicSearchCacheBean;
import ctrip.android.flight.sender.board.sender.FlightDynamicListSender;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.showboard.FlightDynamicDetailActivity;
import ctrip.android.flight.view.showboard.FlightDynamicListActivity;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarManager;
import ctrip.base.logical.component.commonview.ctcalendar.CtripCalendarViewForSingle;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;

import java.util.Calendar;

public class FlightDymicInquireBaseFrgmt extends CtripBaseFragmentV2 implements View.OnClickListener{

    /**
     * Holds the search date, both airports and the result list; it is read by the views, the
     * calendar, the callback and every subclass.
     */
    protected FlightDynamicSearchCacheBean searchCache;
    protected TextView dateView;
    protected Button inquireButton;
    /**
     * Tells which side the next city-picker result fills: true means departure. It starts as
     * departure.
     */
    protected boolean departSelected = true;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with other screens, so the list-edit block and the date background
        // line are hidden here.
        View v = inflater.inflate(R.layout.flight_dynamic_inquire_layout, null);
        v.findViewById(R.id.flight_listEdit_layout).setVisibility(View.GONE);
        v.findViewById(R.id.flight_dynamic_date_bg_line).setVisibility(View.GONE);
        // initViews runs before dateView and inquireButton are assigned, so an override must not
        // touch those two fields.
        initViews(v);
        dateView = (TextView) v.findViewById(R.id.flight_dynamic_inquire_date);
        dateView.setOnClickListener(this);
        inquireButton = (Button) v.findViewById(R.id.flight_dynamic_inquire);
        inquireButton.setText(R.string.showboard_search);
        inquireButton.setOnClickListener(this);
        // Runs last, so an override can rely on dateView, inquireButton and searchCache all being
        // set.
        updateViews();
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtripPageExchangeModel pageExchangeModel = (CtripPageExchangeModel) getArguments().getParcelable("KEY_FLIGHT_DYNAMIC_CACHEBEAN");
        if(pageExchangeModel != null && pageExchangeModel.getViewData() != null && pageExchangeModel.getViewData() instanceof FlightDynamicSearchCacheBean){
            searchCache = (FlightDynamicSearchCacheBean) pageExchangeModel.getViewData();
            // A passed-in cache is kept only if it has a date and both airport codes. If any one
            // is empty, the cache is discarded and a fresh one is loaded from stored records.
            if(StringUtil.emptyOrNull(searchCache.searchDate)||
                    StringUtil.emptyOrNull(searchCache.departureAirportModel.cityModel.airportCode)||
                    StringUtil.emptyOrNull(searchCache.arrivalAirportModel.cityModel.airportCode)){
                searchCache = new FlightDynamicSearchCacheBean();
                searchCache.getAllRecordData();
            }
        }else{
            // With no usable page model, the screen starts from the stored records.
            searchCache = new FlightDynamicSearchCacheBean();
            searchCache.getAllRecordData();
        }
    }
    
    protected void updateViews(){
        
    }
    @Override
    public boolean onSaveUserRecord() {
        // Returns the parent's result unchanged. Only when the parent reports false, and a cache
        // exists, is the location record also persisted.
        boolean bResult = super.onSaveUserRecord();
        if(!bResult){
            if(searchCache!=null){
                searchCache.setLocationUserRecord();
            }else{
                bResult = false;
            }
        }
        return bResult;
    }

    protected void initViews(View v){
        
    }
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before the id check, so a double tap cannot open two
        // calendars or send two searches.
        if (CheckDoubleClick.isFastDoubleClick()) {// check double click
            return;
        }
        switch (v.getId()) {
            case R.id.flight_dynamic_inquire_date:
                CtripActionLogUtil.logCode("c_date");
                showCalendar();
                break;
            case R.id.flight_dynamic_inquire:
                CtripActionLogUtil.logCode("c_inquire");
                onInquire();
                break;
        }

    }
    
    protected void onInquire(){
        
    }
    
    protected CtripServerInterfaceNormal searchCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String businessTag, ResponseModel responseModel, boolean validate) {
            // The number of flights in searchCache.flightDynamicInfoList decides the next step.
            // Zero shows a centred toast, exactly one goes straight to the detail page, and two or
            // more open the list page.
            if(searchCache.flightDynamicInfoList.size() == 0){
                Toast toast = Toast.makeText(getActivity(),getString(R.string.flight_dynamic_no_flight_prompt),3500);
                toast.setGravity(Gravity.CENTER, 0, 0);//Toast显示位置
                toast.show();
            }
            else if(searchCache.flightDynamicInfoList.size() == 1){
                goToDetail();
            }
            else {
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();

                FlightDynamicListCacheBean listCache = new FlightDynamicListCacheBean();
                // The search cache copies its data into listCache under the inquire-to-list tag,
                // and that bean becomes the list page's view data.
                searchCache.saveViewData(PageTagConstant.flightboardInqiure_flightboardList_flightboardInquireToList,listCache);

                CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicListActivity
                                .class), listCache,
                        builder.create(), null, (CtripBaseActivityV2) getActivity());
            }
        }
        @Override
        public void bussinessFail(String businessTag, ResponseModel responseModel, boolean validate) {
            // 90001: no network
            if (responseModel != null && responseModel.getErrorCode()==90001) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,"error dialog no network");
                // Neither dialog can be dismissed with the back key or by tapping outside it.
                builder.setBackable(false).setSpaceable(false);
                CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), builder.creat(), FlightDymicInquireBaseFrgmt.this, null);
            } else if (responseModel != null) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,"error dialog");
                builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
                CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), FlightDymicInquireBaseFrgmt.this, null);
            }
        }
    };
    
    public void onDateSelected(Calendar date){
        if(date!=null) {
            // A null date is ignored. Otherwise the date is stored as a string in the cache and
            // then re-rendered from that string, so the text always matches what will be searched.
            searchCache.searchDate = DateUtil.getCalendarStrBySimpleDateFormat(date,6);
            if(dateView!=null){
                setDateText(dateView,searchCache.searchDate);
            }
        }
    }
    protected void setDateText(TextView dateView,String date){
        // The text is the formatted date followed by one label. The label is a relative-day label
        // if the date is near today, otherwise a holiday name, otherwise the weekday. If the
        // string cannot be parsed, the view keeps its old text.
        if (dateView != null) {

            Calendar calendar = DateUtil.getCalendarByDateTimeStr(date);
            if (calendar != null) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(DateUtil.getCalendarStrBySimpleDateFormat(calendar,11));
                String dateDes = DateUtil.getFiveDateStrCompareToDay(date);
                if (TextUtils.isEmpty(dateDes)) {
                    dateDes = DateUtil.getHolidayString(date);
                    if (TextUtils.isEmpty(dateDes)) {
                        dateDes = DateUtil.getShowWeekByCalendar2(calendar);
                    }
                }
                stringBuilder.append(dateDes);
                // Only the trailing label gets the smaller style: the span starts at the total
                // length minus the label length. For example, a 6-character date with a
                // 2-character label styles characters 6 to 8.
                stringBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),R.style.flight_setting_taxsubtitle),stringBuilder.length() - dateDes.length(), stringBuilder.length(), 33);
                dateView.setText(stringBuilder);
            }
        }

    }
    private void showCalendar(){
        // The upper limit is 365 days ahead, whatever the variable name says. The lower limit is
        // two days before today, and the picker shows 6 months starting from the stored search
        // date.
        final Calendar halfYearLater = DateUtil.getCurrentCalendar();
        halfYearLater.add(Calendar.DAY_OF_MONTH, 365);
        Calendar minCalendar = DateUtil.getCurrentCalendar();
        minCalendar.add(Calendar.DAY_OF_YEAR,-2);
        // 12292: calendar type of the flight dynamic search
        FlightCalendarSelectExchangeModelBuilder builder = new FlightCalendarSelectExchangeModelBuilder(12292);
        builder.setmMinDate(minCalendar).setmMaxDate(halfYearLater).setmSelectedDate(DateUtil.getCalendarByDateStr(searchCache.searchDate)).setnTotalMonth(6);
        builder.setCalendarFragment(CtripCalendarViewForSingle.class);
        CtripCalendarModel exchangeModel = builder.creat();

        CtripCalendarManager.goCalendar(getActivity(), exchangeModel);
        // Swaps the default activity transition for a slide-in from the right when the calendar
        // opens.
        getActivity().overridePendingTransition(R.anim.uitovalidity_fly_in_from_right, R.anim.uitovalidity_fly_out_from_left);
    }
    
    /**
     * Shows a single-button dialog with the given message. If the application instance is missing,
     * nothing is shown.
     */
    protected void showDialog(String msg){
        if(CtripBaseApplication.getInstance() != null){
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,"");
            builder.setDialogContext(msg);
            CtripDialogExchangeModel exchangeModel = builder.creat();
            FragmentManager  fmManager = getActivity().getSupportFragmentManager();
            if(fmManager != null){
                CtripDialogManager.showDialogFragment(fmManager, exchangeModel,this,null);
            }
        }
    }
    
    /**
     * Expects a non-empty result list, which searchCallback ensures by calling this only when
     * exactly one flight came back. That flight becomes the selected one and the cache is copied
     * into the detail bean. A detail request is then sent for it, and the jump to the detail page
     * comes first, with an extra flag saying it came from this search.
     */
    protected void goToDetail(){
        FlightDynamicDetailCacheBean detailCache = new FlightDynamicDetailCacheBean();
        searchCache.selectedFlightDynamicInfoModel = searchCache.flightDynamicInfoList.get(0);
        searchCache.saveViewData(PageTagConstant.flightboardInqiure_flightboardDetail_flightboardInquireToDetail, detailCache);
        SenderResultModel result = FlightDynamicListSender.getInstance().sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(detailCache,searchCache.flightDynamicInfoList.get(0));
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromDynamic", true);
        builder.setJumpFirst(true).setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicDetailActivity.class)).setViewData(detailCache).setExtraData(bundle);
        CtripServerManager.getTargetNow(builder.create(), this,(CtripBaseActivityV2) getActivity());
    }

}
