/*
 * Bridges a React Native flight flow into native screens. One path reads an international
 * order-filling payload that the RN side stored in CTStorage and rebuilds two objects from it: a
 * policy view model with grade and package data, and an order cache bean with passenger counts,
 * trip type, segments and notes. It then sends the fill-in-page detail search with both objects
 * and jumps to GlobalFlightTransitionActivity, passing the bean as view data. The other path opens
 * the native round-trip calendar fragment on the current activity and returns the chosen dates to
 * the RN callback as JSON.
 */
package ctrip.android.flight.util;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForGlobal;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.global.FlightIntlMultiLoungeItemViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.database.CTStorage;
import ctrip.business.handle.PriceType;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightRNToNativeUtil {

    /**
     * Reads the stored payload, builds the order request from it and navigates. Nothing happens
     * when the stored string is empty. A missing key, a non-numeric value or an empty segment list
     * throws, and the single catch at the end silently skips the jump, showing a toast only in the
     * test environment. context must be a CtripBaseActivity, or the final cast throws and is
     * caught the same way.
     */
    public static void jumpIntoIntlOrderPageFromRN(Context context) {

        IntFlightOrderCacheBean cacheBean = new IntFlightOrderCacheBean();
        // The empty-string default makes a missing entry behave like an empty one, so both end the
        // method early.
        String res = CTStorage.getInstance().get("flight_rn_domain_int_order_filling", "flight_rn_key_int_order_filling_data", "");
        if (StringUtil.isEmpty(res)) return;

        try {
            JSONObject data = new JSONObject(res);
            // segmentList and noteList are required keys. JSONObject.get throws if either is
            // absent, which aborts the whole jump.
            ArrayList<FlightIntlSegmentInforModel> segmentList = JSON.parseObject(data.get("segmentList").toString(), new TypeReference<ArrayList<FlightIntlSegmentInforModel>>() {
            });
            ArrayList<FlightIntlNoteInformationModel> noteList = JSON.parseObject(data.get("noteList").toString(), new TypeReference<ArrayList<FlightIntlNoteInformationModel>>() {
            });

            if (data.has("isRemenberSort")) {
                // The boolean under this key becomes cacheBean.isIncludeTax and is copied into the
                // policy info below, so it must be read before info is filled. If the key is
                // absent, the bean keeps its default.
                cacheBean.isIncludeTax = Boolean.parseBoolean(data.get("isRemenberSort").toString());
            }


            // selectPolicyInfo构造
            IntlFlightPolicyInfoViewModel info = new IntlFlightPolicyInfoViewModel();
            JSONObject selectPolicyInfo = data.getJSONObject("selectPolicyInfo");
            // productID comes from the top-level payload, while policyID and the grade and package
            // lists come from the nested selectPolicyInfo object.
            info.productID = data.getString("productID");
            info.policyID = selectPolicyInfo.getString("policyID");
            info.isIncludeTax = cacheBean.isIncludeTax;
            JSONArray gradesList = selectPolicyInfo.getJSONArray("gradesList");
            FlightGradeViewModel gradeViewModel;
            for (int i = 0; i < gradesList.length(); i++) {
                gradeViewModel = new FlightGradeViewModel();
                gradeViewModel.flightNo = gradesList.getJSONObject(i).getString("flightNo");
                // The value is read through toString, so it parses whether the JSON holds a number
                // or a numeric string. Codes 0 to 4 and 9 have fixed enum mappings; any other
                // code, such as 5, becomes NULL.
                switch (Integer.parseInt(gradesList.getJSONObject(i).get("classGrade").toString())) {
                    case 0:
                        gradeViewModel.classGrade = FlightClassGradeEnum.Y;
                        break;
                    case 1:
                        gradeViewModel.classGrade = FlightClassGradeEnum.S;
                        break;
                    case 2:
                        gradeViewModel.classGrade = FlightClassGradeEnum.C;
                        break;
                    case 3:
                        gradeViewModel.classGrade = FlightClassGradeEnum.F;
                        break;
                    case 4:
                        gradeViewModel.classGrade = FlightClassGradeEnum.YS;
                        break;
                    case 9:
                        gradeViewModel.classGrade = FlightClassGradeEnum.CF;
                        break;
                    default:
                        gradeViewModel.classGrade = FlightClassGradeEnum.NULL;
                }
                info.flightGradeList.add(gradeViewModel);
            }
            info.areaSettingList = JSON.parseObject(selectPolicyInfo.get("areaSettingList").toString(), new TypeReference<ArrayList<FlightIntlTagAreasetInformationModel>>() {
            });

            // Each package JSON object is rewritten in place below, so that the later fastjson
            // parse into FlightIntlDetailPackageInformationModel sees nested PriceType objects
            // instead of plain numbers.
            JSONArray packageJsonList = selectPolicyInfo.getJSONArray("packageList");

            PriceType priceType;
            JSONObject passengerPolicy;
            BasicPassengerTypeEnum type;
            PriceType passengerPrice;
            boolean selectFlag;
            ArrayList<Pair<JSONObject, Boolean>> packageList = new ArrayList<>();

            // package
            for (int i = 0; i < packageJsonList.length(); i++) {
                JSONObject object = (JSONObject) packageJsonList.get(i);

                // Prices arrive as whole units and are multiplied by 100 into
                // PriceType.priceValue, then replaced in the JSON by the serialized PriceType. For
                // example, a price of 350 becomes a priceValue of 35000. A fractional price such
                // as 350.5 fails Long.parseLong and aborts the jump.
                long priceValue = Long.parseLong(object.get("price").toString());
                priceType = new PriceType();
                priceType.priceValue = priceValue * 100;
                JSONObject priceObj = new JSONObject(JsonUtils.toJson(priceType));
                object.put("price", priceObj);

                JSONArray passengerPolicyList = object.getJSONObject("salePolicyInfoModel").getJSONArray("passengerPolicyList");
                for (int j = 0; j < passengerPolicyList.length(); j++) {
                    passengerPolicy = (JSONObject) passengerPolicyList.get(j);
                    long passengerPolicyValue = Long.parseLong(passengerPolicy.get("price").toString());
                    // The RN passenger-type number is mapped through converValueToPassengetTypEnum
                    // and written back as the enum's ordinal, not as its getValue. Unknown numbers
                    // become the ordinal of NULL. Each passenger price is scaled by 100 in the
                    // same way as the package price.
                    type = converValueToPassengetTypEnum(Integer.parseInt(passengerPolicy.get("passengerType").toString()));
                    passengerPolicy.put("passengerType", type.ordinal());

                    passengerPrice = new PriceType();
                    passengerPrice.priceValue = passengerPolicyValue * 100;
                    JSONObject passengerPriceObj = new JSONObject(JsonUtils.toJson(passengerPrice));
                    passengerPolicy.put("price", passengerPriceObj);
                }
                // _selectFlag is taken out of the JSON before parsing and kept beside the object
                // in a Pair, so that it can later be set on the view model as isSelectBuy.
                selectFlag = Boolean.parseBoolean(object.get("_selectFlag").toString());
                object.remove("_selectFlag");
                packageList.add(new Pair<JSONObject, Boolean>(object, selectFlag));
            }

            for (Pair pair : packageList) {
                FlightIntlDetailPackageInformationModel pkg = JSON.parseObject(((JSONObject) pair.first).toString(), new TypeReference<FlightIntlDetailPackageInformationModel>() {
                });
                // A package is kept only if it is marked for sale and its view model contains at
                // least one of an adult, child or baby price. pageType 1 and 2 each set their own
                // flag on info. Packages with other page types are still added to the list, but
                // set neither flag.
                if (pkg.basicInfoModel.isSale) {
                    FlightPackageViewModel viewModel = new FlightPackageViewModel();
                    viewModel.isSelectBuy = (Boolean) pair.second;
                    viewModel.setViewModelFromServiceModel(pkg);
                    if (viewModel.isContainAdultPrice || viewModel.isContainChildPrice || viewModel.isContainBabyPrice) {
                        if (pkg.basicInfoModel.pageType == 1) {//填充页推荐套餐
                            info.hasSelectPackage = true;
                        } else if (pkg.basicInfoModel.pageType == 2) {//填充页行李套餐
                            info.hasMidPageBaggagePackage = true;
                        }
                        info.midPageFlightPackageList.add(viewModel);
                    }
                }
            }
            // The mid-service model receives references to the same area-setting, segment and note
            // lists parsed above.
            info.flightIntlXMidServiceProtoModel.areaSettingList = info.areaSettingList;
            info.flightIntlXMidServiceProtoModel.segmentList = segmentList;
            info.flightIntlXMidServiceProtoModel.noteList = noteList;

            // cacheBean构造
            cacheBean.adultTicketsCount = Integer.parseInt(data.get("adultsCount").toString());
            cacheBean.childTicketsCount = Integer.parseInt(data.get("childrenCount").toString());
            cacheBean.babyTicketsCount = Integer.parseInt(data.get("babyCount").toString());
            // Builds a bit mask of which passenger kinds have tickets: adult 1, child 2, baby 4.
            // For example, 2 adults and 1 baby give 1|4 = 5, which selects ADULT_AND_BABY. Mask 0
            // (no tickets) and mask 6 (child and baby without an adult) have no case and fall back
            // to ADULT.
            int mask = 0;
            mask |= cacheBean.adultTicketsCount > 0 ? 0x01 : 0;
            mask |= cacheBean.childTicketsCount > 0 ? 0x02 : 0;
            mask |= cacheBean.babyTicketsCount > 0 ? 0x04 : 0;
            switch (mask) {
                case 1:
                    cacheBean.intlTicketType = FlightIntlTicketType.ADULT;
                    break;
                case 2:
                    cacheBean.intlTicketType = FlightIntlTicketType.CHILD;
                    break;
                case 4:
                    cacheBean.intlTicketType = FlightIntlTicketType.BABY;
                    break;
                case 3:
                    cacheBean.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD;
                    break;
                case 5:
                    cacheBean.intlTicketType = FlightIntlTicketType.ADULT_AND_BABY;
                    break;
                case 7:
                    cacheBean.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
                    break;
                default:
                    cacheBean.intlTicketType = FlightIntlTicketType.ADULT;
                    break;
            }
            if (data.has("transactionNo")) {
                cacheBean.transactionNo = data.getString("transactionNo");
            }
            // Trip types 1, 2 and 4 map to OW, RT and MT. Any other value, including 3, defaults
            // to OW.
            switch (Integer.parseInt(data.get("tripType").toString())) {
                case 1:
                    cacheBean.tripType = TripTypeEnum.OW;
                    break;
                case 2:
                    cacheBean.tripType = TripTypeEnum.RT;
                    break;
                case 4:
                    cacheBean.tripType = TripTypeEnum.MT;
                    break;
                default:
                    cacheBean.tripType = TripTypeEnum.OW;
                    break;
            }
            if (data.has("paramJsonString")) {
                cacheBean.paramJsonString = data.getString("paramJsonString");
            }
            // selectTravelerEligibility is a required key; if it is absent, getString throws. The
            // comparison ignores case: NOR gives passenger type 1, STU gives 2, and anything else
            // gives 0.
            String travelerEligibility = data.getString("selectTravelerEligibility");
            if ("NOR".equalsIgnoreCase(travelerEligibility)) {
                cacheBean.mPassengerType = 1;
            } else if ("STU".equalsIgnoreCase(travelerEligibility)) {
                cacheBean.mPassengerType = 2;
            } else {
                cacheBean.mPassengerType = 0;
            }
            // Builds one list of detail view models per segment, in segment order. It also adds a
            // parallel durationList entry holding the segment duration, formatted by
            // convertMinutesToTimeStr2.
            for (FlightIntlSegmentInforModel segment : segmentList) {
                ArrayList<IntlFlightSegmentDetailViewModel> childList = new ArrayList<>();
                for (FlightIntlDetailInformationModel flight : segment.flightList) {
                    IntlFlightSegmentDetailViewModel viewModel = new IntlFlightSegmentDetailViewModel();
                    viewModel.setViewModelFromServiceModel(flight);

                    // Every flight except the last in its segment is marked as a connection. Its
                    // view model takes the departure airport, city and city ID of the next flight
                    // in the same segment.
                    int x = segment.flightList.indexOf(flight);
                    if (x < segment.flightList.size() - 1) {
                        viewModel.isConnectingFlight = true;
                        FlightIntlDetailInformationModel nextFl = segment.flightList.get(x + 1);
                        String standTime;
                        String cityName = nextFl.departAirportInfoModel.cityName;
                        viewModel.connectingFlightAirportCode = nextFl.departAirportInfoModel.airportCode;
                        viewModel.connectingFlightCityName = nextFl.departAirportInfoModel.cityName;
                        viewModel.connectingFlightCityCode = nextFl.departAirportInfoModel.cityCode;
                        viewModel.connectingFlightCityId = nextFl.departAirportInfoModel.cityID;


                        if (cityName != null) {
                            String sb;
                            // In both branches the connecting info is the next flight's city name.
                            // When the arrival airport differs from the next departure airport, a
                            // fixed label is also stored in connectingDiffAirport.
                            if (flight.arriveAirportInfoModel.airportCode.equals(nextFl.departAirportInfoModel.airportCode)) {
                                sb = "" + cityName;
                            } else {
                                sb = cityName;
                                viewModel.connectingDiffAirport = "\u4e0d\u540c\u673a\u573a";
                            }
                            viewModel.connectingFlightInfo = sb;
                        }
                        // The stop time is the gap between this flight's arrival and the next
                        // flight's departure, formatted by the shared helper. Both stop-time
                        // fields are set only when the formatted text is non-empty, and the
                        // display field adds a fixed prefix.
                        standTime = FlightCommUtil.convertMinutesToTimeStr2(FlightCommUtil.getBetweenDateTime(flight.dateInfoModel.arriveDate, nextFl.dateInfoModel.departDate));
                        if (standTime != null && standTime.length() > 0) {
                            viewModel.standingTime4Display = "\u505c\u7559" + standTime;
                            viewModel.standingTime = standTime;
                        }
                    }
                    viewModel.segmentNo = segment.segmentNo;
                    childList.add(viewModel);
                }
                cacheBean.segmentList.add(childList);
                String dura = FlightCommUtil.convertMinutesToTimeStr2(segment.segmentInfoModel.duration);
                cacheBean.durationList.add(dura);
            }
            // Runs only after every segment list is complete, because the stand-time parsing works
            // over all segments together with the trip type.
            FlightIntlMultiLoungeItemViewModel.parseStandTimeInfo(cacheBean.tripType, cacheBean.segmentList);

            // The depart city is deep-cloned from the first flight of the first segment, and the
            // arrive city from the last flight of that same segment. For a round trip, the arrive
            // city is therefore the outbound destination. An empty segment list throws here and
            // aborts the jump.
            cacheBean.departCity = (FlightCityModel) DeepCloneUtil.cloneObject(cacheBean.segmentList.get(0).get(0).departCity);
            cacheBean.arriveCity = (FlightCityModel) DeepCloneUtil.cloneObject(cacheBean.segmentList.get(0).get(cacheBean.segmentList.get(0).size() - 1).arriveCity);
            String departdate = cacheBean.segmentList.get(0).get(0).departDateTime;
            // The return date is the departure of the first flight in the last segment. For a
            // one-way trip with a single segment, it equals the depart date.
            String returndate = cacheBean.segmentList.get(cacheBean.segmentList.size() - 1).get(0).departDateTime;
            cacheBean.departDate = DateUtil.CalendarStrBySimpleDateFormat(departdate, 7);
            cacheBean.returnDate = DateUtil.CalendarStrBySimpleDateFormat(returndate, 7);
            // Note types 6, 7 and 8 fill reminderInfo, mStuInfo and mPUInfo. A later note of the
            // same type overwrites an earlier one, and other types are ignored.
            for (FlightIntlNoteInformationModel noteInformationModel : noteList) {
                if (noteInformationModel.noteType == 6) {
                    cacheBean.reminderInfo = FlightCommUtil.getDescStringWithList(noteInformationModel.noteList);
                } else if (noteInformationModel.noteType == 7) {
                    cacheBean.mStuInfo = FlightCommUtil.getDescStringWithList(noteInformationModel.noteList);
                } else if (noteInformationModel.noteType == 8) {
                    cacheBean.mPUInfo = FlightCommUtil.getDescStringWithList(noteInformationModel.noteList);
                }
            }

            cacheBean.isFromScheme = true;
            cacheBean.isFromRN = true;

            // The sender builds its request from both the bean and the policy info. The exchange
            // model is cancelable, shows errors, shows no cover, and jumps first to the transition
            // activity with the bean as its view data.
            SenderResultModel result = IntFlightOrderSender.getInstance().sendIntlFlightFillInPageDetailSearch(cacheBean, info);

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
            builder.setbIsCancleable(true)
                    .setbIsShowErrorInfo(true)
                    .setJumpFirst(true)
                    .setbShowCover(false)
                    .setJumpClass(GlobalFlightTransitionActivity.class)
                    .setViewData(cacheBean)
                    .setbGoBack(true);
            CtripBussinessExchangeModel model = builder.create();

            // With a null context, everything above is still parsed and the request model is
            // built, but it is never dispatched.
            if (null != context) {
                CtripServerManager.getTargetNow(model, null, (CtripBaseActivity) context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Env.isTestEnv()) {
                CommonUtil.showToast(e.getMessage());
            }
        }
    }

    /**
     * Scans the enum constants in declaration order and returns the first whose getValue equals
     * value. Returns NULL when none matches.
     */
    public static BasicPassengerTypeEnum converValueToPassengetTypEnum(int value) {
        BasicPassengerTypeEnum[] values = BasicPassengerTypeEnum.values();
        int i = 0;
        int length = values.length;
        while (i < length) {
            BasicPassengerTypeEnum type = values[i];
            if (type.getValue() == value) {
                return type;
            }
            i++;
        }
        return BasicPassengerTypeEnum.NULL;
    }

    /**
     * Opens the round-trip calendar over the current activity, preset from info, and reports the
     * confirmed dates back through callback. dcode, acode, ddate and adate are required. If any is
     * missing, or any other step throws, the error is logged, no calendar opens, and callback is
     * never invoked.
     */
    public static void callIntlRoundCalendar(Context context, JSONObject info, final Callback callback) {
        try {
            String dcode = info.getString("dcode");
            String acode = info.getString("acode");
            // Dashes are stripped, so yyyy-MM-dd becomes yyyyMMdd before the string is turned into
            // a Calendar.
            String ddate = info.getString("ddate").replaceAll("-", "");
            String adate = info.getString("adate").replaceAll("-", "");
            // 构造两个Calendar对象
            Calendar departCalendar = DateUtil.getCalendarByDateTimeStr(ddate);
            Calendar returnCalendar = DateUtil.getCalendarByDateTimeStr(adate);
            // Optional fields fall back to 1 adult, 0 children, 0 babies, tax included, and cabin
            // index "4".
            int adult = info.has("adultsCount") ? info.getInt("adultsCount") : 1;
            int child = info.has("childrenCount") ? info.getInt("childrenCount") : 0;
            int baby = info.has("babyCount") ? info.getInt("babyCount") : 0;
            boolean isTax = info.has("includingTax") ? info.getBoolean("includingTax") : true;
            String cabinClassIndex = info.has("cartridge") ? info.getString("cartridge") : "4";
            // 构造一个ModelBuilder对象
            FlightCalendarSelectExchangeModelBuilder calendarModelBuilder = new FlightCalendarSelectExchangeModelBuilder();
            // Both the depart and the return date pickers use the current day as their earliest
            // selectable date. The dates passed in are only the initial selection.
            calendarModelBuilder.setAdultCount(adult)
                    .setArriveCityCode(acode)
                    .setChildCount(child)
                    .setBabyCount(baby)
                    .setIncludeTax(isTax)
                    .setGradeValue(cabinClassIndex)
                    .setDepartMinDate(DateUtil.getCurrentCalendar())
                    .setReturnMinDate(DateUtil.getCurrentCalendar())
                    .setmDepartSelectedDate(departCalendar)
                    .setmReturnSelectedDate(returnCalendar)
                    .setDepartCityCode(dcode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_CtripCalendarModel", calendarModelBuilder.creat());

            final FlightCrossCalendarForGlobal calendarFragment = new FlightCrossCalendarForGlobal();
            // Marks the fragment as opened from RN before its arguments and listener are attached.
            calendarFragment.setRnInvoke(true);
            calendarFragment.setArguments(bundle);
            calendarFragment.setFlightCrossCalendarListener(new FlightCrossCalendarForGlobal.FlightCrossCalendarListener() {
                @Override
                public void onConfirm(Calendar departCalendar, Calendar returnCalendar) {
                    // If formatting a date throws, the error is printed and the callback still
                    // fires, carrying whichever keys were put, possibly an empty object. The
                    // fragment then dismisses itself.
                    JSONObject resultObject = new JSONObject();
                    try {
                        resultObject.put("ddate", DateUtil.getCalendarStrBySimpleDateFormat(departCalendar, 7));
                        resultObject.put("adate", DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 7));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.invoke(CRNPluginManager.buildSuccessMap(""), resultObject.toString());
                    calendarFragment.dismissSelf();
                }
            });

            // The fragment is added to the app's current activity rather than to context, over
            // android.R.id.content under a fixed tag. That activity must be a FragmentActivity, or
            // the cast throws and the error is logged.
            CtripFragmentExchangeController.addFragment(((FragmentActivity) CtripBaseApplication.getInstance().getCurrentActivity()).getSupportFragmentManager(), calendarFragment,
                    android.R.id.content, "tagFlightCrossCalendarForGlobal", 0, 0x5a040000, 0x5a040000, 0);
        } catch (Exception e) {
            FlightLogUtil.logException("rnIntlShowCalendar", e);
        }
    }
}
