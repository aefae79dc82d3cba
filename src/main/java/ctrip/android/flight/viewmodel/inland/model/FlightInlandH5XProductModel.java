/*
 * Holds the add-on product data passed to and from an embedded web page during an inland flight
 * booking, and reshapes it for the native order, coupon and payment code. setServiceList turns the
 * service-side package, segment and free-zone models into JSON arrays for the page.
 * updateSelectProduct stores the page's reply: a total price, price-detail rows and a product
 * list. The query methods below read that stored product list by keys such as packageSubType,
 * isSelected and packageSaleInfo, so they return empty or zero results until updateSelectProduct
 * has supplied one, and they follow the latest reply after that. A separate map keyed by package
 * type records which coupons are promoted on or bound to each package.
 */
package ctrip.android.flight.viewmodel.inland.model;

import android.support.annotation.NonNull;
import android.util.Pair;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandFreeZoneInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageDetailSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageNewInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSettingModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageUnselectInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.model.FlightXProductCouponViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.inland.manager.MemberRightsCallback;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.common.model.JArrayViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static ctrip.android.flight.util.FlightCommUtil.getFromJArray;
import static ctrip.android.flight.util.FlightCommUtil.getFromJSON;
import static ctrip.android.flight.util.FlightCommUtil.getJArrayLength;
import static ctrip.android.flight.util.FlightCommUtil.jsonifyServiceModel;

public class FlightInlandH5XProductModel extends ViewModel {

    /**
     * The three service arrays are rebuilt by setServiceList and are read back only through
     * getPackageList, getSegmentList and getFreeZoneList.
     */
    private JArrayViewModel packageList;
    private JArrayViewModel segmentList;
    private JArrayViewModel freeZoneList;

    private String messageToken;
    /**
     * Each updateSelectProduct zeroes this total, and it is replaced with a new PriceType only
     * when the reply carries totalPrice.priceValue.
     */
    private PriceType totalPrice;

    /**
     * There is one coupon record per package type, created on first use by
     * getOrCreateCouponViewModel. No code here removes entries; clearAllBindCoupon only resets the
     * coupon bound in each record.
     */
    private Map<Integer /* new package type */, FlightXProductCouponViewModel> couponViewModelMap;

    /**
     * This is the page's productList array, and nearly every query and conversion method below
     * reads it.
     */
    private JArrayViewModel selectedProductList;
    /**
     * Rows built from the reply's priceDetail array, later copied into order and payment detail
     * lists.
     */
    private ArrayList<FlightOrderPriceDetailModel> orderPriceDetailList;
    /**
     * Raw text of the last non-null reply passed to updateSelectProduct.
     */
    private String data4Log;

    /**
     * Gives every field an empty container, empty string or default PriceType, so the query
     * methods can run before any data arrives.
     */
    public FlightInlandH5XProductModel() {
        packageList = new JArrayViewModel();
        segmentList = new JArrayViewModel();
        freeZoneList = new JArrayViewModel();
        messageToken = "";
        couponViewModelMap = new HashMap<>();
        data4Log = "";
        totalPrice = new PriceType();
        selectedProductList = new JArrayViewModel();
        orderPriceDetailList = new ArrayList<>();
    }

    /**
     * Returns the record for the type, creating and storing a new one the first time that type is
     * seen. Promote and bind calls on the same type therefore change one shared object. For
     * example, promoteCoupon4Package(5, a) followed by bindCouponWithPackage(5, b, true) leaves a
     * single record that holds both a and b.
     */
    @NonNull
    private FlightXProductCouponViewModel getOrCreateCouponViewModel(int packageNewType) {
        FlightXProductCouponViewModel couponVM = couponViewModelMap.get(packageNewType);
        if (couponVM == null) {
            couponVM = new FlightXProductCouponViewModel();
            couponViewModelMap.put(packageNewType, couponVM);
        }
        return couponVM;
    }

    public void setMessageToken(String messageToken) {
        this.messageToken = messageToken;
    }

    public String getMessageToken() {
        return messageToken;
    }

