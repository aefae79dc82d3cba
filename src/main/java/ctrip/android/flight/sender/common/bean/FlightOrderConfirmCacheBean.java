/*
 * Holds the state of the order confirm page and keeps the user's earlier choices across visits.
 * Constructing it hands the bean to the xproduct component over the bus. Car selections for four
 * sides (depart city, arrive city, pick-up, drop-off) are restored from the
 * FlightUseCarRecordManager singleton only when its isValid check accepts them for the flights
 * passed in. saveLastCarList writes them back with those same check models, so the getLastCarList
 * methods must run first. The parking package choice is read from FlightMultiPriceSelectionManager
 * by airport, and the dispatch switch, post address and invoice title are kept in
 * FlightShareprefUtil under fixed keys.
 */
package ctrip.android.flight.sender.common.bean;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightConfirmXProductGroupViewModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackagePriceItemModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.common.model.FlightOrderSellProductModel;
import ctrip.android.flight.sender.common.model.FlightXProductModel;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.common.FlightConfirmUseCarGroupViewModelInterface;
import ctrip.android.flight.view.model.FlightAmountParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightDispatchParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPassengerParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPayParamsModelForConfirmInland;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.view.common.util.FlightMultiPriceSelectionManager;
import ctrip.android.flight.view.common.util.FlightUseCarRecordManager;
import ctrip.android.flight.viewmodel.FlightUseCarRecordCheckModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.viewmodel.common.model.FlightUseCarCouponInfoModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandConfirmInvoiceViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 国内确认单缓存beanModel
 *
 */
public class FlightOrderConfirmCacheBean extends FlightCacheBean {
    /**
     * 用xproduct组件的xModel进行数据传递
     */
    public ViewModel xModel;
    public boolean isXValid = false;

    /** x产品商品总价 */
    public Long mXProductAmount;
    /**整个页面的类型：单程，往返*/
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.OW;
    public boolean isMember = false;

    public String contactMobile = "";
    public FlightInlandConfirmInvoiceViewModel invoiceModel = new FlightInlandConfirmInvoiceViewModel();
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();
    public String gUID = "";
    public ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    public FlightOrderCouponInfoModel flightOrderCouponInfoModel = new FlightOrderCouponInfoModel();
    public String useCarCouponRemark = "";
    public String timeLimitSettingNote = "";
    public String timeLimitHintNote = "";
    /**
     * The {0} placeholder stays in the text; this bean never fills it in.
     */
    public String payExpiredNote = "请在{0}分钟内完成支付，超时订单将失效哦";

    public FlightConfirmUseCarGroupViewModelInterface useCarGroupViewModel;
    public FlightPayParamsModelForConfirmInland payParams = new FlightPayParamsModelForConfirmInland();
    public FlightDispatchParamsModelForConfirmInland dispatchParams = new FlightDispatchParamsModelForConfirmInland();
    public FlightPassengerParamsModelForConfirmInland passengerParams = new FlightPassengerParamsModelForConfirmInland();
    public FlightAmountParamsModelForConfirmInland amountParams = new FlightAmountParamsModelForConfirmInland();
    /** 用车来源类型：1 直接调度（无需用车地址），0 代叫 */
    public int useCarSourceType = 0;
    /** 确认页说明（按 noteType 取） */
    public ArrayList<FlightVerifyPageNoteInformationModel> noteList = new ArrayList<>();

    /**
     * Keys for the three values this bean stores in FlightShareprefUtil. Changing a key loses
     * whatever earlier runs stored under it.
     */
    private static final String KEY_LAST_DISPATCH_SWITCH = "key_flight_xproduct_dispatch_switch";
    private static final String KEY_LAST_POST_ADDRESS = "key_flight_xproduct_post_address";
    private static final String KEY_LAST_INVOICE_TITLE = "key_flight_xproduct_invoice_title";

