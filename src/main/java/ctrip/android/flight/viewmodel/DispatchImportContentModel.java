/*
 * Collects the delivery options offered for a flight order and fills them from one of three server
 * responses: an inland detail search, an inland delivery-type search, or an international delivery
 * search. Each fill method walks the response's delivery list. It sets the isSupportedFor flags,
 * records each delivery type's display name, and stores per-type site, note and encryption data in
 * maps keyed by EFlightDeliveryType. EMS entries also load activity offers into
 * dispatchActivityModelMap and pick a default, and airport pickup sites are split into departure
 * and arrival address lists. The getters only read those maps, so they return empty or null
 * results until a fill method has run.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Response;
import ctrip.android.flight.business.global.model.FlightIntlDeliveryInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlNewInvoiceInformationModel;
import ctrip.android.flight.business.inland.FlightDeliveryTypeSearchV2Response;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationExtendModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.android.flight.business.inland.model.FlightDeliveryPayInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.common.model.FlightDispatchSFViewModel;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchAdditionalViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fill methods only set the isSupportedFor flags to true and add or overwrite entries in the
 * type-keyed maps. deliveryEncryptionMap is the only map they clear first, and the two airport
 * pickup lists are replaced whole.
 */
public class DispatchImportContentModel implements Serializable {
    /* 以下为Model初始化已有的信息 */
    public boolean isSupportedForPJN = false;
    /**
     * Each flag starts false and is set to true when a response lists the matching type; AIR and
     * MRG also need a non-empty site list.
     */
    public boolean isSupportedForPJS = false;
    public boolean isSupportedForAIR = false;
    public boolean isSupportedForEMS = false;
    public boolean isSupportedForMRG = false;
    public boolean isSupportedForSF = false;
    /**
     * Overwritten with the EMS entry's sendFee whenever a response lists EMS; otherwise it stays
     * the empty PriceType created here.
     */
    public PriceType sendFeeForEMS = new PriceType();
    /** 营销活动、会员权益带来的免邮状态（transient：不进本 model 的序列化副本，下单读的是原件） */
    public transient FlightDispatchAdditionalViewModel flightDispatchAdditionalViewModel = new FlightDispatchAdditionalViewModel();
    /**
     * A TreeMap keyed by an enum iterates in the enum's declaration order, so activities come out
     * in a fixed order regardless of server order.
     */
    public Map<EFlightDispatchActivityType, DispatchActivityModel> dispatchActivityModelMap = new TreeMap<>();
    /**
     * Filled by setViewModelFromService when a response lists SF.
     */
    public FlightDispatchSFViewModel sfAddressModel = new FlightDispatchSFViewModel();
    /**
     * Filled from the first site only of an MRG entry.
     */
    public DispatchAddressModel mergeAddressModel = new DispatchAddressModel();

    /* 以下为现场取票地址信息 */
    public ArrayList<DispatchAddressModel> airGetAddressInDeliveryList_Depart = new ArrayList<>();
    /**
     * Rebuilt by fillAddressViewModelForAirGetDispatch, where each entry's addressName gets its
     * city name as a prefix.
     */
    public ArrayList<DispatchAddressModel> airGetAddressInDeliveryList_Arrive = new ArrayList<>();

    /**
     * Keyed by the decimal string of EFlightDeliveryType.getValue(), written through
     * saveDispatchTypeName and read by getDispatchNameWithType.
     */
    public HashMap<String, String> dipatchTypeNameDic = new HashMap<>();
    /**
     * Holds only PJN, PJS, EMS, MRG and SF entries, and is the source of the express dates and
     * remark template; AIR sites go to the pickup lists instead.
     */
    public Map<EFlightDeliveryType, FlightDispatchDeliverySiteViewModel> deliverySiteMap= new TreeMap<>();
    /**
     * One note model per listed delivery type, AIR included, written only by the two V2 fill
     * methods.
     */
    public Map<EFlightDeliveryType, FlightDispatchDeliveryNoteInfoViewModel> deliveryNoteInfoMap = new TreeMap<>();
    /**
     * Cleared at the start of each fill method, so it reflects only the most recent response.
     */
    public Map<EFlightDeliveryType, String> deliveryEncryptionMap = new HashMap<>();