    /**
     * Converts each list one element at a time with jsonifyServiceModel and replaces the stored
     * array. All three arguments must be non-null because size() is called on each. If one put
     * fails, it is logged and the loop goes on to the next element instead of abandoning the list.
     */
    public void setServiceList(ArrayList<FlightInlandPackageNewInformationModel> packageList, ArrayList<FlightInlandSegmentInforModel> segmentList, ArrayList<FlightInlandFreeZoneInformationModel> freeZoneList) {
        int packageCount = packageList.size();
        JSONArray packageJSONArray = new JSONArray();
        for (int i = 0; i < packageCount; ++i) {
            JSONObject packageObj = jsonifyServiceModel(packageList.get(i));
            try {
                // Putting at index i keeps each JSON position the same as its position in the
                // source list.
                packageJSONArray.put(i, packageObj);
            } catch (JSONException e) {
                LogUtil.e("FlightInlandH5XProductModel", "parseJSONSelectServiceList", e);
            }
        }
        this.packageList.setJSONArray(packageJSONArray);

        int segmentCount = segmentList.size();
        JSONArray segmentJSONArray = new JSONArray();
        for (int i = 0; i < segmentCount; ++i) {
            JSONObject segmentObj = jsonifyServiceModel(segmentList.get(i));
            try {
                segmentJSONArray.put(i, segmentObj);
            } catch (JSONException e) {
                LogUtil.e("FlightInlandH5XProductModel", "parseJSONSelectServiceList", e);
            }
        }
        this.segmentList.setJSONArray(segmentJSONArray);

        // All three arrays are rebuilt on every call, so an empty input list replaces the stored
        // array with an empty one.
        int freeZoneCount = freeZoneList.size();
        JSONArray freeZoneJSONArray = new JSONArray();
        for (int i = 0; i < freeZoneCount; ++i) {
            JSONObject freeZoneObj = jsonifyServiceModel(freeZoneList.get(i));
            try {
                freeZoneJSONArray.put(i, freeZoneObj);
            } catch (JSONException e) {
                LogUtil.e("FlightInlandH5XProductModel", "parseJSONSelectServiceList", e);
            }
        }
        this.freeZoneList.setJSONArray(freeZoneJSONArray);
    }

    /**
     * Clears the price, the detail rows and the product list first. A reply that lacks any of
     * these sections then leaves that section empty, rather than keeping data from the previous
     * reply.
     */
    public void updateSelectProduct(JSONObject json) {
        // Zeroing the existing object in place means a PriceType obtained earlier from
        // getTotalPrice also reads 0 afterwards. If the reply has priceValue, a new object
        // replaces this one below, and the old reference stays at 0.
        totalPrice.priceValue = 0L;
        orderPriceDetailList.clear();
        selectedProductList.setJSONArray(null);

        JSONObject totalPriceObj = getFromJSON(json, "totalPrice", JSONObject.class);
        Long priceValue = getFromJSON(totalPriceObj, "priceValue", Long.class);
        if (priceValue != null) {
            totalPrice = new PriceType(priceValue);
        }

        // Each priceDetail element becomes one row through parsePriceDetailModel. An element that
        // is not a JSONObject fails the cast, is logged and is skipped, and the remaining rows are
        // still read.
        JSONArray detailArray = getFromJSON(json, "priceDetail", JSONArray.class);
        if (detailArray != null) {
            int count = getJArrayLength(detailArray);
            for (int i = 0; i < count; ++i) {
                try {
                    JSONObject detailObj = (JSONObject) detailArray.get(i);
                    FlightOrderPriceDetailModel model = parsePriceDetailModel(detailObj);
                    if (model != null) {
                        orderPriceDetailList.add(model);
                    }
                } catch (Exception e) {
                    LogUtil.e("FlightInlandH5XProductModel", "updateSelectProduct", e);
                }
            }
        }

        // The productList array is stored exactly as getFromJSON returns it, and every later query
        // reads products from it by key.
        JSONArray arry = getFromJSON(json, "productList", JSONArray.class);
        selectedProductList.setJSONArray(arry);

        // A null reply leaves the previous log text in place.
        if (json != null) {
            data4Log = json.toString();
        }
    }

