/*
 * Builds pick-up and drop-off add-on products for each city a flight trip touches, using the
 * server's item, note and coupon lists and the trip's segment groups, then answers price,
 * selection and seat-count questions about them. setViewModel is the entry point: it copies note
 * texts into the title fields, turns the item of type 998 into one product per city, and then
 * pushes note texts into each product before initialising its selection models. Products are keyed
 * by city code, so a city that is both reached and left shares one product with a pick-up side and
 * a drop-off side. Editing follows a set-then-confirm order through currentEditProduct.
 */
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
    /**
     * Product chosen by setCurrentEditProduct and waiting for confirmCurrentProduct; null when no
     * edit is pending.
     */
    private FlightIntlConfirmUseCarProductViewModel currentEditProduct;
    private final int defaultProductType;
    /**
     * Set to true by buildUseCarProducts when a valid side of a kept product has a promotion type
     * above 0; after construction nothing here sets it back to false, so it stays true across
     * later setViewModel calls.
     */
    public boolean isSupportPromotion;
    /**
     * Starts at 998 and is only assigned an item's xProductTypeID after that ID is checked to
     * equal 998, so it stays 998.
     */
    private int productType;
    /**
     * Replaced as a whole by setViewModel when an item of type 998 is present; holds at most one
     * product per city, in the order cities first appear along the segments.
     */
    public ArrayList<FlightIntlConfirmUseCarProductViewModel> useCarProductList;

    /**
     * Returns the city code at one end of a 1-based segment: side 1 gives the arrival city of its
     * last leg, side 2 the departure city of its first leg. Any other side, segmentNo of 0,
     * segmentNo past the list end, or an empty segment gives "". Example: segments
     * [[A→B, B→C],[C→A]] with segmentNo=1, side=1 gives C; segmentNo=2, side=2 gives C too.
     */
    private static String getCityCodeForSegment(ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentGroups, int segmentNo, int side) {
        String arriveTernimal4Display;
        if (segmentGroups.size() < segmentNo || segmentNo == 0) {
            return "";
        }
        ArrayList<IntlFlightSegmentDetailViewModel> segmentLegs = segmentGroups.get(segmentNo - 1);
        if (segmentLegs.size() == 0) {
            arriveTernimal4Display = "";
        } else if (side == 1) {
            arriveTernimal4Display = segmentLegs.get(segmentLegs.size() - 1).arriveCityCode;
        } else {
            arriveTernimal4Display = side == 2 ? segmentLegs.get(0).departCityCode : "";
        }
        return arriveTernimal4Display;
    }

    /**
     * Every text field starts as empty text rather than null, so reads before setViewModel return
     * "", and the product list starts empty.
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
     * Note fields are set before products are built, and per-product note text is copied in a
     * first pass so that each initSelectModelsFromCityProductInfo call in the second pass finds it
     * in place. If no item has type 998, the previous product list is kept and both passes run
     * over it.
     */
    public void setViewModel(ArrayList<FlightXProductConfirmPageItemInformationModel> itemList, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentGroups, ArrayList<FlightXProductConfirmPageNoteInformationModel> noteList, ArrayList<FlightXProductCouponInformationModel> couponList) {
        applyNoteInformation(noteList);
        applyItemInformation(itemList, segmentGroups, couponList);
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            FlightIntlConfirmUseCarProductViewModel next = it.next();
            // Note type 20 fills both sides' location sample, 18 and 19 the pick-up and drop-off
            // descriptions, and 21 the time limit. Each lookup takes the first matching note,
            // while applyNoteInformation lets a later duplicate win.
            next.pickUpUseCarCityModel.useCarLocationSample = getNoteContentByType(noteList, 20);
            next.dropOffUseCarCityModel.useCarLocationSample = getNoteContentByType(noteList, 20);
            next.pickUpCarProductDesc = getNoteContentByType(noteList, 18);
            next.dropOffCarProductDesc = getNoteContentByType(noteList, 19);
            next.useCarTimeLimit = getNoteContentByType(noteList, 21);
            // Coupon use is enabled only when note 22 reads T in either letter case; a missing
            // note gives "" and so false.
            next.setCanIntlCityUseCarCoupon("T".equalsIgnoreCase(getNoteContentByType(noteList, 22)));
        }
        Iterator<FlightIntlConfirmUseCarProductViewModel> productIterator = this.useCarProductList.iterator();
        while (productIterator.hasNext()) {
            productIterator.next().initSelectModelsFromCityProductInfo();
        }
    }

    /**
     * Only items of type 998 are used; if several match, each one rebuilds the list and the last
     * one's products remain.
     */
    private void applyItemInformation(ArrayList<FlightXProductConfirmPageItemInformationModel> itemList, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentGroups, ArrayList<FlightXProductCouponInformationModel> couponList) {
        for (FlightXProductConfirmPageItemInformationModel flightXProductConfirmPageItemInformationModel : itemList) {
            if (flightXProductConfirmPageItemInformationModel.xProductTypeID == 998) {
                this.productType = flightXProductConfirmPageItemInformationModel.xProductTypeID;
                this.useCarProductList = buildUseCarProducts(flightXProductConfirmPageItemInformationModel.xProductPriceList, segmentGroups, couponList);
            }
        }
    }

    /**
     * Maps note types to title fields. Unknown types are ignored, a field with no matching note
     * keeps its current value, and when a type repeats the last note wins.
     */
    private void applyNoteInformation(ArrayList<FlightXProductConfirmPageNoteInformationModel> noteList) {
        Iterator<FlightXProductConfirmPageNoteInformationModel> it = noteList.iterator();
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
     * Works in passes over the shared map productByCity: create one product per city from the
     * segments, attach priced items, attach coupon promotions, collect valid products in segment
     * order, then set isSupportPromotion. Example with segments [[A→B, B→C],[C→A]]: segment 1 sets
     * A's drop-off and C's pick-up, and segment 2 sets C's drop-off and A's pick-up. The result is
     * two products, each with both sides and a segmentIndex of 1 or 2.
     */
    private ArrayList<FlightIntlConfirmUseCarProductViewModel> buildUseCarProducts(ArrayList<FlightXProductConfirmPagePriceItemInfomationModel> priceItemList, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentGroups, ArrayList<FlightXProductCouponInformationModel> couponList) {
        FlightIntlConfirmUseCarProductViewModel dropOffProduct;
        FlightIntlConfirmUseCarProductViewModel pickUpProduct;
        ArrayList<FlightIntlConfirmUseCarProductViewModel> validProducts = new ArrayList<>();
        // Maps a city code to its product; entries are removed as they are collected, so no
        // product is returned twice.
        HashMap productByCity = new HashMap();
        Iterator<ArrayList<IntlFlightSegmentDetailViewModel>> it = segmentGroups.iterator();
        int i = 0;
        while (it.hasNext()) {
            ArrayList<IntlFlightSegmentDetailViewModel> next = it.next();
            // segmentNo is 1-based and advances even for an empty segment, so it stays equal to
            // list position plus one, as getCityCodeForSegment expects.
            int segmentNo = i + 1;
            if (next.size() == 0) {
                i = segmentNo;
            } else {
                IntlFlightSegmentDetailViewModel firstLeg = next.get(0);
                IntlFlightSegmentDetailViewModel lastLeg = next.get(next.size() - 1);
                // A city already in the map is reused, so a later segment overwrites drop-off
                // details that an earlier segment wrote for the same city.
                if (!productByCity.containsKey(firstLeg.departCityCode)) {
                    dropOffProduct = new FlightIntlConfirmUseCarProductViewModel();
                    dropOffProduct.cityCode = firstLeg.departCityCode;
                    dropOffProduct.cityName = firstLeg.departCityName;
                    productByCity.put(firstLeg.departCityCode, dropOffProduct);
                } else {
                    dropOffProduct = (FlightIntlConfirmUseCarProductViewModel) productByCity.get(firstLeg.departCityCode);
                }
                dropOffProduct.departAirportCode = firstLeg.departureAirportCode;
                dropOffProduct.departAirport4Display = firstLeg.departureAirport4Display;
                dropOffProduct.departTerminal4Display = firstLeg.departureTerminal4Display;
                dropOffProduct.dropOffUseCarCityModel.flightDateTime = firstLeg.departDateTime;
                dropOffProduct.dropOffUseCarCityModel.segmentIndex = segmentNo;
                dropOffProduct.dropOffUseCarCityModel.flightNo = firstLeg.flightNo;
                // Only the arrival city of the last leg gets a pick-up side, so a connection city
                // such as B in A→B, B→C gets no product.
                if (!productByCity.containsKey(lastLeg.arriveCityCode)) {
                    pickUpProduct = new FlightIntlConfirmUseCarProductViewModel();
                    pickUpProduct.cityCode = lastLeg.arriveCityCode;
                    pickUpProduct.cityName = lastLeg.arriveCityName;
                    productByCity.put(lastLeg.arriveCityCode, pickUpProduct);
                } else {
                    pickUpProduct = (FlightIntlConfirmUseCarProductViewModel) productByCity.get(lastLeg.arriveCityCode);
                }
                pickUpProduct.arriveAirportCode = lastLeg.arrivalAirportCode;
                pickUpProduct.arriveAirport4Display = lastLeg.arrivalAirport4Display;
                pickUpProduct.arriveTernimal4Display = lastLeg.arrivalTerminal4Display;
                pickUpProduct.pickUpUseCarCityModel.flightDateTime = lastLeg.arriveDateTime;
                pickUpProduct.pickUpUseCarCityModel.segmentIndex = segmentNo;
                pickUpProduct.pickUpUseCarCityModel.flightNo = lastLeg.flightNo;
                i = segmentNo;
            }
        }
        // Each price item names its segment through tripType and its side through extendType (1
        // pick-up, 2 drop-off). An item that resolves to "" or to a city not in the map is
        // dropped, and only a priced side is marked isValid.
        Iterator<FlightXProductConfirmPagePriceItemInfomationModel> priceIterator = priceItemList.iterator();
        while (priceIterator.hasNext()) {
            FlightXProductConfirmPagePriceItemInfomationModel priceItem = priceIterator.next();
            FlightIntlConfirmProductInfoModel flightIntlConfirmProductInfoModel = new FlightIntlConfirmProductInfoModel();
            flightIntlConfirmProductInfoModel.setViewModel(priceItem);
            String cityCodeForSegment = getCityCodeForSegment(segmentGroups, priceItem.tripType, priceItem.extendType);
            if (!StringUtil.emptyOrNull(cityCodeForSegment) && productByCity.containsKey(cityCodeForSegment)) {
                FlightIntlConfirmUseCarProductViewModel pricedProduct = (FlightIntlConfirmUseCarProductViewModel) productByCity.get(cityCodeForSegment);
                // The logo is set whichever side the item is for, so the last price item that
                // matches a city decides that city's logo.
                pricedProduct.logoImageUrl = priceItem.logoImgURL;
                if (priceItem.extendType == 1) {
                    pricedProduct.pickUpUseCarCityModel.productInfoModel = flightIntlConfirmProductInfoModel;
                    pricedProduct.pickUpUseCarCityModel.isValid = true;
                } else if (priceItem.extendType == 2) {
                    pricedProduct.dropOffUseCarCityModel.productInfoModel = flightIntlConfirmProductInfoModel;
                    pricedProduct.dropOffUseCarCityModel.isValid = true;
                }
            }
        }
        // A null or empty coupon list skips promotions. Each policy gets its own promotion model
        // built from the whole coupon and placed by the policy's segmentNo and xproductItemType,
        // with the same side mapping as price items; a later policy for the same side replaces an
        // earlier one.
        if (couponList != null && couponList.size() > 0) {
            Iterator<FlightXProductCouponInformationModel> couponIterator = couponList.iterator();
            while (couponIterator.hasNext()) {
                FlightXProductCouponInformationModel coupon = couponIterator.next();
                ArrayList<FlightCouponPolicyInformationModel> couponPolicyList = coupon.couponPolicyInfoList;
                Iterator<FlightCouponPolicyInformationModel> policyIterator = couponPolicyList.iterator();
                while (policyIterator.hasNext()) {
                    FlightCouponPolicyInformationModel couponPolicy = policyIterator.next();
                    FlightUseCarPromotionInfoModel flightUseCarPromotionInfoModel = new FlightUseCarPromotionInfoModel();
                    flightUseCarPromotionInfoModel.setViewModelFormServiceModel(coupon);
                    String policyCityCode = getCityCodeForSegment(segmentGroups, couponPolicy.segmentNo, couponPolicy.xproductItemType);
                    if (!StringUtil.emptyOrNull(policyCityCode) && productByCity.containsKey(policyCityCode)) {
                        FlightIntlConfirmUseCarProductViewModel promotedProduct = (FlightIntlConfirmUseCarProductViewModel) productByCity.get(policyCityCode);
                        if (couponPolicy.xproductItemType == 1) {
                            promotedProduct.pickUpUseCarCityModel.promotionModel = flightUseCarPromotionInfoModel;
                        } else if (couponPolicy.xproductItemType == 2) {
                            promotedProduct.dropOffUseCarCityModel.promotionModel = flightUseCarPromotionInfoModel;
                        }
                    }
                }
            }
        }
        // Collects products in the order their cities appear in the segments, departure before
        // arrival within a segment, so the example gives A then C. A product is removed on its
        // first visit whether or not isValid() accepts it, so a rejected city is not reconsidered.
        Iterator<ArrayList<IntlFlightSegmentDetailViewModel>> segmentIterator = segmentGroups.iterator();
        while (segmentIterator.hasNext()) {
            ArrayList<IntlFlightSegmentDetailViewModel> segmentLegs = segmentIterator.next();
            if (segmentLegs.size() != 0) {
                String departCityCode = segmentLegs.get(0).departCityCode;
                String arriveCityCode = segmentLegs.get(segmentLegs.size() - 1).arriveCityCode;
                if (productByCity.containsKey(departCityCode)) {
                    FlightIntlConfirmUseCarProductViewModel departCityProduct = (FlightIntlConfirmUseCarProductViewModel) productByCity.get(departCityCode);
                    if (departCityProduct.isValid()) {
                        validProducts.add(departCityProduct);
                    }
                    productByCity.remove(departCityCode);
                }
                if (productByCity.containsKey(arriveCityCode)) {
                    FlightIntlConfirmUseCarProductViewModel arriveCityProduct = (FlightIntlConfirmUseCarProductViewModel) productByCity.get(arriveCityCode);
                    if (arriveCityProduct.isValid()) {
                        validProducts.add(arriveCityProduct);
                    }
                    productByCity.remove(arriveCityCode);
                }
            }
        }
        Iterator<FlightIntlConfirmUseCarProductViewModel> productIterator = validProducts.iterator();
        while (productIterator.hasNext()) {
            FlightIntlConfirmUseCarProductViewModel product = productIterator.next();
            // Only sides that a price item marked valid count here, and a promotion type of 0 or
            // less does not set the flag.
            if (product.dropOffUseCarCityModel.isValid && product.dropOffUseCarCityModel.promotionModel.promotionType > 0) {
                this.isSupportPromotion = true;
            }
            if (product.pickUpUseCarCityModel.isValid && product.pickUpUseCarCityModel.promotionModel.promotionType > 0) {
                this.isSupportPromotion = true;
            }
        }
        return validProducts;
    }

    /**
     * Adds getCurrentCityUseCarPrice over every product into a long, and an empty list gives 0.
     * sumSoFar holds the running total before the next product and is returned once the iterator
     * is exhausted.
     */
    public long getUseCarPrice() {
        long total = 0;
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (true) {
            long sumSoFar = total;
            if (!it.hasNext()) {
                return sumSoFar;
            }
            total = it.next().getCurrentCityUseCarPrice() + sumSoFar;
        }
    }

    /**
     * Returns true at the first product reporting isSelectBuy, and false for an empty list.
     */
    public boolean hasBuyUseCarProduct() {
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            if (it.next().isSelectBuy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must come before confirmCurrentProduct, which only acts while a product is set.
     */
    public void setCurrentEditProduct(FlightIntlConfirmUseCarProductViewModel flightIntlConfirmUseCarProductViewModel) {
        this.currentEditProduct = flightIntlConfirmUseCarProductViewModel;
    }

    /**
     * Applies the selection to the pending product and then clears it, so a second confirm without
     * a new setCurrentEditProduct does nothing.
     */
    public void confirmCurrentProduct(JSONObject useCarInfoJson, ArrayList<FlightUseCarCouponInfoModel> couponInfoList) {
        if (this.currentEditProduct != null) {
            this.currentEditProduct.setSelectUseCarInfo(useCarInfoJson, couponInfoList);
            this.currentEditProduct = null;
        }
    }

    /**
     * This flags operated cars that have a price mark and a seat count between 1 and
     * passengerCount-1; seat counts of 0 or less are skipped. Types 1 and 2 are tracked
     * separately. The result is a label for both, one for each single type, or "" when none fall
     * short.
     */
    public String checkMaxPassengerErrorProduct(int passengerCount) {
        boolean pickUpShort = false;
        boolean dropOffShort = false;
        Iterator<FlightIntlConfirmUseCarProductViewModel> it = this.useCarProductList.iterator();
        while (it.hasNext()) {
            for (FlightIntlConfirmUseCarSelectInfoModel next : it.next().getOperatedUseCarList()) {
                // Example: with passengerCount 3, a priced type-1 car with seatCount "2" sets
                // pickUpShort. A type-2 car with seatCount "3" is not short, because 3 < 3 fails,
                // so the single pick-up label is returned.
                if (!StringUtil.emptyOrNull(next.priceMark) && StringUtil.toInt(next.seatCount) < passengerCount && StringUtil.toInt(next.seatCount) > 0) {
                    if (next.useCarType == 1) {
                        pickUpShort = true;
                    } else if (next.useCarType == 2) {
                        dropOffShort = true;
                    }
                }
            }
            // Once both flags are set the result cannot change, so the remaining products are
            // skipped; this check runs after each product, not after each car.
            if (pickUpShort && dropOffShort) {
                break;
            }
        }
        return (pickUpShort && dropOffShort) ? "接送机" : pickUpShort ? "接机" : dropOffShort ? "送机" : "";
    }

    /**
     * Scans the notes in order and returns the first note whose type matches, or "" when none does
     * or the list is empty.
     */
    private String getNoteContentByType(ArrayList<FlightXProductConfirmPageNoteInformationModel> noteList, int noteType) {
        Iterator<FlightXProductConfirmPageNoteInformationModel> it = noteList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return "";
            }
            FlightXProductConfirmPageNoteInformationModel next = it.next();
            if (next.noteType == noteType) {
                return next.noteContent;
            }
        }
    }

    /**
     * True only when a single product is both selected to buy and has isHasBuyPromotionProduct
     * true; two products that each meet just one condition do not count.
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