    public InvoiceInfoViewModel invoiceInfoViewModel = new InvoiceInfoViewModel();   // 发票信息Model
    public ArrayList<FlightIntlNewInvoiceInformationModel> flightInvoiceInfoList = new ArrayList<>();
    /**
     * Set only when at least one supported activity was loaded; otherwise it keeps its previous
     * value, initially null.
     */
    public DispatchActivityModel defaultDispatchActivity;
    public String intlDispatchTitle = "";
    public String intlSubDispatchTitle = "";
    public String invoiceDialogTitle = "";
    public String invoiceDialogSecondTitle = "";
    public String invoiceUrl = "";
    public String dispatchCloseInvoiceInfo = "";
    public String dispatchOpenInvoiceInfo = "";
    public String dipatchEmailHint = "";
    public String dipatchCheckedEmailHint = "";
    public String personalTaxNOHint = "";
    public String companyTaxNOHint = "";
    public String governmentTaxNOHint = "请填写政府机关行政单位发票抬头";
    public String activityRemark = "";   // 活动备注，配送方式名称下另起一行显示

    /**
     *  按出发、到达城市把现场取票的站点拆分成两组地址
     */
    public void fillAddressViewModelForAirGetDispatch(ArrayList<FlightDeliverySiteV2Model> siteList, FlightCityModel departCity, FlightCityModel arriveCity) {
        ArrayList<FlightDeliverySiteV2Model> departSite = new ArrayList<>();
        ArrayList<FlightDeliverySiteV2Model> arriveSite = new ArrayList<>();

        departSite.clear();
        arriveSite.clear();

        // If either city is missing, both are replaced by fresh FlightCityModel instances, and the
        // check below admits sites only if those carry a city code.
        FlightCityModel departCity_a = null;
        FlightCityModel arriveCity_a = null;
        if (departCity == null || arriveCity == null) {
            departCity_a = new FlightCityModel();
            arriveCity_a = new FlightCityModel();
        } else {
            // A city is used as given when it already has a code or has no airport name to look it
            // up by; otherwise it is resolved from the local database by airport name, which may
            // yield null.
            if (!StringUtil.emptyOrNull(departCity.cityCode) || StringUtil.emptyOrNull(departCity.airportName)) {
                departCity_a = departCity;
            } else {
                departCity_a = FlightDBUtils.getFlightCityModelByStr(5, departCity.airportName);
            }

            if (!StringUtil.emptyOrNull(arriveCity.cityCode) || StringUtil.emptyOrNull(arriveCity.airportName)) {
                arriveCity_a = arriveCity;
            } else {
                arriveCity_a = FlightDBUtils.getFlightCityModelByStr(5, arriveCity.airportName);
            }
        }

        // Sites are sorted only when both cities resolved to a code; otherwise both lists end up
        // empty. Because sites are added only inside this block, departCity_a and arriveCity_a are
        // non-null whenever the loops below run.
        if (departCity_a != null && !StringUtil.emptyOrNull(departCity_a.cityCode) &&
                arriveCity_a != null && !StringUtil.emptyOrNull(arriveCity_a.cityCode)) {
            for (FlightDeliverySiteV2Model model : siteList) {
                // A site with no flag counts as a departure site, and a flag matching neither city
                // code drops the site. With codes SHA and PEK, flags sha, PEK, empty and CAN give
                // two departure sites and one arrival site, and the CAN site is dropped.
                if (!StringUtil.emptyOrNull(model.flag)) {
                    if (departCity_a.cityCode.equalsIgnoreCase(model.flag)) {
                        departSite.add(model);
                    } else if (arriveCity_a.cityCode.equalsIgnoreCase(model.flag)) {
                        arriveSite.add(model);
                    }
                } else {
                    departSite.add(model);
                }
            }
        }

        // New list objects rather than cleared old ones, so a caller still holding a previous list
        // keeps its old contents.
        airGetAddressInDeliveryList_Depart = new ArrayList<>();
        airGetAddressInDeliveryList_Arrive = new ArrayList<>();

        for (FlightDeliverySiteV2Model siteModel : departSite) {
            DispatchAddressModel viewModel = new DispatchAddressModel();
            viewModel.fillViewModelFromServiceModel(siteModel);
            // Prefixes the site name with its city, e.g. city X and site Terminal 2 become
            // X-Terminal 2.
            viewModel.addressName = departCity_a.cityName + "-" + viewModel.addressName;
            airGetAddressInDeliveryList_Depart.add(viewModel);
        }

        for (FlightDeliverySiteV2Model siteModel : arriveSite) {
            DispatchAddressModel viewModel = new DispatchAddressModel();
            viewModel.fillViewModelFromServiceModel(siteModel);
            viewModel.addressName = arriveCity_a.cityName + "-" + viewModel.addressName;
            airGetAddressInDeliveryList_Arrive.add(viewModel);
        }
    }



