/*
 * Converts add-on service package data for an international flight booking into JSON arrays for an
 * H5 page, then stores the page's selection response and answers order-building queries from it.
 * setServiceList turns a proto model's packages, segments and notes into JSON, filtering packages
 * by page type, category, the shared static switch map and, in the new-activity path, a
 * free-package list. updateSelectProduct replaces the total price, price detail lines, selected
 * product list and purchase limits in one pass. Every later query reads that stored productList,
 * so the queries see no selection data until updateSelectProduct has run. The static sSwitchMap is
 * shared by all instances; this class only reads it and clears it after each successful package
 * build.
 */
package ctrip.android.flight.viewmodel.global;

import android.util.Pair;

import ctrip.android.flight.business.global.model.FlightBasicPackageSettingModel;
import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.global.model.FlightPackageSettingModel;
import ctrip.android.flight.business.global.model.PackageSettingInformationModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.global.manager.FlightIntlXProductProxy;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.common.model.JArrayViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightIntlH5XProductModel extends ViewModel {

    /**
     * packageTypeId -> 开关类型；值为4的服务包不会放入服务包列表
     */
    public static HashMap<Integer,Integer> sSwitchMap = new HashMap<>();

    private String messageToken = "";
    /**
     * Holds the filtered service packages built by setServiceList; it is replaced as a whole on
     * each successful build.
     */
    private JArrayViewModel packageList = new JArrayViewModel();
    private JArrayViewModel segmentList = new JArrayViewModel();
    private JArrayViewModel noteList = new JArrayViewModel();
    /**
     * Product entries from the last updateSelectProduct response; every order, invoice and logging
     * query below walks this array and checks each entry's isSelected.
     */
    private JArrayViewModel productList = new JArrayViewModel();
    /**
     * Purchase-limit entries from the same response, matched by packageTypeId in queryProductInfo.
     */
    private JArrayViewModel limitList = new JArrayViewModel();
    /**
     * Reset to zero and then replaced on each updateSelectProduct, so it reflects only the most
     * recent response.
     */
    private PriceType totalPrice = new PriceType();
    /**
     * Price detail lines parsed from the response's priceDetail array; they are copied into order
     * and payment lists by addPackageDetail and addPaymentDetail.
     */
    private ArrayList<FlightOrderPriceDetailModel> priceDetailList = new ArrayList<>();
    /**
     * Raw text of the last non-null response; it is not reset when a later response is null.
     */
    private String dataForLog = "";

    public String getMessageToken() {
        return messageToken;
    }

    public void setMessageToken(String messageToken) {
        this.messageToken = messageToken;
    }

    /**
     * Each getter returns the array held by its JArrayViewModel, so it reflects the most recent
     * setServiceList call.
     */
    public JSONArray getPackageList() {
        return packageList.getJSONArray();
    }

    public JSONArray getSegmentList() {
        return segmentList.getJSONArray();
    }

    public JSONArray getNoteList() {
        return noteList.getJSONArray();
    }

    /**
     * The flag picks which package filter runs; segments and notes are rebuilt the same way in
     * both paths, after the packages.
     */
    public void setServiceList(FlightIntlXProductProtoModel protoModel, boolean newActivity) {
        if (!newActivity){
            buildPackageList(protoModel);
        }else {
            // 过滤免费服务包
            buildPackageListWithFreeFilter(protoModel);
        }

        buildSegmentList(protoModel);
        buildNoteList(protoModel);
    }

    /**
     * Keeps a package only when it has basic info, pageType 0, packageBigCategory 1, and its
     * packageTypeId is not mapped to 4 in sSwitchMap. For example, with sSwitchMap {12 -> 4, 15 ->
     * 1}, type 12 is dropped, type 15 is kept and type 20, being absent, is kept. If protoModel or
     * any of its three lists is null, neither packageList nor sSwitchMap is touched.
     */
    private void buildPackageList(FlightIntlXProductProtoModel protoModel) {
        JSONArray packageListJSONArray = new JSONArray();
        if (protoModel != null && protoModel.packageList != null
                && protoModel.segmentList != null && protoModel.noteList != null) {
            int packageListSize = protoModel.packageList.size();
            for (int i = 0; i < packageListSize; i++) {
                FlightIntlDetailPackageInformationModel packageModel = protoModel.packageList.get(i);
                // containsKey is tested first so that get is only unboxed for a present key;
                // unboxing the null from a missing key would throw.
                if (packageModel != null && packageModel.basicInfoModel != null
                        && packageModel.basicInfoModel.pageType == 0
                        && packageModel.packageBigCategory == 1
                        && (!sSwitchMap.containsKey(packageModel.basicInfoModel.packageTypeId)
                        || sSwitchMap.get(packageModel.basicInfoModel.packageTypeId) != 4)) {
                    JSONObject serviceModelJson = FlightCommUtil.jsonifyServiceModel(packageModel);
                    try {
                        packageListJSONArray.put(serviceModelJson);
                    } catch (Exception e) {
                        FlightLogUtil.logException("FlightIntlH5XProductModel", e);
                    }
                }
            }
            // The whole array is swapped in, so packages from an earlier build do not carry over.
            packageList.setJSONArray(packageListJSONArray);

            // 清空switch索引map
            sSwitchMap.clear();
        }
    }

    /**
     * Applies the same filter as buildPackageList, then also drops packages flagged as free whose
     * type appears in protoModel.freeList.
     */
    private void buildPackageListWithFreeFilter(FlightIntlXProductProtoModel protoModel) {
        JSONArray packageListJSONArray = new JSONArray();
        if (protoModel != null && protoModel.packageList != null
                && protoModel.segmentList != null && protoModel.noteList != null) {
            int packageListSize = protoModel.packageList.size();
            for (int i = 0; i < packageListSize; i++) {
                FlightIntlDetailPackageInformationModel packageModel = protoModel.packageList.get(i);
                if (packageModel != null && packageModel.basicInfoModel != null
                        && packageModel.basicInfoModel.pageType == 0
                        && packageModel.packageBigCategory == 1
                        && (!sSwitchMap.containsKey(packageModel.basicInfoModel.packageTypeId)
                        || sSwitchMap.get(packageModel.basicInfoModel.packageTypeId) != 4)) {
                    /**
                     * 过滤掉免费服务包
                     */
                    boolean isFilter = false;
                    // Only bit 0 of packageFlagMap triggers the free check. For example, a flag of
                    // 5 (binary 101) gives 5 & 1 = 1 and scans freeList, while 4 gives 0 and the
                    // package is kept even if its type is in freeList.
                    if ((packageModel.basicInfoModel.packageFlagMap & 1) == 1) {
                        for (FlightFreeZoneInformationModel free :
                                protoModel.freeList) {
                            // One matching packageTypeId anywhere in freeList is enough; the scan
                            // stops there and the outer loop skips the package.
                            if (free.packageTypeId == packageModel.basicInfoModel.packageTypeId) {
                                isFilter = true;
                                break;
                            }
                        }
                        if (isFilter) {
                            continue;
                        }
                    }
                    JSONObject serviceModelJson = FlightCommUtil.jsonifyServiceModel(packageModel);
                    try {
                        packageListJSONArray.put(serviceModelJson);
                    } catch (Exception e) {
                        FlightLogUtil.logException("FlightIntlH5XProductModel", e);
                    }
                }
            }
            // Clearing the map right after the build means the switch states apply only to this
            // build; a later build keeps every type unless the map is refilled.
            packageList.setJSONArray(packageListJSONArray);

            // 清空switch索引map
            sSwitchMap.clear();
        }
    }

    /**
     * Each segment is serialized with the same helper used for packages and written at its own
     * index, so the JSON order matches protoModel.segmentList.
     */
    private void buildSegmentList(FlightIntlXProductProtoModel protoModel) {
        JSONArray segmentListJSONArray = new JSONArray();
        for (int i = 0, s = protoModel.segmentList.size(); i < s; i++) {
            FlightIntlSegmentInforModel segment = protoModel.segmentList.get(i);
            JSONObject json = FlightCommUtil.jsonifyServiceModel(segment);
            // A failed put is logged and the loop goes on to the next segment.
            try {
                segmentListJSONArray.put(i, json);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlH5XProductModel", e);
            }
        }
        segmentList.setJSONArray(segmentListJSONArray);
    }

    /**
     * Mirrors buildSegmentList for the note list: same helper, same index-preserving put, same
     * log-and-continue on failure.
     */
    private void buildNoteList(FlightIntlXProductProtoModel protoModel) {
        JSONArray noteListJSONArray = new JSONArray();
        for (int i = 0, s = protoModel.noteList.size(); i < s; i++) {
            FlightIntlNoteInformationModel note = protoModel.noteList.get(i);
            JSONObject json = FlightCommUtil.jsonifyServiceModel(note);
            try {
                noteListJSONArray.put(i, json);
            } catch (JSONException e) {
                FlightLogUtil.logException("FlightIntlH5XProductModel", e);
            }
        }
        noteList.setJSONArray(noteListJSONArray);
    }


    /**
     * Clears the price, detail lines and product list first, so keys missing from this response
     * leave zero or empty values instead of stale ones.
     */
    public void updateSelectProduct(JSONObject response) {
        // The existing PriceType is zeroed in place; it is replaced only when the response carries
        // a priceValue. For example, {"totalPrice":{"priceValue":150}} sets 150, while a response
        // without totalPrice leaves 0.
        totalPrice.priceValue = 0;
        priceDetailList.clear();
        productList.setJSONArray(new JSONArray());

        JSONObject totalPriceJson = FlightCommUtil.getFromJSON(response, "totalPrice", JSONObject.class);
        Long totalPriceValue = FlightCommUtil.getFromJSON(totalPriceJson, "priceValue", Long.class);
        if (totalPriceValue != null) {
            totalPrice = new PriceType(totalPriceValue);
        }
        JSONArray priceDetail = FlightCommUtil.getFromJSON(response, "priceDetail", JSONArray.class);
        if (priceDetail != null) {
            int priceDetailLen = FlightCommUtil.getJArrayLength(priceDetail);
            for (int i = 0; i < priceDetailLen; i++) {
                try {
                    // An element that is not a JSONObject throws on the cast; the exception is
                    // logged and only that entry is skipped.
                    JSONObject priceDetailJson = (JSONObject) priceDetail.get(i);
                    FlightOrderPriceDetailModel item = parsePriceDetail(priceDetailJson);
                    if (item != null) {
                        priceDetailList.add(item);
                    }
                } catch (Exception e) {
                    FlightLogUtil.logException("FlightIntlH5XProductModel", e);
                }
            }
        }
        // Unlike priceDetail, the productList and limitList lookup results are stored without a
        // null check, and each replaces the previous array.
        JSONArray product = FlightCommUtil.getFromJSON(response, "productList", JSONArray.class);
        productList.setJSONArray(product);
        // 购买限制
        JSONArray limit = FlightCommUtil.getFromJSON(response, "limitList", JSONArray.class);
        limitList.setJSONArray(limit);

        // Kept for getData4Log; a null response leaves the previous text in place.
        if (response != null) {
            dataForLog = response.toString();
        }
    }

    /**
     * Builds one type-2 price line from string fields. For example, name "Baggage" with info
     * "20kg" gives the label "Baggage(20kg)", and an empty or null info gives just "Baggage". Any
     * field whose lookup is null keeps the model's default.
     */
    private FlightOrderPriceDetailModel parsePriceDetail(JSONObject item) {
        String name = FlightCommUtil.getFromJSON(item, "name", String.class);
        String price = FlightCommUtil.getFromJSON(item, "price", String.class);
        String count = FlightCommUtil.getFromJSON(item, "count", String.class);
        String info = FlightCommUtil.getFromJSON(item, "info", String.class);
        FlightOrderPriceDetailModel priceDetailModel = new FlightOrderPriceDetailModel();
        priceDetailModel.type = 2;
        if (null != name) {
            if (StringUtil.emptyOrNull(info)) {
                priceDetailModel.labelStr = name;
            }
            else {
                priceDetailModel.labelStr = name +"(" + info + ")";
            }
        }
        if (null != price) {
            priceDetailModel.valueStr = price;
        }
        if (null != count) {
            priceDetailModel.countStr = count;
        }

        return priceDetailModel;
    }

    /**
     * Returns (packageTypeId, isSelected) pairs in productList order for both selected and
     * unselected packages; entries lacking either key are skipped.
     */
    public ArrayList<Pair<Integer, Boolean>> getPackageSwitchState() {
        JSONArray allPackage = productList.getJSONArray();
        ArrayList<Pair<Integer, Boolean>> result = new ArrayList<>();
        int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
        for (int i = 0; i < allPackageLen; i++) {
            JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
            Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
            Integer packageId = FlightCommUtil.getFromJSON(pkg, "packageTypeId", Integer.class);
            if (isSelected == null || packageId == null) {
                continue;
            }
            result.add(new Pair<>(packageId, isSelected));
        }
        return result;
    }

    /**
     * Reads the total set by updateSelectProduct; it is 0 when the last response had no
     * totalPrice.priceValue.
     */
    public long getPackageAmount() {
        return totalPrice.priceValue;
    }

    /**
     * Sums totalPrice.priceValue over selected packages whose type
     * FlightCommUtil.ispackageTypeNeedInvoice accepts for supportInvoiceList. For example,
     * selected types 101 priced 3000 and 102 priced 2000, with only 101 accepted, give 3000.
     */
    public long getNeedInvoicePackageAmount(ArrayList<String> supportInvoiceList) {
        if (productList.getJSONArray() == null) {
            return 0;
        }

        JSONArray allPackage = productList.getJSONArray();
        // This local int shadows the totalPrice field, so the field is neither read nor changed
        // here.
        int totalPrice = 0;
        int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
        for (int i = 0; i < allPackageLen; i++) {
            JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
            Integer packageId = FlightCommUtil.getFromJSON(pkg, "packageTypeId", Integer.class);
            Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
            // Unselected packages and those missing an id or a selection flag add nothing.
            if (packageId == null || isSelected == null || !isSelected) {
                continue;
            }
            if (FlightCommUtil.ispackageTypeNeedInvoice(packageId, supportInvoiceList)) {
                JSONObject totalPriceObj = FlightCommUtil.getFromJSON(pkg, "totalPrice", JSONObject.class);
                if (totalPriceObj != null) {
                    Long totalPriceValue = FlightCommUtil.getFromJSON(totalPriceObj, "priceValue", Long.class);
                    if (totalPriceValue != null) {
                        totalPrice += totalPriceValue;
                    }
                }
            }
        }
        return totalPrice;
    }


    /**
     * Appends the stored price lines to the caller's list; it does nothing when there are no lines
     * or the list is null.
     */
    public void addPackageDetail(ArrayList<FlightOrderPriceDetailModel> orderPriceDetailList) {
        if (priceDetailList.size() > 0 && orderPriceDetailList != null) {
            orderPriceDetailList.addAll(priceDetailList);
        }
    }

    /**
     * Adds one sub-detail per stored price line to the caller's model. The value joins valueStr
     * and countStr with no separator, so "30" and "x2" become "30x2".
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel paymentDetailInfoModel) {
        if (paymentDetailInfoModel != null && paymentDetailInfoModel.subDetailInfoList != null) {
            for (FlightOrderPriceDetailModel sDetail :
                    priceDetailList) {
                PayOrderAdditionalDetailInfoModel durationDetailItem = new PayOrderAdditionalDetailInfoModel();
                durationDetailItem.name = sDetail.labelStr;
                durationDetailItem.value = sDetail.valueStr + sDetail.countStr;
                paymentDetailInfoModel.subDetailInfoList.add(durationDetailItem);
            }
        }
    }


    /**
     * Creates one model per sale-info entry of each selected package. A selected package with
     * adult and child entries yields two models that share basic info but differ in passenger
     * type, price and count. A selected package without packageSaleInfo yields none.
     */
    public ArrayList<FlightBasicPackageSettingModel> getPackageInfoForOrder() {
        ArrayList<FlightBasicPackageSettingModel> result = new ArrayList<>();
        if (productList != null){
            JSONArray allPackage = productList.getJSONArray();
            int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
            for (int i = 0; i < allPackageLen; i++) {
                JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
                Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
                if (isSelected == null || !isSelected) {
                    continue;
                }
                JSONArray packageSaleInfo = FlightCommUtil.getFromJSON(pkg, "packageSaleInfo", JSONArray.class);
                if (packageSaleInfo != null) {
                    int packageSaleInfoLen = FlightCommUtil.getJArrayLength(packageSaleInfo);
                    for (int j = 0; j < packageSaleInfoLen; j++) {
                        JSONObject saleInfo = FlightCommUtil.getFromJArray(packageSaleInfo, j);
                        if (saleInfo != null) {
                            FlightBasicPackageSettingModel model = new FlightBasicPackageSettingModel();
                            // Package-level fields are copied into each model before the per-entry
                            // passenger and price fields are added.
                            fillPackageBasicInfo(model, pkg);
                            fillPassengerPrice(model, saleInfo);
                            result.add(model);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies each package key that is present; a key whose lookup is null leaves the model's
     * default value.
     */
    private void fillPackageBasicInfo(FlightBasicPackageSettingModel model, JSONObject packageInfo) {
        Integer packageTypeId = FlightCommUtil.getFromJSON(packageInfo, "packageTypeId", Integer.class);
        if (packageTypeId != null) {
            model.packageTypeId = packageTypeId;
        }
        Integer pageType = FlightCommUtil.getFromJSON(packageInfo, "pageType", Integer.class);
        if (pageType != null){
            model.pageType = pageType;
        }
        Integer packageSubType = FlightCommUtil.getFromJSON(packageInfo, "packageSubType", Integer.class);
        if (packageSubType != null) {
            model.packageSubType = packageSubType;
        }
        String packageName = FlightCommUtil.getFromJSON(packageInfo, "packageName", String.class);
        if (packageName != null) {
            model.packageName = packageName;
        }
        String packageID = FlightCommUtil.getFromJSON(packageInfo, "packageID", String.class);
        if (packageID != null) {
            model.packageID = packageID;
        }
        String packageCode = FlightCommUtil.getFromJSON(packageInfo, "packageCode", String.class);
        if (packageCode != null) {
            model.packageCode = packageCode;
        }
        String extendParams = FlightCommUtil.getFromJSON(packageInfo, "extendParams", String.class);
        if (extendParams != null) {
            model.extendParams = extendParams;
        }
    }

    private void fillPassengerPrice(FlightBasicPackageSettingModel model, JSONObject saleInfo) {
        Integer passengerType = FlightCommUtil.getFromJSON(saleInfo, "passengerType", Integer.class);
        if (passengerType != null) {
            // Codes 1, 2 and 3 map to Adult, Child and Baby, and any other number maps to NULL. An
            // absent passengerType leaves the model's default untouched.
            switch (passengerType) {
                case 1:
                    model.passengerType = BasicPassengerTypeEnum.Adult;
                    break;
                case 2:
                    model.passengerType = BasicPassengerTypeEnum.Child;
                    break;
                case 3:
                    model.passengerType = BasicPassengerTypeEnum.Baby;
                    break;
                default:
                    model.passengerType = BasicPassengerTypeEnum.NULL;
                    break;
            }
        }
        // The price is taken from the nested salePrice.priceValue and set only when both levels
        // are present.
        JSONObject salePrice = FlightCommUtil.getFromJSON(saleInfo, "salePrice", JSONObject.class);
        if (salePrice != null) {
            Long priceValue = FlightCommUtil.getFromJSON(salePrice, "priceValue", Long.class);
            if (priceValue != null) {
                model.price = new PriceType(priceValue);
            }
        }
        Integer count = FlightCommUtil.getFromJSON(saleInfo, "count", Integer.class);
        if (count != null) {
            model.count = count;
        }
    }


    /**
     * Creates one model per selected package, even when no guid is found. Every non-empty
     * passenger guid from all its sale-info entries goes into settingDetailList. A guid listed
     * under two entries is added twice.
     */
    public ArrayList<FlightPackageSettingModel> getPackageSettingInfoForOrder() {
        ArrayList<FlightPackageSettingModel> result = new ArrayList<>();
        if (productList != null){
            JSONArray allPackage = productList.getJSONArray();
            int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
            for (int i = 0; i < allPackageLen; i++) {
                JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
                Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
                if (isSelected == null || !isSelected) {
                    continue;
                }
                FlightPackageSettingModel model = new FlightPackageSettingModel();
                Integer packageTypeId = FlightCommUtil.getFromJSON(pkg, "packageTypeId", Integer.class);
                if (packageTypeId != null){
                    model.packageTypeId = packageTypeId;
                }
                JSONArray packageSaleInfo = FlightCommUtil.getFromJSON(pkg, "packageSaleInfo", JSONArray.class);
                if (packageSaleInfo != null) {
                    int packageSaleInfoLen = FlightCommUtil.getJArrayLength(packageSaleInfo);
                    for (int j = 0; j < packageSaleInfoLen; j++) {
                        JSONObject saleInfo = FlightCommUtil.getFromJArray(packageSaleInfo, j);
                        if (saleInfo != null) {
                            JSONArray passengerList = FlightCommUtil.getFromJSON(saleInfo, "passengerList", JSONArray.class);
                            if (passengerList != null){
                                int passengerListLen = FlightCommUtil.getJArrayLength(passengerList);
                                for (int k = 0; k < passengerListLen; k++) {
                                    JSONObject passenger = FlightCommUtil.getFromJArray(passengerList, k);
                                    if (passenger != null) {
                                        String guid = FlightCommUtil.getFromJSON(passenger, "guid", String.class);
                                        // Empty or null guids are skipped so that no blank detail
                                        // entries reach the order.
                                        if (!StringUtil.emptyOrNull(guid)) {
                                            PackageSettingInformationModel infoModel = new PackageSettingInformationModel();
                                            infoModel.detailinfo = guid;
                                            model.settingDetailList.add(infoModel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result.add(model);
            }
        }
        return result;
    }


    /**
     * Returns true as soon as any product entry has isSelected true, and false for an empty list
     * or when nothing is selected.
     */
    public boolean isHasBuyProduct() {
        if (productList != null){
            JSONArray allPackage = productList.getJSONArray();
            int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
            for (int i = 0; i < allPackageLen; i++) {
                JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);

                Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
                if (isSelected != null && isSelected) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /// 将已购买的服务包中需要展示的发票抬头加入列表（去重）
    public
    void addInvoiceName(ArrayList<String> invoiceList) {
        // Modifies the caller's list in place, in productList order; a title already in the list
        // before the call is not added again.
        if (productList != null){
            JSONArray allPackage = productList.getJSONArray();
            int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
            for (int i = 0; i < allPackageLen; i++) {
                JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);

                Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
                if (isSelected == null || !isSelected) {
                    continue;
                }
                // Packages without invoiceInfo, or with a null invoiceName, contribute nothing.
                JSONObject invoiceInfo = FlightCommUtil.getFromJSON(pkg, "invoiceInfo", JSONObject.class);
                if (invoiceInfo != null) {
                    String invoiceTitle = FlightCommUtil.getFromJSON(invoiceInfo, "invoiceName", String.class);
                    if (invoiceTitle != null && !invoiceList.contains(invoiceTitle)) {
                        invoiceList.add(invoiceTitle);
                    }
                }
            }
        }
    }

    /**
     * True when any selected package's invoiceInfo has isShowAddress true; unselected packages are
     * ignored even if their flag is set.
     */
    public boolean isShowAddress() {
        if (productList == null){return false;}
        JSONArray allPackage = productList.getJSONArray();
        int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
        for (int i = 0; i < allPackageLen; i++) {
            JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
            Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
            if (isSelected == null || !isSelected) {
                continue;
            }
            JSONObject invoiceInfo = FlightCommUtil.getFromJSON(pkg, "invoiceInfo", JSONObject.class);
            if (invoiceInfo != null) {
                Boolean nIsShowAddress =  FlightCommUtil.getFromJSON(invoiceInfo, "isShowAddress", Boolean.class);
                if (nIsShowAddress != null && nIsShowAddress) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Same scan as isShowAddress, checking the isShowInvoiceTitle flag.
     */
    public boolean isShowInvoiceTitle() {
        if (productList == null){return false;}
        JSONArray allPackage = productList.getJSONArray();
        int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
        for (int i = 0; i < allPackageLen; i++) {
            JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
            Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
            if (isSelected == null || !isSelected) {
                continue;
            }

            JSONObject invoiceInfo = FlightCommUtil.getFromJSON(pkg, "invoiceInfo", JSONObject.class);
            if (invoiceInfo != null) {
                Boolean nIsShowInvoiceTitle =  FlightCommUtil.getFromJSON(invoiceInfo, "isShowInvoiceTitle", Boolean.class);
                if (nIsShowInvoiceTitle != null && nIsShowInvoiceTitle) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan again, checking isShowEmail; the first selected package with the flag true ends
     * the loop.
     */
    public boolean isShowEmail() {
        if (productList == null){return false;}
        JSONArray allPackage = productList.getJSONArray();
        int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
        for (int i = 0; i < allPackageLen; i++) {
            JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
            Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
            if (isSelected == null || !isSelected) {
                continue;
            }

            JSONObject invoiceInfo = FlightCommUtil.getFromJSON(pkg, "invoiceInfo", JSONObject.class);
            if (invoiceInfo != null) {
                Boolean nIsShowEmail = FlightCommUtil.getFromJSON(invoiceInfo, "isShowEmail", Boolean.class);
                if (nIsShowEmail != null && nIsShowEmail) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getData4Log() {
        return dataForLog;
    }


    /**
     * Finds the first product whose packageTypeId, read as a String, equals the argument and
     * builds a ProductInfo from it. The result is null when the argument is null or nothing
     * matches. It is also null, with a logged exception, when the match lacks packageName,
     * isSelected or packageSaleInfo.
     */
    public FlightIntlXProductProxy.ProductInfo queryProductInfo(String packageTypeId, List<CtripPassengerModel> selectedPassengerList, FlightIntlXProductProxy proxy) {
        FlightIntlXProductProxy.ProductInfo productInfo = null;
        if (packageTypeId != null){
            // 查找服务包
            JSONArray allPackage = productList.getJSONArray();
            int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
            for (int i = 0; i < allPackageLen; i++) {
                JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);

                // The id is read as a String so that it can be compared directly with the String
                // argument.
                String nPackageTypeId = FlightCommUtil.getFromJSON(pkg, "packageTypeId", String.class);

                if (!packageTypeId.equals(nPackageTypeId)) {
                    continue;
                }

                // 获取描述信息
                String packageName = FlightCommUtil.getFromJSON(pkg, "packageName", String.class);
                Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
                JSONArray packageSaleInfo = FlightCommUtil.getFromJSON(pkg, "packageSaleInfo", JSONArray.class);
                if (packageName == null || isSelected == null || packageSaleInfo == null) {
                    FlightLogUtil.logException("FlightIntlH5XProductModel#queryProductInfo", new Exception("Invalidate Hybrid Param"));
                    return null;
                }

                productInfo = new FlightIntlXProductProxy.ProductInfo();
                productInfo.packageName = packageName;
                productInfo.isSelected = isSelected;

                // 获取有效乘客列表
                if (selectedPassengerList != null) {
                    // The map is keyed by the proxy's guid for each selected passenger, so proxy
                    // must be non-null whenever selectedPassengerList is. If two passengers share
                    // a guid, the later one wins.
                    Map<String, CtripPassengerModel> map = new HashMap<>();
                    for (CtripPassengerModel passenger : selectedPassengerList) {
                        map.put(proxy.getPassengerGuid(passenger), passenger);
                    }
                    for (int j = 0, s = FlightCommUtil.getJArrayLength(packageSaleInfo); j < s; j++) {
                        JSONObject saleInfo = FlightCommUtil.getFromJArray(packageSaleInfo, j);
                        JSONArray passengerList = FlightCommUtil.getFromJSON(saleInfo, "passengerList", JSONArray.class);
                        // Valid passengers follow the sale-info order, and one listed under two
                        // sale entries is added twice; guids with no selected passenger are
                        // ignored.
                        for (int k = 0, len = FlightCommUtil.getJArrayLength(passengerList); k < len; k++) {
                            JSONObject passenger = FlightCommUtil.getFromJArray(passengerList, k);
                            String guid = FlightCommUtil.getFromJSON(passenger, "guid", String.class);
                            CtripPassengerModel model = map.get(guid);
                            if (model != null) {
                                productInfo.validPassengerList.add(model);
                            }
                        }
                    }
                }

                // 遍历列表找注意事项
                JSONArray noteList = FlightCommUtil.getFromJSON(pkg, "noteList", JSONArray.class);
                // Only note types 17 and 18 are used; if a type occurs twice, the later note's
                // content overwrites the earlier one.
                for (int j = 0, s = FlightCommUtil.getJArrayLength(noteList); j < s; j++) {
                    JSONObject note = FlightCommUtil.getFromJArray(noteList, j);
                    Integer noteType = FlightCommUtil.getFromJSON(note, "noteType", Integer.class);
                    String noteContent = FlightCommUtil.getFromJSON(note, "noteContent", String.class);
                    if (noteType == null || noteContent == null) {
                        continue;
                    }
                    if (noteType == 17) {
                        // 不参与优惠说明
                        productInfo.preposeNonDiscountAlert = noteContent;
                    } else if (noteType == 18) {
                        // 短标题
                        productInfo.detailShortName = noteContent;
                    }
                }

                // 遍历列表找购买限制
                JSONArray limitList = this.limitList.getJSONArray();
                int limitLen = FlightCommUtil.getJArrayLength(limitList);
                for (int j = 0; j < limitLen; j++) {
                    JSONObject limit = FlightCommUtil.getFromJArray(limitList, j);

                    String limitPackageTypeId = FlightCommUtil.getFromJSON(limit, "packageTypeId", String.class);

                    if (!packageTypeId.equals(limitPackageTypeId)) {
                        continue;
                    }
                    Boolean hasLimitedPsg = FlightCommUtil.getFromJSON(limit, "hasLimitedPsg", Boolean.class);
                    productInfo.hasLimitedPsg = (hasLimitedPsg != null && hasLimitedPsg);
                    break;
                }

                // Ends the search after the first matching package, so later duplicates of the
                // same type are never read.
                break;
            }
        }
        return productInfo;
    }

    /**
     * Builds a compact log summary per product: packageTypeId, packageName and packageSwitchType
     * "Y" or "N" from isSelected, each written only when present. For example,
     * {"packageTypeId":7,"packageName":"A","isSelected":true} becomes
     * {"packageTypeId":7,"packageName":"A","packageSwitchType":"Y"}.
     */
    public JSONArray getLogPackageList(){
        JSONArray allPackage = productList.getJSONArray();
        JSONArray allPackages = new JSONArray();
        if(allPackage!=null){
            int allPackageLen = FlightCommUtil.getJArrayLength(allPackage);
            for (int i = 0; i < allPackageLen; i++) {
                JSONObject pkg = FlightCommUtil.getFromJArray(allPackage, i);
                // Null product entries are skipped, while an entry with none of the three keys
                // still adds an empty object.
                if(pkg!=null){
                    JSONObject pkgTemp = new JSONObject();
                    Integer nPackageTypeId = FlightCommUtil.getFromJSON(pkg, "packageTypeId", Integer.class);
                    if(nPackageTypeId!=null){
                        try {
                            pkgTemp.put("packageTypeId",nPackageTypeId.intValue());
                        } catch (JSONException e) {
                            FlightLogUtil.logException(this.getClass().getName(),e);
                        }
                    }
                    String nPackageTypeName = FlightCommUtil.getFromJSON(pkg, "packageName", String.class);
                    if(nPackageTypeName!=null){
                        try {
                            pkgTemp.put("packageName",nPackageTypeName);
                        } catch (JSONException e) {
                            FlightLogUtil.logException(this.getClass().getName(),e);
                        }
                    }
                    Boolean isSelected = FlightCommUtil.getFromJSON(pkg, "isSelected", Boolean.class);
                    if(isSelected != null) {
                        String packageSwitchType = isSelected ? "Y" : "N";
                        try {
                            pkgTemp.put("packageSwitchType",packageSwitchType);
                        } catch (JSONException e) {
                            FlightLogUtil.logException(this.getClass().getName(),e);
                        }
                    }
                    try {
                        allPackages.put(pkgTemp);
                    } catch (Exception e) {
                        FlightLogUtil.logException(this.getClass().getName(),e);
                    }
                }
            }
        }

        // The result is an empty array when productList holds no array or no entries.
        return allPackages;
    }
}
