/*
 * Converts a product response into JSON lists for display, then holds the user's chosen products
 * and turns that choice into order, price and payment data. setPackageServiceList passes the
 * response through five loaders. Each builds a fresh JSONArray and swaps it in, and only the
 * package loader filters entries. updateSelectProduct later replaces the selection state (total
 * price, price detail rows, productList, specPassList and a logged JSON copy) from one JSON
 * object. The order, price and query methods read that selection state, so they reflect the latest
 * updateSelectProduct call. The static sSwitchMap is shared by all instances and emptied after
 * each full package load, so its entries must be in place before setPackageServiceList runs.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightBasicPackageSettingModel;
import ctrip.android.flight.business.global.model.FlightCreatOrderExtendInformationModel;
import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCarShipInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSaveAddValueProductInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlSaveAddValuePurchaseInfoModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightPackageSettingModel;
import ctrip.android.flight.business.global.model.PackageSettingInformationModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.common.model.JArrayViewModel;
import ctrip.android.flight.viewmodel.common.model.JObjectViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理服务商品
 */

public class FlightIntlFreeXProductModel extends ViewModel
{
    /**
     * Maps a packageTypeId to a value; loadPackageList skips any package whose mapped value is 4.
     * The map is static, so every instance sees the same entries, and a completed package load
     * clears it.
     */
    public static HashMap<Integer, Integer> sSwitchMap = new HashMap<>();
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    private String messageToken = "";
    /**
     * 获取商品信息列表供做入参使用
     */
    private JArrayViewModel packageList = new JArrayViewModel();

    /**
     * 保网保机专享显示列表信息
     */
    private JObjectViewModel specPassServiceInfo = new JObjectViewModel();

    /**
     * 获取区间信息列表
     */
    private JArrayViewModel segmentList = new JArrayViewModel();
    /**
     * 获取文描信息列表
     */
    private JArrayViewModel noteList = new JArrayViewModel();
    /**
     * 获取区域设置列表信息
     */
    private JArrayViewModel areaSettingList = new JArrayViewModel();
    /**
     * 获取无费带父集合
     */
    private JArrayViewModel freeZoneList = new JArrayViewModel();

    /**
     * 用户选中的产品信息
     */
    private JArrayViewModel productList = new JArrayViewModel();

    /**
     * 保降选中的专享产品信息
     */
    private JArrayViewModel specPassList = new JArrayViewModel();

    /**
     * Total price of the current selection. updateSelectProduct resets it to zero first, so a
     * selection with no totalPrice.priceValue yields an amount of 0.
     */
    private PriceType packagePrice = new PriceType();

    /**
     * Price rows built by parsePriceDetail from the selection's priceDetail array; cleared on
     * every updateSelectProduct call.
     */
    private ArrayList<FlightOrderPriceDetailModel> packageDetailList = new ArrayList<>();

    /**
     * Text copy of the last non-null selection JSON, returned by getData4Log; stays empty until a
     * selection arrives.
     */
    private String selectedProductJson = "";

    public String getMessageToken()
    {
        return messageToken;
    }

    /**
     * 设置messageToken
     */
    public void setMessageToken(String messgeToken)
    {
        messageToken = messgeToken;
    }

    public JSONArray getPackageList()
    {
        return packageList.getJSONArray();
    }

    public JSONArray getSegmentList()
    {
        return segmentList.getJSONArray();
    }

    public JSONArray getNoteList()
    {
        return noteList.getJSONArray();
    }

    public JSONArray getFreeZoneList()
    {
        return freeZoneList.getJSONArray();
    }

    public JSONArray getAreaSettingList()
    {
        return areaSettingList.getJSONArray();
    }

    /**
     * Rebuilds all five lists from one response. Each list is replaced as a whole, never merged
     * with earlier data. A null response leaves all five as they were.
     */
    public void setPackageServiceList(FlightIntlXProductProtoModel xProductResponse)
    {
        if (null == xProductResponse)
        {
            return;
        }
        /**获取产品信息列表*/
        loadPackageList(xProductResponse);
        /**获取区间信息列表*/
        loadSegmentList(xProductResponse);
        /**获取文描信息列表*/
        loadNoteList(xProductResponse);
        /**获取区域设置列表*/
        loadAreaSettingList(xProductResponse);
        /**获取免费带父集合*/
        loadFreeZoneList(xProductResponse);

    }