    /**
     * Builds one DispatchActivityModel per pay entry, giving default_string only to entries with
     * payType 0. It keeps the entries isSupportedActivity allows, then picks the default via
     * DispatchUtil from the response's defaultOption. The map is not cleared here, so activities
     * from earlier calls stay unless the same type replaces them.
     */
    public void setUpDispatchActivityInfoFromServer(FlightDeliveryInformationExtendModel extendModel, String default_string) {
            for (FlightDeliveryPayInformationModel payModel : extendModel.payList) {
                DispatchActivityModel activity = new DispatchActivityModel();
                activity.setViewModelWithServiceModel(payModel, extendModel.sendFee, payModel.payType == 0 ? default_string : "");
                if (isSupportedActivity(activity)) {
                    // Keyed by activityType, so a later pay entry of the same type replaces an
                    // earlier one.
                    dispatchActivityModelMap.put(activity.activityType, activity);
                }
            }

            // 只有在dispatchActivityModelMap非空的情况下才有defaultDispatchActivity
            if (dispatchActivityModelMap.size() > 0) {
                defaultDispatchActivity = DispatchUtil.getDefaultDispatchActivity(extendModel.defaultOption, dispatchActivityModelMap);
            }
    }

    /**
     * When no member is logged in, GIFTCARD_ACTIVITY, DIAMOND_ACTIVITY, BOSS_ACTIVITY and
     * GRADE_ACTIVITY are rejected. Every other type, and every type for a logged-in member, is
     * accepted.
     */
    private boolean isSupportedActivity(DispatchActivityModel model) {
        if (!CtripLoginManager.isMemberLogin()) {
            switch (model.activityType) {
                case GIFTCARD_ACTIVITY :
                case DIAMOND_ACTIVITY :
                case BOSS_ACTIVITY :
                case GRADE_ACTIVITY :
                    return false;
            }
        }
        return true;
    }


    /**
     * Reads an inland detail search response and ignores null or any other bean type. Only PJN and
     * EMS set flags here, and no site or note data is stored, but every kept entry still records
     * its name and encryption string.
     */
    public void fillDispatchViewModelFromServiceModleForInland(CtripBusinessBean serviceModle, String default_string) {
        if (serviceModle == null || !(serviceModle instanceof FlightDetailSearchV2Response)) return;
        FlightDetailSearchV2Response v2Response = (FlightDetailSearchV2Response) serviceModle;
        deliveryEncryptionMap.clear();

        // 填充serviceType
        for (FlightDefaultDeliveryInformationModel infoModel : v2Response.deliveryList) {
            // Entries with deliverySourceType 1 are skipped entirely, so no flag, name or
            // encryption string is recorded for them.
            if (infoModel.deliverySourceType == 1) continue;
            saveDispatchTypeName(infoModel);
            switch (infoModel.deliveryType) {
                case PJN : {
                    isSupportedForPJN = true;
                    break;
                }
                case EMS : {
                    isSupportedForEMS = true;
                    // Both the EMS fee and its activity offers come from the entry's
                    // extendInfoModel.
                    sendFeeForEMS = infoModel.extendInfoModel.sendFee;
                    setUpDispatchActivityInfoFromServer(infoModel.extendInfoModel, default_string);

                    break;
                }
            }

            // encryptionStr的赋值
            EFlightDeliveryType dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(infoModel.deliveryType);
            // Every kept entry stores its encryption string under the mapped type, including types
            // the switch above ignores.
            deliveryEncryptionMap.put(dispatchType, infoModel.encryptionStr);
        }
    }


