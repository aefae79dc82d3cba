/*
 * Holds the state behind an add-on bus or ship ticket offer attached to a flight order: a list of
 * products, each with go and return ports, each port with timed runs, and each run with seat
 * classes that carry prices per passenger type. setViewDataArgs fixes the passengers, dates and
 * trip type, builds a key from the flight segments, restores a prior selection cached under the
 * same key and hands this instance to the switch record manager. setViewModel loads the products.
 * The getters walk the chain from the selected ticket type to product, port, run and class, and
 * turn it into titles, time strings, price lines, totals, price detail rows and a logging JSON
 * object.
 */
package ctrip.android.flight.viewmodel.global;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlCarShipInformationModel;
import ctrip.android.flight.model.intl.FlightNearByHongKongPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.view.global.manager.FlightSwitchRecordManager;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.viewmodel.global.enumclass.FlightTravelTicketType;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModelForCityList;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class FlightTravelTicketViewModel extends ViewModel {
    /**
     * Counters and flags gathered for the payload built by generateLogTraceInfo. Within this class
     * the public fields are only read, except info, which notifyBackToOrderPage resets to 0.
     */
    public static class LogTraceModel {
        public int info = 0;
        public int c_barge_hk = 0;
        public int c_dpart_hk = 0;
        public int c_round_hk = 0;
        public int c_oneway_hk = 0;
        public int c_time_hk = 0;
        public int c_class_hk = 0;
        public int c_detail_hk = 0;
        /**
         * Package-private. Set only in setViewDataArgs, right after the cache restore: 1 if buying
         * is switched on at that point and 0 if not. It is sent as the Default value.
         */
        int defaultFlag = 0;
    }

    /**
     * Set from packageSwitch in setViewModel and copied from the cached model in restoreFromCache.
     * hasBoughtProduct counts it only when productList is not empty.
     */
    public boolean isSelectBuy = false;
    public ArrayList<FlightTravelTicketProductViewModel> productList;
    /**
     * Identifies the flight segments this selection belongs to. restoreFromCache reuses a cached
     * model only when its key is equal, and an empty key stops saveToCache from passing this
     * instance on.
     */
    private String segmentKey = "";
    /**
     * Null means nothing is chosen yet. getSelectedTicketType then derives a value from
     * productList and stores it here.
     */
    private FlightTravelTicketType selectedTicketType = FlightTravelTicketType.Null;
    private String packageName = "";
    private String packageIcon = "";
    /**
     * Filled by splitting the comma-separated packageDescKey. With two or more entries, the first
     * is used for ship tickets and the second for any other type.
     */
    private ArrayList<String> descScriptKeys = new ArrayList<>();
    private String briefDesc = "";
    private String nearByDiscountTitle = "";
    private ArrayList<CtripPassengerModel> passengers = new ArrayList<>();
    private String goDepartDateTime = "";
    private String returnDepartTime = "";
    private TripTypeEnum tripType = TripTypeEnum.OW;
    private CityModelForCityList cityModel = new CityModelForCityList();

    /**
     * getLogTraceModel returns this same instance, so counters changed through it show up in the
     * next generateLogTraceInfo.
     */
    private LogTraceModel logTraceModel = new LogTraceModel();

    /**
     * Starting with an empty list lets the size checks in the getters run before setViewModel is
     * called.
     */
    public FlightTravelTicketViewModel() {
        this.productList = new ArrayList<>();
    }

    /**
     * The order of steps matters. The segment key must exist before restoreFromCache compares it.
     * Restoring runs before saveToCache so the earlier model is read before this instance is
     * handed to the manager. defaultFlag is taken after the restore, so it reflects a buy choice
     * carried over from the cache.
     */
    public void setViewDataArgs(ArrayList<CtripPassengerModel> passengerModels, String goDate, String backDate, TripTypeEnum tripTypeEnum, ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentList) {
        this.passengers = passengerModels;
        this.goDepartDateTime = goDate;
        this.returnDepartTime = backDate;
        this.tripType = tripTypeEnum;
        segmentKey = buildSegmentKey(segmentList);
        restoreFromCache();
        saveToCache();
        logTraceModel.defaultFlag = isSelectBuy ? 1 : 0;
    }

    public TripTypeEnum getTripType() {
        return this.tripType;
    }

    /**
     * The discount title is replaced only by a non-empty value, so an earlier title survives an
     * empty one. The arrival city model is replaced every time.
     */
    public void setPrevPageArgs(FlightNearByHongKongPromotionViewModel nearByHongKongPromotionViewModel, CityModelForCityList arrivalCityModel) {
        if (!StringUtil.emptyOrNull(nearByHongKongPromotionViewModel.nearByHongKongDiscountTitle)) {
            this.nearByDiscountTitle = nearByHongKongPromotionViewModel.nearByHongKongDiscountTitle;
        }
        this.cityModel = arrivalCityModel;
    }

    /**
     * A null info clears the products, which makes isProductValid and isTravelTicketViewVisible
     * false. packageSwitch 0 turns buying on and 1 turns it off; any other value leaves
     * isSelectBuy as it was, including a value restored from the cache. selectedTicketType is not
     * changed here.
     */
    public void setViewModel(@Nullable FlightIntlCarShipInformationModel info) {
        if (info == null) {
            this.productList.clear();
            return;
        }
        this.packageName = info.packageName;
        this.packageIcon = info.packageIcon;
        this.descScriptKeys.clear();
        // Each comma-separated piece becomes one key, kept in order: "k1,k2" gives k1 and then k2.
        for (String key : info.packageDescKey.split(",")) {
            this.descScriptKeys.add(key);
        }
        this.briefDesc = info.packageRemark;
        if (info.packageSwitch == 0) {
            this.isSelectBuy = true;
        } else if (info.packageSwitch == 1) {
            this.isSelectBuy = false;
        }
        this.productList = FlightTravelTicketProductViewModel.parseProductList(info.salePolicyInfoList);
    }

    /**
     * Resolves the type lazily. With several products, the first one flagged isDefault wins,
     * falling back to the first product. With exactly one product, its type is used. With none,
     * the result stays Null and is worked out again on the next call. Once a non-Null value is
     * stored, it is returned as is, even if productList changes later.
     */
    public FlightTravelTicketType getSelectedTicketType() {
        if (this.selectedTicketType == FlightTravelTicketType.Null) {
            if (this.productList.size() > 1) {
                Iterator it = this.productList.iterator();
                while (it.hasNext()) {
                    FlightTravelTicketProductViewModel product = (FlightTravelTicketProductViewModel) it.next();
                    if (product.isDefault) {
                        this.selectedTicketType = product.travelType;
                        break;
                    }
                }
                // Reached only when no product has isDefault set.
                if (this.selectedTicketType == FlightTravelTicketType.Null) {
                    this.selectedTicketType = this.productList.get(0).travelType;
                }
            } else if (this.productList.size() > 0) {
                this.selectedTicketType = this.productList.get(0).travelType;
            }
        }
        return this.selectedTicketType;
    }

    public void setSelectedTicketType(FlightTravelTicketType type) {
        this.selectedTicketType = type;
    }

    public boolean isTravelTicketViewVisible() {
        return isProductValid();
    }

    public boolean isSwitchOpen() {
        return this.isSelectBuy;
    }

    /**
     * One bus product gives the bus title and one ship product gives the ship title. A single
     * product of any other type gives an empty string. Zero or several products give the combined
     * bus-or-ship title.
     */
    public String getTravelTicketBriefTitleText() {
        String titleText = "";
        if (this.productList.size() == 1) {
            FlightTravelTicketType type = this.productList.get(0).travelType;
            if (type == FlightTravelTicketType.TravelBusTicket) {
                titleText = "通港车票";
            } else if (type == FlightTravelTicketType.TravelShipTicket) {
                titleText = "通港船票";
            }
        } else {
            titleText = "通港车/船票";
        }
        return titleText;
    }

    /**
     * The detail title is the same text as the brief title.
     */
    public String getTravelTicketDetailTitleText() {
        return getTravelTicketBriefTitleText();
    }

    public String getTravelTicketBriefIcon() {
        return this.packageIcon;
    }

    /**
     * With two or more keys, a ship selection takes the first key and any other type takes the
     * second. A single key is returned whatever the type, and no keys give an empty string. The
     * call to getSelectedTicketType may store the selected type as a side effect.
     */
    public String getTravelTicketBriefDescScriptKey() {
        if (this.descScriptKeys.size() > 1) {
            if (getSelectedTicketType() == FlightTravelTicketType.TravelShipTicket) {
                return this.descScriptKeys.get(0);
            }
            return this.descScriptKeys.get(1);
        } else if (this.descScriptKeys.size() == 1) {
            return this.descScriptKeys.get(0);
        } else {
            return "";
        }
    }

    public String getTravelTicketTypeName() {
        return getSelectedTicketType().getName();
    }

    @Nullable
    private FlightTravelTicketProductViewModel getSelectedProduct() {
        FlightTravelTicketType selectedType = getSelectedTicketType();
        Iterator it = this.productList.iterator();
        while (it.hasNext()) {
            FlightTravelTicketProductViewModel travelTicketProductModel = (FlightTravelTicketProductViewModel) it.next();
            if (travelTicketProductModel.travelType == selectedType) {
                return travelTicketProductModel;
            }
        }
        return null;
    }

    @Nullable
    private FlightTravelTicketPortViewModel getSelectedPort(int dptInType) {
        FlightTravelTicketPortViewModel selectedPort = null;
        FlightTravelTicketProductViewModel productModel = getSelectedProduct();
        if (productModel != null) {
            if (dptInType == 1) {
                selectedPort = productModel.getSelectedGoPort();
            } else if (dptInType == 2) {
                selectedPort = productModel.getSelectedReturnPort();
            }
        }
        return selectedPort;
    }

    @Nullable
    private FlightTravelTicketRunViewModel getSelectedRun(int dptInType) {
        FlightTravelTicketPortViewModel selectedPort = getSelectedPort(dptInType);
        if (selectedPort == null) {
            return null;
        }
        return selectedPort.getSelectedRun(getSelectedTicketType());
    }

    @Nullable
    private FlightTravelTicketClassViewModel getSelectedClass(int dptInType) {
        FlightTravelTicketRunViewModel selectedRun = getSelectedRun(dptInType);
        if (selectedRun == null) {
            return null;
        }
        return selectedRun.getSelectedClass();
    }

    public String getPortSelectTitle() {
        return pickText("出发口岸", "往返口岸");
    }

    public String getSelectedPortName() {
        FlightTravelTicketPortViewModel goPortModel = getSelectedPort(1);
        return goPortModel != null ? goPortModel.portName : "";
    }

    public String getSelectPortDesc() {
        // One-way flights get no direction label. Other trips get the one-way or round-trip
        // wording through pickText.
        if (this.tripType == TripTypeEnum.OW) {
            return "";
        }
        return pickText("去程", "去/返程");
    }

    /**
     * Picks the one-way text when a go port is selected without a return port, or when no go port
     * is selected and the trip is OW; otherwise it picks the round-trip text. Example: an RT
     * flight whose selection has a go port but no return port gets the one-way text, while an RT
     * flight with no selected port gets the round-trip text.
     */
    private String pickText(String owText, String rtText) {
        String text = rtText;
        if (getSelectedPort(1) != null) {
            if (getSelectedPort(2) == null) {
                text = owText;
            }
        } else if (this.tripType == TripTypeEnum.OW) {
            text = owText;
        }
        return text;
    }

    /**
     * Parses the run's departTime into a Calendar before formatting it. If the parse gives null,
     * formatCalendar turns that into an empty string.
     */
    public String getGoTime4Display() {
        FlightTravelTicketRunViewModel goRunModel = getSelectedRun(1);
        if (goRunModel == null) {
            return "";
        }
        return formatCalendar(DateUtil.getCalendarByDateTimeStr(goRunModel.departTime));
    }

    /**
     * Returns the go label only when a return port is selected. A one-way selection shows its time
     * without a label.
     */
    public String getGoTimeDesc() {
        if (getSelectedPort(2) == null) {
            return "";
        }
        return "去程";
    }

    public String getReturnTime4Display() {
        FlightTravelTicketRunViewModel backRunModel = getSelectedRun(2);
        if (backRunModel == null) {
            return "";
        }
        return formatCalendar(DateUtil.getCalendarByDateTimeStr(backRunModel.departTime));
    }

    /**
     * Builds one line per price type of the go class, merged with the return class prices when
     * both classes are selected. With no go class the result is empty, even if a return class
     * exists.
     */
    public ArrayList<String> getSeatInfoPriceTextList() {
        FlightTravelTicketClassViewModel goSeatModel = getSelectedClass(1);
        FlightTravelTicketClassViewModel backSeatModel = getSelectedClass(2);
        ArrayList<FlightTravelTicketPriceViewModel> priceList = null;
        if (goSeatModel != null) {
            if (backSeatModel != null) {
                priceList = FlightIntlUtil.mergeTravelTicketPriceList(goSeatModel.priceList, backSeatModel.priceList);
            } else {
                priceList = goSeatModel.priceList;
            }
        }
        ArrayList<String> priceLines = new ArrayList<>();
        if (priceList != null) {
            ArrayList<String> showList = new ArrayList<>();
            ArrayList<String> strings = new ArrayList<>();
            Iterator it = priceList.iterator();
            while (it.hasNext()) {
                FlightTravelTicketPriceViewModel priceModel = (FlightTravelTicketPriceViewModel) it.next();
                int count = priceModel.getPsgNumOfCurType(this.passengers, getGoDepartDateTime());
                // Example: a display price of 80, a passenger type text T and 2 matching
                // passengers give "￥80/Tx2".
                String priceText = String.format("￥%s/%sx%d", new Object[]{priceModel.salePrice.getPriceValueForDisplay(), priceModel.getPassengerTypeText(), Integer.valueOf(count)});
                if (count > 0) {
                    strings.add(priceText);
                }
                showList.add(priceText);
            }
            // Lines for types with at least one matching passenger are shown. If no type matches
            // any passenger, every line is shown instead, so the list is empty only when there are
            // no prices.
            if (!strings.isEmpty()) {
                priceLines = strings;
            } else {
                priceLines = showList;
            }
        }
        return priceLines;
    }

    public String getSeatInfoClassName() {
        FlightTravelTicketClassViewModel goSeatModel = getSelectedClass(1);
        return goSeatModel != null ? goSeatModel.className : "";
    }

    /**
     * Adds the total discounts of the go and return classes, both counted against the go departure
     * date. A sum of zero or less gives no tag; otherwise the result is the discount label
     * followed by the display amount.
     */
    public String getSeatInfoTagText() {
        FlightTravelTicketClassViewModel goModel = getSelectedClass(1);
        FlightTravelTicketClassViewModel backModel = getSelectedClass(2);
        PriceType priceType = new PriceType(0L);
        if (goModel != null) {
            priceType.add(goModel.getTotalDiscountPrice(this.passengers, getGoDepartDateTime()));
        }
        if (backModel != null) {
            priceType.add(backModel.getTotalDiscountPrice(this.passengers, getGoDepartDateTime()));
        }
        if (priceType.priceValue <= 0) {
            return "";
        }
        return "已优惠￥" + priceType.getPriceValueForDisplay();
    }

    public boolean isNeedSelectTravelTicketType() {
        return this.productList.size() > 1;
    }

    public boolean isReturnTimeSelectVisible() {
        return getSelectedPort(2) != null;
    }

    public String getTravelTicketBriefDesc() {
        return this.briefDesc;
    }

    public boolean isTicketTimeInfoVisible() {
        return getSelectedTicketType() == FlightTravelTicketType.TravelShipTicket;
    }

    @Nullable
    public ArrayList<FlightTravelTicketPortViewModel> getGoPortList4Select() {
        ArrayList<FlightTravelTicketPortViewModel> portList = null;
        FlightTravelTicketProductViewModel selectedProduct = getSelectedProduct();
        if (selectedProduct == null || selectedProduct.goPortList.isEmpty()) {
            return null;
        }
        portList = selectedProduct.goPortList;
        return portList;
    }

    @Nullable
    public ArrayList<FlightTravelTicketPortViewModel> getBackPortList4Select() {
        ArrayList<FlightTravelTicketPortViewModel> portList = null;
        FlightTravelTicketProductViewModel selectedProduct = getSelectedProduct();
        if (selectedProduct == null || selectedProduct.returnPortList.isEmpty()) {
            return null;
        }
        portList = selectedProduct.returnPortList;
        return portList;
    }

    /**
     * Lists the departTime strings of every run at the selected go port, in run order. Returns an
     * empty list when no go port is selected.
     */
    public ArrayList<String> getGoTimeList4Select() {
        ArrayList<String> displayList = new ArrayList<>();
        FlightTravelTicketPortViewModel selectedPort = getSelectedPort(1);
        if (selectedPort != null) {
            Iterator it = selectedPort.runList.iterator();
            while (it.hasNext()) {
                displayList.add(((FlightTravelTicketRunViewModel) it.next()).departTime);
            }
        }
        return displayList;
    }

    public String getSelectedGoDateTime() {
        FlightTravelTicketRunViewModel selectedRun = getSelectedRun(1);
        if (selectedRun != null) {
            return selectedRun.departTime;
        }
        return "";
    }

    public String getSelectedReturnDateTime() {
        FlightTravelTicketRunViewModel selectedRun = getSelectedRun(2);
        if (selectedRun != null) {
            return selectedRun.departTime;
        }
        return "";
    }

    public ArrayList<String> getReturnTimeList4Select() {
        ArrayList<String> displayList = new ArrayList<>();
        FlightTravelTicketPortViewModel selectedPort = getSelectedPort(2);
        if (selectedPort != null) {
            Iterator it = selectedPort.runList.iterator();
            while (it.hasNext()) {
                displayList.add(((FlightTravelTicketRunViewModel) it.next()).departTime);
            }
        }
        return displayList;
    }

    public String getGoDepartDateTime() {
        return this.goDepartDateTime;
    }

    public String getReturnDepartTime() {
        return this.returnDepartTime;
    }

    /**
     * Returns the run's seatList field itself, or a new empty list when no go run is selected.
     * Unlike the port lists, it never returns null.
     */
    public ArrayList<FlightTravelTicketClassViewModel> getGoClassList4Select() {
        FlightTravelTicketRunViewModel goRunModel = getSelectedRun(1);
        if (goRunModel != null) {
            return goRunModel.seatList;
        }
        return new ArrayList();
    }

    public ArrayList<FlightTravelTicketClassViewModel> getReturnClassList4Select() {
        FlightTravelTicketRunViewModel backRunModel = getSelectedRun(2);
        if (backRunModel != null) {
            return backRunModel.seatList;
        }
        return new ArrayList();
    }

    public ArrayList<CtripPassengerModel> getPassengerList() {
        return this.passengers;
    }

    public void setPassengerList(ArrayList<CtripPassengerModel> passengers) {
        this.passengers = passengers;
    }

    /**
     * Both ports are set on the currently selected product only. When no product matches the
     * selected type, the call does nothing.
     */
    public void setSelectedPort(FlightTravelTicketPortViewModel goPort, FlightTravelTicketPortViewModel backPort) {
        FlightTravelTicketProductViewModel selectedProduct = getSelectedProduct();
        if (selectedProduct != null) {
            selectedProduct.setSelectedGoPort(goPort);
            selectedProduct.setSelectedReturnPort(backPort);
        }
    }

    /**
     * Each class is set on the run for its own direction. A direction with no selected run ignores
     * its argument.
     */
    public void setSelectedClass(FlightTravelTicketClassViewModel goSeat, FlightTravelTicketClassViewModel backSeat) {
        FlightTravelTicketRunViewModel goRunModel = getSelectedRun(1);
        FlightTravelTicketRunViewModel backRunModel = getSelectedRun(2);
        if (goRunModel != null) {
            goRunModel.setSelectedClass(goSeat);
        }
        if (backRunModel != null) {
            backRunModel.setSelectedClass(backSeat);
        }
    }

    /**
     * Selects the run matching the given time on the selected go port. Without a go port the call
     * does nothing.
     */
    public void setSelectedGoRunTime(Calendar calendar) {
        FlightTravelTicketPortViewModel goPortModel = getSelectedPort(1);
        if (goPortModel != null) {
            goPortModel.setSelectedRun(calendar);
        }
    }

    public void setSelectedBackRunTime(Calendar calendar) {
        FlightTravelTicketPortViewModel backPortModel = getSelectedPort(2);
        if (backPortModel != null) {
            backPortModel.setSelectedRun(calendar);
        }
    }

    /**
     * Checks that the selected class in each chosen direction has a ticketNum at least equal to
     * the passenger count. Example: 3 passengers with 5 go seats and 2 return seats fail. When no
     * go class is selected, the check passes and nothing is appended. On failure, a message naming
     * bus or ship is appended to the caller's builder.
     */
    public boolean checkSelectedData(StringBuilder message) {
        int passengerCount = this.passengers.size();
        FlightTravelTicketClassViewModel goSeatModel = getSelectedClass(1);
        FlightTravelTicketClassViewModel backSeatModel = getSelectedClass(2);
        boolean isRemainValid = true;
        if (goSeatModel != null) {
            if (backSeatModel != null) {
                if (goSeatModel.ticketNum < passengerCount || backSeatModel.ticketNum < passengerCount) {
                    isRemainValid = false;
                } else {
                    isRemainValid = true;
                }
            } else if (goSeatModel.ticketNum < passengerCount) {
                isRemainValid = false;
            } else {
                isRemainValid = true;
            }
            if (!isRemainValid) {
                message.append(String.format("对不起,该%s次余位不足,还请重新选择,谢谢", new Object[]{getSelectedTicketType() == FlightTravelTicketType.TravelBusTicket ? "车" : "船"}));
            }
        }
        return isRemainValid;
    }

    public boolean hasBoughtProduct() {
        return isProductValid() && this.isSelectBuy;
    }

    /**
     * Wrapping the one passenger in a list makes getPsgNumOfCurType act as a match test: a count
     * above zero means that price type applies to this passenger. Matching go and return prices
     * are appended separately, not merged, and both are tested against the go departure date.
     */
    public ArrayList<FlightTravelTicketPriceViewModel> getSelectedPriceByPerson(CtripPassengerModel passenger) {
        FlightTravelTicketClassViewModel goSeatModel = getSelectedClass(1);
        FlightTravelTicketClassViewModel backSeatModel = getSelectedClass(2);
        ArrayList<CtripPassengerModel> psgList = new ArrayList<>();
        psgList.add(passenger);
        ArrayList<FlightTravelTicketPriceViewModel> priceList = new ArrayList<>();
        if (goSeatModel != null) {
            Iterator it = goSeatModel.priceList.iterator();
            while (it.hasNext()) {
                FlightTravelTicketPriceViewModel priceModel = (FlightTravelTicketPriceViewModel) it.next();
                if (priceModel.getPsgNumOfCurType(psgList, this.goDepartDateTime) > 0) {
                    priceList.add(priceModel);
                }
            }
        }
        if (backSeatModel != null) {
            Iterator backIterator = backSeatModel.priceList.iterator();
            while (backIterator.hasNext()) {
                FlightTravelTicketPriceViewModel backPriceModel = (FlightTravelTicketPriceViewModel) backIterator.next();
                if (backPriceModel.getPsgNumOfCurType(psgList, this.goDepartDateTime) > 0) {
                    priceList.add(backPriceModel);
                }
            }
        }
        return priceList;
    }

    @NonNull
    public PriceType getTotalPrice() {
        FlightTravelTicketClassViewModel goSeatModel = getSelectedClass(1);
        FlightTravelTicketClassViewModel backSeatModel = getSelectedClass(2);
        long totalValue = 0;
        for (FlightTravelTicketClassViewModel seatModel : new FlightTravelTicketClassViewModel[]{goSeatModel, backSeatModel}) {
            if (seatModel != null) {
                Iterator it = seatModel.priceList.iterator();
                while (it.hasNext()) {
                    FlightTravelTicketPriceViewModel priceModel = (FlightTravelTicketPriceViewModel) it.next();
                    // The count is widened to long before the multiplication, so the product is
                    // computed in long arithmetic.
                    totalValue += ((long) priceModel.getPsgNumOfCurType(this.passengers, this.goDepartDateTime)) * priceModel.salePrice.priceValue;
                }
            }
        }
        return new PriceType(totalValue);
    }

    /**
     * Produces a type 1 header row naming the product, then one type 2 row per price type that has
     * matching passengers. Any type other than bus is labelled as ship. The header is added
     * whenever a merged list exists, even if no row follows it. With no go class the list is
     * empty.
     */
    public ArrayList<FlightOrderPriceDetailModel> getPriceDetailList() {
        ArrayList<FlightOrderPriceDetailModel> detailList = new ArrayList<>();
        ArrayList<FlightTravelTicketPriceViewModel> mergedPriceList = getMergedPriceList();
        if (mergedPriceList != null) {
            String productName = getSelectedTicketType() == FlightTravelTicketType.TravelBusTicket ? "通港车票" : "通港船票";
            FlightOrderPriceDetailModel headerModel = new FlightOrderPriceDetailModel();
            headerModel.type = 1;
            headerModel.labelStr = productName;
            detailList.add(headerModel);
            Iterator it = mergedPriceList.iterator();
            while (it.hasNext()) {
                FlightTravelTicketPriceViewModel priceModel = (FlightTravelTicketPriceViewModel) it.next();
                int num = priceModel.getPsgNumOfCurType(this.passengers, getGoDepartDateTime());
                if (num > 0) {
                    FlightOrderPriceDetailModel model = new FlightOrderPriceDetailModel();
                    model.type = 2;
                    model.labelStr = priceModel.getPassengerType4PriceDetail();
                    model.valueStr = "￥" + priceModel.salePrice.getPriceValueForDisplay();
                    model.countStr = "x" + num + "份";
                    detailList.add(model);
                }
            }
        }
        return detailList;
    }

    /**
     * Works like getPriceDetailList but adds no header row. Each type 3 row puts the product name
     * and the passenger type together in its label.
     */
    public ArrayList<FlightOrderPriceDetailModelForGlobal> getNewPriceDetailList() {
        ArrayList<FlightOrderPriceDetailModelForGlobal> detailList = new ArrayList<>();
        ArrayList<FlightTravelTicketPriceViewModel> mergedPriceList = getMergedPriceList();
        if (mergedPriceList != null) {
            String productName = getSelectedTicketType() == FlightTravelTicketType.TravelBusTicket ? "通港车票" : "通港船票";
            Iterator it = mergedPriceList.iterator();
            while (it.hasNext()) {
                FlightTravelTicketPriceViewModel priceModel = (FlightTravelTicketPriceViewModel) it.next();
                int num = priceModel.getPsgNumOfCurType(this.passengers, getGoDepartDateTime());
                if (num > 0) {
                    FlightOrderPriceDetailModelForGlobal model = new FlightOrderPriceDetailModelForGlobal();
                    model.type = 3;
                    model.labelStr = productName + "(" + priceModel.getPassengerType4PriceDetail() + ")";
                    model.valueStr = "￥" + priceModel.salePrice.getPriceValueForDisplay();
                    model.countStr = "x" + num + "份";
                    detailList.add(model);
                }
            }
        }
        return detailList;
    }

    /**
     * Merges go and return prices when both classes are selected and returns the go prices alone
     * when only the go class exists. Returns null when there is no go class, even if a return
     * class is selected.
     */
    private ArrayList<FlightTravelTicketPriceViewModel> getMergedPriceList() {
        ArrayList<FlightTravelTicketPriceViewModel> mergedPriceList = null;
        FlightTravelTicketClassViewModel goSeatModel = getSelectedClass(1);
        FlightTravelTicketClassViewModel backSeatModel = getSelectedClass(2);
        if (goSeatModel != null && backSeatModel != null) {
            return FlightIntlUtil.mergeTravelTicketPriceList(goSeatModel.priceList, backSeatModel.priceList);
        }
        if (goSeatModel != null) {
            return goSeatModel.priceList;
        }
        return mergedPriceList;
    }

    /**
     * Returns exactly one entry, holding the product name and the formatted total from
     * getTotalPrice, even when that total is 0.
     */
    public ArrayList<PayOrderAdditionalDetailInfoModel> getPayAdditionalInfo() {
        ArrayList<PayOrderAdditionalDetailInfoModel> infoModels = new ArrayList<>();
        PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
        model.name = getSelectedTicketType() == FlightTravelTicketType.TravelBusTicket ? "通港车票" : "通港船票";
        model.value = "￥" + getTotalPrice().getPriceValueForDisplay();
        infoModels.add(model);
        return infoModels;
    }

    /**
     * True when any passenger counts as a baby on the go departure date. The loop keeps going
     * after a match, but the result does not change.
     */
    public boolean isBabyFreeTagVisible() {
        boolean isContainsBaby = false;
        String depDateStr = getGoDepartDateTime();
        Iterator it = this.passengers.iterator();
        while (it.hasNext()) {
            CtripPassengerModel psg = (CtripPassengerModel) it.next();
            if (FlightPersonUtil.isBabyPerson(psg, depDateStr)) {
                isContainsBaby = true;
            }
        }
        return isContainsBaby;
    }

    public boolean isProductValid() {
        return this.productList.size() > 0;
    }

    /**
     * True whenever no return port is selected, which also holds when no product is selected at
     * all.
     */
    public boolean isSelectedSingleTrip() {
        return getSelectedPort(2) == null;
    }

    public boolean isShowSeatInfoRightArrow() {
        return getSelectedTicketType() == FlightTravelTicketType.TravelShipTicket;
    }

    /**
     * Hands this instance to the switch record manager so a later view model for the same segments
     * can restore from it. An empty segment key, such as one built from an empty segment list,
     * skips this step.
     */
    private void saveToCache() {
        if (!StringUtil.emptyOrNull(this.segmentKey)) {
            FlightSwitchRecordManager.getInstance().setTravelTicketViewModel(this);
        }
    }

    // Restores the previous product, port, run and class selection when the same flight segments are shown again.
    private void restoreFromCache() {
        FlightSwitchRecordManager manager = FlightSwitchRecordManager.getInstance();
        FlightTravelTicketViewModel cachedModel = manager.getTravelTicketViewModel();
        // Only a cached model with an equal segment key is used. The buy switch is copied first
        // and without conditions. The rest is restored one level at a time: product, then port,
        // then run, then class. Each level is tried only when the level before it matched
        // something in the current productList.
        if (cachedModel != null && cachedModel.segmentKey.equals(this.segmentKey)) {
            this.isSelectBuy = cachedModel.isSelectBuy;
            // The cached product comes from the cached model's own selected type. It is applied
            // only if this productList has a product with the same travelType.
            FlightTravelTicketProductViewModel productModel = cachedModel.getSelectedProduct();
            boolean isProductSetValid = false;
            if (productModel != null) {
                Iterator it = this.productList.iterator();
                while (it.hasNext()) {
                    if (((FlightTravelTicketProductViewModel) it.next()).travelType == productModel.travelType) {
                        this.selectedTicketType = productModel.travelType;
                        isProductSetValid = true;
                        break;
                    }
                }
            }
            // If the cached model had both ports, both are set to that port name, but only when
            // this product offers it in both directions. If it had only a go port, the return port
            // is cleared so the selection stays one-way. A cached return port without a go port
            // restores nothing.
            boolean isPortSetValid = false;
            if (isProductSetValid) {
                FlightTravelTicketPortViewModel cachedGoPort = cachedModel.getSelectedPort(1);
                FlightTravelTicketPortViewModel cachedReturnPort = cachedModel.getSelectedPort(2);
                FlightTravelTicketProductViewModel thisProductModel = getSelectedProduct();
                if (thisProductModel != null) {
                    if (cachedGoPort != null && cachedReturnPort != null) {
                        // A round trip uses the same port in both directions
                        String portName = cachedGoPort.portName;
                        if (thisProductModel.isGoPortContained(portName) && thisProductModel.isBackPortContained(portName)) {
                            thisProductModel.setSelectedGoPort(portName);
                            thisProductModel.setSelectedReturnPort(portName);
                            isPortSetValid = true;
                        }
                    } else if (cachedGoPort != null && thisProductModel.isGoPortContained(cachedGoPort.portName)) {
                        thisProductModel.setSelectedGoPort(cachedGoPort.portName);
                        thisProductModel.setSelectedReturnPort((FlightTravelTicketPortViewModel) null);
                        isPortSetValid = true;
                    }
                }
            }
            // Runs are matched by their departTime string and then selected through a Calendar
            // parsed from it. For a round trip, both runs must exist on the current ports, or
            // neither is set.
            boolean isRunSetValid = false;
            if (isPortSetValid) {
                FlightTravelTicketRunViewModel cachedGoRun = cachedModel.getSelectedRun(1);
                FlightTravelTicketRunViewModel cachedReturnRun = cachedModel.getSelectedRun(2);
                if (cachedGoRun != null && cachedReturnRun != null) {
                    FlightTravelTicketPortViewModel thisGoPort = getSelectedPort(1);
                    FlightTravelTicketPortViewModel thisReturnPort = getSelectedPort(2);
                    if (thisGoPort != null && thisReturnPort != null && thisGoPort.isRunContained(cachedGoRun.departTime)
                            && thisReturnPort.isRunContained(cachedReturnRun.departTime)) {
                        thisGoPort.setSelectedRun(DateUtil.getCalendarByDateTimeStr(cachedGoRun.departTime));
                        thisReturnPort.setSelectedRun(DateUtil.getCalendarByDateTimeStr(cachedReturnRun.departTime));
                        isRunSetValid = true;
                    }
                } else if (cachedGoRun != null) {
                    FlightTravelTicketPortViewModel thisGoPort = getSelectedPort(1);
                    if (thisGoPort != null && thisGoPort.isRunContained(cachedGoRun.departTime)) {
                        thisGoPort.setSelectedRun(DateUtil.getCalendarByDateTimeStr(cachedGoRun.departTime));
                        isRunSetValid = true;
                    }
                }
            }
            // Classes are matched by className on the runs just restored. For a round trip, both
            // names must be present, or neither is set. This is the last level, so no flag is
            // kept.
            if (isRunSetValid) {
                FlightTravelTicketClassViewModel cachedGoSeat = cachedModel.getSelectedClass(1);
                FlightTravelTicketClassViewModel cachedReturnSeat = cachedModel.getSelectedClass(2);
                if (cachedGoSeat != null && cachedReturnSeat != null) {
                    FlightTravelTicketRunViewModel thisGoRun = getSelectedRun(1);
                    FlightTravelTicketRunViewModel thisReturnRun = getSelectedRun(2);
                    if (thisGoRun != null && thisReturnRun != null && thisGoRun.isClassContained(cachedGoSeat.className)
                            && thisReturnRun.isClassContained(cachedReturnSeat.className)) {
                        thisGoRun.setSelectedClass(cachedGoSeat.className);
                        thisReturnRun.setSelectedClass(cachedReturnSeat.className);
                    }
                } else if (cachedGoSeat != null) {
                    FlightTravelTicketRunViewModel thisGoRun = getSelectedRun(1);
                    if (thisGoRun != null && thisGoRun.isClassContained(cachedGoSeat.className)) {
                        thisGoRun.setSelectedClass(cachedGoSeat.className);
                    }
                }
            }
        }
    }

    /**
     * For each segment of each inner list, in order, appends flightNo, departCityCode,
     * arriveCityCode and departDateTime, separated by !, @ and # and ended by $. Example: one
     * segment F1 from X to Y at time T gives "F1!X@Y#T$", and further segments follow directly. An
     * empty outer list gives an empty key.
     */
    private static String buildSegmentKey(ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segmentListList) {
        StringBuilder segmentKeyBuilder = new StringBuilder();
        Iterator it = segmentListList.iterator();
        while (it.hasNext()) {
            Iterator segmentIterator = ((ArrayList) it.next()).iterator();
            while (segmentIterator.hasNext()) {
                IntlFlightSegmentDetailViewModel segment = (IntlFlightSegmentDetailViewModel) segmentIterator.next();
                segmentKeyBuilder.append(segment.flightNo).append('!').append(segment.departCityCode).append('@').append(segment.arriveCityCode).append('#').append(segment.departDateTime).append('$');
            }
        }
        return segmentKeyBuilder.toString();
    }

    /**
     * Joins two DateUtil renderings of the same calendar, chosen by format codes 7 and 13, with
     * two spaces between them. A null calendar gives an empty string.
     */
    private static String formatCalendar(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        return new StringBuilder(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 7)).append("  ").append(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 13)).toString();
    }

    /**
     * Class selection is enabled only for ship tickets; bus and unset types disable it.
     */
    public boolean isClassSelectedEnable() {
        return getSelectedTicketType() == FlightTravelTicketType.TravelShipTicket;
    }

    @NonNull
    public LogTraceModel getLogTraceModel() {
        return this.logTraceModel;
    }

    /**
     * A single product gives the bus code when it is a bus and the ship code otherwise. Zero or
     * several products give the combined code.
     */
    private String getLogTicketId() {
        if (this.productList.size() == 1) {
            return this.productList.get(0).travelType == FlightTravelTicketType.TravelBusTicket ? "HKC" : "HKS";
        } else {
            return "HKCS";
        }
    }

    /**
     * Uses the selected type rather than the product list, so every type other than bus, Null
     * included, reports the ship code.
     */
    private String getLogProductId() {
        return getSelectedTicketType() == FlightTravelTicketType.TravelBusTicket ? "HKC" : "HKS";
    }

    /**
     * Top-level fields are ID, Title, Price from getTotalPrice, and Default. Under Detail it puts
     * the info counter, an isclick flag that mirrors isSelectBuy, the selected product code, and
     * each c_ counter. csway is "d" only when both go and return classes are selected, and "s"
     * otherwise. Any exception is logged, and the partly filled object is still returned.
     */
    public JSONObject generateLogTraceInfo() {
        int clickFlag = 1;
        JSONObject traceInfo = new JSONObject();
        try {
            traceInfo.put("ID", getLogTicketId());
            traceInfo.put("Title", getTravelTicketBriefTitleText());
            traceInfo.put("Price", Long.valueOf(getTotalPrice().priceValue));
            traceInfo.put("Default", Integer.valueOf(this.logTraceModel.defaultFlag));
            JSONObject detailInfo = new JSONObject();
            detailInfo.put("info", Integer.valueOf(this.logTraceModel.info));
            String clickKey = "isclick";
            if (!this.isSelectBuy) {
                clickFlag = 0;
            }
            detailInfo.put(clickKey, Integer.valueOf(clickFlag));
            detailInfo.put("xproductid", getLogProductId());
            detailInfo.put("csway", getSelectedClass(1) == null || getSelectedClass(2) == null ? "s" : "d");
            detailInfo.put("c_barge_hk", Integer.valueOf(this.logTraceModel.c_barge_hk));
            detailInfo.put("c_dpart_hk", Integer.valueOf(this.logTraceModel.c_dpart_hk));
            detailInfo.put("c_round_hk", Integer.valueOf(this.logTraceModel.c_round_hk));
            detailInfo.put("c_oneway_hk", Integer.valueOf(this.logTraceModel.c_oneway_hk));
            detailInfo.put("c_time_hk", Integer.valueOf(this.logTraceModel.c_time_hk));
            detailInfo.put("c_class_hk", Integer.valueOf(this.logTraceModel.c_class_hk));
            detailInfo.put("c_detail_hk", Integer.valueOf(this.logTraceModel.c_detail_hk));
            traceInfo.put("Detail", detailInfo);
        } catch (Exception e) {
            FlightLogUtil.logException(getClass().getName(), e);
        }
        return traceInfo;
    }

    /**
     * Resets only the info counter sent by the next generateLogTraceInfo; the c_ counters are left
     * as they are.
     */
    public void notifyBackToOrderPage() {
        this.logTraceModel.info = 0;
    }
}
