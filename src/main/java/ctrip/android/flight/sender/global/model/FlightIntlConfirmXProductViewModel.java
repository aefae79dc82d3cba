package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.common.model.FlightCouponPolicyInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageItemInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPageNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductConfirmPagePriceItemInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductCouponInformationModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarPromotionInfoModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * State for the use-car extra product on the international confirm page. It holds the note texts,
 * one product entry per distinct itinerary city that has a priced pick-up or drop-off, and the
 * entry the user is editing.
 */
public class FlightIntlConfirmXProductViewModel extends ViewModel {
    public String areaDescURL;
    public String buyPromotionTitle;
    public String couponRemark;
    public String noBuyPromotionTitle;
    public String priceNameOfUseCar;
    public String promotionRemark;
    public String promotionTitleIconUrl;
    public String promotionTitleKey;
    public String titleIconUrl;
    public String titleUsingCoupon;
    public String titleWithCoupon;
    public String titleWithoutCoupon;
    private FlightIntlConfirmUseCarProductViewModel currentEditProduct;
    private final int defaultProductType;
    public boolean isSupportPromotion;
    private int productType;
    public ArrayList<FlightIntlConfirmUseCarProductViewModel> useCarProductList;

    /**
     * Returns the city code at one end of a 1-based segment: i2 1 gives the arrival city of its
     * last leg, i2 2 the departure city of its first leg. Any other i2, i of 0, i past the list
     * end, or an empty segment gives "". Example: segments [[A→B, B→C],[C→A]] with i=1, i2=1 gives
     * C; i=2, i2=2 gives C too.
     */
    private static String getCityCodeForSegment(ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> arrayList, int i, int i2) {
        String arriveTernimal4Display;
        if (arrayList.size() < i || i == 0) {
            return "";
        }
        ArrayList<IntlFlightSegmentDetailViewModel> arrayList2 = arrayList.get(i - 1);
        if (arrayList2.size() == 0) {
            arriveTernimal4Display = "";
        } else if (i2 == 1) {
            arriveTernimal4Display = arrayList2.get(arrayList2.size() - 1).arriveCityCode;
        } else {
            arriveTernimal4Display = i2 == 2 ? arrayList2.get(0).departCityCode : "";
        }
        return arriveTernimal4Display;
    }

    /**
     * Text fields start as "" rather than null, and productType starts equal to
     * defaultProductType.
     */
    public FlightIntlConfirmXProductViewModel() {
        this.defaultProductType = 998;
        this.productType = 998;
        this.titleIconUrl = "";
        this.titleWithoutCoupon = "";
        this.titleWithCoupon = "";
        this.titleUsingCoupon = "";
        this.areaDescURL = "";
        this.couponRemark = "";
        this.promotionRemark = "";
        this.useCarProductList = new ArrayList<>();
        this.isSupportPromotion = false;
        this.noBuyPromotionTitle = "";
        this.buyPromotionTitle = "";
        this.promotionTitleIconUrl = "";
        this.promotionTitleKey = "";
        this.priceNameOfUseCar = "";
        this.currentEditProduct = null;
    }

    public int getProductType() {
        return this.productType;
    }

