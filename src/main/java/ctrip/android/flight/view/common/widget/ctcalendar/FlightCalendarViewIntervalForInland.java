/*
 * Round-trip calendar for domestic flights. It lays lowest fares over the base interval calendar
 * and logs user actions under home-page or list-page codes. loadData copies the shared calendar
 * rows and clears the today marker, which onDestroy later restores. A low-price search fills
 * lowPriceMap, keyed by departure day and then by return day. Each departure selection and each
 * search reply starts a background task that writes the fares for the current departure day into
 * the shared cell models, then refreshes the list on the UI thread.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.os.AsyncTask;
import android.view.View;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlightCalendarViewIntervalForInland extends FlightCalendarViewInterval {

    /**
     * Per-row lists that hold the same cell model objects as the shared helper's rows. addAll
     * copies references, so price text set through these lists appears in the shared calendar.
     */
    ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> lowPriceCallback =
            new ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>>();

    /**
     * Lowest fares keyed first by the first eight characters of an item's departDate, then by the
     * first eight of its returnDate. parsePriceList replaces the whole map.
     */
    HashMap<String, HashMap<String, FlightIntlAndInlandLowestPriceModel>> lowPriceMap =
            new HashMap<String, HashMap<String, FlightIntlAndInlandLowestPriceModel>>();

    /**
     * Copy of the calendar of the cell that was flagged today, kept so restoreToday can flag it
     * again. It stays null if no cell was flagged.
     */
    private Calendar todayCalendar = null;
    /**
     * Stays true unless the model's builder is a FlightCalendarSelectExchangeModelBuilder. It
     * chooses which log codes are sent and whether the OK button text changes.
     */
    private boolean isHomePage = true;

    @Override
    protected void prepareData() {
        super.prepareData();
        if (mExtraData != null) {
            mCalendarExchangeModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if (mCalendarExchangeModel != null && (mCalendarExchangeModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder)) {
                // opened from the inquire page round-trip calendar
                isHomePage = mCalendarExchangeModel.getTag() != null && "Inquire_Page_Round_Calendar".equalsIgnoreCase(mCalendarExchangeModel.getTag());
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs before the rows are copied; the copies point at the same models, so the cleared
        // today flag shows through them too.
        findToday();
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arraList = CalendarSelectViewHelper.getInstance().getArrayList();
        for (int i = 0; i < arraList.size(); i++) {
            ArrayList<CalendarSelectViewHelper.CalendarModel> lowList = new ArrayList<CalendarSelectViewHelper.CalendarModel>();
            // A null row still adds an empty list, so lowPriceCallback keeps one entry per helper
            // row at the same index.
            if(null != arraList && null != arraList.get(i)) {
                lowList.addAll(arraList.get(i));
            }
            lowPriceCallback.add(lowList);
        }
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        // Only non-home pages replace the confirm button text; the home page keeps the base text.
        if(!isHomePage) {
            mBtnOkDate.setText("查看航班");
        }
    }

    @Override
    public void onDestroy() {
        if (isHomePage) { // close_calendar_inl_home_rnd
            CtripActionLogUtil.logCode("c_close_calendar_inl_home_rnd");
        } else { // close_calendar_inl_list_rnd
            CtripActionLogUtil.logCode("c_close_calendar_inl_list_rnd");
        }
        // The today flag is restored off the UI thread, using the date that findToday cloned. This
        // is scheduled before super.onDestroy runs.
        FlightThreadUtil.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                restoreToday();
            }
        });
        super.onDestroy();
    }

    @Override
    public void onLeftDateSelected(CtripCalendarSelectModel calendarSelectModel) {
        super.onLeftDateSelected(calendarSelectModel);
        // The task reads mLastDepartDate, so the cell prices follow the new departure day once
        // that field holds the selection.
        new FlightCalendarViewIntervalForInland.LowPriceLoadTask().execute();
        // de_date_calendar_inl_home_rnd
        if(null != calendarSelectModel) {
            HashMap<String, String> reportMap = new HashMap<String, String>();
            // The same date format 6 is used for every lookup into lowPriceMap, so logged and
            // looked-up dates share one form.
            reportMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendarSelectModel.leftSelectDate, 6));
            if (isHomePage) { // de_date_calendar_inl_home_rnd
                CtripActionLogUtil.logCode("c_de_date_calendar_inl_home_rnd", reportMap);
            } else { // de_date_calendar_inl_list_rnd
                CtripActionLogUtil.logCode("c_de_date_calendar_inl_list_rnd", reportMap);
            }
        }
    }

    @Override
    public void onRightDataSelected(CtripCalendarSelectModel calendarSelectModel) {
        super.onRightDataSelected(calendarSelectModel);
        // re_date_calendar_inl_home_rnd
        if(null != calendarSelectModel) {
            HashMap<String, String> reportMap = new HashMap<String, String>();
            reportMap.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendarSelectModel.rightSelectDate, 6));
            if (isHomePage) { // re_date_calendar_inl_home_rnd
                CtripActionLogUtil.logCode("c_re_date_calendar_inl_home_rnd", reportMap);
            } else { // re_date_calendar_inl_list_rnd
                CtripActionLogUtil.logCode("c_re_date_calendar_inl_list_rnd", reportMap);
            }
        }
    }

    @Override
    protected void onFinishBtnClick() {
        String departDate = DateUtil.getCalendarStrBySimpleDateFormat(mSelectCalendar.leftSelectDate, 6);
        String returnDate = DateUtil.getCalendarStrBySimpleDateFormat(mSelectCalendar.rightSelectDate, 6);
        HashMap<String, String> reportMap = new HashMap<String, String>();
        reportMap.put("dedate", departDate);
        reportMap.put("redate", returnDate);
        // Two events are logged in order: the chosen date pair, then the confirm tap.
        if (isHomePage) { // date_from_calendar_inl_home_rnd
            CtripActionLogUtil.logCode("c_date_from_calendar_inl_home_rnd", reportMap);
        } else { // date_from_calendar_inl_list_rnd
            CtripActionLogUtil.logCode("c_date_from_calendar_inl_list_rnd", reportMap);
        }
        if (isHomePage) { // sure_calendar_inl_home_rnd
            CtripActionLogUtil.logCode("c_sure_calendar_inl_home_rnd");
        } else { // sure_calendar_inl_list_rnd
            CtripActionLogUtil.logCode("c_sure_calendar_inl_list_rnd");
        }
    }

    /**
     * Parser for the low-price reply. Each instance builds its own map and publishes it to
     * lowPriceMap only when a non-null list arrives.
     */
    public class InlandLowPriceParams extends LowPriceParams {

        private HashMap<String,HashMap<String,FlightIntlAndInlandLowestPriceModel>> priceMap = new HashMap<String,HashMap<String,FlightIntlAndInlandLowestPriceModel>>();

        @Override
        public void parsePriceList(ArrayList<FlightIntlAndInlandLowestPriceModel> priceList) {
            if(priceList != null){
                for(FlightIntlAndInlandLowestPriceModel price:priceList){
                    // Items with a missing date, or one shorter than eight characters, are
                    // skipped, since substring(0, 8) would throw on them.
                    if(StringUtil.emptyOrNull(price.departDate) || price.departDate.length() < 8){
                        continue;
                    }

                    if(StringUtil.emptyOrNull(price.returnDate) || price.returnDate.length() < 8){
                        continue;
                    }

                    // Only the first eight characters are kept, so any tail after them is dropped.
                    // Two items with the same pair of prefixes share a key, and the later one
                    // wins.
                    String returnDate = price.departDate.substring(0, 8);
                    HashMap<String,FlightIntlAndInlandLowestPriceModel> returnMap = priceMap.get(returnDate);
                    if(returnMap == null){
                        returnMap = new HashMap<String, FlightIntlAndInlandLowestPriceModel> ();
                        priceMap.put(returnDate,returnMap);
                    }

                    String departDate = price.returnDate.substring(0, 8);
                    returnMap.put(departDate, price);
                }
                // 赋值
                lowPriceMap = priceMap;
            }
        }
    }

    @Override
    protected void sendLowPriceSearch() {
        refreshHolidayTips(mSelectCalendar,false);
        InlandLowPriceParams lowPriceParams = new InlandLowPriceParams();
        // The parser object goes out with the request, together with both city codes and ids, both
        // selected dates and the grade value.
        SenderResultModel resultModel = FlightCommonSender.getIns().sendSearchLowestPrice(null, 1, mDepartCityCode, mArriveCityCode,
                mDepartCityId, mArriveCityId, mSelectedDate, mReturnSelectedDate, false, 0, 0, 0, true, true, mGradeValue, lowPriceParams);
        CtripBussinessExchangeModel.BussinessSendModelBuilder mbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request can be cancelled, shows no cover, and delivers its result to serverCallback.
        mbuilder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false);
        mbuilder.addServerInterface(serverCallback);
        CtripServerManager.getTargetNow(mbuilder.create(), this, getActivity());
    }

    private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String businesstag, ResponseModel responseModel, boolean bIsFull) {
            // On success the round-trip label is filled from the new map, and on failure it is
            // reset to "--". Both paths redraw the cell prices.
            updateRoundPrice(true);
            new FlightCalendarViewIntervalForInland.LowPriceLoadTask().execute();
        }

        @Override
        public void bussinessFail(String businesstag, ResponseModel responseModel, boolean bIsFull) {
            updateRoundPrice(false);
            new FlightCalendarViewIntervalForInland.LowPriceLoadTask().execute();
        }
    };

    private class LowPriceLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Writes prices into the cell models on a worker thread. onPostExecute then calls
            // refreshListView on the UI thread.
            return loadLowPrice(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onLowPriceLoaded(result);
        }

        protected Void loadLowPrice(Void... params) {
            initSelectedDates();
            return null;
        }

        protected void onLowPriceLoaded(Void result) {
            refreshListView();
        }
    }

    private void initSelectedDates(){
        String departDate = DateUtil.getCalendarStrBySimpleDateFormat(mLastDepartDate, 6);
        // Fetches the fares for the last chosen departure day. A missing entry becomes an empty
        // map, so every cell is still cleared.
        HashMap<String, FlightIntlAndInlandLowestPriceModel> pricMap = lowPriceMap.get(departDate);
        if(pricMap == null){
            pricMap = new HashMap<String, FlightIntlAndInlandLowestPriceModel>();
        }
        setLowPriceInfoModel(pricMap);
    }

    @Override
    protected void setLowPriceInfoModel(HashMap<String, FlightIntlAndInlandLowestPriceModel> info) {
        if (null != info) {
            int lowSize = lowPriceCallback.size();
            for (int j = 0; j < lowSize; j++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> modelList = lowPriceCallback.get(j);
                int modelLen = modelList.size();
                for (int last = 0; last < modelLen; last++) {
                    CalendarSelectViewHelper.CalendarModel model = modelList.get(last);
                    // Every cell is reset to no price and opaque grey first, so prices from an
                    // earlier departure day do not linger.
                    model.setPrice("");
                    model.setPriceColor(0xFF999999);
                    // Cells outside their month stay blank, as do dates before the departure day
                    // or after mMaxDate.
                    if (model.isWithinCurrentMonth()) {
                        Calendar current = model.getCalendar();

                        // 超出可选日期范围
                        if (current.before(mLastDepartDate) || current.after(mMaxDate)) {
                            continue;
                        }

                        String departDate = DateUtil.getCalendarStrBySimpleDateFormat(current, 6);
                        FlightIntlAndInlandLowestPriceModel priceInfo = info.get(departDate);

                        if (priceInfo != null) {
                            // A fare of zero or below shows a prompt text instead of an amount.
                            // Otherwise the display value gets a yuan sign, so "560" becomes
                            // "¥560".
                            if(priceInfo.price.priceValue <= 0) {
                                model.setPrice("查看");
                            } else {
                                String price = "¥" + priceInfo.price.getPriceValueForDisplay();
                                model.setPrice(price);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setPriceLabel(CtripCalendarSelectModel leftModel, boolean isChange) {
        // The flag is inverted here. isChange true resets the label to "--", and isChange false
        // looks up the current date pair.
        updateRoundPrice(!isChange);
    }

    private void updateRoundPrice(boolean isChange) {
        if(!isChange){
            mTvRoundPrice.setText("--");
            mTvTag.setVisibility(View.GONE);
        } else {
            String departDate = DateUtil.getCalendarStrBySimpleDateFormat(mLastDepartDate, 6);
            HashMap<String, FlightIntlAndInlandLowestPriceModel> departMap = lowPriceMap.get(departDate);
            // If either lookup misses or the display value is empty, the label and tag keep
            // whatever they showed before.
            if(departMap != null){
                String returnDate = DateUtil.getCalendarStrBySimpleDateFormat(mLastReturnDate, 6);
                FlightIntlAndInlandLowestPriceModel price = departMap.get(returnDate);
                if(price != null && !StringUtil.emptyOrNull(price.price.getPriceValueForDisplay())){
                    mTvRoundPrice.setText(price.price.getPriceValueForDisplay());
                    mTvTag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Scans rows in order and stops at the first cell flagged today. Cloning keeps that date even
     * if the model's calendar object changes later.
     */
    private void findToday() {
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arraList = CalendarSelectViewHelper.getInstance().getArrayList();
        if (arraList != null) {
            int priceSize = arraList.size();
            for (int i = 0; i < priceSize; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> priceList = arraList.get(i);
                int priceListSize = priceList.size();
                for (int j = 0; j < priceListSize; j++) {
                    CalendarSelectViewHelper.CalendarModel model = priceList.get(j);
                    if (model.isToday()) {
                        todayCalendar = (Calendar) model.getCalendar().clone();
                        model.setToday(false);
                        return;
                    }
                }
            }
        }
    }

    private void restoreToday() {
        ArrayList<ArrayList<CalendarSelectViewHelper.CalendarModel>> arraList = CalendarSelectViewHelper.getInstance().getArrayList();
        if (todayCalendar != null && arraList != null) {
            int priceSize = arraList.size();
            for (int i = 0; i < priceSize; i++) {
                ArrayList<CalendarSelectViewHelper.CalendarModel> priceList = arraList.get(i);
                int priceListSize = priceList.size();
                for (int j = 0; j < priceListSize; j++) {
                    CalendarSelectViewHelper.CalendarModel model = priceList.get(j);
                    // Cells are matched at comparison level 2, not by exact instant. Only the
                    // first matching cell gets the flag back.
                    if(DateUtil.compareCalendarByLevel(todayCalendar,model.getCalendar(),2) == 0){
                        model.setToday(true);
                        return;
                    }
                }
            }
        }
    }
}
