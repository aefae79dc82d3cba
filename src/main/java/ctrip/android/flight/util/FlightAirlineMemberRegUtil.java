/*
 * Decides whether an airline member-registration mode applies to a booking, and which saved
 * passengers to offer for it. A raw config first goes through getUltimateMemgerRegMode, which
 * checks it against the login state and the passenger list in the shared FlightPassengerSession.
 * isMemberRegPolicy applies that check to the go policy of a one-way trip, or to both legs of a
 * round trip. getMemberRegPassengerList drops children and babies for the departure date and
 * reverses the list. Only in single or multiple mode does it then return the list reordered so
 * that self entries and entries with phone numbers come first.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.SelfPassengerHelper;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class FlightAirlineMemberRegUtil {
    public static String AIRLINE_MEMBER_REG_TYPE = "airline_member_reg_type";
    public static String AIRLINE_MEMBER_REG_TIPS = "airline_member_reg_tips";
    public static String ALL_PASSENGER_MODEL = "all_passenger_model";
    public static String USE_EN_NAME = "use_passenger_en_name";
    public static String SELECTED_PASSENGER_MODEL = "selected_passenger_model";
    public static String UNAVAILABLE_PASSENGER_MODEL = "unavailable_passenger_model";

    /**
     * Only null and the NULL constant count as invalid, so DEFAULT_MEMBER_REGISTER passes this
     * check.
     */
    public static boolean isValidateMemberRegCfg(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType) {
        return flightAirlineMemberRegCfgType != null && !flightAirlineMemberRegCfgType.equals(FlightAirlineMemberRegCfgType.NULL);
    }

    /**
     * Stricter than isValidateMemberRegCfg because it also rejects DEFAULT_MEMBER_REGISTER, so
     * only single or multiple style configs return true.
     */
    public static boolean isOpenNewMemberRegCfg(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType) {
        return flightAirlineMemberRegCfgType != null && !flightAirlineMemberRegCfgType.equals(FlightAirlineMemberRegCfgType.NULL) && !flightAirlineMemberRegCfgType.equals(FlightAirlineMemberRegCfgType.DEFAULT_MEMBER_REGISTER);
    }

    /**
     * A null bean or any trip type other than OW or RT gives false. The policy models reached
     * through flightDetailViewModel4Order are dereferenced without null checks.
     */
    public static boolean isMemberRegPolicy(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        boolean isPolicy = false;
        if (flightDetailBaseCacheBean != null) {
            if (TripTypeEnum.OW.equals(flightDetailBaseCacheBean.tripType)) {
                // A one-way trip looks only at the selected go policy, after login and
                // passenger-list resolution.
                isPolicy = isOpenNewMemberRegCfg(getUltimateMemgerRegMode(flightDetailBaseCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightAirlineMemberRegCfgType));
            } else if (TripTypeEnum.RT.equals(flightDetailBaseCacheBean.tripType)) {
                // A round trip needs both legs to resolve to an open mode. For example, go SINGLE
                // plus return DEFAULT gives false.
                FlightAirlineMemberRegCfgType goMode = getUltimateMemgerRegMode(flightDetailBaseCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.flightAirlineMemberRegCfgType);
                FlightAirlineMemberRegCfgType returnMode = getUltimateMemgerRegMode(flightDetailBaseCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightAirlineMemberRegCfgType);
                isPolicy = (!isOpenNewMemberRegCfg(goMode) || !isOpenNewMemberRegCfg(returnMode)) ? false : true;
            }
        }
        return isPolicy;
    }

    /**
     * The result depends on global state. An invalid config becomes NULL. A logged-out user gets
     * DEFAULT. A logged-in user with a non-default config but no session passengers also gets
     * DEFAULT, and that case is logged. Every other input comes back unchanged.
     */
    public static FlightAirlineMemberRegCfgType getUltimateMemgerRegMode(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType) {
        FlightAirlineMemberRegCfgType resolvedMode;
        if (isValidateMemberRegCfg(flightAirlineMemberRegCfgType)) {
            if (FlightUtil.isMemberLogin()) {
                // DEFAULT is exempt from the empty-list check because it is already the fallback
                // mode. For any other mode, a null or empty session list forces the fallback.
                if ((!isInDefaultMemberRegMode(flightAirlineMemberRegCfgType)) && (FlightPassengerSession.getInstance().getPassengerList() == null || FlightPassengerSession.getInstance().getPassengerList().size() == 0)) {
                    // The action code is logged only on this forced fallback, not when the config
                    // was DEFAULT to begin with.
                    FlightActionLogUtil.logCodeForCommonAction("c_rm_noperson");
                    resolvedMode = FlightAirlineMemberRegCfgType.DEFAULT_MEMBER_REGISTER;
                    return resolvedMode;
                }
            } else {
                // Without a member login, the default registration mode is always used, whatever
                // the config.
                resolvedMode = FlightAirlineMemberRegCfgType.DEFAULT_MEMBER_REGISTER;
                return resolvedMode;
            }
        } else {
            resolvedMode = FlightAirlineMemberRegCfgType.NULL;
            return resolvedMode;
        }
        // Reached only for a valid config with a logged-in member who either has session
        // passengers or is already in default mode.
        resolvedMode = flightAirlineMemberRegCfgType;
        return resolvedMode;
    }

    public static boolean isInDefaultMemberRegMode(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType) {
        return isValidateMemberRegCfg(flightAirlineMemberRegCfgType) && flightAirlineMemberRegCfgType.equals(FlightAirlineMemberRegCfgType.DEFAULT_MEMBER_REGISTER);
    }

    public static boolean isInSingleMemberRegMode(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType) {
        return isValidateMemberRegCfg(flightAirlineMemberRegCfgType) && flightAirlineMemberRegCfgType.equals(FlightAirlineMemberRegCfgType.SINGLE_MEMBER_REGISTER);
    }

    public static boolean isInMultipleMemberRegMode(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType) {
        return isValidateMemberRegCfg(flightAirlineMemberRegCfgType) && flightAirlineMemberRegCfgType.equals(FlightAirlineMemberRegCfgType.MULTIPLE_MEMBER_REGISTER);
    }

    /**
     * The config should already be resolved by the caller. This method does not consult login or
     * session state itself. Example: input [A, B, C] with C a child gives [A, B], then [B, A]. If
     * A is self with a phone and the session uses flight passengers, the result is [A, B].
     */
    public static ArrayList<CtripPassengerModel> getMemberRegPassengerList(FlightAirlineMemberRegCfgType flightAirlineMemberRegCfgType, ArrayList<CtripPassengerModel> passengers, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        // The bean's departDate is read for every passenger, so the bean must be non-null whenever
        // the list is non-empty.
        ArrayList<CtripPassengerModel> filterAdultPassengers = filterAdultPassengers(passengers, flightDetailBaseCacheBean);
        ArrayList<CtripPassengerModel> reverseMemberRegPassengerList = reverseMemberRegPassengerList(filterAdultPassengers);
        ArrayList<CtripPassengerModel> memberRegPassengers = new ArrayList();
        if (reverseMemberRegPassengerList != null && reverseMemberRegPassengerList.size() != 0) {
            // The mode is checked after filtering. An empty filtered list or any mode other than
            // single or multiple returns an empty list.
            if ((!isValidateMemberRegCfg(flightAirlineMemberRegCfgType)) || isInDefaultMemberRegMode(flightAirlineMemberRegCfgType) || !(isInSingleMemberRegMode(flightAirlineMemberRegCfgType) || isInMultipleMemberRegMode(flightAirlineMemberRegCfgType))) {
                return memberRegPassengers;
            }
            ArrayList<CtripPassengerModel> sortPassengersByPriority = sortPassengersByPriority(reverseMemberRegPassengerList);
            if (sortPassengersByPriority != null && sortPassengersByPriority.size() != 0) {
                memberRegPassengers.addAll(sortPassengersByPriority);
            }
            if (!isInSingleMemberRegMode(flightAirlineMemberRegCfgType) && isInMultipleMemberRegMode(flightAirlineMemberRegCfgType)) {
            }
        }
        return memberRegPassengers;
    }

    /**
     * A passenger is kept unless FlightPersonUtil classes them as a child or a baby on the
     * departure date. A null or empty input gives an empty list.
     */
    private static ArrayList<CtripPassengerModel> filterAdultPassengers(ArrayList<CtripPassengerModel> passengers, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        ArrayList<CtripPassengerModel> adultPassengers = new ArrayList<>();
        if (passengers != null && passengers.size() != 0) {
            Iterator<CtripPassengerModel> it = passengers.iterator();
            while (it.hasNext()) {
                CtripPassengerModel passenger = it.next();
                if (!FlightPersonUtil.isChildPerson(passenger, flightDetailBaseCacheBean.departDate) && !FlightPersonUtil.isBabyPerson(passenger, flightDetailBaseCacheBean.departDate)) {
                    adultPassengers.add(passenger);
                }
            }
        }
        return adultPassengers;
    }

    /**
     * Returns a new reversed copy and leaves the caller's list untouched. Null gives an empty
     * list.
     */
    public static ArrayList<CtripPassengerModel> reverseMemberRegPassengerList(ArrayList<CtripPassengerModel> passengers) {
        ArrayList<CtripPassengerModel> reversedPassengers = new ArrayList<>();
        if (passengers != null && passengers.size() != 0) {
            reversedPassengers.addAll(passengers);
            Collections.reverse(reversedPassengers);
        }
        return reversedPassengers;
    }

    // Order: self with phone, others with phone, self without phone, the rest
    private static ArrayList<CtripPassengerModel> sortPassengersByPriority(ArrayList<CtripPassengerModel> passengers) {
        ArrayList<CtripPassengerModel> sortedPassengers = new ArrayList<>();
        if (passengers != null && passengers.size() != 0) {
            // The four buckets keep the input order inside each group, so the sort is stable.
            ArrayList selfWithPhone = new ArrayList();
            ArrayList othersWithPhone = new ArrayList();
            ArrayList selfWithoutPhone = new ArrayList();
            ArrayList otherPassengers = new ArrayList();
            Iterator<CtripPassengerModel> it = passengers.iterator();
            while (it.hasNext()) {
                CtripPassengerModel passenger = it.next();
                // A self entry counts as self only while the session uses flight passengers.
                // Otherwise a self entry with a phone falls into othersWithPhone, and one without
                // a phone falls into otherPassengers.
                if ((SelfPassengerHelper.isSelfPassenger(passenger)) && StringUtil.isNotEmpty(passenger.mobilephone) && FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                    selfWithPhone.add(passenger);
                } else if (StringUtil.isNotEmpty(passenger.mobilephone)) {
                    othersWithPhone.add(passenger);
                } else if ((SelfPassengerHelper.isSelfPassenger(passenger)) && FlightPassengerSession.getInstance().isUseFlightPassenger()) {
                    selfWithoutPhone.add(passenger);
                } else {
                    otherPassengers.add(passenger);
                }
            }
            // The groups are joined in this fixed order. No passenger is dropped, so the output
            // size equals the input size.
            sortedPassengers.addAll(selfWithPhone);
            sortedPassengers.addAll(othersWithPhone);
            sortedPassengers.addAll(selfWithoutPhone);
            sortedPassengers.addAll(otherPassengers);
        }
        return sortedPassengers;
    }
}