    /** 售卖的X产品（接机、送机…） */
    public ArrayList<FlightOrderSellProductModel> XProductList = new ArrayList<>();
    /** X产品分组（1 接送机，2 多价格套餐） */
    public ArrayList<FlightConfirmXProductGroupViewModel> groupViewModelList = new ArrayList<>();
    public ArrayList<FlightXProductModel> flightXProductModelList = new ArrayList<>();
    public ArrayList<FlightMultiPricePackageViewModel> flightMultiPricePackageList = new ArrayList<>();
    /** 出发城市、到达城市用车 */
    public ArrayList<FlightUseCarViewModel> departCarList = new ArrayList<>();
    public ArrayList<FlightUseCarViewModel> arriveCarList = new ArrayList<>();
    /** 接机、送机 */
    public ArrayList<FlightUseCarViewModel> pickUpCarList = new ArrayList<>();
    public ArrayList<FlightUseCarViewModel> dropOffCarList = new ArrayList<>();
    public ArrayList<FlightUseCarCouponInfoModel> flightUseCarCouponInfoModelList = new ArrayList<>();
    /** 各用车、套餐的选中总价 */
    public int departCarPrice = 0;
    public int arriveCarPrice = 0;
    public int pickupPrice = 0;
    public int dropOffPrice = 0;
    public int multiPricePackagePrice = 0;
    /** 停车套餐交车时间 */
    public String parkHandOverTime = "";
    /** X产品报销凭证 */
    public boolean isNeedXProductInvoice = false;
    /** 是否选了用户常用航段 */
    public boolean isSelectUserFavoriteSegment = false;
    public String invoiceTitle = "";
    public long invoiceInfoID = 0;
    public CustomerAddressItemModel selectPostAddressModel = new CustomerAddressItemModel();
    /** 上次用车记录：是否存在、对本次航班是否仍有效 */
    public boolean isExistDepartHistory = false;
    public boolean departHistoryValid = false;
    public boolean isExistArriveHistory = false;
    public boolean arriveHistoryValid = false;
    public boolean isExistValidPickUp = false;
    public boolean pickUpHistoryValid = false;
    public boolean isExistValidDropOff = false;
    public boolean dropOffHistoryValid = false;
    /**
     * Check models last passed to the getLastCarList methods, which saveLastCarList stores with
     * the cars. Until those methods run, these are the empty lists created here.
     */
    private ArrayList<FlightUseCarRecordCheckModel> departCheckModels = new ArrayList<>();
    private ArrayList<FlightUseCarRecordCheckModel> arriveCheckModels = new ArrayList<>();
    private ArrayList<FlightUseCarRecordCheckModel> pickUpCheckModels = new ArrayList<>();
    private ArrayList<FlightUseCarRecordCheckModel> dropOffCheckModels = new ArrayList<>();

    public FlightOrderConfirmCacheBean() {
        // Field initializers have already run before this body, so the bus receiver gets a bean
        // whose lists and models already exist rather than being null.
        Bus.callData(null, "flightXProduct/setInlandConfirmPageXModel", new Object[]{this});
    }

    /**
     * The content of the first note of the given type, "" when there is none.
     */
    public String getNoteByType(int noteType) {
        // Scans noteList in order, skips null entries and returns the first match. For example,
        // types [2, 5, 2] with noteType 2 give the first note's content, which can itself be null.
        for (FlightVerifyPageNoteInformationModel note : noteList) {
            if (note != null && note.noteType == noteType) {
                return note.noteContent;
            }
        }
        return "";
    }

    /**
     * The title of the first note of the given type, "" when there is none.
     */
    public String getNoteTitleByType(int noteType) {
        // Uses the same scan as getNoteByType, so the title and content for one type come from the
        // same first matching note.
        for (FlightVerifyPageNoteInformationModel note : noteList) {
            if (note != null && note.noteType == noteType) {
                return note.noteTitle;
            }
        }
        return "";
    }

    /** 用车总价（本页所用的两侧用车） */
    public long getUseCarPrice() {
        // Casting the first term to long makes the whole sum long, so two prices of 2,000,000,000
        // add to 4,000,000,000 instead of wrapping to a negative number. multiPricePackagePrice is
        // not part of this sum.
        return (long) departCarPrice + arriveCarPrice + pickupPrice + dropOffPrice;
    }