    /**
     * Reads an inland delivery-type search response. It is the only fill method that handles AIR,
     * and it uses the two cities to split the pickup sites.
     */
    public void fillDispatchViewModelFromSerivceModelForInland(CtripBusinessBean serviceModle, String default_string, FlightCityModel departCity, FlightCityModel arriveCity) {
        if (serviceModle == null || !(serviceModle instanceof FlightDeliveryTypeSearchV2Response)) return;
        FlightDeliveryTypeSearchV2Response v2Response = (FlightDeliveryTypeSearchV2Response) serviceModle;

        deliveryEncryptionMap.clear(); // 清空现有的encryptionString数据

        // Returns after the clear, so an empty list leaves deliveryEncryptionMap empty while the
        // flags and other maps keep earlier data.
        if (v2Response.deliveryList == null || v2Response.deliveryList.isEmpty()) return;
        // 填充数据
        for (FlightDeliveryInformationV2Model v2Model : v2Response.deliveryList) {
            if (v2Model.deliverySourceType == 1) continue;
            saveDispatchTypeName(v2Model);
            switch (v2Model.deliveryType) {
                case PJN : {
                    isSupportedForPJN = true;
                    break;
                }
                case PJS : {
                    isSupportedForPJS = true;
                    break;
                }
                case EMS :  {
                    isSupportedForEMS = true;
                    sendFeeForEMS = v2Model.extendInfoModel.sendFee;
                    setUpDispatchActivityInfoFromServer(v2Model.extendInfoModel, default_string);
                    break;
                }
                case AIR : {
                    // AIR and MRG count as supported only when the entry carries at least one
                    // site.
                    if (v2Model.siteList != null && !v2Model.siteList.isEmpty()) {
                        isSupportedForAIR = true;
                        fillAddressViewModelForAirGetDispatch(v2Model.siteList, departCity, arriveCity);
                    }
                    break;
                }
                case MRG : {
                    if (v2Model.siteList != null && !v2Model.siteList.isEmpty()) {
                        isSupportedForMRG = true;
                        mergeAddressModel.fillViewModelFromServiceModel(v2Model.siteList.get(0), true);
                    }
                    break;
                }
                case SF : {
                    isSupportedForSF = true;
                    sfAddressModel.setViewModelFromService(v2Model);
                }
            }

            // 此处统一加入deliverySiteModel，之后获取速递数据，根据DispatchType来
            EFlightDeliveryType dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(v2Model.deliveryType);
            // The type-keyed maps are written after the switch, so a later entry of the same
            // delivery type overwrites an earlier one's site, note and encryption data.
            if (BasicDeliveryTypeEnum.PJN.equals(v2Model.deliveryType)
                    || BasicDeliveryTypeEnum.PJS.equals(v2Model.deliveryType)
                    || BasicDeliveryTypeEnum.EMS.equals(v2Model.deliveryType)
                    || BasicDeliveryTypeEnum.MRG.equals(v2Model.deliveryType)
                    || BasicDeliveryTypeEnum.SF.equals(v2Model.deliveryType)) {
                FlightDispatchDeliverySiteViewModel deliverySiteViewModel = new FlightDispatchDeliverySiteViewModel();
                deliverySiteViewModel.fillViewModelWithServiceModel(v2Model, dispatchType);
                deliverySiteMap.put(dispatchType, deliverySiteViewModel);

            }

            // 将deliveryNoteInfo的数据单独存储
            FlightDispatchDeliveryNoteInfoViewModel deliveryNoteInfoViewModel = new FlightDispatchDeliveryNoteInfoViewModel();
            deliveryNoteInfoViewModel.fillViewModelWithServiceModel(v2Model);
            deliveryNoteInfoMap.put(dispatchType, deliveryNoteInfoViewModel);

            deliveryEncryptionMap.put(dispatchType, v2Model.encryptionStr);
        }
    }