    /**
     * Pairs each product's packageSubType with its isSelected flag, in array order, and keeps
     * unselected products too. Products missing either key are dropped. For example,
     * [{packageSubType:3,isSelected:true},{packageSubType:7}] gives [(3,true)].
     */
    public ArrayList<Pair<Integer, Boolean>> getPackageSelectState() {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        ArrayList<Pair<Integer, Boolean>> list = new ArrayList<>();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            if (isSelected != null && packageSubType != null) {
                list.add(new Pair<>(packageSubType, isSelected));
            }
        }
        return list;
    }
    
    /**
     * Returns only the subtypes of selected products. If the array repeats a subtype, that subtype
     * appears once per selected occurrence.
     */
    public ArrayList<Integer> getSelectedPackageList() {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        ArrayList<Integer> list = new ArrayList<>();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            if (isSelected != null && packageSubType != null) {
                if (isSelected) {
                    list.add(packageSubType);
                }
            }
        }
        return list;
    }

    /**
     * Builds one clause per selected product whose packageClauseKey and packageClauseName are both
     * non-empty. The key becomes scriptKey and the name becomes clauseName.
     */
    public ArrayList<FlightProductClauseModel> parseSelectProductClause() {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        ArrayList<FlightProductClauseModel> list = new ArrayList<>();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            String packageClauseKey = getFromJSON(product, "packageClauseKey", String.class);
            String packageClauseName = getFromJSON(product, "packageClauseName", String.class);
            // The null checks come first because StringUtil.emptyOrNull is only consulted once all
            // three values exist. An empty string still excludes the product.
            if (isSelected != null && packageClauseKey != null && packageClauseName != null) {
                if (isSelected
                        && !StringUtil.emptyOrNull(packageClauseKey)
                        && !StringUtil.emptyOrNull(packageClauseName)) {
                    FlightProductClauseModel clause = new FlightProductClauseModel();
                    clause.clauseName = packageClauseName;
                    clause.scriptKey = packageClauseKey;
                    list.add(clause);
                }
            }
        }
        return list;
    }

    /**
     * Returns true at the first selected product whose subtype equals the delay-insurance enum
     * value. An unselected entry of that type does not count.
     */
    public boolean hasBuyDelayInsurance() {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            if (packageSubType != null && isSelected != null) {
                if (packageSubType == FlightPackageTypeEnum.FLIGHT_PACKAGE_DELAYINSURANCE.getValue() && isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same scan as hasBuyDelayInsurance, matched against the inland car-coupon enum
     * value.
     */
    public boolean hasBuyInlandUseCarCoupon() {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            if (packageSubType != null && isSelected != null) {
                if (packageSubType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INLANDUSECARCOUPON.getValue() && isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    public PriceType getTotalPrice() {
        return totalPrice;
    }

    /**
     * Builds one order price row with type fixed at 2. It copies name, price and count into
     * labelStr, valueStr and countStr when each is present; otherwise those fields keep whatever
     * the FlightOrderPriceDetailModel constructor gave them. It never returns null.
     */
    private FlightOrderPriceDetailModel parsePriceDetailModel(JSONObject detailObj) {
        String name = getFromJSON(detailObj, "name", String.class);
        String price = getFromJSON(detailObj, "price", String.class);
        String count = getFromJSON(detailObj, "count", String.class);
        FlightOrderPriceDetailModel model = new FlightOrderPriceDetailModel();
        model.type = 2;
        if (name != null) {
            model.labelStr = name;
        }
        if (price != null) {
            model.valueStr = price;
        }
        if (count != null) {
            model.countStr = count;
        }
        return model;
    }

    /**
     * Appends the stored rows to the caller's list and returns that same list. When there are no
     * rows, the argument is returned untouched, even if it is null.
     */
    public ArrayList<FlightOrderPriceDetailModel> addOrderPackageDetail(ArrayList<FlightOrderPriceDetailModel> models) {
        if (orderPriceDetailList.size() > 0) {
            models.addAll(orderPriceDetailList);
        }
        return models;
    }

    /**
     * Adds one payment sub-entry per stored row. The value joins valueStr and countStr, so "30"
     * and "x2" give "30x2". model.subDetailInfoList must already exist.
     */
    public void addPayPackageDetail(PayOrderAdditionalDetailInfoModel model) {
        for (FlightOrderPriceDetailModel pkgDetail : orderPriceDetailList) {
            PayOrderAdditionalDetailInfoModel sub = new PayOrderAdditionalDetailInfoModel();
            sub.name = pkgDetail.labelStr;
            sub.value = pkgDetail.valueStr + pkgDetail.countStr;
            model.subDetailInfoList.add(sub);
        }
    }

    public JSONArray getPackageList() {
        return this.packageList.getJSONArray();
    }

    public JSONArray getSegmentList() {
        return this.segmentList.getJSONArray();
    }

    public JSONArray getFreeZoneList() {
        return this.freeZoneList.getJSONArray();
    }

    /**
     * Orders products by a priority list supplied by the caller. Each string is parsed to an int,
     * with -1 as the fallback. Then, for each priority in turn, every product with that
     * packageSubType and a packageShortName is appended. isSelected is not checked. For example,
     * {"9","3"} over products [3:"A", 9:"B", 5:"C"] gives [(9,"B"),(3,"A")]. Type 5 is left out
     * because it is not listed, and a type listed twice appears twice.
     */
    public ArrayList<Pair<Integer, String>> checkTypedProduct(String[] packageArray) {
        // This local variable shadows the field of the same name, and the stored package array is
        // not touched here.
        ArrayList<Pair<Integer, String>> packageList = new ArrayList<>();
        int count = packageArray.length;
        int[] packagePrior = new int[count];
        for (int i = 0; i < count; ++i) {
            packagePrior[i] = StringUtil.toInt(packageArray[i], -1);
        }

        JSONArray jsonArray = selectedProductList.getJSONArray();
        ArrayList<Pair<Integer, String>> temp = new ArrayList<>();

        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            String shortName = getFromJSON(product, "packageShortName", String.class);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            if (shortName != null && packageSubType != null) {
                temp.add(new Pair<Integer, String>(packageSubType, shortName));
            }
        }

        for (int packageSubType : packagePrior) {
            for (Pair<Integer, String> p : temp) {
                // p.first is an Integer that is unboxed for this comparison with the int priority,
                // so the values are compared rather than object identity.
                if (p.first == packageSubType) {
                    packageList.add(new Pair<Integer, String>(p.first, p.second));
                }
            }
        }

        return packageList;
    }

    /**
     * Returns the short name of the first product with a matching subtype, whether or not it is
     * selected, and returns "" when none matches.
     */
    public String getPackageNameByType(int packageType) {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        String name = "";
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            // name is overwritten on every pass but returned only on a match. The final return is
            // therefore "", not the last name that was read.
            name = getFromJSON(product, "packageShortName", String.class);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            if (packageSubType != null && name != null) {
                if (packageSubType == packageType) {
                    return name;
                }
            }
        }
        return "";
    }

    /**
     * Counts the selected products whose subtype FlightCouponUtil.checkPackageTypeAndCouponType
     * accepts for this coupon's type. A null coupon gives 0.
     */
    public int calcCouponRefCountByPacakge(FlightAdditionalCouponViewModel coupon) {
        int count = 0;
        if (coupon != null) {
            {
                JSONArray jsonArray = selectedProductList.getJSONArray();
                int length = getJArrayLength(jsonArray);
                for (int i = 0; i < length; ++i) {
                    JSONObject product = getFromJArray(jsonArray, i);
                    Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
                    Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
                    if (packageSubType != null) {
                        if (isSelected != null && isSelected) {
                            if (FlightCouponUtil.checkPackageTypeAndCouponType(packageSubType, coupon.couponType)) {
                                ++count;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Passing no filter returns every complete sale-info row of every selected product.
     */
    public ArrayList<FlightInlandPackageSettingModel> parseOrderServiceList() {
        return parsePackageSettingList(null);
    }

    /**
     * Keeps only the rows whose product type the coupon applies to. parsePackageSettingList
     * already requires isSelected, so the result depends on the coupon-type check.
     * coupon.couponType is read once for each complete row.
     */
    public ArrayList<FlightInlandPackageSettingModel> parseConfirmServiceList(final FlightAdditionalCouponViewModel coupon) {
        return parsePackageSettingList(new PackageFilter() {
            @Override
            public boolean accept(JSONObject productObj, JSONObject packageObj) {
                Integer packageSubType = getFromJSON(productObj, "packageSubType", Integer.class);
                Boolean isSelected = getFromJSON(productObj, "isSelected", Boolean.class);
                if (packageSubType != null) {
                    if (isSelected != null && isSelected) {
                        return FlightCouponUtil.checkPackageTypeAndCouponType(packageSubType, coupon.couponType);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Collects packageString from each selected product that has one, in array order.
     */
    public ArrayList<String> parseSelectPackageStringList() {
        ArrayList<String> list = new ArrayList<>();
        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            String packageString = getFromJSON(product, "packageString", String.class);
            if (isSelected != null && packageString != null) {
                if (isSelected) {
                    list.add(packageString);
                }
            }
        }
        return list;
    }

    /**
     * Builds one setting for each selected product that has packageSubType, packageCategory and a
     * packageSaleInfo array. The setting lists the booking passengers named in each sale-info
     * entry's passengerList. A guid found among the given passengers produces a detail whose
     * detailinfo is that passenger's inforID when a member is logged in, or otherwise the
     * passenger's index in the list. For example, a guest booking with passengers [P0, P1] and an
     * entry naming P1 gives detailinfo "1". Null passengers give an empty list.
     */
    public ArrayList<FlightInlandPackageSettingInformationModel> createPackageSettingList(ArrayList<CtripPassengerModel> passengers) {
        ArrayList<FlightInlandPackageSettingInformationModel> list = new ArrayList<>();
        if (passengers != null) {
            // create a temporary id map
            Map<String, Integer> idMap = new HashMap<>();
            for (int i = 0, count = passengers.size(); i < count; ++i) {
                CtripPassengerModel passenger = passengers.get(i);
                // If two passengers share a guid, the later one replaces the earlier one in the
                // map.
                idMap.put(MemberRightsCallback.getPassengerGuid(passenger), CtripLoginManager.isMemberLogin() ? passenger.inforID : i);
            }

            {
                JSONArray jsonArray = selectedProductList.getJSONArray();
                int length = getJArrayLength(jsonArray);
                for (int i = 0; i < length; ++i) {
                    JSONObject product = getFromJArray(jsonArray, i);
                    Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
                    Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
                    Integer packageCategory = getFromJSON(product, "packageCategory", Integer.class);
                    JSONArray packageSaleInfo = getFromJSON(product, "packageSaleInfo", JSONArray.class);
                    if (isSelected != null && packageSaleInfo != null) {
                        if (packageSubType != null && packageCategory != null) {
                            if (isSelected) {
                                // The setting is added even when no guid matches, and its
                                // settingDetailList is then empty.
                                FlightInlandPackageSettingInformationModel setting = new FlightInlandPackageSettingInformationModel();
                                setting.packageTypeId = packageSubType;

                                // (1) sale info array
                                int len = getJArrayLength(packageSaleInfo);
                                for (int k = 0; k < len; ++k) {
                                    JSONObject saleInfo = getFromJArray(packageSaleInfo, k);
                                    JSONArray jPassengers = getFromJSON(saleInfo, "passengerList", JSONArray.class);
                                    if (jPassengers != null) {
                                        // (2) passenger info array
                                        for (int j = 0, len_1 = getJArrayLength(jPassengers); j < len_1; ++j) {
                                            JSONObject jPas = getFromJArray(jPassengers, j);
                                            String guid = getFromJSON(jPas, "guid", String.class);
                                            String extendString = getFromJSON(jPas, "extendString", String.class);
                                            if (guid != null) {
                                                Integer id = idMap.get(guid);
                                                // Guids that are not among the given passengers are
                                                // skipped without a trace.
                                                if (id != null) {
                                                    FlightInlandPackageDetailSettingInformationModel pds = new FlightInlandPackageDetailSettingInformationModel();
                                                    pds.detailinfo = id + "";
                                                    pds.extendString = extendString;

                                                    setting.settingDetailList.add(pds);
                                                }
                                            }
                                        }
                                    }
                                }

                                list.add(setting);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Sums totalPrice.priceValue over every sale-info entry of each selected product whose subtype
     * ispackageTypeNeedInvoice accepts against the given list. Missing prices add nothing. For
     * example, one qualifying product with entries of 3000 and 1500 gives 4500, and a missing
     * product array gives 0.
     */
    public long getNeedInvoicePackageAmount(ArrayList<String> needInoivcePackageList) {
        if (selectedProductList.getJSONArray() == null) {
            return 0;
        }

        int amount = 0;
        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class); // key is packageSubType not packageType
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            if (packageSubType == null || isSelected == null) {
                continue;
            }
            if (isSelected) {
                boolean needInvoice = FlightCommUtil.ispackageTypeNeedInvoice(packageSubType, needInoivcePackageList);
                if (needInvoice) {
                    JSONArray packageSaleInfo = getFromJSON(product, "packageSaleInfo", JSONArray.class);
                    if (packageSaleInfo != null) {
                        int len = getJArrayLength(packageSaleInfo);
                        for (int k = 0; k < len; ++k) {
                            JSONObject saleInfo = getFromJArray(packageSaleInfo, k);
                            JSONObject flightPriceType = getFromJSON(saleInfo, "totalPrice", JSONObject.class);
                            Long price = getFromJSON(flightPriceType, "priceValue", Long.class);
                            if (price != null) {
                                amount += price;
                            }
                        }
                    }
                }
            }
        }

        return amount;
    }

    /**
     * Returns the salePrice.priceValue of the first entry with passengerType 1 (the code
     * parsePackageSettingList maps to Adult) in any product of the given subtype. The product does
     * not have to be selected. It returns 0 when no such price exists.
     */
    public long findProductAdultPrice(int pakcageSubType) {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class); // key is packageSubType not packageType
            if (packageSubType != null) {
                if (packageSubType == pakcageSubType) {
                    JSONArray packageSaleInfo = getFromJSON(product, "packageSaleInfo", JSONArray.class);
                    if (packageSaleInfo != null) {
                        int len = getJArrayLength(packageSaleInfo);
                        for (int k = 0; k < len; ++k) {
                            JSONObject saleInfo = getFromJArray(packageSaleInfo, k);
                            Integer passengerType = getFromJSON(saleInfo, "passengerType", Integer.class);
                            if (passengerType != null && passengerType == 1) {
                                JSONObject flightPriceType = getFromJSON(saleInfo, "salePrice", JSONObject.class);
                                Long price = getFromJSON(flightPriceType, "priceValue", Long.class);
                                if (price != null) {
                                    return price;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Maps each selected subtype to the sum of totalPrice.priceValue over its sale-info entries.
     * For example, entries of 2000 and 2000 give 4000. A product with an empty sale-info array
     * maps to 0. If a subtype appears twice, the later product's sum replaces the earlier one.
     */
    public Map<Integer, Long> getSelectedPackageAmount() {
        Map<Integer, Long> packageAmountList = new HashMap<>();

        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class); // key is packageSubType not packageType
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            if (packageSubType == null || isSelected == null) {
                continue;
            }
            if (isSelected) {
                JSONArray packageSaleInfo = getFromJSON(product, "packageSaleInfo", JSONArray.class);
                if (packageSaleInfo != null) {
                    int len = getJArrayLength(packageSaleInfo);
                    long amount = 0;
                    for (int k = 0; k < len; ++k) {
                        JSONObject saleInfo = getFromJArray(packageSaleInfo, k);
                        JSONObject flightPriceType = getFromJSON(saleInfo, "totalPrice", JSONObject.class);
                        Long price = getFromJSON(flightPriceType, "priceValue", Long.class);
                        if (price != null) {
                            amount += price;
                        }
                    }
                    packageAmountList.put(packageSubType, amount);
                }
            }
        }

        return packageAmountList;
    }

    /**
     * Builds one record for each product that is explicitly unselected. Products missing
     * isSelected, packageSubType or packageSaleInfo are skipped. userSelecte defaults to 0 when it
     * is absent.
     */
    @NonNull
    public ArrayList<FlightInlandPackageUnselectInformationModel> parseServiceUnSelectPackageList() {
        ArrayList<FlightInlandPackageUnselectInformationModel> packageUnselectList = new ArrayList<>();
        JSONArray jsonArray = selectedProductList.getJSONArray();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            // The record is created before the skip checks, and a skipped product's record is
            // discarded.
            FlightInlandPackageUnselectInformationModel packageUnselectInformationModel = new FlightInlandPackageUnselectInformationModel();
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            Integer userSelect = getFromJSON(product, "userSelecte", Integer.class);
            JSONArray packageSaleInfo = getFromJSON(product, "packageSaleInfo", JSONArray.class);
            if (packageSubType == null || packageSaleInfo == null) {
                continue;
            }
            if (isSelected == null || isSelected) {
                continue;
            }
            if (userSelect == null) {
                userSelect = 0;
            }
            // Subtype 20 always gets a default PriceType and a count of 0. Other subtypes take
            // their values from the sale-info entries below.
            if (packageSubType == 20) {
                packageUnselectInformationModel.price = new PriceType();
                packageUnselectInformationModel.count = 0;
            } else {
                int len = getJArrayLength(packageSaleInfo);
                for (int k = 0; k < len; ++k) {
                    JSONObject saleInfo = getFromJArray(packageSaleInfo, k);
                    JSONObject salePriceType = getFromJSON(saleInfo, "salePrice", JSONObject.class);
                    Integer price = getFromJSON(salePriceType, "priceValue", Integer.class);
                    Integer minCount = getFromJSON(saleInfo, "minCount", Integer.class);
                    Integer passengerType = getFromJSON(saleInfo, "passengerType", Integer.class);
                    if (passengerType == null || price == null || minCount == null) {
                        continue;
                    }
                    // Only entries with passengerType 1 are used, and a later one overwrites an
                    // earlier one. If there is none, price and count keep the record's defaults.
                    if (passengerType == 1) {
                        packageUnselectInformationModel.count = minCount;
                        packageUnselectInformationModel.price = new PriceType(price);
                    }
                }
            }

            packageUnselectInformationModel.packageNewType = packageSubType;
            packageUnselectInformationModel.userSelecte = userSelect;
            packageUnselectList.add(packageUnselectInformationModel);
        }
        return packageUnselectList;
    }

    /**
     * Marks the package type as promoted and stores the coupon, leaving any coupon already bound
     * to that type unchanged.
     */
    public void promoteCoupon4Package(int newType, FlightAdditionalCouponViewModel couponModel) {
        FlightXProductCouponViewModel couponVM = getOrCreateCouponViewModel(newType);
        couponVM.isPromotionProduct = true;
        couponVM.promotedAdditionalCouponViewModel = couponModel;
    }

    /**
     * Replaces any coupon previously bound to this type and records in isAutoBindCoupon whether
     * the binding came from an automatic choice.
     */
    public void bindCouponWithPackage(int newType, FlightAdditionalCouponViewModel couponModel, boolean isAuto) {
        FlightXProductCouponViewModel couponVM = getOrCreateCouponViewModel(newType);
        couponVM.isAutoBindCoupon = isAuto;
        couponVM.bindAdditionalCouponViewModel = couponModel;
    }

    /**
     * For every record, clears isUse on the currently bound coupon object and then swaps in a new
     * empty coupon. Other holders of the old object therefore see it as unused. Promotion fields
     * and map keys stay as they are.
     */
    public void clearAllBindCoupon() {
        for (Map.Entry<Integer, FlightXProductCouponViewModel> couponVM : couponViewModelMap.entrySet()) {
            FlightXProductCouponViewModel model = couponVM.getValue();
            model.bindAdditionalCouponViewModel.isUse = false;

            // also clear
            model.bindAdditionalCouponViewModel = new FlightAdditionalCouponViewModel();
        }
    }

    /**
     * Matches by object identity, not equals. It returns the first record bound to that exact
     * coupon, or null. If one coupon is bound to two types, the record returned depends on HashMap
     * iteration order.
     */
    public FlightXProductCouponViewModel findBindInfoByCoupon(FlightAdditionalCouponViewModel couponModel) {
        FlightXProductCouponViewModel target = null;
        for (Map.Entry<Integer, FlightXProductCouponViewModel> entry : couponViewModelMap.entrySet()) {
            FlightXProductCouponViewModel value = entry.getValue();
            if (couponModel == value.bindAdditionalCouponViewModel) {
                target = value;
                break;
            }
        }
        return target;
    }

    public String getData4Log() {
        return data4Log;
    }

    /**
     * Emits one log object for each non-null product, holding packageSubType, packageShortName and
     * packageSwitchType ("Y" when selected, "N" otherwise). Missing source fields are left out, so
     * a product with none of them still adds {}. A missing product list gives an empty array.
     */
    public JSONArray getLogPackageList() {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        JSONArray logJsonArray = new JSONArray();
        if (jsonArray != null) {
            int length = getJArrayLength(jsonArray);
            for (int i = 0; i < length; ++i) {
                JSONObject product = getFromJArray(jsonArray, i);
                if (product != null) {
                    JSONObject logItem = new JSONObject();
                    Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
                    if (packageSubType != null) {
                        try {
                            logItem.put("packageSubType", (int)packageSubType);
                        } catch (JSONException e) {
                            FlightLogUtil.logException(this.getClass().getName(), e);
                        }
                    }
                    String shortName = getFromJSON(product, "packageShortName", String.class);
                    if (shortName != null) {
                        try {
                            logItem.put("packageShortName", shortName);
                        } catch (JSONException e) {
                            FlightLogUtil.logException(this.getClass().getName(), e);
                        }
                    }
                    Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
                    if (isSelected != null) {
                        String switchType = "N";
                        if (isSelected) {
                            switchType = "Y";
                        }
                        try {
                            logItem.put("packageSwitchType", switchType);
                        } catch (JSONException e) {
                            FlightLogUtil.logException(this.getClass().getName(), e);
                        }
                    }
                    try {
                        logJsonArray.put(logItem);
                    } catch (Exception e) {
                        FlightLogUtil.logException(this.getClass().getName(), e);
                    }
                }
            }
        }
        return logJsonArray;
    }

    /**
     * Called once per complete sale-info row, with the product and that row as packageObj.
     * Returning false drops the row from the result.
     */
    private interface PackageFilter {
        boolean accept(JSONObject productObj, JSONObject packageObj);
    }

    /**
     * Turns each complete sale-info row of each selected product into one
     * FlightInlandPackageSettingModel. Products that are unselected, have an empty sale-info array
     * or lack subtype, selection or sale info produce nothing. Rows missing a required field are
     * traced and skipped. Subtypes 20, 17 and 9/10 are handled differently below.
     */
    private ArrayList<FlightInlandPackageSettingModel> parsePackageSettingList(@Nullable PackageFilter filter) {
        JSONArray jsonArray = selectedProductList.getJSONArray();
        ArrayList<FlightInlandPackageSettingModel> list = new ArrayList<>();
        int length = getJArrayLength(jsonArray);
        for (int i = 0; i < length; ++i) {
            JSONObject product = getFromJArray(jsonArray, i);
            Integer packageSubType = getFromJSON(product, "packageSubType", Integer.class);
            Boolean isSelected = getFromJSON(product, "isSelected", Boolean.class);
            JSONArray packageSaleInfo = getFromJSON(product, "packageSaleInfo", JSONArray.class);
            Integer userSelect = getFromJSON(product, "userSelecte", Integer.class);

            // infoCount is computed before the null check, and it is only used once
            // packageSaleInfo has been confirmed non-null.
            int infoCount = getJArrayLength(packageSaleInfo);
            if (packageSubType != null && isSelected != null && packageSaleInfo != null) {
                if (isSelected && infoCount != 0) {
                    if (userSelect == null) {
                        userSelect = 0;
                    }
                    boolean isTypePriceFree = (packageSubType == 20);
                    boolean isType17 = (packageSubType == 17);
                    boolean isType9or10 = (packageSubType == 9 || packageSubType == 10);

                    // type 17 takes its extend params from the last note of type 3
                    String extendParamsForType17 = "";
                    // Every type-3 note overwrites the value. With notes [(3,"a"),(1,"b"),(3,"c")]
                    // the result is "c", and with no type-3 note it stays "".
                    if (isType17) {
                        JSONArray jNoteList = getFromJSON(product, "packageNoteList", JSONArray.class);
                        int noteCount = getJArrayLength(jNoteList);
                        for (int j = 0; j < noteCount; ++j) {
                            JSONObject jNote = getFromJArray(jNoteList, j);
                            Integer noteType = getFromJSON(jNote, "noteType", Integer.class);
                            String noteContent = getFromJSON(jNote, "noteContent", String.class);
                            if (noteType != null) {
                                if (noteContent != null) {
                                    if (noteType == 3) {
                                        extendParamsForType17 = noteContent;
                                    }
                                }
                            }
                        }
                    }

                    for (int j = 0; j < infoCount; ++j) {
                        JSONObject saleInfo = getFromJArray(packageSaleInfo, j);
                        Integer segmentNo = getFromJSON(saleInfo, "segmentNo", Integer.class);
                        String packageID = getFromJSON(saleInfo, "packageID", String.class);
                        String packageCode = getFromJSON(saleInfo, "packageCode", String.class);
                        String useStartTime = getFromJSON(saleInfo, "useStartTime", String.class);
                        String packageName = getFromJSON(saleInfo, "packageName", String.class);
                        Integer passengerType = getFromJSON(saleInfo, "passengerType", Integer.class);
                        Long price = getFromJSON(getFromJSON(saleInfo, "salePrice", JSONObject.class), "priceValue", Long.class);
                        Integer count = getFromJSON(saleInfo, "count", Integer.class);
                        Integer minCount = getFromJSON(saleInfo, "minCount", Integer.class);
                        Long totalPrice = getFromJSON(getFromJSON(saleInfo, "totalPrice", JSONObject.class), "priceValue", Long.class);
                        String ruleID = getFromJSON(saleInfo, "packageRuleID", String.class);
                        Integer quantity = getFromJSON(saleInfo, "quantity", Integer.class);
                        Integer packageFlag = getFromJSON(saleInfo, "packageFlag", Integer.class);
                        // packageFlag is optional and defaults to 0. useStartTime is optional as
                        // well and is used only for subtype 20.
                        if (packageFlag == null) {
                            packageFlag = 0;
                        }

                        // A row needs every listed field, plus at least one of count or minCount.
                        // A row that fails this check produces no setting and is only traced.
                        if (segmentNo != null &&
                                packageID != null &&
                                packageCode != null &&
                                packageName != null &&
                                passengerType != null &&
                                price != null &&
                                (count != null || minCount != null) && totalPrice != null &&
                                ruleID != null &&
                                quantity != null) {
                            // The filter sees only complete rows, so an incomplete row is traced
                            // even when the filter would have rejected it.
                            boolean validate = filter == null || filter.accept(product, saleInfo);
                            if (!validate) {
                                continue;
                            }
                            FlightInlandPackageSettingModel inlandSetting = new FlightInlandPackageSettingModel();
                            inlandSetting.segmentNo = segmentNo;
                            inlandSetting.packageNewType = packageSubType;
                            inlandSetting.packagePriceType = isTypePriceFree ? 1 : 0;
                            // The product's subtype goes into packageNewType, while packageSubType
                            // is always written as 0.
                            inlandSetting.packageSubType = 0;

                            BasicPassengerTypeEnum passengerTypeEnum = BasicPassengerTypeEnum.Unknow;
                            // For subtype 20, and for any code other than 1 to 4, the passenger
                            // type stays Unknow.
                            if (!isTypePriceFree) {
                                switch (passengerType) {
                                    case 1:
                                        passengerTypeEnum = BasicPassengerTypeEnum.Adult;
                                        break;
                                    case 2:
                                        passengerTypeEnum = BasicPassengerTypeEnum.Child;
                                        break;
                                    case 3:
                                        passengerTypeEnum = BasicPassengerTypeEnum.Baby;
                                        break;
                                    case 4: // exactly means old people
                                        passengerTypeEnum = BasicPassengerTypeEnum.Old;
                                        break;
                                }
                            }

                            inlandSetting.passengerType = passengerTypeEnum;
                            inlandSetting.packageID = packageID;
                            inlandSetting.packageCode = packageCode;
                            inlandSetting.ruleID = ruleID;
                            inlandSetting.packageName = packageName;
                            inlandSetting.packageFlag = packageFlag;
                            inlandSetting.currency = "";
                            inlandSetting.price = new PriceType(price);
                            // count takes priority over minCount. Count 2 with minCount 1 gives 2;
                            // count absent with minCount 1 gives 1.
                            inlandSetting.count = count != null ? count : minCount;
                            inlandSetting.userSelecte = userSelect;
                            // Subtype 20 also fills amount from totalPrice and the limit info,
                            // with useStartTime falling back to "". Subtype 17 takes the note
                            // collected earlier, and every other subtype, 9 and 10 included, uses
                            // ruleID.
                            if (isTypePriceFree) {
                                inlandSetting.amount = new PriceType(totalPrice);
                                inlandSetting.packageLimitInfoModel.useStartTime = useStartTime != null ? useStartTime : "";
                                inlandSetting.packageLimitInfoModel.quantity = quantity;
                                inlandSetting.extendParams = ruleID; // price free
                            } else if (isType17) {
                                inlandSetting.extendParams = extendParamsForType17;
                            } else if (isType9or10) {
                                inlandSetting.extendParams = ruleID;
                            } else {
                                inlandSetting.extendParams = ruleID;
                            }
                            list.add(inlandSetting);
                        } else {
                            // incomplete sale info: trace the raw data
                            try {
                                // Traces the whole raw row under a fixed event name. A failure
                                // while tracing is logged so the loop carries on with the next
                                // row.
                                Map<String, String> description = new HashMap<>();
                                description.put("content", saleInfo.toString());
                                CtripActionLogUtil.logTrace("dev_error_order_hybrid_data", description);
                            } catch (Exception e) {
                                FlightLogUtil.logException("FlightInlandH5XProductModel", e);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }
}