    /**
     * Records the selected cars of every side, with the flights they were chosen for, for the next
     * confirm page.
     */
    public void saveLastCarList() {
        // Each side is saved with its own check models, so a later getLastCarList call can test
        // whether the cars still fit its flights.
        FlightUseCarRecordManager manager = FlightUseCarRecordManager.getInstance();
        FlightUseCarRecordManager.save(manager.getDepartCarRecord(), departCarList, departCheckModels);
        FlightUseCarRecordManager.save(manager.getArriveCarRecord(), arriveCarList, arriveCheckModels);
        FlightUseCarRecordManager.save(manager.getPickUpRecord(), pickUpCarList, pickUpCheckModels);
        FlightUseCarRecordManager.save(manager.getDropOffRecord(), dropOffCarList, dropOffCheckModels);
    }

    /**
     * Static, so the records can be cleared without a bean instance; all four sides are cleared
     * together.
     */
    public static void clearLastCarList() {
        FlightUseCarRecordManager manager = FlightUseCarRecordManager.getInstance();
        manager.clearDepartCarRecord();
        manager.clearArriveCarRecord();
        manager.clearPickUpRecord();
        manager.clearDropOffRecord();
    }

    /**
     * Takes the recorded depart / arrive city cars back into the lists when they were chosen for
     * the flights given now.
     */
    public void getLastCarListOnCityUseCar(ArrayList<FlightUseCarRecordCheckModel> departChecks, ArrayList<FlightUseCarRecordCheckModel> arriveChecks) {
        FlightUseCarRecordManager manager = FlightUseCarRecordManager.getInstance();
        // The checks are kept for saveLastCarList, which pairs them with whatever the lists hold
        // at save time.
        departCheckModels = departChecks;
        arriveCheckModels = arriveChecks;
        // Existence and validity are set independently. When the record is invalid, departCarList
        // keeps its current contents.
        isExistDepartHistory = !manager.getDepartCarRecord().isEmpty();
        departHistoryValid = FlightUseCarRecordManager.isValid(manager.getDepartCarRecord(), departChecks);
        if (departHistoryValid) {
            restoreCars(departCarList, manager.getDepartCarRecord());
        }
        isExistArriveHistory = !manager.getArriveCarRecord().isEmpty();
        arriveHistoryValid = FlightUseCarRecordManager.isValid(manager.getArriveCarRecord(), arriveChecks);
        if (arriveHistoryValid) {
            restoreCars(arriveCarList, manager.getArriveCarRecord());
        }
    }

    /**
     * Pick-up / drop-off counterpart of getLastCarListOnCityUseCar.
     */
    public void getLastCarListOnPickupDropOff(ArrayList<FlightUseCarRecordCheckModel> pickUpChecks, ArrayList<FlightUseCarRecordCheckModel> dropOffChecks) {
        FlightUseCarRecordManager manager = FlightUseCarRecordManager.getInstance();
        // As on the city side, the checks are kept for saving. An invalid record leaves the list
        // as it was, even when the existence flag is true.
        pickUpCheckModels = pickUpChecks;
        dropOffCheckModels = dropOffChecks;
        isExistValidPickUp = !manager.getPickUpRecord().isEmpty();
        pickUpHistoryValid = FlightUseCarRecordManager.isValid(manager.getPickUpRecord(), pickUpChecks);
        if (pickUpHistoryValid) {
            restoreCars(pickUpCarList, manager.getPickUpRecord());
        }
        isExistValidDropOff = !manager.getDropOffRecord().isEmpty();
        dropOffHistoryValid = FlightUseCarRecordManager.isValid(manager.getDropOffRecord(), dropOffChecks);
        if (dropOffHistoryValid) {
            restoreCars(dropOffCarList, manager.getDropOffRecord());
        }
    }

