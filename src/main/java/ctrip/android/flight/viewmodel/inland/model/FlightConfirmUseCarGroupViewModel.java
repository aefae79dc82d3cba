/*
 * Builds the confirm-page car-service section from a product-settings response, then answers
 * price, selection and coupon questions about it. setup splits the response's price items into a
 * departure-city list and an arrival-city list and hands each to its own
 * FlightInlandUseCarCityViewModelV2. It also copies titles and usable coupons into the fields
 * here. Every later method reads the two city models and useCarCouponList, so setup must run
 * first. Totals, order lines and payment lines all come from the per-city getUseCarPrice, which
 * counts only selected products.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.common.FlightXProductSetingResponse;
import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductSetingItemInformationModel;
import ctrip.android.flight.business.common.model.XproductCouponInformationModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightUseCarCardViewModel;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.util.FlightCoverManager;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.business.ViewModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FlightConfirmUseCarGroupViewModel extends ViewModel {
    public String title = "";
    public String titleIconUrl = "";
    public boolean isShowTitleIcon = false;
    public String descURL = "";
    public String titleForUseCoupon = "";
    public String useCarDiscountInfo = "";
    public String useCarDiscountIconUrl = "";
    public String useCarTimeRule = "";
    public FlightInlandUseCarCityViewModelV2 departCityUseCarViewModel = new FlightInlandUseCarCityViewModelV2();
    public FlightInlandUseCarCityViewModelV2 arriveCityUseCarViewModel = new FlightInlandUseCarCityViewModelV2();
    /**
     * Holds coupons of types 1 and 2 in response order; the city models set isUsed on these
     * entries when the car page reports a coupon as used.
     */
    public ArrayList<FlightUseCarCouponInfoModel> useCarCouponList = new ArrayList<>();

    /**
     * Appends to useCarCouponList and never clears it, so each call adds its coupons to those
     * already there.
     */
    public void setup(FlightXProductSetingResponse response, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        ArrayList<FlightXProductPriceInfomationModel> departCityProductPriceList = new ArrayList<>();
        ArrayList<FlightXProductPriceInfomationModel> arriveCityProductPriceList = new ArrayList<>();
        for (FlightXProductSetingItemInformationModel xProductSetingItemInformationModel : response.flightXProductSetingList) {
            // Only settings with subtype 1 or 2 contribute prices; the price items of other
            // settings are skipped.
            if (xProductSetingItemInformationModel.xProductSubType == 1 || xProductSetingItemInformationModel.xProductSubType == 2) {
                for (FlightXProductPriceInfomationModel xProductPriceInfomationModel : xProductSetingItemInformationModel.xProductPriceList) {
                    // tripType and extendType together pick the city. For tripType 1, extendType 1
                    // goes to the arrival city and 2 to the departure city; tripType 2 swaps them,
                    // so tripType 2 with extendType 1 lands in the departure list. The city model
                    // then files extendType 1 as pick-up and 2 as drop-off. Other values are
                    // dropped.
                    switch (xProductPriceInfomationModel.tripType) {
                        case 1:
                            if (xProductPriceInfomationModel.extendType == 1)
                                arriveCityProductPriceList.add(xProductPriceInfomationModel);
                            if (xProductPriceInfomationModel.extendType == 2)
                                departCityProductPriceList.add(xProductPriceInfomationModel);
                            break;
                        case 2:
                            if (xProductPriceInfomationModel.extendType == 1)
                                departCityProductPriceList.add(xProductPriceInfomationModel);
                            if (xProductPriceInfomationModel.extendType == 2)
                                arriveCityProductPriceList.add(xProductPriceInfomationModel);
                            break;
                        default:
                    }
                }
            }
        }

        // Product notes come only from the first setting; with no settings an empty list is passed
        // on, so neither city gets a location note.
        ArrayList<FlightXProductNoteInformationModel> xProductNoteList = new ArrayList<>();
        if (response.flightXProductSetingList.size() > 0) {
            xProductNoteList = response.flightXProductSetingList.get(0).xProductNoteList;
        }

        // The boolean tells each city model which city of the cache bean to use; a city whose
        // price list is empty stays invalid.
        departCityUseCarViewModel.setup(departCityProductPriceList, flightDetailBaseCacheBean, true, xProductNoteList);
        arriveCityUseCarViewModel.setup(arriveCityProductPriceList, flightDetailBaseCacheBean, false, xProductNoteList);

        // A type 15 note is held aside and becomes the title only if at least one usable coupon is
        // kept below; when several notes share a type, the last one wins.
        String backupTitle = "";
        for (FlightVerifyPageNoteInformationModel flightVerifyPageNoteInformationModel : response.noteList) {
            switch (flightVerifyPageNoteInformationModel.noteType) {
                case 3:
                    title = flightVerifyPageNoteInformationModel.noteContent;
                    break;
                case 14:
                    titleIconUrl = flightVerifyPageNoteInformationModel.noteContent;
                    break;
                case 15:
                    backupTitle = flightVerifyPageNoteInformationModel.noteContent;
                    break;
                case 17:
                    titleForUseCoupon = flightVerifyPageNoteInformationModel.noteContent;
                    break;
                case 22:
                    useCarDiscountInfo = flightVerifyPageNoteInformationModel.noteContent;
                    break;
                case 23:
                    useCarDiscountIconUrl = flightVerifyPageNoteInformationModel.noteContent;
                    break;
                default:
                    break;
            }
        }

        for (XproductCouponInformationModel xproductCouponInformationModel : response.couponInfoList) {
            // Coupons of any type other than 1 or 2 are ignored.
            if (xproductCouponInformationModel.type == 1 || xproductCouponInformationModel.type == 2) {
                FlightUseCarCouponInfoModel couponInfoModel = new FlightUseCarCouponInfoModel();
                couponInfoModel.type = xproductCouponInformationModel.type;
                // Type 2 codes get a suffix built from the coupon's position in couponInfoList, so
                // the third entry passes "2"; indexOf gives the position of the first equal
                // element.
                if (xproductCouponInformationModel.type == 2) {
                    couponInfoModel.couponCode = FlightUseCarUtil.addSuffixForCouponCode(xproductCouponInformationModel.couponcode, response.couponInfoList.indexOf(xproductCouponInformationModel) + "");
                } else {
                    couponInfoModel.couponCode = xproductCouponInformationModel.couponcode;
                }
                couponInfoModel.deductionAmount = xproductCouponInformationModel.deductionamount;
                useCarCouponList.add(couponInfoModel);
            }
        }

        // This reads the raw response list, so the title icon shows even when every coupon in it
        // was filtered out above.
        if ((response.couponInfoList!=null) && (response.couponInfoList.size() > 0))
            isShowTitleIcon = true;

        // Whenever coupons were kept, the backup title replaces the type 3 title, even if no type
        // 15 note arrived and backupTitle is still empty.
        if (useCarCouponList.size() > 0) {
            title = backupTitle;
        }
    }

    /**
     * Returns true at the first coupon not marked used; an empty list gives false.
     */
    public boolean hasAvailableUseCarCoupon() {
        boolean hasAvailableUseCarCoupon = false;
        for (FlightUseCarCouponInfoModel flightUseCarCouponInfoModel : useCarCouponList) {
            if (!flightUseCarCouponInfoModel.isUsed) {
                hasAvailableUseCarCoupon = true;
                break;
            }
        }
        return hasAvailableUseCarCoupon;
    }

    /**
     * True when either city has a selected pick-up or drop-off product, with no check of isValid.
     */
    public boolean hasBuyUseCarProduct() {
        return departCityUseCarViewModel.hasBuyUseCarProduct() || arriveCityUseCarViewModel.hasBuyUseCarProduct();
    }

    /**
     * Unlike hasBuyUseCarProduct, this ignores selection: it is true when either city got at least
     * one price item in setup.
     */
    public boolean hasUseCarProduct() {
        return departCityUseCarViewModel.isValid || arriveCityUseCarViewModel.isValid;
    }

    /**
     * Sum of both cities; each city counts only its valid, selected products, so with nothing
     * selected this is 0.
     */
    public long getUseCarPrice() {
        return getDepartCityUseCarPrice() + getArriveCityUseCarPrice();
    }

    public long getDepartCityUseCarPrice() {
        return departCityUseCarViewModel.getUseCarPrice();
    }

    public long getArriveCityUseCarPrice() {
        return arriveCityUseCarViewModel.getUseCarPrice();
    }

    /**
     * Lists each valid city that has a selected product, departure first, as the city name plus
     * 用车, comma-joined: both cities give "A用车,B用车", and neither gives an empty string.
     */
    public String getUseCarOrderDesc() {
        String useCarOrderDesc = "";
        if (departCityUseCarViewModel.isValid && departCityUseCarViewModel.hasBuyUseCarProduct()) {
            useCarOrderDesc += departCityUseCarViewModel.cityModel.cityName + "用车";
        }
        if (arriveCityUseCarViewModel.isValid && arriveCityUseCarViewModel.hasBuyUseCarProduct()) {
            useCarOrderDesc += (StringUtil.isEmpty(useCarOrderDesc) ? "" : ",") + arriveCityUseCarViewModel.cityModel.cityName + "用车";
        }
        return useCarOrderDesc;
    }

    /**
     * Adds one price line per city whose selected total is above 0, departure first, named by
     * getSelectedProductName; a city with nothing selected adds no line.
     */
    public List<FlightOrderPriceDetailModelV2> getUseCarOrderDetailV2() {
        List<FlightOrderPriceDetailModelV2> flightOrderPriceDetailModelV2List = new ArrayList<>();
        if (getDepartCityUseCarPrice() > 0)
            flightOrderPriceDetailModelV2List.add(new FlightOrderPriceDetailModelV2(departCityUseCarViewModel.getSelectedProductName(), "", getDepartCityUseCarPrice(), "¥" + StringUtil.toDecimalString(getDepartCityUseCarPrice()), 1, ""));
        if (getArriveCityUseCarPrice() > 0)
            flightOrderPriceDetailModelV2List.add(new FlightOrderPriceDetailModelV2(arriveCityUseCarViewModel.getSelectedProductName(), "", getArriveCityUseCarPrice(), "¥" + StringUtil.toDecimalString(getArriveCityUseCarPrice()), 1, ""));
        return flightOrderPriceDetailModelV2List;
    }

    /**
     * Applies the same per-city rule as getUseCarOrderDetailV2, but yields name/value pairs for
     * the payment page, and the value uses the full-width yen sign.
     */
    public Collection<? extends PayOrderAdditionalDetailInfoModel> getUseCarPaymentDetail() {
        ArrayList<PayOrderAdditionalDetailInfoModel> orderAdditionalDetailList = new ArrayList<>();
        if (getDepartCityUseCarPrice() > 0) {
            PayOrderAdditionalDetailInfoModel additionalDetail = new PayOrderAdditionalDetailInfoModel();
            additionalDetail.name = departCityUseCarViewModel.getSelectedProductName();
            additionalDetail.value = "￥" + StringUtil.toDecimalString(getDepartCityUseCarPrice());
            orderAdditionalDetailList.add(additionalDetail);
        }
        if (getArriveCityUseCarPrice() > 0) {
            PayOrderAdditionalDetailInfoModel additionalDetail1 = new PayOrderAdditionalDetailInfoModel();
            additionalDetail1.name = arriveCityUseCarViewModel.getSelectedProductName();
            additionalDetail1.value = "￥" + StringUtil.toDecimalString(getArriveCityUseCarPrice());
            orderAdditionalDetailList.add(additionalDetail1);
        }
        return orderAdditionalDetailList;
    }

    /**
     * Stores the valid cities that have a selected product in FlightCoverManager, and an empty
     * list when none do. FlightInlandUseCarCityViewModelV2.setup later reads this history back by
     * city code to restore matching products.
     */
    public void saveUseCarInfoToHistory() {
        ArrayList<FlightInlandUseCarCityViewModelV2> citiesWithUseCarProduct = new ArrayList<>();
        if (departCityUseCarViewModel.isValid && departCityUseCarViewModel.hasBuyUseCarProduct()) {
            citiesWithUseCarProduct.add(departCityUseCarViewModel);
        }
        if (arriveCityUseCarViewModel.isValid && arriveCityUseCarViewModel.hasBuyUseCarProduct()) {
            citiesWithUseCarProduct.add(arriveCityUseCarViewModel);
        }
        FlightCoverManager.getInstance().saveUseCarCityHistory(citiesWithUseCarProduct);
    }

    /**
     * Collects the cards of valid products in the order departure pick-up, departure drop-off,
     * arrival pick-up, arrival drop-off, then keeps only those flagged isSelected.
     */
    public ArrayList<FlightUseCarCardViewModel> getAllSelectedUseCarCardViewModel() {
        ArrayList<FlightUseCarCardViewModel> allUseCarCardList = new ArrayList<>();
        allUseCarCardList.addAll(departCityUseCarViewModel.getUseCarCardViewModelList());
        allUseCarCardList.addAll(arriveCityUseCarViewModel.getUseCarCardViewModelList());
        ArrayList<FlightUseCarCardViewModel> selectedUseCarCardList = new ArrayList<>();
        for (FlightUseCarCardViewModel flightUseCarCardViewModel : allUseCarCardList) {
            if (flightUseCarCardViewModel.isSelected)
                selectedUseCarCardList.add(flightUseCarCardViewModel);
        }
        return selectedUseCarCardList;
    }


}