    public JSONObject getSpecPassServiceInfo()
    {
        return specPassServiceInfo.getJSONObject();
    }

    /**
     * Stores the JSON form of the model given, replacing any earlier spec pass info.
     */
    public void setSpecPassServiceInfo(FlightIntlCarShipInformationModel flightIntlCarShipInformationModel)
    {
        JSONObject carShipInformation = FlightCommUtil.jsonifyServiceModel(flightIntlCarShipInformationModel);
        specPassServiceInfo.setJSONObject(carShipInformation);
    }

    /**
     * Keeps only packages meant for this page and backed by a free-list entry of the same type, in
     * response order. Example: with pageType 0, flag map 5 (bit 1 set), no switch entry and a free
     * entry of the same type id, a package is kept; flag map 4 drops it.
     */
    private void loadPackageList(FlightIntlXProductProtoModel xProductResponse)
    {
        JSONArray jsonList = new JSONArray();
        // Any of these lists missing returns before packageList is replaced or sSwitchMap is
        // cleared, so both keep their earlier contents.
        if (null == xProductResponse || null == xProductResponse.packageList || null == xProductResponse.segmentList || null == xProductResponse.noteList)
        {
            return;
        }

        int length = xProductResponse.packageList.size();
        for (int i = 0; i < length; i++)
        {
            FlightIntlDetailPackageInformationModel flightIntlDetailPackageInformationModel = xProductResponse.packageList.get(i);
            // Null entries and any pageType other than 0 are dropped.
            if (null == flightIntlDetailPackageInformationModel
                    || null == flightIntlDetailPackageInformationModel.basicInfoModel
                    || flightIntlDetailPackageInformationModel.basicInfoModel.pageType != 0)
            {
                continue;
            }

            // containsKey is checked first so the unboxing in get never meets a missing key.
            if (sSwitchMap.containsKey(flightIntlDetailPackageInformationModel.basicInfoModel.packageTypeId)
                    && sSwitchMap.get(flightIntlDetailPackageInformationModel.basicInfoModel.packageTypeId) == 4)
            {
                continue;
            }

            // Despite its local name this holds packageFlagMap; only the lowest bit decides, so
            // odd values pass and even values are skipped.
            long packageTypeId = flightIntlDetailPackageInformationModel.basicInfoModel.packageFlagMap;
            if ((packageTypeId & 1) != 1)
            {
                continue;
            }

            // 只添加在免费列表中存在对应类型的产品
            boolean shouldAdd = false;
            // Linear scan of freeList for a matching packageTypeId; the first match is enough, so
            // duplicate free entries change nothing.
            Iterator<FlightFreeZoneInformationModel> it = xProductResponse.freeList.iterator();
            while (it.hasNext())
            {
                FlightFreeZoneInformationModel freeZinfomation = it.next();
                if (freeZinfomation.packageTypeId != flightIntlDetailPackageInformationModel.basicInfoModel.packageTypeId)
                {
                    continue;
                }
                shouldAdd = true;
                break;
            }

            if (shouldAdd)
            {
                JSONObject packageInfo = FlightCommUtil.jsonifyServiceModel(flightIntlDetailPackageInformationModel);
                try
                {
                    jsonList.put(packageInfo);
                }
                catch (Exception e)
                {
                    FlightLogUtil.logException("FlightIntlFreeXProductModel",e);
                }

            }

        }

        // The new array replaces the old one even when it is empty, so a response with no matching
        // packages clears the list.
        packageList.setJSONArray(jsonList);
        // Emptied after every full load, so switch entries apply to one response only and must be
        // set again before the next.
        sSwitchMap.clear();
    }

    /**
     * Copies every segment in order with no filtering; an empty segment list yields an empty
     * array.
     */
    private void loadSegmentList(FlightIntlXProductProtoModel xProductResponse)
    {
        JSONArray jsonList = new JSONArray();

        int length = xProductResponse.segmentList.size();
        for (int i = 0; i < length; i++)
        {
            FlightIntlSegmentInforModel flightIntlDetailPackageInformationModel = xProductResponse.segmentList.get(i);

            JSONObject packageInfo = FlightCommUtil.jsonifyServiceModel(flightIntlDetailPackageInformationModel);
            try
            {
                // Writes at index i, so the JSON array keeps the same positions as the source
                // list.
                jsonList.put(i, packageInfo);
            }
            catch (JSONException e)
            {
                FlightLogUtil.logException("FlightIntlFreeXProductModel",e);
            }


        }

        segmentList.setJSONArray(jsonList);
    }