    /**
     * Empties the target first, so only recorded cars remain, then appends the clone() result of
     * each recorded car in record order.
     */
    private static void restoreCars(ArrayList<FlightUseCarViewModel> cars, FlightUseCarRecordManager.CarRecord record) {
        cars.clear();
        for (FlightUseCarViewModel car : record.carList) {
            cars.add(car.clone());
        }
    }

    /**
     * Restores the parking price item last chosen at this departure airport (as the package items
     * record it) as the packages' last selection.
     */
    public void getLastMultiPricePackage(String airportCode) {
        // With no stored selection for this airport, every package keeps its current last-selected
        // indices.
        FlightMultiPricePackagePriceItemModel lastItem = FlightMultiPriceSelectionManager.getInstance().getSelectedPackage(airportCode);
        if (lastItem == null) {
            return;
        }
        for (FlightMultiPricePackageViewModel packageModel : flightMultiPricePackageList) {
            for (int tab = 0; tab < packageModel.subPackagePriceList.size(); tab++) {
                ArrayList<FlightMultiPricePackagePriceItemModel> priceList = packageModel.subPackagePriceList.get(tab).priceList;
                for (int index = 0; index < priceList.size(); index++) {
                    // Both packageID and ruleID must match, and equals is called on the list
                    // item's values, so those two must be non-null. The scan does not stop at a
                    // match, so the last match in tab-then-index order wins. For example, matches
                    // at (0,1) and (2,0) leave tab 2, item 0.
                    if (priceList.get(index).packageID.equals(lastItem.packageID) && priceList.get(index).ruleID.equals(lastItem.ruleID)) {
                        packageModel.lastSelectedTabIndex = tab;
                        packageModel.lastSelectedItemIndex = index;
                    }
                }
            }
        }
    }

    public void saveLastXProductDispatchSwitchToRecord(boolean isChecked) {
        // The switch is stored as the text "true" or "false".
        FlightShareprefUtil.getIns().putString(KEY_LAST_DISPATCH_SWITCH, String.valueOf(isChecked));
    }

    /**
     * Returns the stored text unchanged; turning it back into a boolean is up to the caller.
     */
    public String getLastXProductDispatchSwitchToRecord() {
        return FlightShareprefUtil.getIns().getString(KEY_LAST_DISPATCH_SWITCH);
    }

    public void saveLastXProductPostAddress() {
        // The whole address model is stored as fastjson JSON under its key.
        FlightShareprefUtil.getIns().putString(KEY_LAST_POST_ADDRESS, JSON.toJSONString(selectPostAddressModel));
    }

    /**
     * Reads the last saved post address into selectPostAddressModel (an empty one when none was
     * saved) and returns it.
     */
    public CustomerAddressItemModel getLastXProductPostAddress() {
        String saved = FlightShareprefUtil.getIns().getString(KEY_LAST_POST_ADDRESS);
        CustomerAddressItemModel address = null;
        if (!StringUtil.emptyOrNull(saved)) {
            try {
                // A corrupt saved value throws, and it is caught and treated as no saved address.
                // The caller then gets an empty model rather than an exception.
                address = JSON.parseObject(saved, CustomerAddressItemModel.class);
            } catch (Exception e) {
                address = null;
            }
        }
        // The field is replaced as well, so a later saveLastXProductPostAddress writes back what
        // was read here.
        selectPostAddressModel = address != null ? address : new CustomerAddressItemModel();
        return selectPostAddressModel;
    }

    public void saveInvoiceTitle() {
        // Saves invoiceTitle as it is, so an empty title replaces a previously saved one.
        FlightShareprefUtil.getIns().putString(KEY_LAST_INVOICE_TITLE, invoiceTitle);
    }

    public String getLastXproductInvoiceTitle() {
        return FlightShareprefUtil.getIns().getString(KEY_LAST_INVOICE_TITLE);
    }

    @Override
    public void saveViewData(String viewModelName, FlightCacheBean viewModel) {
        // Only delegates to FlightCacheBean and adds no saving of its own.
        super.saveViewData(viewModelName, viewModel);
    }
}
