package ctrip.android.flight.view.inquire.fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightMultiSearchCheckUtil;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.util.FlightUrls;
import ctrip.android.flight.util.GUIDGenerator;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * 机票搜索Fragment(国内/国际共用)
 */
public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent {

    /**
     * 是否载入完成
     */
    public boolean mIsLoadFinished = false;
    protected FlightInquireCacheBean inquireCacheBean;
    private boolean hasInitialized = false;
    private View contentView2;
    private LinearLayout topLayout;
    private FlightInquireCityChangeView cityChangeView;
    private View dateContainer;
    private View headerView;
    private TextView childCountView;
    private CtripTextView arriveDateView;
    private CtripTextView returnDateView;
    private TextView backButton;
    private String cacheKey;
    private ListView flightListView;
    private FlightSmartTravelManager smartTravelManager;
    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
    private ArrayList<FlightFilterSimpleDataModel> filterList = new ArrayList<>();
    private ArrayList<FlightFilterSimpleDataModel> selectedFilterList = new ArrayList<>();
    private boolean optionFlag = false;
    private boolean isDepartDateFixed = false;
    /**
     * Accepting the inversion prompt turns the inversion check off and sorts segments by departure
     * date, so the next search does not raise the same prompt.
     */
    private View.OnClickListener inversionYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            sortSegments();
            FlightActionLogUtil.logDevTrace("inversion_dialog_click_yes", "");
        }
    };
    private boolean checkEnabled = true;

    /**
     * Nothing is logged until loading has finished; the inland or international code is chosen by
     * isInlandTrip.
     */
    private void logInquirePage() {
        if (mIsLoadFinished) {
            if (isInlandTrip()) {
                updatePageCode("flight_inland_inquire");
            } else {
                updatePageCode("flight_int_inquire");
            }
        }
    }

    /**
     * Each call issues a new GUID; with no cache bean it does nothing.
     */
    private void refreshGuid() {
        if (inquireCacheBean != null) {
            inquireCacheBean.gUID = GUIDGenerator.generate();
        }
    }

    /**
     * Logs the page only when the code actually changes, so repeated calls with the same code log
     * once. PageCode must be non-null.
     */
    private void updatePageCode(String pageCode) {
        if (pageCode != null && !PageCode.equals(pageCode)) {
            PageCode = pageCode;
            FlightActionLogUtil.logPage(pageCode);
        }
    }

    /**
     * Same change check as updatePageCode, but nothing is logged.
     */
    private void setPageCode(String pageCode) {
        if (pageCode != null && !PageCode.equals(pageCode)) {
            PageCode = pageCode;
        }
    }

    /**
     * Each value parsed by the host activity is applied once and then cleared on the activity, so
     * later calls do not reapply it. Trip type 1 maps to OW and 2 to RT. Any other nonzero value
     * is cleared without changing the trip. The host must be a FlightInquireActivity, and
     * inquireCacheBean must already be set.
     */
    private void applyParsedInquire() {
        if (getActivity() != null) {
            CityModelForFlightCityList parsedDepart = ((FlightInquireActivity) getActivity()).getParseCity(true);
            if (null != parsedDepart) {
                setDepartCity(parsedDepart, "");
                ((FlightInquireActivity) getActivity()).setParseCity(true, null);
            }
            CityModelForFlightCityList parsedArrive = ((FlightInquireActivity) getActivity()).getParseCity(false);
            if (null != parsedArrive) {
                setArriveCity(parsedArrive, "");
                ((FlightInquireActivity) getActivity()).setParseCity(false, null);
            }
            String parsedDepartDate = ((FlightInquireActivity) getActivity()).getParseDate(true);
            if (!StringUtil.emptyOrNull(parsedDepartDate)) {
                inquireCacheBean.departDate = parsedDepartDate;
                ((FlightInquireActivity) getActivity()).setParseDate(true, null);
            }
            String parsedReturnDate = ((FlightInquireActivity) getActivity()).getParseDate(false);
            if (!StringUtil.emptyOrNull(parsedReturnDate)) {
                inquireCacheBean.returnDate = parsedReturnDate;
                ((FlightInquireActivity) getActivity()).setParseDate(false, null);
            }
            int parsedTripType = ((FlightInquireActivity) getActivity()).getParseTripType();
            if (0 != parsedTripType) {
                if (1 == parsedTripType) inquireCacheBean.tripType = TripTypeEnum.OW;
                else if (2 == parsedTripType) inquireCacheBean.tripType = TripTypeEnum.RT;
                ((FlightInquireActivity) getActivity()).setParseTripType(0);
            }
            inquireCacheBean.logTraceForTripInfo("o_parseInquireFromOther");
        }
    }

    /**
     * Both cities are cloned, so the swapped fields never share an instance with each other or
     * with the old values.
     */
    private void swapCities() {
        CityModelForFlightCityList temp = inquireCacheBean.departCity.clone();
        inquireCacheBean.departCity = inquireCacheBean.arriveCity.clone();
        inquireCacheBean.arriveCity = temp;
    }

    /**
     * The "可选返程" text is styled as a whole. Any other value must parse as a date; if it does not,
     * the view is left unchanged. A failure while logging the date is swallowed so the text is
     * still set.
     */
    private void setDateText(CtripTextView dateView, String date) {
        if (null == dateView) return;
        if (date.equals("可选返程")) {
            SpannableString chooseReturnDate = new SpannableString(date);
            chooseReturnDate.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 1510604842), 0, date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dateView.setText(chooseReturnDate);
        } else {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(date);
            if (null != calendar) {
                try {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("date", DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6));
                    FlightActionLogUtil.logAction("c_fill_date", params);
                } catch (Exception e) {
                }
                SpannableStringBuilder dateStr = new SpannableStringBuilder();
                String dateTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 11);
                dateStr.append(dateTimeStr);
                String isHoliday = "";
                // Suffix priority: the inland day-distance text, then the holiday name, then the
                // weekday.
                if (isInlandTrip()) {
                    // 距指定日期多少天
                    isHoliday = DateUtil.getFiveDateStrCompareToDay(date);
                }
                if (TextUtils.isEmpty(isHoliday)) {
                    // 节日
                    isHoliday = DateUtil.getHolidayString(date);
                    // 星期几
                    if (TextUtils.isEmpty(isHoliday)) {
                        isHoliday = DateUtil.getShowWeekByCalendar2(calendar);
                    }
                }
                dateStr.append(isHoliday);
                // Only the suffix is styled. With a 5-character date string and a 2-character
                // suffix, the span covers [5, 7); an empty suffix gives a zero-length span.
                dateStr.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 1510605145), dateStr.length() - isHoliday.length(), dateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dateView.setText(dateStr);
            }
        }
    }

    private void sortSegments() {
        if (null == inquireCacheBean || null == inquireCacheBean.segmentList || inquireCacheBean.segmentList.isEmpty()) {
            return;
        }
        if (null != segmentAdapter) {
            // Order is a case-insensitive string comparison of departDate. It is chronological
            // only if dates are written so that string order matches time order. A null segment or
            // an empty date compares equal to anything, and Collections.sort is stable, so such
            // rows keep their relative order.
            Collections.sort(inquireCacheBean.segmentList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareSegments((MulityFlightSegmentViewModel) lhs, (MulityFlightSegmentViewModel) rhs);
                }

                public int compareSegments(MulityFlightSegmentViewModel pre, MulityFlightSegmentViewModel next) {
                    return (pre != null && next != null && !StringUtil.emptyOrNull(pre.departDate) && !StringUtil.emptyOrNull(next.departDate)) ? pre.departDate.compareToIgnoreCase(next.departDate) : 0;
                }
            });
            // The list view is refreshed before the adapter is notified.
            refreshMulityListView();
            segmentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns true when the search must stop. Both checks run only when isDepartDateFixed, each
     * behind its own switch in FlightMultiSearchCheckUtil, and inversion is checked before repeat.
     */
    private boolean checkInversionAndRepeat() {
        if (isDepartDateFixed && FlightMultiSearchCheckUtil.ifCheckInversion() && FlightMultiSearchCheckUtil.hasInversionDateTime(inquireCacheBean.segmentList, this, inversionYesListener, inversionNoListener, "flight_multi_check_inversion_date")) {
            FlightActionLogUtil.logDevTrace("inversion_invalid_return");
            return true;
        } else if (isDepartDateFixed && FlightMultiSearchCheckUtil.ifCheckRepeat() && FlightMultiSearchCheckUtil.hasRepeatDateTime(inquireCacheBean.segmentList, this, "flight_multi_check_repeat_date")) {
            FlightActionLogUtil.logDevTrace("repeat_invalid_return");
            return true;
        }
        return false;
    }

    private void validateMultiSegments() {
        // Reset on every pass; the flag is only set again for two mirrored, all-domestic segments.
        inquireCacheBean.isMTtoRT = false;
        if (null == inquireCacheBean.segmentList || inquireCacheBean.segmentList.isEmpty()) {
            return;
        }
        int segmentSize = inquireCacheBean.segmentList.size();
        String unSupportedNoAirport = "";
        boolean isAllDomestic = true;
        // A trailing segment whose arrival has neither a city code nor a nonzero city ID is left
        // out of segmentSize, so three rows with an empty last arrival are checked as two. The
        // dialog further down still counts segmentList.size().
        if (StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.cityModel.cityCode) && inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.cityModel.cityID == 0) {
            segmentSize -= 1;
        }
        for (int index = 0; index < segmentSize; index++) {
            FlightCityModel depart = inquireCacheBean.segmentList.get(index).departCity.cityModel;
            FlightCityModel arrive = inquireCacheBean.segmentList.get(index).arriveCity.cityModel;
            // Once any city is not Domestic, isAllDomestic stays false for the rest of the loop.
            if (!FlightCityModel.CountryEnum.Domestic.equals(depart.countryEnum) && isAllDomestic) {
                isAllDomestic = false;
            }
            if (!FlightCityModel.CountryEnum.Domestic.equals(arrive.countryEnum) && isAllDomestic) {
                isAllDomestic = false;
            }
            // Only the first city with no code or with isNoAirportSupportSearch is kept, departure
            // checked before arrival; later toasts name that one city.
            if (StringUtil.isEmpty(unSupportedNoAirport) && (StringUtil.isEmpty(depart.cityCode) || depart.isNoAirportSupportSearch)) {
                unSupportedNoAirport = depart.cityName;
            }
            if (StringUtil.isEmpty(unSupportedNoAirport) && (StringUtil.isEmpty(arrive.cityCode) || arrive.isNoAirportSupportSearch)) {
                unSupportedNoAirport = arrive.cityName;
            }
            // The first segment whose two ends share both code and ID stops the whole
            // multi-segment search with a dialog.
            if (depart.cityCode.equals(arrive.cityCode) && depart.cityID == arrive.cityID) {
                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
                return;
            }
        }
        // An incomplete last row is tolerated only when every counted city is domestic. Otherwise
        // the search stops and the user is asked to fill in that row's arrival.
        if (!isAllDomestic && segmentSize != inquireCacheBean.segmentList.size()) {
            showSingleButtonDialog("", "请完善第" + inquireCacheBean.segmentList.size() + "程的到达城市", "知道了", true, true, null);
            return;
        }
        // More than two segments: all-domestic trips are refused. Others must pass the no-airport,
        // inversion and repeat checks before the multi-segment search.
        if (segmentSize > 2) {
            if (!StringUtil.isEmpty(unSupportedNoAirport)) {
                CommonUtil.showToast("城市" + unSupportedNoAirport + "无机场不支持多程查询，可选择" + unSupportedNoAirport + "的邻近机场查询");
                return;
            }
            if (isAllDomestic) {
                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282),
                        "国内目前仅支持两程查询，若您需要预订更多行程，可以分开预订。", "知道了", true, true, null);
                FlightActionLogUtil.logAction("c_multi_over2");
            } else {
                if (checkInversionAndRepeat()) {
                    return;
                }
                inquireMultiSegments(segmentSize);
            }
            return;
        } else if (segmentSize == 2) {
            // Two mirrored segments (A→B, then B→A) become a round trip. For all-domestic trips
            // the dates and cities are copied into the single-trip fields first, because
            // validateCities reads departCity/arriveCity, not segmentList. Here arriveCity is
            // segment 1's departure, i.e. B.
            if (inquireCacheBean.segmentList.get(0).departCity.cityModel.equals(inquireCacheBean.segmentList.get(1).arriveCity.cityModel) && inquireCacheBean.segmentList.get(1).departCity.cityModel.equals(inquireCacheBean.segmentList.get(0).arriveCity.cityModel)) {
                inquireCacheBean.tripType = TripTypeEnum.RT;
                inquireCacheBean.inlandTwoVoyages = false;
                if (isAllDomestic) {
                    inquireCacheBean.isMTtoRT = true;
                    inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
                    inquireCacheBean.returnDate = inquireCacheBean.segmentList.get(1).departDate;
                    inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
                    inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(1).departCity.clone();
                    inquireCacheBean.logTraceForTripInfo("o_inquireMultFlight");
                    if (validateCities(isAllDomestic)) {
                        if (checkInversionAndRepeat()) {
                            return;
                        }
                        startInlandSearch();
                        onInlandSearchClick();
                    }
                    return;
                } else if (validateCities(isAllDomestic)) {
                    if (checkInversionAndRepeat()) {
                        return;
                    }
                    startSearchFlow(segmentSize, true, false);
                }
                return;
            }
            if (!StringUtil.isEmpty(unSupportedNoAirport)) {
                CommonUtil.showToast("城市" + unSupportedNoAirport + "无机场不支持多程查询，可选择" + unSupportedNoAirport + "的邻近机场查询");
                return;
            }
            if (checkInversionAndRepeat()) {
                return;
            }
            if (isAllDomestic) {
                inquireCacheBean.inlandTwoVoyages = true;
                startInlandSearch();
                onInlandSearchClick();
            } else {
                inquireMultiSegments(segmentSize);
            }
            return;
        } else if (segmentSize == 1) {
            // One counted segment only asks for confirmation. The tag identifies this dialog to
            // the dialog callbacks this class implements.
            FlightCommonUtil.showExcute(this, "", "您本次查询的是单程，是否确定继续查询？", "修改行程", "继续查询", false, true, "MULITIPLE_TO_SINGLE_TAG");
            return;
        }

    }

    protected void inquireFlight() {
        inquireCacheBean.isMTtoRT = false;
        switch (inquireCacheBean.tripType) {
            case MT:
                //多程查询逻辑
                validateMultiSegments();
                break;
            default:
                FlightCityModel depart = inquireCacheBean.departCity.cityModel;
                FlightCityModel arrive = inquireCacheBean.arriveCity.cityModel;
                // Multi-city selection mode skips all city validation and only opens the
                // comparison URL.
                if (inquireCacheBean.isMultiCitySelMode) {
                    String multiPlaceCompareRnUrl = FlightUrls.getMultiPlaceCompareRnUrl(inquireCacheBean, isInlandTrip());
                    CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), multiPlaceCompareRnUrl, null);
                    break;
                }
                boolean isDomestic = FlightCityModel.CountryEnum.Domestic.equals(depart.countryEnum) && FlightCityModel.CountryEnum.Domestic.equals(arrive.countryEnum);
                if (validateCities(isDomestic)) {
                    // Country/area searches skip applyFilterClass and the same-city prefix check.
                    // A world search opens from the current activity, other searches from this
                    // fragment's activity.
                    if (inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) {// 国别/大区查询
                        if (inquireCacheBean.arriveCity.cityModel.isWorldSearch) {
                            String countryOrAreaSearchUrl = FlightUrls.getFlightCountryOrAreaSearchUrl(inquireCacheBean.getRNParamForCountryOrAreaSearch(true));
                            CtripH5Manager.openUrl(CtripBaseApplication.getInstance().getCurrentActivity(), countryOrAreaSearchUrl, null);
                        } else {
                            String countryOrAreaSearchUrl = FlightUrls.getFlightCountryOrAreaSearchUrl(inquireCacheBean.getRNParamForCountryOrAreaSearch(false));
                            CtripH5Manager.openUrl(getActivity(), countryOrAreaSearchUrl, null);
                        }
                        return;
                    } else {
                        applyFilterClass(isDomestic);
                        if (isDomestic) {
                            onInlandSearchClick();
                            return;
                        } else {
                            // 国际判断出发城市和查询机场是否一致
                            if (depart.cityCode.length() > 2 && arrive.cityCode.length() > 2 && depart.cityCode.substring(0, 3).equals(arrive.cityCode.substring(0, 3))) {
                                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
                                return;
                            }
                            // OW searches one segment and RT two; any other trip type does nothing
                            // here.
                            if (inquireCacheBean.tripType == TripTypeEnum.OW) {
                                inquireMultiSegments(1);
                            } else if (inquireCacheBean.tripType == TripTypeEnum.RT) {
                                inquireMultiSegments(2);
                            }
                        }
                    }

                }
                break;

        }
    }

    /**
     * A multi-segment trip logs one "flight_oneway_" event per segment. Segments whose departure
     * or arrival has ID 0 and an empty name are skipped. OW and RT log a single event; for RT the
     * date part is "<departDate>.<returnDate>". Other trip types log nothing. The region comes
     * from isInlandTrip, not from the cities.
     */
    private void logMarketingTrace() {
        String inquireIdentifier = "", inquireIdentifierDate = "";
        if (inquireCacheBean.tripType.equals(TripTypeEnum.MT)) {
            String region = isInlandTrip() ? "domestic" : "overseas";
            for (MulityFlightSegmentViewModel segment : inquireCacheBean.segmentList) {
                if ((segment.arriveCity.cityModel.cityID == 0 && StringUtil.isEmpty(segment.arriveCity.cityModel.cityName)) ||
                        (segment.departCity.cityModel.cityID == 0 && StringUtil.isEmpty(segment.departCity.cityModel.cityName))) {
                    continue;
                }
                String departDate = segment.departDate;
                String departString = segment.departCity.cityModel.cityCode + "." + segment.arriveCity.cityModel.cityCode;
                UBTLogUtil.logMarketingWithPageCode("flight_oneway_" + region + "_" + departString + "_" + departDate, null);
            }
        } else {
            if (inquireCacheBean.tripType.equals(TripTypeEnum.OW)) {
                inquireIdentifier = "oneway";
                inquireIdentifierDate = inquireCacheBean.departDate;
            } else if (inquireCacheBean.tripType.equals(TripTypeEnum.RT)) {
                inquireIdentifier = "round";
                inquireIdentifierDate = inquireCacheBean.departDate + "." + inquireCacheBean.returnDate;
            }
            String region = isInlandTrip() ? "domestic" : "overseas";
            String departString = inquireCacheBean.departCity.cityModel.cityCode + "." + inquireCacheBean.arriveCity.cityModel.cityCode;
            if (StringUtil.isNotEmpty(inquireIdentifier)) {
                UBTLogUtil.logMarketingWithPageCode("flight_" + inquireIdentifier + "_" + region + "_" + departString + "_" + inquireIdentifierDate, null);
            }
        }
    }

    /**
     * Returns false silently when either model is null or a city lacks both code and positive ID.
     * A shared positive ID or a shared non-empty code shows a dialog. If the smart-travel manager
     * takes over for a no-airport city, it returns true before the no-airport checks.
     */
    private boolean validateCities(boolean isDomestic) {
        boolean isCitiesCanQueryFlight = true;
        FlightCityModel depart = inquireCacheBean.departCity.cityModel;
        FlightCityModel arrive = inquireCacheBean.arriveCity.cityModel;
        if (depart == null || arrive == null) {
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if ((StringUtil.emptyOrNull(depart.cityCode) && depart.cityID <= 0) || (StringUtil.emptyOrNull(arrive.cityCode) && arrive.cityID <= 0) && !arrive.isCountryOrAreaSearch) {
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if (depart.cityID > 0 && arrive.cityID > 0 && depart.cityID == arrive.cityID) {
            showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if (!(StringUtil.isEmpty(depart.cityCode) || StringUtil.isEmpty(arrive.cityCode)) && depart.cityCode.equals(arrive.cityCode)) {
            showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "出发和到达不能为同一城市", "", true, true, null);
            isCitiesCanQueryFlight = false;
            return isCitiesCanQueryFlight;
        } else if (smartTravelManager != null && smartTravelManager.isGo2SmartTravelCauseNoAirport(isDomestic)) {
            return isCitiesCanQueryFlight;
        } else {
            // Two no-airport cities always fail. With one, only international trips fail (toast);
            // domestic trips pass.
            if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch && inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
                showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131756282), "您选择的城市均无机场，建议您预订火车票", "", true, true, null);
                isCitiesCanQueryFlight = false;
            } else if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch || inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
                String supportSearchCity = "";
                String unSupportedSearchCity = "";
                if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch) {
                    unSupportedSearchCity = inquireCacheBean.departCity.cityModel.cityName;
                    supportSearchCity = "出发城市“" + unSupportedSearchCity + "”";
                } else if (inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch) {
                    unSupportedSearchCity = inquireCacheBean.arriveCity.cityModel.cityName;
                    supportSearchCity = "到达城市“" + unSupportedSearchCity + "”";
                }
                if (!isDomestic) {
                    CommonUtil.showToast(supportSearchCity + "不支持国际航班预订，可选择" + unSupportedSearchCity + "的邻近机场预订");
                    isCitiesCanQueryFlight = false;
                    return isCitiesCanQueryFlight;
                }
            }
            return isCitiesCanQueryFlight;
        }
    }

    private void inquireMultiSegments(int segmentSize) {
        startSearchFlow(segmentSize, false, false);
    }

    /**
     * Strings start empty and count starts at 0, so an unset field reads as "" rather than null.
     */
    public static class FlightSearchParams {
        public String departCityCode;
        public String arriveCityCode;
        public String departDate;
        public String returnDate;

        public String fifthText;
        public String sixthText;
        public String flightNo;
        public String eighthText;

        public int count;

        public FlightSearchParams() {
            departCityCode = "";
            arriveCityCode = "";
            departDate = "";
            returnDate = "";
            fifthText = "";
            sixthText = "";
            flightNo = "";
            eighthText = "";
            count = 0;
        }
    }

}