    /**
     * Same one-to-one copy as the segment loader, for the note list.
     */
    private void loadNoteList(FlightIntlXProductProtoModel xProductResponse)
    {
        JSONArray jsonList = new JSONArray();

        int length = xProductResponse.noteList.size();
        for (int i = 0; i < length; i++)
        {
            FlightIntlNoteInformationModel flightIntlDetailPackageInformationModel = xProductResponse.noteList.get(i);

            JSONObject packageInfo = FlightCommUtil.jsonifyServiceModel(flightIntlDetailPackageInformationModel);
            try
            {
                jsonList.put(i, packageInfo);
            }
            catch (JSONException e)
            {
                FlightLogUtil.logException("FlightIntlFreeXProductModel",e);
            }


        }

        noteList.setJSONArray(jsonList);
    }

    /**
     * Same one-to-one copy, for the area setting list.
     */
    private void loadAreaSettingList(FlightIntlXProductProtoModel xProductResponse)
    {
        JSONArray jsonList = new JSONArray();

        int length = xProductResponse.areaSettingList.size();
        for (int i = 0; i < length; i++)
        {
            FlightIntlTagAreasetInformationModel flightIntlDetailPackageInformationModel = xProductResponse.areaSettingList.get(i);

            JSONObject packageInfo = FlightCommUtil.jsonifyServiceModel(flightIntlDetailPackageInformationModel);
            try
            {
                jsonList.put(i, packageInfo);
            }
            catch (JSONException e)
            {
                FlightLogUtil.logException("FlightIntlFreeXProductModel",e);
            }


        }

        areaSettingList.setJSONArray(jsonList);
    }

    /**
     * Same one-to-one copy, for the free list; this is the same list loadPackageList checks
     * packages against.
     */
    private void loadFreeZoneList(FlightIntlXProductProtoModel xProductResponse)
    {
        JSONArray jsonList = new JSONArray();

        int length = xProductResponse.freeList.size();
        for (int i = 0; i < length; i++)
        {
            FlightFreeZoneInformationModel flightIntlDetailPackageInformationModel = xProductResponse.freeList.get(i);

            JSONObject packageInfo = FlightCommUtil.jsonifyServiceModel(flightIntlDetailPackageInformationModel);
            try
            {
                jsonList.put(i, packageInfo);
            }
            catch (JSONException e)
            {
                FlightLogUtil.logException("FlightIntlFreeXProductModel",e);
            }


        }

        freeZoneList.setJSONArray(jsonList);
    }

    /**
     * Replaces the whole selection from one JSON object: total price, price rows, productList,
     * specPassList and the logged copy. Nothing from an earlier selection is merged in.
     */
    @SuppressWarnings("ConstantConditions")
    public void updateSelectProduct(JSONObject productInfoJson)
    {
        //总价信息
        packagePrice.priceValue = 0L;
        // Clearing before parsing keeps rows from a previous selection out of addPackageDetail and
        // addPaymentDetail.
        packageDetailList.clear();
        productList.setJSONArray(new JSONArray());

        // Reads totalPrice.priceValue; if either level is absent, price is null and packagePrice
        // stays at the zero set above.
        JSONObject totalPrice = FlightCommUtil.getFromJSON(productInfoJson, "totalPrice", JSONObject.class);
        Long price = FlightCommUtil.getFromJSON(totalPrice, "priceValue", Long.class);
        if (null != price)
        {
            packagePrice = new PriceType(price);
        }

        // Each element is cast to JSONObject; an element that fails the cast or parse is logged
        // and skipped, and the remaining rows are still added.
        JSONArray priceDetailArray = FlightCommUtil.getFromJSON(productInfoJson, "priceDetail", JSONArray.class);
        if (null != priceDetailArray)
        {
            int length = FlightCommUtil.getJArrayLength(priceDetailArray);
            for (int i = 0; i < length; i++)
            {
                FlightOrderPriceDetailModel detailModel;
                try
                {
                    detailModel = parsePriceDetail((JSONObject) priceDetailArray.get(i));
                    if (null != detailModel)
                    {
                        packageDetailList.add(detailModel);
                    }
                } catch (Exception e)
                {
                    FlightLogUtil.logException("FlightIntlFreeXProductModel",e);
                }

            }

        }

        // productList and specPassList take whatever getFromJSON returns for these keys; every
        // order and query method below reads these two arrays.
        JSONArray productListArray = FlightCommUtil.getFromJSON(productInfoJson, "productList", JSONArray.class);
        productList.setJSONArray(productListArray);

        JSONArray specPassArray = FlightCommUtil.getFromJSON(productInfoJson, "specPassList", JSONArray.class);
        specPassList.setJSONArray(specPassArray);
        // The logged copy is only refreshed for a non-null input, so a null call keeps the
        // previous text.
        if (null != productInfoJson)
        {
            selectedProductJson = productInfoJson.toString();
        }
    }