    /**
     * Reads an international delivery search response. Unlike the inland fills, it does not skip
     * deliverySourceType 1 and has no AIR case. EMS activities get an empty default string, so
     * payType 0 entries receive no default text.
     */
    public void fillDispatchViewModelFromSerivceModelForIntl(CtripBusinessBean serviceModel) {
        if (serviceModel == null || !(serviceModel instanceof IntlFlightDeliverySearchV2Response)) return;
        IntlFlightDeliverySearchV2Response intlResponse = (IntlFlightDeliverySearchV2Response)serviceModel;

        deliveryEncryptionMap.clear(); // 清空现有的encryptionString数据

        if (intlResponse.deliveryList == null || intlResponse.deliveryList.isEmpty()) return;
        for (FlightIntlDeliveryInformationModel intlInfo : intlResponse.deliveryList) {
            saveDispatchTypeName(intlInfo);
            switch (intlInfo.deliveryType) {
                case PJN: {
                    isSupportedForPJN = true;
                    break;
                }
                case EMS: {
                    isSupportedForEMS = true;
                    sendFeeForEMS = intlInfo.extendInfoModel.sendFee;
                    setUpDispatchActivityInfoFromServer(intlInfo.extendInfoModel, "");
                    break;
                }
                case  PJS : {
                    isSupportedForPJS = true;
                    break;
                }
                case MRG : {
                    // MRG needs a non-empty site list, and only its first site is used.
                    if (intlInfo.siteList != null && intlInfo.siteList.isEmpty() == false) {
                        isSupportedForMRG = true;
                        mergeAddressModel.fillViewModelFromServiceModel(intlInfo.siteList.get(0), true);
                    }
                    break;
                }
                case SF : {
                    isSupportedForSF = true;
                    sfAddressModel.setViewModelFromService(intlInfo);
                    break;
                }
            }

            EFlightDeliveryType dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(intlInfo.deliveryType);
            if (BasicDeliveryTypeEnum.PJN.equals(intlInfo.deliveryType)
                    || BasicDeliveryTypeEnum.PJS.equals(intlInfo.deliveryType)
                    || BasicDeliveryTypeEnum.EMS.equals(intlInfo.deliveryType)
                    || BasicDeliveryTypeEnum.MRG.equals(intlInfo.deliveryType)
                    || BasicDeliveryTypeEnum.SF.equals(intlInfo.deliveryType)) {
                FlightDispatchDeliverySiteViewModel deliverySiteViewModel = new FlightDispatchDeliverySiteViewModel();
                deliverySiteViewModel.fillViewModelWithServiceModel(intlInfo, dispatchType);
                deliverySiteMap.put(dispatchType, deliverySiteViewModel);
            }

            // 将deliveryNoteInfo的数据单独存储
            FlightDispatchDeliveryNoteInfoViewModel deliveryNoteInfoViewModel = new FlightDispatchDeliveryNoteInfoViewModel();
            deliveryNoteInfoViewModel.fillViewModelWithServiceModel(intlInfo);
            deliveryNoteInfoMap.put(dispatchType, deliveryNoteInfoViewModel);

            // 添加encryptionString
            deliveryEncryptionMap.put(dispatchType, intlInfo.encryptionStr);
        }
    }


