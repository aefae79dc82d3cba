/*
 * Reads the bind-hotel details of one or more flight policy models: whether any of them carries a
 * bound hotel, the note texts, the price difference, the night count and whether the hotel
 * changed. Almost every method first calls isFlightBindHotelPolicy on the whole array and returns
 * an empty result when it is false. Null elements are skipped or ignored. Some values are summed
 * over all models, some come from the first non-empty model, and some read only the first element.
 * A few helpers count passengers and build an action-log tag from a PataInfoViewModel.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightBindHotelUtil {
    /**
     * Each tag's value is the same text as its constant name.
     */
    public static final String CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL = "CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL";
    public static final String FLIGHT_BIND_HOTEL_EXCEED_COUT = "FLIGHT_BIND_HOTEL_EXCEED_COUT";
    public static final String FLIGHT_BIND_HOTEL_OVERBOOKING = "FLIGHT_BIND_HOTEL_OVERBOOKING";
    public static final String FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT = "FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT";

    /**
     * Returns true as soon as any non-null model reports a bind-hotel policy. A null or empty
     * array, or one with only null elements, gives false.
     */
    public static boolean isFlightBindHotelPolicy(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        boolean z = false;
        if (flightPolicyInfoViewModelArr != null && flightPolicyInfoViewModelArr.length != 0) {
            int length = flightPolicyInfoViewModelArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                FlightPolicyInfoViewModel flightPolicyInfoViewModel = flightPolicyInfoViewModelArr[i];
                if (flightPolicyInfoViewModel != null) {
                    z = flightPolicyInfoViewModel.isFlightBindHotelPolicy();
                    if (z) {
                        break;
                    }
                }
                i++;
            }
        }
        return z;
    }

    /**
     * Returns the first non-empty note found for the type, scanning the models in order. If none
     * is non-empty, the value from the last non-null model is returned. Null inputs, or no
     * bind-hotel policy, give "".
     */
    public static String getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType hotelNoteInfoType, FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        String str = "";
        if (flightPolicyInfoViewModelArr == null || flightPolicyInfoViewModelArr.length == 0 || hotelNoteInfoType == null) {
            str = "";
        } else if (!isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
            return "";
        } else {
            int length = flightPolicyInfoViewModelArr.length;
            for (int i = 0; i < length; i++) {
                FlightPolicyInfoViewModel flightPolicyInfoViewModel = flightPolicyInfoViewModelArr[i];
                if (flightPolicyInfoViewModel != null) {
                    str = flightPolicyInfoViewModel.flightBindHotelInfoViewModel.getNoteContentByNoteType(hotelNoteInfoType);
                    if (!StringUtil.isEmpty(str)) {
                        break;
                    }
                }
            }
        }
        return str;
    }

    public static ArrayList<String> getFlightBindHotelDiffFeeDetail(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        if (flightPolicyInfoViewModelArr != null && flightPolicyInfoViewModelArr.length != 0) {
            if (!isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
                return new ArrayList<>();
            }
            ArrayList<String> arrayList = new ArrayList<>();
            // Only the first model is used. If it is null or has no policy, the note is "" and the
            // difference is 0, so the list stays empty.
            FlightPolicyInfoViewModel flightPolicyInfoViewModel = flightPolicyInfoViewModelArr[0];
            String flightBindHotelNoteContentByNoteType = getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_PRICE_DETAIL_DIFF, flightPolicyInfoViewModel);
            long flightBindHotelPriceDiff = getFlightBindHotelPriceDiff(flightPolicyInfoViewModel);
            // An entry is added only when both a note exists and the difference is positive. The
            // parts are joined with "|": the note, "¥" followed by the formatted difference, and
            // "x" followed by a fixed count suffix.
            if (!StringUtil.isEmpty(flightBindHotelNoteContentByNoteType) && flightBindHotelPriceDiff > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(flightBindHotelNoteContentByNoteType);
                sb.append("|");
                sb.append("¥" + StringUtil.toDecimalString(flightBindHotelPriceDiff));
                sb.append("|");
                sb.append("x");
                sb.append("1份");
                arrayList.add(sb.toString());
            }
            return arrayList;
        }
        return new ArrayList<>();
    }

    /**
     * Sums the difference over all non-null models once any one of them has the policy. For
     * example, 100 on the go leg plus 50 on the return leg gives 150. Each counted model's
     * flightBindHotelInfoViewModel is dereferenced without a check.
     */
    public static long getFlightBindHotelPriceDiff(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        if (flightPolicyInfoViewModelArr == null || flightPolicyInfoViewModelArr.length == 0 || !isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
            return 0;
        }
        int length = flightPolicyInfoViewModelArr.length;
        long j = 0;
        for (int i = 0; i < length; i++) {
            FlightPolicyInfoViewModel flightPolicyInfoViewModel = flightPolicyInfoViewModelArr[i];
            if (flightPolicyInfoViewModel != null) {
                j += flightPolicyInfoViewModel.flightBindHotelInfoViewModel.getFlightBindHotelPriceDiff();
            }
        }
        return j;
    }

    /**
     * Fills the "[OverNightCount]" placeholder in the first model's over-night note. Because the
     * night count is 1 whenever the policy exists, the placeholder becomes "1".
     */
    public static String getBindedHotelNightCountString(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        if (flightPolicyInfoViewModelArr == null || flightPolicyInfoViewModelArr.length == 0 || !isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
            return "";
        }
        int bindedHotelNightCount = getBindedHotelNightCount(flightPolicyInfoViewModelArr);
        if (bindedHotelNightCount <= 0) {
            return "";
        }
        return getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_BOOKING_HOTEL_OVER_NIGHT_COUNT, flightPolicyInfoViewModelArr[0]).replace("[OverNightCount]", bindedHotelNightCount + "");
    }

    /**
     * True if any non-null model reports its bound hotel changed, but only once the array has a
     * bind-hotel policy at all.
     */
    public static boolean isBindedHotelChanged(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        boolean z = false;
        if (flightPolicyInfoViewModelArr != null && flightPolicyInfoViewModelArr.length != 0 && isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
            int length = flightPolicyInfoViewModelArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                FlightPolicyInfoViewModel flightPolicyInfoViewModel = flightPolicyInfoViewModelArr[i];
                if (flightPolicyInfoViewModel != null) {
                    z = flightPolicyInfoViewModel.isBindedHotelChanged();
                    if (z) {
                        break;
                    }
                }
                i++;
            }
        }
        return z;
    }

    /**
     * Compares the hotel ID, the room ID, and the check-in and check-out dates. Either argument
     * being null gives false. The room info and dates of both sides are dereferenced directly.
     */
    public static boolean isHotelChanged(HotelBindedInfoViewModel hotelBindedInfoViewModel, HotelBindedInfoViewModel hotelBindedInfoViewModel2) {
        return hotelBindedInfoViewModel != null && hotelBindedInfoViewModel2 != null && (hotelBindedInfoViewModel.getHotelID() != hotelBindedInfoViewModel2.getHotelID() || hotelBindedInfoViewModel.getRoomInfo().getRoomID() != hotelBindedInfoViewModel2.getRoomInfo().getRoomID() || !hotelBindedInfoViewModel.getRoomInfo().getCheckInDate().equals(hotelBindedInfoViewModel2.getRoomInfo().getCheckInDate()) || !hotelBindedInfoViewModel.getRoomInfo().getCheckOutDate().equals(hotelBindedInfoViewModel2.getRoomInfo().getCheckOutDate()));
    }

    /**
     * Returns the first model's booking note, with an empty note turned into "".
     */
    public static String getFlightBindHotelPrdTips(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        if (flightPolicyInfoViewModelArr == null || flightPolicyInfoViewModelArr.length == 0) {
            return "";
        } else if (!isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            String flightBindHotelNoteContentByNoteType = getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_PRD_BOOKING, flightPolicyInfoViewModelArr[0]);
            if (StringUtil.isEmpty(flightBindHotelNoteContentByNoteType)) {
                flightBindHotelNoteContentByNoteType = "";
            }
            sb.append(flightBindHotelNoteContentByNoteType);
            return sb.toString();
        }
    }

    /**
     * Adds the adults counted for date str to the passengers with an empty birthday. A null or
     * empty list, or an empty str, gives 0.
     */
    public static int getBuyFlightBindHotelPolicyPassengerCount(ArrayList<CtripPassengerModel> arrayList, String str) {
        if (arrayList == null || arrayList.isEmpty() || StringUtil.isEmpty(str)) {
            return 0;
        }
        int adultPersonNum = FlightPersonUtil.getAdultPersonNum(arrayList, str);
        int i = 0;
        Iterator<CtripPassengerModel> it = arrayList.iterator();
        while (it.hasNext()) {
            if (StringUtil.isEmpty(FlightPersonUtil.getPersonBirthDay(it.next()))) {
                i++;
            }
        }
        return adultPersonNum + i;
    }

    public static int getBuyFlightBindHotelPolicyPassengerCountLimit() {
        return 1;
    }

    /**
     * Returns a fixed 1 when any model has the policy, otherwise 0.
     */
    public static int getBindedHotelNightCount(FlightPolicyInfoViewModel... flightPolicyInfoViewModelArr) {
        if (flightPolicyInfoViewModelArr == null || flightPolicyInfoViewModelArr.length == 0 || !isFlightBindHotelPolicy(flightPolicyInfoViewModelArr)) {
            return 0;
        }
        return 1;
    }

    public static String getActionLogStrForFlightBindHotelPata(PataInfoViewModel pataInfoViewModel) {
        if (pataInfoViewModel == null) {
            return "";
        }
        List<PataPriceViewModel> pataPriceListByType = pataInfoViewModel.getPataPriceListByType(PataPriceViewModel.PataTypeEnum.PATA_FOR_FLIGHT);
        List<PataPriceViewModel> pataPriceListByType2 = pataInfoViewModel.getPataPriceListByType(PataPriceViewModel.PataTypeEnum.PATA_FOR_BINDED_HOTEL);
        // Can give "flight", ",hotel", "flight,hotel" or "". The comma stays even when there is no
        // flight entry.
        return (pataPriceListByType != null && !pataPriceListByType.isEmpty() ? "flight" : "") + (pataPriceListByType2 != null && !pataPriceListByType2.isEmpty() ? ",hotel" : "");
    }
}