    /**
     * Builds one type-2 price row from a priceDetail entry. Name with info becomes the label
     * "name(info)", for example name "Insurance" and info "2" gives "Insurance(2)"; an empty or
     * null info gives just the name. Missing fields keep the model's defaults.
     */
    private FlightOrderPriceDetailModel parsePriceDetail(JSONObject jsonObject)
    {
        String name = FlightCommUtil.getFromJSON(jsonObject, "name", String.class);
        String price = FlightCommUtil.getFromJSON(jsonObject, "price", String.class);
        String count = FlightCommUtil.getFromJSON(jsonObject, "count", String.class);
        String info = FlightCommUtil.getFromJSON(jsonObject, "info", String.class);

        FlightOrderPriceDetailModel detailModel = new FlightOrderPriceDetailModel();
        detailModel.type = 2;
        if (null != name)
        {
            if (StringUtil.emptyOrNull(info))
            {
                detailModel.labelStr = name;
            }
            else
            {
                detailModel.labelStr = name + "(" + info + ")";
            }
        }
        if (null != price)
        {
            detailModel.valueStr = price;
        }
        if (null != count)
        {
            detailModel.countStr = count;
        }
        return detailModel;

    }

    /**
     * Amount in the PriceType's own unit, taken from the last totalPrice.priceValue; 0 when none
     * was given.
     */
    public long getPackageAmount()
    {
        return packagePrice.priceValue;
    }

    /**
     * 获取需要开发票的明细总价格
     */
    public long getNeedInvoicePackageAmount(ArrayList<String> invoicePackageTypeList)
    {
        // Adds totalPrice.priceValue of every product that is selected and whose type passes
        // ispackageTypeNeedInvoice against the given list. Example: two such products priced 100
        // and 250 give 350; unselected products or ones without a price add nothing. The running
        // total is an int.
        int needInvoiceAmount = 0;
        if (productList.getJSONArray() == null)
        {
            return needInvoiceAmount;
        }

        JSONArray jsonArray = productList.getJSONArray();
        int length = FlightCommUtil.getJArrayLength(jsonArray);
        for (int i = 0; i < length; i++)
        {
            JSONObject packageItem = FlightCommUtil.getFromJArray(jsonArray, i);
            Integer packageTypeId = FlightCommUtil.getFromJSON(packageItem, "packageTypeId", Integer.class);
            Boolean isSelect = FlightCommUtil.getFromJSON(packageItem, "isSelected", Boolean.class);
            //若选中&&可开发票 ,才计算总价
            if (null != packageTypeId && null != isSelect && isSelect && FlightCommUtil.ispackageTypeNeedInvoice(packageTypeId, invoicePackageTypeList))
            {
                JSONObject totalPrice = FlightCommUtil.getFromJSON(packageItem, "totalPrice", JSONObject.class);
                if (null != totalPrice)
                {
                    Long price = FlightCommUtil.getFromJSON(totalPrice, "priceValue", Long.class);
                    if (null != price)
                    {
                        needInvoiceAmount += price;
                    }
                }
            }
        }

        return needInvoiceAmount;
    }

    /**
     * The parameter shadows the field: this appends this model's price rows to the caller's list,
     * and does nothing when there are no rows or the list is null.
     */
    public void addPackageDetail(ArrayList<FlightOrderPriceDetailModel> packageDetailList)
    {
        if (this.packageDetailList.size() > 0 && packageDetailList != null)
        {
            packageDetailList.addAll(this.packageDetailList);
        }
    }