    /**
     * Extracts the type and name from any of the three delivery bean classes, while other classes
     * leave the type at NULL and store nothing. For example, a type whose getValue() is 3 with
     * name Express is stored under the key "3".
     */
    private void saveDispatchTypeName(CtripBusinessBean infoModel) {
        if (infoModel == null) return;
        EFlightDeliveryType dispatchType = EFlightDeliveryType.NULL;
        String dispatchTypeName = null;
        if (infoModel instanceof FlightDefaultDeliveryInformationModel) {
            FlightDefaultDeliveryInformationModel deliveryModel = (FlightDefaultDeliveryInformationModel)infoModel;
            dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(deliveryModel.deliveryType);
            dispatchTypeName = deliveryModel.deliveryName;
        } else if (infoModel instanceof FlightDeliveryInformationV2Model) {
            FlightDeliveryInformationV2Model deliveryModel = (FlightDeliveryInformationV2Model)infoModel;
            dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(deliveryModel.deliveryType);
            dispatchTypeName = deliveryModel.deliveryName;
        } else if (infoModel instanceof FlightIntlDeliveryInformationModel) {
            FlightIntlDeliveryInformationModel deliveryModel = (FlightIntlDeliveryInformationModel)infoModel;
            dispatchType = DispatchUtil.transDispatchTypeEnumFromBasicDeliveryType(deliveryModel.deliveryType);
            dispatchTypeName = deliveryModel.deliveryName;
        }

        // Skips null or NULL types and empty names, so a name stored earlier for that type
        // survives.
        if (dispatchType == null || dispatchType.equals(EFlightDeliveryType.NULL) || StringUtil.isEmpty(dispatchTypeName)) return;
        setDipatchTypeNameForKey("" + dispatchType.getValue(), dispatchTypeName);
    }


    /* 配送名称可变，按配送类型从dipatchTypeNameDic中取 */
    public String getDispatchNameWithType(EFlightDeliveryType dispatchType) {
        String dispatchName = "";
        if (dispatchType == null) {
            // 默认为空
        } else if (dipatchTypeNameDic == null || dipatchTypeNameDic.isEmpty()) {
            // 默认为空
        } else {
            // Returns null rather than "" when the map has entries but none for this type.
            dispatchName = dipatchTypeNameDic.get(String.valueOf(dispatchType.getValue()));
        }
        return dispatchName;
    }


    /**
     * Ignores an empty key or value, leaving any existing name unchanged.
     */
    public void setDipatchTypeNameForKey(String key, String value) {
        if (StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) return;
        if (dipatchTypeNameDic == null) {
            dipatchTypeNameDic = new HashMap<>();
        } else {
            dipatchTypeNameDic.put(key, value);
        }
    }

    /* 未找到对应优惠活动时返回空字符串 */
    public String getDispatchActivityDesByActivityType(EFlightDispatchActivityType type) {
        String desc = "";
        if (dispatchActivityModelMap == null || dispatchActivityModelMap.isEmpty() || !dispatchActivityModelMap.containsKey(type)) {
        } else {
            DispatchActivityModel activityModel = dispatchActivityModelMap.get(type);
            desc = activityModel.activityDescription;
        }
        return desc;
    }

    /**
     * Returns a fresh empty note model for a null type or an empty map. Otherwise it returns the
     * map entry, which is null when that type was never filled.
     */
    public FlightDispatchDeliveryNoteInfoViewModel getDeliveryNoteInfoByDispatchType(EFlightDeliveryType type) {
        FlightDispatchDeliveryNoteInfoViewModel noteInfoViewModel = new FlightDispatchDeliveryNoteInfoViewModel();
        if (type == null || deliveryNoteInfoMap == null || deliveryNoteInfoMap.isEmpty()) return noteInfoViewModel;
        return deliveryNoteInfoMap.get(type);
    }


    /**
     * Shared lookup for the date and remark getters; returns null when the type has no site entry.
     */
    private FlightDispatchDeliverySiteViewModel getDeliverySiteByType(EFlightDeliveryType type) {
        if (type == null || deliverySiteMap == null || deliverySiteMap.isEmpty()) return null;
        return deliverySiteMap.get(type);
    }