    /**
     * Order matters. Notes are applied before items. The per-product loop must run after
     * applyItemInformation, because that call replaces useCarProductList and would discard values
     * written earlier. initSelectModelsFromCityProductInfo runs last, once every product has its
     * note texts.
     */
    public void setViewModel(ArrayList<FlightXProductConfirmPageItemInformationModel> arrayList, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> arrayList2, ArrayList<FlightXProductConfirmPageNoteInformationModel> arrayList3, ArrayList<FlightXProductCouponInformationModel> arrayList4) {
        applyNoteInformation(arrayList3);
        applyItemInformation(arrayList, arrayList2, arrayList4);
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            FlightIntlConfirmUseCarProductViewModel next = it.next();
            // Note type 20 feeds both the pick-up and the drop-off sample; a missing note type
            // yields "".
            next.pickUpUseCarCityModel.useCarLocationSample = getNoteContentByType(arrayList3, 20);
            next.dropOffUseCarCityModel.useCarLocationSample = getNoteContentByType(arrayList3, 20);
            next.pickUpCarProductDesc = getNoteContentByType(arrayList3, 18);
            next.dropOffCarProductDesc = getNoteContentByType(arrayList3, 19);
            next.useCarTimeLimit = getNoteContentByType(arrayList3, 21);
            // Enabled only when note 22 reads "T" in any case; an absent note gives "" and so
            // false.
            next.setCanIntlCityUseCarCoupon("T".equalsIgnoreCase(getNoteContentByType(arrayList3, 22)));
        }
        Iterator<FlightIntlConfirmUseCarProductViewModel> it2 = this.useCarProductList.iterator();
        while (it2.hasNext()) {
            it2.next().initSelectModelsFromCityProductInfo();
        }
    }

    /**
     * Only item entries with type ID 998 are used. Each match replaces useCarProductList, so the
     * last match wins; with no match the list keeps its previous contents.
     */
    private void applyItemInformation(ArrayList<FlightXProductConfirmPageItemInformationModel> arrayList, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> arrayList2, ArrayList<FlightXProductCouponInformationModel> arrayList3) {
        for (FlightXProductConfirmPageItemInformationModel flightXProductConfirmPageItemInformationModel : arrayList) {
            if (flightXProductConfirmPageItemInformationModel.xProductTypeID == 998) {
                this.productType = flightXProductConfirmPageItemInformationModel.xProductTypeID;
                this.useCarProductList = buildUseCarProducts(flightXProductConfirmPageItemInformationModel.xProductPriceList, arrayList2, arrayList3);
            }
        }
    }

    /**
     * Unlisted note types are ignored. A repeated type overwrites, so the last note wins here,
     * while getNoteContentByType returns the first match.
     */
    private void applyNoteInformation(ArrayList<FlightXProductConfirmPageNoteInformationModel> arrayList) {
        Iterator<FlightXProductConfirmPageNoteInformationModel> it = arrayList.iterator();
        while (it.hasNext()) {
            FlightXProductConfirmPageNoteInformationModel next = it.next();
            switch (next.noteType) {
                case 3:
                    this.titleWithoutCoupon = next.noteContent;
                    break;
                case 10:
                    this.titleIconUrl = next.noteContent;
                    break;
                case 11:
                    this.titleWithCoupon = next.noteContent;
                    break;
                case 12:
                    this.couponRemark = next.noteContent;
                    break;
                case 13:
                    this.titleUsingCoupon = next.noteContent;
                    break;
                case 23:
                    this.promotionTitleIconUrl = next.noteContent;
                    break;
                case 24:
                    this.noBuyPromotionTitle = next.noteContent;
                    break;
                case 25:
                    this.promotionRemark = next.noteContent;
                    break;
                case 26:
                    this.buyPromotionTitle = next.noteContent;
                    break;
                case 27:
                    this.promotionTitleKey = next.noteContent;
                    break;
                case 28:
                    this.priceNameOfUseCar = next.noteContent;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds one product per distinct city code at segment ends. A segment's departure city gets
     * the drop-off side and its arrival city gets the pick-up side. Prices and coupon promotions
     * are then attached by segment number and side. Only products that report isValid() are
     * returned, in itinerary order.
     */
    private ArrayList<FlightIntlConfirmUseCarProductViewModel> buildUseCarProducts(ArrayList<FlightXProductConfirmPagePriceItemInfomationModel> arrayList, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> arrayList2, ArrayList<FlightXProductCouponInformationModel> arrayList3) {
        FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel;
        FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel2;
        ArrayList<FlightIntlConfirmUseCarProductViewModel> arrayList4 = new ArrayList<>();
        // Keyed by city code so that a city reached on one segment and left on another shares one
        // product. Example: [[A→B],[B→A]] yields two products: B with pick-up from segment 1 and
        // drop-off from segment 2, and A the other way round.
        HashMap hashMap = new HashMap();
        Iterator<ArrayList<IntlFlightSegmentDetailViewModel>> it = arrayList2.iterator();
        int i = 0;
        while (it.hasNext()) {
            ArrayList<IntlFlightSegmentDetailViewModel> next = it.next();
            // 1-based segment number, matching getCityCodeForSegment. It is counted for empty
            // segments too, so numbers stay tied to list positions.
            int i2 = i + 1;
            if (next.size() == 0) {
                i = i2;
            } else {
                IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel = next.get(0);
                IntlFlightSegmentDetailViewModel intlFlightSegmentDetailViewModel2 = next.get(next.size() - 1);
                if (!hashMap.containsKey(intlFlightSegmentDetailViewModel.departCityCode)) {
                    flightIntlConfirmUseCarProductViewModel = new FlightIntlConfirmUseCarProductViewModel();
                    flightIntlConfirmUseCarProductViewModel.cityCode = intlFlightSegmentDetailViewModel.departCityCode;
                    flightIntlConfirmUseCarProductViewModel.cityName = intlFlightSegmentDetailViewModel.departCityName;
                    hashMap.put(intlFlightSegmentDetailViewModel.departCityCode, flightIntlConfirmUseCarProductViewModel);
                } else {
                    flightIntlConfirmUseCarProductViewModel = (FlightIntlConfirmUseCarProductViewModel) hashMap.get(intlFlightSegmentDetailViewModel.departCityCode);
                }
                // When a city is departed from on several segments, each later segment overwrites
                // these drop-off fields.
                flightIntlConfirmUseCarProductViewModel.departAirportCode = intlFlightSegmentDetailViewModel.departureAirportCode;
                flightIntlConfirmUseCarProductViewModel.departAirport4Display = intlFlightSegmentDetailViewModel.departureAirport4Display;
                flightIntlConfirmUseCarProductViewModel.departTerminal4Display = intlFlightSegmentDetailViewModel.departureTerminal4Display;
                flightIntlConfirmUseCarProductViewModel.dropOffUseCarCityModel.flightDateTime = intlFlightSegmentDetailViewModel.departDateTime;
                flightIntlConfirmUseCarProductViewModel.dropOffUseCarCityModel.segmentIndex = i2;
                flightIntlConfirmUseCarProductViewModel.dropOffUseCarCityModel.flightNo = intlFlightSegmentDetailViewModel.flightNo;
                if (!hashMap.containsKey(intlFlightSegmentDetailViewModel2.arriveCityCode)) {
                    flightIntlConfirmUseCarProductViewModel2 = new FlightIntlConfirmUseCarProductViewModel();
                    flightIntlConfirmUseCarProductViewModel2.cityCode = intlFlightSegmentDetailViewModel2.arriveCityCode;
                    flightIntlConfirmUseCarProductViewModel2.cityName = intlFlightSegmentDetailViewModel2.arriveCityName;
                    hashMap.put(intlFlightSegmentDetailViewModel2.arriveCityCode, flightIntlConfirmUseCarProductViewModel2);
                } else {
                    flightIntlConfirmUseCarProductViewModel2 = (FlightIntlConfirmUseCarProductViewModel) hashMap.get(intlFlightSegmentDetailViewModel2.arriveCityCode);
                }
                // Likewise, a later arrival into the same city overwrites these pick-up fields.
                flightIntlConfirmUseCarProductViewModel2.arriveAirportCode = intlFlightSegmentDetailViewModel2.arrivalAirportCode;
                flightIntlConfirmUseCarProductViewModel2.arriveAirport4Display = intlFlightSegmentDetailViewModel2.arrivalAirport4Display;
                flightIntlConfirmUseCarProductViewModel2.arriveTernimal4Display = intlFlightSegmentDetailViewModel2.arrivalTerminal4Display;
                flightIntlConfirmUseCarProductViewModel2.pickUpUseCarCityModel.flightDateTime = intlFlightSegmentDetailViewModel2.arriveDateTime;
                flightIntlConfirmUseCarProductViewModel2.pickUpUseCarCityModel.segmentIndex = i2;
                flightIntlConfirmUseCarProductViewModel2.pickUpUseCarCityModel.flightNo = intlFlightSegmentDetailViewModel2.flightNo;
                i = i2;
            }
        }
        Iterator<FlightXProductConfirmPagePriceItemInfomationModel> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            FlightXProductConfirmPagePriceItemInfomationModel next2 = it2.next();
            FlightIntlConfirmProductInfoModel flightIntlConfirmProductInfoModel = new FlightIntlConfirmProductInfoModel();
            flightIntlConfirmProductInfoModel.setViewModel(next2);
            // tripType is the segment number and extendType the side: 1 is pick-up at the arrival
            // city, 2 is drop-off at the departure city. Prices that map to no known city are
            // dropped. A later price for the same side replaces an earlier one.
            String cityCodeForSegment = getCityCodeForSegment(arrayList2, next2.tripType, next2.extendType);
            if (!StringUtil.emptyOrNull(cityCodeForSegment) && hashMap.containsKey(cityCodeForSegment)) {
                FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel3 = (FlightIntlConfirmUseCarProductViewModel) hashMap.get(cityCodeForSegment);
                // The logo is set before the side check, so it is taken even when extendType is
                // neither 1 nor 2.
                flightIntlConfirmUseCarProductViewModel3.logoImageUrl = next2.logoImgURL;
                if (next2.extendType == 1) {
                    flightIntlConfirmUseCarProductViewModel3.pickUpUseCarCityModel.productInfoModel = flightIntlConfirmProductInfoModel;
                    flightIntlConfirmUseCarProductViewModel3.pickUpUseCarCityModel.isValid = true;
                } else if (next2.extendType == 2) {
                    flightIntlConfirmUseCarProductViewModel3.dropOffUseCarCityModel.productInfoModel = flightIntlConfirmProductInfoModel;
                    flightIntlConfirmUseCarProductViewModel3.dropOffUseCarCityModel.isValid = true;
                }
            }
        }
        // Coupons are optional; null or empty skips promotions. Each coupon's couponPolicyInfoList
        // must be non-null.
        if (arrayList3 != null && arrayList3.size() > 0) {
            Iterator<FlightXProductCouponInformationModel> it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                FlightXProductCouponInformationModel next3 = it3.next();
                ArrayList<FlightCouponPolicyInformationModel> arrayList5 = next3.couponPolicyInfoList;
                Iterator<FlightCouponPolicyInformationModel> it4 = arrayList5.iterator();
                while (it4.hasNext()) {
                    FlightCouponPolicyInformationModel next4 = it4.next();
                    // A separate promotion model is built for every policy, each filled from the
                    // whole coupon.
                    FlightUseCarPromotionInfoModel flightUseCarPromotionInfoModel = new FlightUseCarPromotionInfoModel();
                    flightUseCarPromotionInfoModel.setViewModelFormServiceModel(next3);
                    String cityCodeForSegment2 = getCityCodeForSegment(arrayList2, next4.segmentNo, next4.xproductItemType);
                    if (!StringUtil.emptyOrNull(cityCodeForSegment2) && hashMap.containsKey(cityCodeForSegment2)) {
                        FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel4 = (FlightIntlConfirmUseCarProductViewModel) hashMap.get(cityCodeForSegment2);
                        if (next4.xproductItemType == 1) {
                            flightIntlConfirmUseCarProductViewModel4.pickUpUseCarCityModel.promotionModel = flightUseCarPromotionInfoModel;
                        } else if (next4.xproductItemType == 2) {
                            flightIntlConfirmUseCarProductViewModel4.dropOffUseCarCityModel.promotionModel = flightUseCarPromotionInfoModel;
                        }
                    }
                }
            }
        }
        // Emits products in itinerary order: departure city, then arrival city, segment by
        // segment. Removing a city from the map once visited keeps it to a single appearance,
        // valid or not. Example: [[A→B],[B→A]] gives A, B.
        Iterator<ArrayList<IntlFlightSegmentDetailViewModel>> it5 = arrayList2.iterator();
        while (it5.hasNext()) {
            ArrayList<IntlFlightSegmentDetailViewModel> next5 = it5.next();
            if (next5.size() != 0) {
                String str2 = next5.get(0).departCityCode;
                String str3 = next5.get(next5.size() - 1).arriveCityCode;
                if (hashMap.containsKey(str2)) {
                    FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel5 = (FlightIntlConfirmUseCarProductViewModel) hashMap.get(str2);
                    if (flightIntlConfirmUseCarProductViewModel5.isValid()) {
                        arrayList4.add(flightIntlConfirmUseCarProductViewModel5);
                    }
                    hashMap.remove(str2);
                }
                if (hashMap.containsKey(str3)) {
                    FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel6 = (FlightIntlConfirmUseCarProductViewModel) hashMap.get(str3);
                    if (flightIntlConfirmUseCarProductViewModel6.isValid()) {
                        arrayList4.add(flightIntlConfirmUseCarProductViewModel6);
                    }
                    hashMap.remove(str3);
                }
            }
        }
        // Only ever sets the flag to true; nothing here resets it, so a second setViewModel keeps
        // an earlier true.
        Iterator<FlightIntlConfirmUseCarProductViewModel> it6 = arrayList4.iterator();
        while (it6.hasNext()) {
            FlightIntlConfirmUseCarProductViewModel next6 = it6.next();
            if (next6.dropOffUseCarCityModel.isValid && next6.dropOffUseCarCityModel.promotionModel.promotionType > 0) {
                this.isSupportPromotion = true;
            }
            if (next6.pickUpUseCarCityModel.isValid && next6.pickUpUseCarCityModel.promotionModel.promotionType > 0) {
                this.isSupportPromotion = true;
            }
        }
        return arrayList4;
    }

    /**
     * Sum of each product's current price; an empty list gives 0.
     */
    public long getUseCarPrice() {
        long j = 0;
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (true) {
            long j2 = j;
            if (!it.hasNext()) {
                return j2;
            }
            j = it.next().getCurrentCityUseCarPrice() + j2;
        }
    }

    public boolean hasBuyUseCarProduct() {
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            if (it.next().isSelectBuy()) {
                return true;
            }
        }
        return false;
    }

    public void setCurrentEditProduct(FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel) {
        this.currentEditProduct = flightIntlConfirmUseCarProductViewModel;
    }

    /**
     * Applies to the product set by setCurrentEditProduct, then clears it, so a second call
     * without a new set does nothing.
     */
    public void confirmCurrentProduct(JSONObject jSONObject, ArrayList<FlightUseCarCouponInfoModel> arrayList) {
        if (this.currentEditProduct != null) {
            this.currentEditProduct.setSelectUseCarInfo(jSONObject, arrayList);
            this.currentEditProduct = null;
        }
    }

    /**
     * i is the passenger count. This flags operated cars that have a price mark and a seat count
     * between 1 and i-1; seat counts of 0 or less are skipped. Types 1 and 2 are tracked
     * separately. The result is a label for both, one for each single type, or "" when none fall
     * short.
     */
    public String checkMaxPassengerErrorProduct(int i) {
        boolean z = false;
        boolean z2 = false;
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            for (FlightIntlConfirmUseCarSelectInfoModel next : it.next().getOperatedUseCarList()) {
                if (!StringUtil.emptyOrNull(next.priceMark) && StringUtil.toInt(next.seatCount) < i && StringUtil.toInt(next.seatCount) > 0) {
                    if (next.useCarType == 1) {
                        z = true;
                    } else if (next.useCarType == 2) {
                        z2 = true;
                    }
                }
            }
            // Stops early once both types are found, since the result cannot change.
            if (z && z2) {
                break;
            }
        }
        return (z && z2) ? "接送机" : z ? "接机" : z2 ? "送机" : "";
    }

    /**
     * Returns the first note of the given type, or "" when none matches.
     */
    private String getNoteContentByType(ArrayList<FlightXProductConfirmPageNoteInformationModel> arrayList, int i) {
        Iterator<FlightXProductConfirmPageNoteInformationModel> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return "";
            }
            FlightXProductConfirmPageNoteInformationModel next = it.next();
            if (next.noteType == i) {
                return next.noteContent;
            }
        }
    }

    /**
     * True only when one product is both selected for purchase and has a purchased promotion.
     */
    public boolean isHasBuyUseCarPromotionProduct() {
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            FlightIntlConfirmUseCarProductViewModel next = it.next();
            if (next.isSelectBuy() && next.isHasBuyPromotionProduct()) {
                return true;
            }
        }
        return false;
    }
}
