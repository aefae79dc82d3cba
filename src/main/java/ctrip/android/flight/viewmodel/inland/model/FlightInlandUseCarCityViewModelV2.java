/*
 * Holds the car-service offer for one airport city as a pick-up and a drop-off
 * FlightInlandUseCarItemViewModelV2, each owning a card with vehicle, selection and coupon. setup
 * fills the city from price items and the cache bean and reads the location note. It then swaps in
 * products saved by FlightConfirmUseCarGroupViewModel.saveUseCarInfoToHistory for the same city.
 * Names, prices and coupon state are derived from the two products, which count only when valid
 * and, for prices and selected names, selected. createRNContext and parseRNContext write cards,
 * passengers and coupon usage to JSON and read the result back in matching card order.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.common.model.FlightXProductNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightUseCarCardViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightUseCarUtil;
import ctrip.android.flight.view.common.util.FlightCoverManager;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightInlandUseCarCityViewModelV2 extends ViewModel {
    /**
     * Set only by setup, once it gets a non-empty price list and a cache bean; the group model
     * skips a city while this is false.
     */
    public boolean isValid = false;
    public boolean hasAvailableCoupon = false;
    /**
     * Read only by createRNContext, which sends it as remarks.couponRemark.
     */
    public String couponRemark = "";
    public FlightCityModel cityModel = new FlightCityModel();
    public FlightInlandUseCarItemViewModelV2 pickUpUseCarProduct = new FlightInlandUseCarItemViewModelV2();
    public FlightInlandUseCarItemViewModelV2 dropOffUseCarProduct = new FlightInlandUseCarItemViewModelV2();
    /**
     * Content of the last type 9 product note, or empty if there is none.
     */
    public String useCarLocation = "";

    /**
     * When the price list is empty or the bean is null, this does nothing, leaving isValid false
     * and the defaults in place. Otherwise extendType 1 items set up the pick-up product and 2 the
     * drop-off product, with each matching item calling that product's setup again. History is
     * applied last so it can replace the products just built.
     */
    public void setup(ArrayList<FlightXProductPriceInfomationModel> priceList, FlightDetailBaseCacheBean flightDetailBaseCacheBean, boolean isDepartCity, ArrayList<FlightXProductNoteInformationModel> xProductNoteList) {
        if (priceList.size() != 0 && flightDetailBaseCacheBean!=null) {
            isValid = true;
            cityModel = isDepartCity ? flightDetailBaseCacheBean.departCity : flightDetailBaseCacheBean.arriveCity;
            for (FlightXProductPriceInfomationModel flightXProductPriceInfomationModel : priceList) {
                switch (flightXProductPriceInfomationModel.extendType) {
                    case 1:
                        pickUpUseCarProduct.setup(flightXProductPriceInfomationModel, flightDetailBaseCacheBean, isDepartCity, xProductNoteList);
                        break;
                    case 2:
                        dropOffUseCarProduct.setup(flightXProductPriceInfomationModel, flightDetailBaseCacheBean, isDepartCity, xProductNoteList);
                        break;
                    default:
                }
            }
            applyUseCarLocation(xProductNoteList);
            // Passengers come from the bean's order view model; they decide whether a saved
            // product still matches and which passenger count it is updated to.
            applyHistoryRecords(flightDetailBaseCacheBean.flightOrderViewModel.passengerListV2);
        }
    }

    //覆盖用车信息
    private void applyHistoryRecords(ArrayList<CtripPassengerModel> passengerListV2) {
        // Scans every saved city with the same code. A matching saved product replaces the current
        // one as the same object, not a copy, and a later matching entry replaces an earlier one.
        for (FlightInlandUseCarCityViewModelV2 flightInlandUseCarCityViewModelV2 : FlightCoverManager.getInstance().getUseCarCityHistory()) {
            if (flightInlandUseCarCityViewModelV2.cityModel.cityCode.equals(cityModel.cityCode)) {
                if (pickUpUseCarProduct.isMatchHistoryRecord(flightInlandUseCarCityViewModelV2.pickUpUseCarProduct, passengerListV2)) {
                    pickUpUseCarProduct = flightInlandUseCarCityViewModelV2.pickUpUseCarProduct;
                    pickUpUseCarProduct.updateValidPsgCount(passengerListV2);
                }
                if (dropOffUseCarProduct.isMatchHistoryRecord(flightInlandUseCarCityViewModelV2.dropOffUseCarProduct, passengerListV2)) {
                    dropOffUseCarProduct = flightInlandUseCarCityViewModelV2.dropOffUseCarProduct;
                    dropOffUseCarProduct.updateValidPsgCount(passengerListV2);
                }
            }
        }
    }

    private void applyUseCarLocation(ArrayList<FlightXProductNoteInformationModel> xProductNoteList) {
        // Only type 9 notes count, and the last one wins.
        for (FlightXProductNoteInformationModel flightXProductNoteInformationModel : xProductNoteList) {
            switch (flightXProductNoteInformationModel.noteType) {
                case 9:
                    useCarLocation = flightXProductNoteInformationModel.noteContent;
                    break;
                default:
            }
        }
    }

    /**
     * Checks selection only; the group model pairs this with isValid where it matters.
     */
    public boolean hasBuyUseCarProduct() {
        return pickUpUseCarProduct.isSelected() || dropOffUseCarProduct.isSelected();
    }

    /**
     * Appends 接机 for a valid pick-up and 送机 for a valid drop-off, and uses 接送机 when both are
     * valid. A drop-off alone gives the city name plus 送机; neither gives the bare city name.
     */
    public String getProductName() {
        String productName = "";
        if (pickUpUseCarProduct.isValid)
            productName += "接机";
        if (dropOffUseCarProduct.isValid)
            productName += "送机";
        if (pickUpUseCarProduct.isValid && dropOffUseCarProduct.isValid)
            productName = "接送机";
        return cityModel.cityName + productName;
    }

    /**
     * Follows the same naming rule as getProductName, but counts only products that are both valid
     * and selected.
     */
    public String getSelectedProductName() {
        String productName = "";
        boolean pickUpSelected = false;
        boolean dropOffSelected = false;
        if (pickUpUseCarProduct.isValid && pickUpUseCarProduct.isSelected()) {
            pickUpSelected = true;
            productName += "接机";
        }
        if (dropOffUseCarProduct.isValid && dropOffUseCarProduct.isSelected()) {
            dropOffSelected = true;
            productName += "送机";
        }
        if (pickUpSelected && dropOffSelected)
            productName = "接送机";
        return cityModel.cityName + productName;
    }

    /**
     * Uses the pick-up product's airport and terminal and falls back to drop-off; the result is
     * empty when neither is valid.
     */
    public String getAirportName() {
        String airportName = "";
        if (pickUpUseCarProduct.isValid) {
            airportName += pickUpUseCarProduct.airportName + pickUpUseCarProduct.airportTerminalName;
        } else if (dropOffUseCarProduct.isValid) {
            airportName += dropOffUseCarProduct.airportName + dropOffUseCarProduct.airportTerminalName;
        }
        return airportName;
    }

    /**
     * Starts at Integer.MAX_VALUE and lowers it to each valid product's unit price, so 5000 and
     * 3000 give 3000; with no valid product the result stays Integer.MAX_VALUE.
     */
    public PriceType getMinPrice() {
        long minPrice = Integer.MAX_VALUE;
        if (pickUpUseCarProduct.isValid && pickUpUseCarProduct.unitPrice.priceValue < minPrice)
            minPrice = pickUpUseCarProduct.unitPrice.priceValue;
        if (dropOffUseCarProduct.isValid && dropOffUseCarProduct.unitPrice.priceValue < minPrice)
            minPrice = dropOffUseCarProduct.unitPrice.priceValue;
        return new PriceType(minPrice);
    }

    /**
     * Adds the card price of each valid, selected product, giving 0 when nothing is selected.
     */
    public long getUseCarPrice() {
        long useCarPrice = 0;
        if (pickUpUseCarProduct.isValid && pickUpUseCarProduct.isSelected())
            useCarPrice += calculateCardPrice(pickUpUseCarProduct.useCarCardViewModel);
        if (dropOffUseCarProduct.isValid && dropOffUseCarProduct.isSelected())
            useCarPrice += calculateCardPrice(dropOffUseCarProduct.useCarCardViewModel);
        return useCarPrice;
    }

    /**
     * A card without a vehicle costs 0. An air-bus vehicle is priced per seat, so a sale price of
     * 2000 with airBusCount 3 gives 6000; any other vehicle costs its sale price once.
     */
    private long calculateCardPrice(FlightUseCarCardViewModel useCarCardViewModel) {
        if (useCarCardViewModel.vehicleInfoModel == null)
            return 0;
        if (useCarCardViewModel.vehicleInfoModel.isAirBus()) {
            return useCarCardViewModel.vehicleInfoModel.salePrice.priceValue * useCarCardViewModel.airBusCount;
        } else {
            return useCarCardViewModel.vehicleInfoModel.salePrice.priceValue;
        }
    }

    /**
     * True when a valid, selected product's card holds a non-empty coupon code.
     */
    public boolean isUsedUseCarCoupon() {
        return (pickUpUseCarProduct.isValid && pickUpUseCarProduct.isSelected() && !pickUpUseCarProduct.useCarCardViewModel.couponInfoModel.couponCode.isEmpty()) ||
                (dropOffUseCarProduct.isValid && dropOffUseCarProduct.isSelected() && !dropOffUseCarProduct.useCarCardViewModel.couponInfoModel.couponCode.isEmpty());
    }

    /**
     * Clears the selected flag and price mark on selected cards only; their coupon models are left
     * for resetCouponStatus.
     */
    public void unSelectAll() {
        if (pickUpUseCarProduct.isValid && pickUpUseCarProduct.isSelected()) {
            pickUpUseCarProduct.useCarCardViewModel.isSelected = false;
            pickUpUseCarProduct.useCarCardViewModel.priceMark = "";
        }
        if (dropOffUseCarProduct.isValid && dropOffUseCarProduct.isSelected()) {
            dropOffUseCarProduct.useCarCardViewModel.isSelected = false;
            dropOffUseCarProduct.useCarCardViewModel.priceMark = "";

        }
    }

    /**
     * Marks each card's current coupon code as not used in the given list, then gives both cards a
     * fresh coupon model, whether or not the products are valid or selected.
     */
    public void resetCouponStatus(ArrayList<FlightUseCarCouponInfoModel> couponInfoList) {
        FlightUseCarUtil.setCouponCodeStatus(couponInfoList, pickUpUseCarProduct.useCarCardViewModel.couponInfoModel.couponCode, false);
        pickUpUseCarProduct.useCarCardViewModel.couponInfoModel = new FlightUseCarCouponInfoModel();
        FlightUseCarUtil.setCouponCodeStatus(couponInfoList, dropOffUseCarProduct.useCarCardViewModel.couponInfoModel.couponCode, false);
        dropOffUseCarProduct.useCarCardViewModel.couponInfoModel = new FlightUseCarCouponInfoModel();
    }

    /**
     * Pick-up comes first, then drop-off, and only valid products are included.
     */
    public ArrayList<FlightUseCarCardViewModel> getUseCarCardViewModelList() {
        ArrayList<FlightUseCarCardViewModel> useCarCardViewModelList = new ArrayList<>();
        if (pickUpUseCarProduct.isValid)
            useCarCardViewModelList.add(pickUpUseCarProduct.useCarCardViewModel);
        if (dropOffUseCarProduct.isValid)
            useCarCardViewModelList.add(dropOffUseCarProduct.useCarCardViewModel);
        return useCarCardViewModelList;
    }

    /**
     * useCarType 1 replaces the pick-up card and 2 the drop-off card, by reference; other types
     * are ignored.
     */
    public void updateCardViewModel(FlightUseCarCardViewModel useCarCardViewModel) {
        switch (useCarCardViewModel.useCarType) {
            case 1:
                pickUpUseCarProduct.useCarCardViewModel = useCarCardViewModel;
                break;
            case 2:
                dropOffUseCarProduct.useCarCardViewModel = useCarCardViewModel;
                break;
            default:
                break;
        }
    }

    public JSONObject createRNContext(String GUID, ArrayList<CtripPassengerModel> passengerList, ArrayList<FlightUseCarCouponInfoModel> useCarCouponList) {
        JSONObject context = new JSONObject();

        JSONArray cardsArray = new JSONArray();
        FlightCommUtil.putToJSON(context, "cards", cardsArray);
        // The card index is 0 for pick-up and 1 for drop-off. With only one valid product the
        // array holds a single card, and parseRNContext maps it back using isValid.
        if (pickUpUseCarProduct.isValid) {
            cardsArray.put(pickUpUseCarProduct.createRNContextObject(0, cityModel, useCarCouponList));
        }
        if (dropOffUseCarProduct.isValid) {
            cardsArray.put(dropOffUseCarProduct.createRNContextObject(1, cityModel, useCarCouponList));
        }

        FlightCommUtil.putToJSON(context, "GUID", GUID);

        JSONArray passengerArray = new JSONArray();
        FlightCommUtil.putToJSON(context, "passengerList", passengerArray);
        for (CtripPassengerModel ctripPassengerModel : passengerList) {
            JSONObject passengerObject = new JSONObject();
            // The ticket type is shifted by one, so type 0 is sent as 1.
            FlightCommUtil.putToJSON(passengerObject, "type", ctripPassengerModel.passengerExtendModel.flightTicketType + 1);
            FlightCommUtil.putToJSON(passengerObject, "name", ctripPassengerModel.nameCN);
            passengerArray.put(passengerObject);
        }

        JSONObject xCouponObject = new JSONObject();
        FlightCommUtil.putToJSON(context, "xCoupon", xCouponObject);

        JSONArray usedCouponIds = new JSONArray();
        FlightCommUtil.putToJSON(xCouponObject, "usedCouponIds", usedCouponIds);

        JSONArray couponListArray = new JSONArray();
        FlightCommUtil.putToJSON(xCouponObject, "couponList", couponListArray);
        for (FlightUseCarCouponInfoModel flightUseCarCouponInfoModel : useCarCouponList) {
            JSONObject couponObject = new JSONObject();
            FlightCommUtil.putToJSON(couponObject, "type", flightUseCarCouponInfoModel.type);
            FlightCommUtil.putToJSON(couponObject, "couponCode", flightUseCarCouponInfoModel.couponCode);
            FlightCommUtil.putToJSON(couponObject, "deductionAmount", flightUseCarCouponInfoModel.deductionAmount.priceValue);
            couponListArray.put(couponObject);
            // usedCouponIds lists positions in useCarCouponList, which match couponList positions
            // because both are filled in the same order: entries 1 and 2 used give [1,2]. indexOf
            // gives the first equal element.
            if (flightUseCarCouponInfoModel.isUsed)
                usedCouponIds.put(useCarCouponList.indexOf(flightUseCarCouponInfoModel));
        }

        JSONObject remarksObject = new JSONObject();
        FlightCommUtil.putToJSON(context, "remarks", remarksObject);
        FlightCommUtil.putToJSON(remarksObject, "couponRemark", couponRemark);
        return context;
    }

    public void parseRNContext(JSONObject context, ArrayList<FlightUseCarCouponInfoModel> useCarCouponList) {
        // Every coupon is reset to unused first, so only codes listed in the returned
        // usedCouponIds end up used.
        for (FlightUseCarCouponInfoModel flightUseCarCouponInfoModel : useCarCouponList) {
            flightUseCarCouponInfoModel.isUsed = false;
        }
        JSONObject xCoupon = FlightCommUtil.getFromJSON(context, "xCoupon", JSONObject.class);
        JSONArray usedCouponIds = FlightCommUtil.getFromJSON(xCoupon, "usedCouponIds", JSONArray.class);
        JSONArray couponList = FlightCommUtil.getFromJSON(xCoupon, "couponList", JSONArray.class);
        // If either array is missing, all coupons stay unused.
        if (usedCouponIds != null && couponList != null) {
            for (int i = 0; i < usedCouponIds.length(); i++) {
                // usedCouponIds holds indexes into couponList
                String couponCodeForUsed = FlightCommUtil.getFromJSON(FlightCommUtil.getFromJArray(couponList, usedCouponIds.optInt(i)), "couponCode", String.class);
                FlightUseCarUtil.setCouponCodeStatus(useCarCouponList, couponCodeForUsed, true);
            }
        }

        JSONArray cardsArray = FlightCommUtil.getFromJSON(context, "cards", JSONArray.class);
        // One card goes to whichever product is valid, pick-up first, matching createRNContext
        // writing only valid products. Two cards go to pick-up and then drop-off, and any other
        // length is ignored.
        if (cardsArray.length() == 1) {
            JSONObject cardObject = FlightCommUtil.getFromJArray(cardsArray, 0);
            FlightInlandUseCarItemViewModelV2 cardOPrEndViewModel = pickUpUseCarProduct.isValid ? pickUpUseCarProduct : dropOffUseCarProduct;
            cardOPrEndViewModel.parseRNContext(cardObject, useCarCouponList);
        }
        if (cardsArray.length() == 2) {
            JSONObject card0Object = FlightCommUtil.getFromJArray(cardsArray, 0);
            pickUpUseCarProduct.parseRNContext(card0Object, useCarCouponList);
            JSONObject card1Object = FlightCommUtil.getFromJArray(cardsArray, 1);
            dropOffUseCarProduct.parseRNContext(card1Object, useCarCouponList);
        }
    }

}