    /**
     * Adds one payment detail item per stored price row, after the items already in
     * subDetailInfoList; nothing happens when the target or its list is null.
     */
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel payOrderInfo)
    {
        if (null == payOrderInfo || null == payOrderInfo.subDetailInfoList)
        {
            return;
        }

        for (FlightOrderPriceDetailModel itemModel : packageDetailList)
        {
            PayOrderAdditionalDetailInfoModel item = new PayOrderAdditionalDetailInfoModel();
            item.name = itemModel.labelStr;
            // The value joins valueStr and countStr as they stand, with nothing between them.
            item.value = itemModel.valueStr + itemModel.countStr;
            payOrderInfo.subDetailInfoList.add(item);
        }
    }

    /**
     * Flattens the selection for order creation: one setting per sale entry of each selected
     * product. Example: a selected product with three packageSaleInfo entries gives three settings
     * that share its type, name and codes but carry their own passenger type, price and count.
     */
    public ArrayList<FlightBasicPackageSettingModel> getPackageInfoForOrder()
    {
        ArrayList<FlightBasicPackageSettingModel> result = new ArrayList<>();
        if (null == productList)
        {
            return result;
        }
        JSONArray parentPackageArray = productList.getJSONArray();
        int parenlength = FlightCommUtil.getJArrayLength(parentPackageArray);
        // Products whose isSelected is missing or false, and those without packageSaleInfo,
        // contribute no settings.
        for (int i = 0; i < parenlength; i++)
        {
            JSONObject parentPackage = FlightCommUtil.getFromJArray(parentPackageArray, i);
            Boolean isSelect = FlightCommUtil.getFromJSON(parentPackage, "isSelected", Boolean.class);
            //去掉没被选中的大项.
            if (null == isSelect || !isSelect)
            {
                continue;
            }
            JSONArray saleInfoArray = FlightCommUtil.getFromJSON(parentPackage, "packageSaleInfo", JSONArray.class);
            if (null == saleInfoArray)
            {
                continue;
            }
            int saleItemLength = FlightCommUtil.getJArrayLength(saleInfoArray);
            for (int j = 0; j < saleItemLength; j++)
            {
                JSONObject item = FlightCommUtil.getFromJArray(saleInfoArray, j);
                if (null == item)
                {
                    continue;
                }
                FlightBasicPackageSettingModel packageSetting = new FlightBasicPackageSettingModel();
                // Product-level fields are copied first and the sale entry's fields second; the
                // two fill different fields, so the order does not cause overwrites.
                fillPackageBasicInfo(packageSetting, parentPackage);
                fillPackagePriceInfo(packageSetting, item);
                result.add(packageSetting);
            }
        }
        return result;
    }

    /**
     * Copies product-level fields into the setting; each key that is absent leaves that field at
     * its default.
     */
    private void fillPackageBasicInfo(FlightBasicPackageSettingModel setting, JSONObject parentPackage)
    {

        Integer packageTypeId = FlightCommUtil.getFromJSON(parentPackage, "packageTypeId", Integer.class);
        if (null != packageTypeId)
        {
            setting.packageTypeId = packageTypeId;
        }

        // The JSON key read here is pageType, stored into the setting's pageType.
        Integer packageType = FlightCommUtil.getFromJSON(parentPackage, "pageType", Integer.class);
        if (null != packageType)
        {
            setting.pageType = packageType;
        }

        Integer packageSubType = FlightCommUtil.getFromJSON(parentPackage, "packageSubType", Integer.class);
        if (null != packageSubType)
        {
            setting.packageSubType = packageSubType;
        }

        String packageName = FlightCommUtil.getFromJSON(parentPackage, "packageName", String.class);
        if (null != packageName)
        {
            setting.packageName = packageName;
        }

        String packageID = FlightCommUtil.getFromJSON(parentPackage, "packageID", String.class);
        if (null != packageID)
        {
            setting.packageID = packageID;
        }

        String packageCode = FlightCommUtil.getFromJSON(parentPackage, "packageCode", String.class);
        if (null != packageCode)
        {
            setting.packageCode = packageCode;
        }

        String extendParams = FlightCommUtil.getFromJSON(parentPackage, "extendParams", String.class);
        if (null != extendParams)
        {
            setting.extendParams = extendParams;
        }

    }

    /**
     * Copies the per-passenger sale fields: passenger type, sale price and count.
     */
    private void fillPackagePriceInfo(FlightBasicPackageSettingModel setting, JSONObject saleInfo)
    {
        Integer passengerType = FlightCommUtil.getFromJSON(saleInfo, "passengerType", Integer.class);
        if (null != passengerType)
        {
            // Code 1 maps to Adult, 2 to Child, 3 to Baby, and any other number to NULL; a missing
            // passengerType leaves the field untouched.
            switch (passengerType)
            {
            case 1:
                setting.passengerType = BasicPassengerTypeEnum.Adult;
                break;

            case 2:
                setting.passengerType = BasicPassengerTypeEnum.Child;
                break;

            case 3:
                setting.passengerType = BasicPassengerTypeEnum.Baby;
                break;

            default:
                setting.passengerType = BasicPassengerTypeEnum.NULL;
                break;
            }
        }

        // The price is set only when salePrice.priceValue exists; otherwise the setting keeps its
        // default price.
        JSONObject saleJsonPrice = FlightCommUtil.getFromJSON(saleInfo, "salePrice", JSONObject.class);
        if (null != saleJsonPrice)
        {
            Long saleAmout = FlightCommUtil.getFromJSON(saleJsonPrice, "priceValue", Long.class);
            if (null != saleAmout)
            {
                setting.price = new PriceType(saleAmout);
            }

        }

        Integer count = FlightCommUtil.getFromJSON(saleInfo, "count", Integer.class);
        if (null != count)
        {
            setting.count = count;
        }

    }

    /**
     * Builds one setting per selected product, each listing the passenger guids from all its sale
     * entries. A selected product with no sale info or no guids is still added, with only its type
     * id and an empty detail list.
     */
    public ArrayList<FlightPackageSettingModel> getPackageSettingInfoForOrder()
    {
        ArrayList<FlightPackageSettingModel> result = new ArrayList<>();
        if (null == productList)
        {
            return result;
        }
        JSONArray parentPackageArray = productList.getJSONArray();
        int parenlength = FlightCommUtil.getJArrayLength(parentPackageArray);
        for (int i = 0; i < parenlength; i++)
        {
            JSONObject parentPackage = FlightCommUtil.getFromJArray(parentPackageArray, i);
            Boolean isSelect = FlightCommUtil.getFromJSON(parentPackage, "isSelected", Boolean.class);
            //去掉没被选中的大项.
            if (null == isSelect || !isSelect)
            {
                continue;
            }

            FlightPackageSettingModel packageSetting = new FlightPackageSettingModel();
            Integer packageTypeId = FlightCommUtil.getFromJSON(parentPackage, "packageTypeId", Integer.class);
            if (null != packageTypeId)
            {
                packageSetting.packageTypeId = packageTypeId;
            }

            JSONArray saleInfoArray = FlightCommUtil.getFromJSON(parentPackage, "packageSaleInfo", JSONArray.class);
            if (null != saleInfoArray)
            {
                int saleItemLength = FlightCommUtil.getJArrayLength(saleInfoArray);
                for (int j = 0; j < saleItemLength; j++)
                {
                    JSONObject item = FlightCommUtil.getFromJArray(saleInfoArray, j);
                    if (null == item)
                    {
                        continue;
                    }
                    /**填充passengerList数组信息*/
                    JSONArray passengerArray = FlightCommUtil.getFromJSON(item, "passengerList", JSONArray.class);
                    if (null != passengerArray)
                    {
                        int PassengerLength = FlightCommUtil.getJArrayLength(passengerArray);
                        // Guids are gathered across every sale entry of the product, so a
                        // passenger listed in two entries is added twice.
                        for (int l = 0; l < PassengerLength; l++)
                        {
                            JSONObject passengerObj = FlightCommUtil.getFromJArray(passengerArray, l);
                            if (passengerObj != null)
                            {
                                String detailinfo = FlightCommUtil.getFromJSON(passengerObj, "guid", String.class);
                                // Null or empty guids are skipped so each detail row carries a
                                // passenger id.
                                if (StringUtil.emptyOrNull(detailinfo))
                                {
                                    continue;
                                }
                                PackageSettingInformationModel temp = new PackageSettingInformationModel();
                                temp.detailinfo = detailinfo;
                                packageSetting.settingDetailList.add(temp);
                            }
                        }
                    }
                }
            }
            result.add(packageSetting);
        }
        return result;
    }

    /**
     * True as soon as any sale entry of any spec pass entry has isSelected true; entries without
     * packageSaleInfo and null sale entries are passed over.
     */
    public boolean isHasSelectSpecPassProduct()
    {
        boolean isSelected = false;

        if (specPassList == null)
        {
            return isSelected;
        }
        JSONArray specPassArray = specPassList.getJSONArray();
        int length = FlightCommUtil.getJArrayLength(specPassArray);
        for (int i = 0; i < length; i++)
        {
            JSONObject specPass = FlightCommUtil.getFromJArray(specPassArray, i);
            JSONArray saleInfoArray = FlightCommUtil.getFromJSON(specPass, "packageSaleInfo", JSONArray.class);
            if (saleInfoArray == null)
            {
                continue;
            }
            int saleInfoArrayLength = FlightCommUtil.getJArrayLength(saleInfoArray);
            for (int j = 0; j < saleInfoArrayLength; j++)
            {
                JSONObject subSpecPass = FlightCommUtil.getFromJArray(saleInfoArray, j);
                if (subSpecPass == null)
                {
                    continue;
                }
                Boolean subsubIsSelect = FlightCommUtil.getFromJSON(subSpecPass, "isSelected", Boolean.class);

                if (subsubIsSelect != null && subsubIsSelect)
                {
                    isSelected = true;
                    return isSelected;
                }

            }
        }

        return isSelected;

    }

    /**
     * True when a product with packageTypeId 998 is marked selected; the scan stops at the first
     * such product.
     */
    public boolean isHasSelectUseCarProduct()
    {
        boolean isHasSelectUseCarProduct = false;
        if (productList == null)
        {
            return isHasSelectUseCarProduct;
        }

        JSONArray allProductArray = productList.getJSONArray();
        int allProductArrayLength = FlightCommUtil.getJArrayLength(allProductArray);
        for (int i = 0; i < allProductArrayLength; i++)
        {
            JSONObject product = FlightCommUtil.getFromJArray(allProductArray, i);
            Integer packageTypeId = FlightCommUtil.getFromJSON(product, "packageTypeId", Integer.class);
            // The type id is checked before isSelected, so selected products of other types are
            // ignored.
            if (null != packageTypeId && packageTypeId == 998)
            {
                Boolean isSelect = FlightCommUtil.getFromJSON(product, "isSelected", Boolean.class);
                if (isSelect != null && isSelect)
                {
                    isHasSelectUseCarProduct = true;
                    break;
                }
            }
        }
        return isHasSelectUseCarProduct;
    }

    /**
     * Gathers a passenger's spec pass purchase: the names in upper case, the guid and each
     * selected product that has both productType and submitData. With no entry for the guid, the
     * result is an empty model rather than null.
     */
    public FlightIntlSaveAddValuePurchaseInfoModel getSpecPassOrderInfoForPerson(String guid)
    {
        FlightIntlSaveAddValuePurchaseInfoModel puc = null;
        if (specPassList == null)
        {
            return puc;
        }
        // The result is created before the search, so a caller gets an empty model when no entry
        // matches.
        puc = new FlightIntlSaveAddValuePurchaseInfoModel();
        JSONArray specPassArray = specPassList.getJSONArray();
        int length = FlightCommUtil.getJArrayLength(specPassArray);
        for (int i = 0; i < length; i++)
        {
            JSONObject specPass = FlightCommUtil.getFromJArray(specPassArray, i);
            String specPassGuid = FlightCommUtil.getFromJSON(specPass, "guid", String.class);
            // Only entries whose guid equals the given one are read; a null guid argument matches
            // nothing.
            if (specPassGuid == null || !specPassGuid.equals(guid))
            {
                continue;
            }
            String lastName = FlightCommUtil.getFromJSON(specPass, "lastName", String.class);
            String firstName = FlightCommUtil.getFromJSON(specPass, "firstName", String.class);
            JSONArray saleInfoArray = FlightCommUtil.getFromJSON(specPass, "packageSaleInfo", JSONArray.class);
            // The names are written before the sale info check, so a matching entry without
            // packageSaleInfo still sets them.
            puc.surName = lastName.toUpperCase();
            puc.givenName = firstName.toUpperCase();
            puc.passengerID = specPassGuid;

            // Without sale info the loop goes on, and a later entry with the same guid can
            // overwrite the names and add products.
            if (saleInfoArray == null)
            {
                continue;
            }
            int saleInfoArrayLength = FlightCommUtil.getJArrayLength(saleInfoArray);
            for (int j = 0; j < saleInfoArrayLength; j++)
            {
                JSONObject subSpecPass = FlightCommUtil.getFromJArray(saleInfoArray, j);
                if (subSpecPass == null)
                {
                    continue;
                }
                Boolean subsubIsSelect = FlightCommUtil.getFromJSON(subSpecPass, "isSelected", Boolean.class);
                Integer productType = FlightCommUtil.getFromJSON(subSpecPass, "productType", Integer.class);
                String submitData = FlightCommUtil.getFromJSON(subSpecPass, "submitData", String.class);
                // Sale entries missing isSelected, productType or submitData, or not selected, are
                // left out of the product list.
                if (subsubIsSelect != null && subsubIsSelect && productType != null && submitData != null)
                {
                    FlightIntlSaveAddValueProductInfoModel product = new FlightIntlSaveAddValueProductInfoModel();
                    product.productType = productType;
                    product.submitData = submitData;
                    puc.addValueProductList.add(product);
                }

            }

            // Returns after the first matching entry that has sale info, so later entries with the
            // same guid are not read.
            return puc;
        }
        return puc;
    }

    /**
     * Returns the last selection JSON text, or the empty string before any selection.
     */
    public String getData4Log()
    {
        return selectedProductJson;
    }

    /**
     * Same scan as isHasSelectUseCarProduct, for packageTypeId 21.
     */
    public boolean isHasSelectAirCheckInProduct()
    {
        boolean isHasSelectAirCheckInProduct = false;
        if (productList == null)
        {
            return isHasSelectAirCheckInProduct;
        }

        JSONArray allProductArray = productList.getJSONArray();
        int allProductArrayLength = FlightCommUtil.getJArrayLength(allProductArray);
        for (int i = 0; i < allProductArrayLength; i++)
        {
            JSONObject product = FlightCommUtil.getFromJArray(allProductArray, i);
            Integer packageTypeId = FlightCommUtil.getFromJSON(product, "packageTypeId", Integer.class);
            if (null != packageTypeId && packageTypeId == 21)
            {
                Boolean isSelect = FlightCommUtil.getFromJSON(product, "isSelected", Boolean.class);
                if (isSelect != null && isSelect)
                {
                    isHasSelectAirCheckInProduct = true;
                    break;
                }
            }
        }
        return isHasSelectAirCheckInProduct;
    }


    /**
     * Reads extendInfo from every product, selected or not, and writes both fields on each pass,
     * so the last product wins. Example: with three products, the result holds the third product's
     * extendType and extendParams.
     */
    public FlightCreatOrderExtendInformationModel getExtendInfoForOrder()
    {
        FlightCreatOrderExtendInformationModel flightCreatOrderExtendInformationModel = new FlightCreatOrderExtendInformationModel();
        JSONArray allProductArray = productList.getJSONArray();

        int allProductArrayLength = FlightCommUtil.getJArrayLength(allProductArray);
        for (int i = 0; i < allProductArrayLength; i++)
        {
            JSONObject product = FlightCommUtil.getFromJArray(allProductArray, i);
            JSONObject extendInfo = FlightCommUtil.getFromJSON(product, "extendInfo", JSONObject.class);
            Integer extendType = FlightCommUtil.getFromJSON(extendInfo, "extendType", Integer.class);
            String extendParams = FlightCommUtil.getFromJSON(extendInfo, "extendParams", String.class);
            // The values are assigned as returned by getFromJSON, with no null check, so a last
            // product without extendInfo also replaces values set by earlier products.
            flightCreatOrderExtendInformationModel.extendType = extendType;
            flightCreatOrderExtendInformationModel.extendParams = extendParams;
        }


        return flightCreatOrderExtendInformationModel;
    }
}