    /**
     * eMerge uses the site's default express date, and every other type falls back to its express
     * start date. Both yield "" when no site exists for the type.
     */
    public String getDefaultDispatchDateByDeliveryType(EFlightDeliveryType type) {
        String defaultDispatchDate = "";
        if (type == null) {
            // 不做操作
        } else if (type.equals(EFlightDeliveryType.eMerge)) {
            FlightDispatchDeliverySiteViewModel deliverySiteViewModel = getDeliverySiteByType(type);
            defaultDispatchDate = deliverySiteViewModel == null ? "" : deliverySiteViewModel.getDefaultExpressDate();
        } else {
            defaultDispatchDate = getExpressStartDateByDispatchType(type);
        }

        return defaultDispatchDate;
    }

    /**
     * Reads the site's express start date, giving "" for a null type or a type with no site entry.
     */
    public String getExpressStartDateByDispatchType(EFlightDeliveryType type) {
        String expressStartDate = "";
        if (type == null) {
            // 不做操作
        } else {
            FlightDispatchDeliverySiteViewModel deliverySiteViewModel = getDeliverySiteByType(type);
            expressStartDate = deliverySiteViewModel == null ? "" : deliverySiteViewModel.getExpressStartDate();
        }

        return expressStartDate;
    }

    /**
     * Returns "" only when the map is empty; with entries present, a type that was never stored
     * gives null.
     */
    public String getEncryptionStr(EFlightDeliveryType currentDispatchType) {
        String encryptionStr = "";
        if (deliveryEncryptionMap == null || deliveryEncryptionMap.size() <= 0) return encryptionStr;
        return deliveryEncryptionMap.get(currentDispatchType);
    }


    /**
     * Same lookup as the start date, reading the site's end date instead.
     */
    public String getExpressEndDateByDispatchType(EFlightDeliveryType type) {
        String expressEndDate = "";
        if (type == null) {
            // 不做操作
        } else {
            FlightDispatchDeliverySiteViewModel deliverySiteViewModel = getDeliverySiteByType(type);
            expressEndDate = deliverySiteViewModel == null ? "" : deliverySiteViewModel.getExpressEndDate();
        }

        return expressEndDate;
    }


    /**
     * Builds the display remark by inserting the express date, formatted with DateUtil pattern
     * code 17, into the site's template. It returns "" when the type, date or template is empty.
     */
    public String getExpressRemarkByDispatchTypeForDisplay(EFlightDeliveryType type, String expressDate) {
        String remarkDisplay = "";
        if (type == null || StringUtil.isEmpty(expressDate)) return remarkDisplay;
        String template = getExpressRemark(type);
        if (StringUtil.isEmpty(template)) return remarkDisplay;

        // 此处为template中包含日期部分内容
        String remarkDate = DateUtil.CalendarStrBySimpleDateFormat(expressDate, 17);

        // With a {0} placeholder, every occurrence is replaced. Otherwise the span from the first
        // { to the last } counts as the placeholder, e.g. "Arrives {date}" becomes "Arrives " plus
        // the formatted date. With no braces both indexes are -1, the span stays null, and the {0}
        // replace finds nothing, so the template is returned unchanged.
        if (!template.contains("{0}")) {
            String dateTemplate = null;
            int startIndex = template.indexOf("{");
            int endIndex = template.lastIndexOf("}");
            if (startIndex < endIndex) {
                dateTemplate = template.substring(startIndex, endIndex + 1);
            }

            if (StringUtil.isNotEmpty(dateTemplate)) {
                remarkDisplay = template.replace(dateTemplate, remarkDate);
            } else {
                remarkDisplay = template.replace("{0}", remarkDate);
            }
        } else {
            remarkDisplay = template.replace("{0}", remarkDate);
        }
        return remarkDisplay;
    }

    /**
     * Template text from deliverySiteMap, or "" when the type has no site entry.
     */
    private String getExpressRemark(EFlightDeliveryType type) {
        String expressRemark = "";
        if (type == null) {
            // 不做操作
        } else {
            FlightDispatchDeliverySiteViewModel deliverySiteViewModel = getDeliverySiteByType(type);
            expressRemark = deliverySiteViewModel == null ? "" : deliverySiteViewModel.getExpressRemark();
        }
        return expressRemark;
    }
}
