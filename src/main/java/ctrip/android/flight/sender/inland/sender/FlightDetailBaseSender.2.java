package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryExtendItemInfomationModel;
import ctrip.android.flight.business.inland.model.FlightInlandExtendInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModelForRN;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.enumclass.FlightTransitionNewBookingModeE;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class FlightDetailBaseSender extends Sender {
    private static FlightDetailBaseSender instance;

    /**
     * Only a go bean produces entries, from the RN package list filtered by isSelected. Any other
     * bean gets an empty list.
     */
    private ArrayList<FlightInlandExtendInformationModel> buildGoExtendInfos(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        ArrayList<FlightInlandExtendInformationModel> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        if (flightDetailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            Iterator it = ((FlightDetailGoCacheBean) flightDetailBaseCacheBean).flightDetailViewModel4Order.selectedGoPolicyModel.selectedPackageModelListForRN.iterator();
            while (it.hasNext()) {
                FlightPackageViewModelForRN flightPackageViewModelForRN = (FlightPackageViewModelForRN) it.next();
                if (flightPackageViewModelForRN.isSelected) {
                    arrayList2.add(flightPackageViewModelForRN.packageString);
                }
            }
            // Strings are gathered first and then wrapped, each as a type 7 entry in selection
            // order. The type matches the one used in buildPackageExtendInfos.
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                String str = (String) it2.next();
                FlightInlandExtendInformationModel flightInlandExtendInformationModel2 = new FlightInlandExtendInformationModel();
                flightInlandExtendInformationModel2.extendType = 7;
                flightInlandExtendInformationModel2.extendParams = str;
                arrayList.add(flightInlandExtendInformationModel2);
            }
        }
        return arrayList;
    }

    private ArrayList<FlightInlandExtendInformationModel> buildExtendInfos(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        FlightPolicyInfoViewModel flightPolicyInfoViewModel;
        FlightPolicyInfoViewModel flightPolicyInfoViewModel2;
        // The same policy lookup is repeated in buildDeliveryExtendInfos, so both must change
        // together. The second variable is the outbound policy and the first is the return policy.
        if (flightDetailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            flightPolicyInfoViewModel2 = ((FlightDetailGoCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            flightPolicyInfoViewModel = null;
        } else if (flightDetailBaseCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightPolicyInfoViewModel flightPolicyInfoViewModel4 = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            flightPolicyInfoViewModel2 = flightPolicyInfoViewModel4;
            flightPolicyInfoViewModel = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionReturnViewModel.selectedPolicyModel;
        } else {
            flightPolicyInfoViewModel = null;
            flightPolicyInfoViewModel2 = null;
        }
        ArrayList<FlightInlandExtendInformationModel> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Outbound packages are skipped on a new round trip. Selected bound packages come first,
        // then every free activity package whether selected or not.
        if (!flightDetailBaseCacheBean.isNewRoundTrip && flightPolicyInfoViewModel2 != null) {
            for (FlightPackageViewModel flightPackageViewModel : flightPolicyInfoViewModel2.bindingPackageModelList) {
                if (flightPackageViewModel.isSelectBuy) {
                    arrayList3.add(flightPackageViewModel.packageString);
                }
            }
            for (FlightPackageViewModel flightPackageViewModel2 : flightPolicyInfoViewModel2.freeActivityPackageList) {
                arrayList3.add(flightPackageViewModel2.packageString);
            }
        }
        // Return packages are collected whenever a return policy exists, including on a new round
        // trip.
        if (flightPolicyInfoViewModel != null) {
            for (FlightPackageViewModel flightPackageViewModel3 : flightPolicyInfoViewModel.bindingPackageModelList) {
                if (flightPackageViewModel3.isSelectBuy) {
                    arrayList2.add(flightPackageViewModel3.packageString);
                }
            }
            for (FlightPackageViewModel flightPackageViewModel4 : flightPolicyInfoViewModel.freeActivityPackageList) {
                arrayList2.add(flightPackageViewModel4.packageString);
            }
        }
        // On a new round trip only the return policy is sent and outbound packages are ignored. A
        // go bean therefore yields an empty list here, because its return policy is always null.
        if (flightDetailBaseCacheBean.isNewRoundTrip) {
            ArrayList<FlightInlandExtendInformationModel> buildPackageExtendInfos = buildPackageExtendInfos(flightPolicyInfoViewModel, arrayList2);
            if (buildPackageExtendInfos != null && !buildPackageExtendInfos.isEmpty()) {
                arrayList.addAll(buildPackageExtendInfos);
            }
        } else if (flightPolicyInfoViewModel2.isSingleRecommendRound) {
            ArrayList<FlightInlandExtendInformationModel> buildPackageExtendInfos2 = buildPackageExtendInfos(flightPolicyInfoViewModel2, arrayList3);
            if (buildPackageExtendInfos2 != null && !buildPackageExtendInfos2.isEmpty()) {
                arrayList.addAll(buildPackageExtendInfos2);
            }
            ArrayList<FlightInlandExtendInformationModel> buildPackageExtendInfos3 = buildPackageExtendInfos(flightPolicyInfoViewModel, arrayList2);
            if (buildPackageExtendInfos3 != null && !buildPackageExtendInfos3.isEmpty()) {
                arrayList.addAll(buildPackageExtendInfos3);
            }
        } else {
            ArrayList<FlightInlandExtendInformationModel> buildPackageExtendInfos4 = buildPackageExtendInfos(flightPolicyInfoViewModel2, arrayList3);
            if (buildPackageExtendInfos4 != null && !buildPackageExtendInfos4.isEmpty()) {
                arrayList.addAll(buildPackageExtendInfos4);
            }
        }
        return arrayList;
    }

    /**
     * Turns package strings into extend entries of type 7, one per string, in list order and with
     * duplicates kept. A null policy gives an empty list.
     */
    private ArrayList<FlightInlandExtendInformationModel> buildPackageExtendInfos(FlightPolicyInfoViewModel flightPolicyInfoViewModel, ArrayList<String> arrayList) {
        if (flightPolicyInfoViewModel == null) {
            return new ArrayList<>();
        }
        ArrayList<FlightInlandExtendInformationModel> arrayList2 = new ArrayList<>();
        // A null bookingNewModeE would throw here, so every policy passed in must have a mode set.
        // Modes not named below add nothing and return an empty list.
        if (flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Common) || flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_XPackage)) {
            // An empty string list returns null rather than an empty list. Callers treat null and
            // empty the same, so either result adds nothing.
            if (arrayList == null || arrayList.isEmpty()) {
                return null;
            }
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                FlightInlandExtendInformationModel flightInlandExtendInformationModel = new FlightInlandExtendInformationModel();
                flightInlandExtendInformationModel.extendType = 7;
                flightInlandExtendInformationModel.extendParams = it.next();
                arrayList2.add(flightInlandExtendInformationModel);
            }
        } else if (flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_Confirm)) {
            // In layer-confirm mode the packages are sent only when the policy accepts them.
            // Otherwise the result is an empty list, even if strings were passed.
            if (flightPolicyInfoViewModel.acceptXPackageToDetail) {
                if (arrayList == null || arrayList.isEmpty()) {
                    return null;
                }
                Iterator<String> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    FlightInlandExtendInformationModel flightInlandExtendInformationModel2 = new FlightInlandExtendInformationModel();
                    flightInlandExtendInformationModel2.extendType = 7;
                    flightInlandExtendInformationModel2.extendParams = it2.next();
                    arrayList2.add(flightInlandExtendInformationModel2);
                }
            }
        } else if (flightPolicyInfoViewModel.bookingNewModeE.equals(FlightTransitionNewBookingModeE.Booking_Mode_Layer_AD) && StringUtil.isNotEmpty(flightPolicyInfoViewModel.adPageXPackageExtendInfoStrFromRN)) {
            FlightInlandExtendInformationModel flightInlandExtendInformationModel3 = new FlightInlandExtendInformationModel();
            flightInlandExtendInformationModel3.extendType = 7;
            flightInlandExtendInformationModel3.extendParams = flightPolicyInfoViewModel.adPageXPackageExtendInfoStrFromRN;
            arrayList2.add(flightInlandExtendInformationModel3);
        }
        return arrayList2;
    }

    private ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendInfos(FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        FlightPolicyInfoViewModel flightPolicyInfoViewModel;
        FlightPolicyInfoViewModel flightPolicyInfoViewModel2;
        if (flightDetailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            flightPolicyInfoViewModel2 = ((FlightDetailGoCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            flightPolicyInfoViewModel = null;
        } else if (flightDetailBaseCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightPolicyInfoViewModel flightPolicyInfoViewModel4 = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            flightPolicyInfoViewModel2 = flightPolicyInfoViewModel4;
            flightPolicyInfoViewModel = ((FlightDetailReturnCacheBean) flightDetailBaseCacheBean).flightTransitionReturnViewModel.selectedPolicyModel;
        } else {
            flightPolicyInfoViewModel = null;
            flightPolicyInfoViewModel2 = null;
        }
        ArrayList<FlightInlandDeliveryExtendItemInfomationModel> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Delivery entries take only bound packages that are both selected and marked to show
        // coupon details. Free activity packages never appear here, unlike in buildExtendInfos.
        if (!flightDetailBaseCacheBean.isNewRoundTrip && flightPolicyInfoViewModel2 != null) {
            for (FlightPackageViewModel flightPackageViewModel : flightPolicyInfoViewModel2.bindingPackageModelList) {
                if (flightPackageViewModel.isSelectBuy && flightPackageViewModel.isShowCouponPackageDetail) {
                    arrayList3.add(flightPackageViewModel.packageString);
                }
            }
        }
        if (flightPolicyInfoViewModel != null) {
            for (FlightPackageViewModel flightPackageViewModel2 : flightPolicyInfoViewModel.bindingPackageModelList) {
                if (flightPackageViewModel2.isSelectBuy && flightPackageViewModel2.isShowCouponPackageDetail) {
                    arrayList2.add(flightPackageViewModel2.packageString);
                }
            }
        }
        if (flightDetailBaseCacheBean.isNewRoundTrip) {
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendItems = buildDeliveryExtendItems(flightPolicyInfoViewModel, arrayList2);
            if (buildDeliveryExtendItems != null && !buildDeliveryExtendItems.isEmpty()) {
                arrayList.addAll(buildDeliveryExtendItems);
            }
        } else if (flightPolicyInfoViewModel2.isSingleRecommendRound) {
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendItems2 = buildDeliveryExtendItems(flightPolicyInfoViewModel2, arrayList3);
            if (buildDeliveryExtendItems2 != null && !buildDeliveryExtendItems2.isEmpty()) {
                arrayList.addAll(buildDeliveryExtendItems2);
            }
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendItems3 = buildDeliveryExtendItems(flightPolicyInfoViewModel, arrayList2);
            if (buildDeliveryExtendItems3 != null && !buildDeliveryExtendItems3.isEmpty()) {
                arrayList.addAll(buildDeliveryExtendItems3);
            }
        } else {
            ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendItems4 = buildDeliveryExtendItems(flightPolicyInfoViewModel2, arrayList3);
            if (buildDeliveryExtendItems4 != null && !buildDeliveryExtendItems4.isEmpty()) {
                arrayList.addAll(buildDeliveryExtendItems4);
            }
        }
        return arrayList;
    }

    /**
     * The policy only acts as a gate here, and its fields are not read. A null policy gives an
     * empty list, an empty string list gives null, and otherwise each string becomes one entry of
     * type 1.
     */
    private ArrayList<FlightInlandDeliveryExtendItemInfomationModel> buildDeliveryExtendItems(FlightPolicyInfoViewModel flightPolicyInfoViewModel, ArrayList<String> arrayList) {
        if (flightPolicyInfoViewModel == null) {
            return new ArrayList<>();
        }
        ArrayList<FlightInlandDeliveryExtendItemInfomationModel> arrayList2 = new ArrayList<>();
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            FlightInlandDeliveryExtendItemInfomationModel flightInlandDeliveryExtendItemInfomationModel = new FlightInlandDeliveryExtendItemInfomationModel();
            flightInlandDeliveryExtendItemInfomationModel.extendType = 1;
            flightInlandDeliveryExtendItemInfomationModel.extendContent = it.next();
            arrayList2.add(flightInlandDeliveryExtendItemInfomationModel);
        }
        return arrayList2;
    }
}
