/*
 * Holds the order-page state for an inland flight booking and fills it from a detail search
 * response. The constructor gives the fields non-null defaults and then hands the model to a Bus
 * endpoint. setViewModelFromServiceModel reads the first policy into packages, ticket types,
 * dispatch settings and tips. It then applies the response's notes, dispatch and invoice data,
 * clauses and emergency notices, and pushes passenger-check settings into the shared
 * FlightPassengerSession. Some notes are written into static PassengerParam fields, so they
 * outlive this instance. getExtraDispatchInfo later merges separately fetched dispatch data into
 * dispatchImportContentModel, and initFavoriteDispatchInfo preselects the user's last dispatch
 * choice when it is still supported.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.basic.BasicNoteInformationModel;
import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.FlightDetailSearchV2Response;
import ctrip.android.flight.business.inland.model.DeliveryPackageSettingInformationModel;
import ctrip.android.flight.business.inland.model.DeliverySettingItemInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandClauseInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailInvoiceInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageSortordInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPriceDetailInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;
import ctrip.android.flight.sender.common.model.FlightMultiPricePackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXServiceDataInterface;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeLevel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandH5XProductModel;
import ctrip.android.flight.viewmodel.FlightUserFavoriteViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingItemModel;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandClauseViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandMemberRightsModel;
import ctrip.android.personinfo.address.model.CustomerAddressItemModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ViewModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.userinfo.CustomerUserInvoiceModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国内机票订单视图模型
 */
public class FlightOrderViewModel extends ViewModel {
    public FlightInlandH5XProductModel flightH5XProductModel;
    public String orderDeliveryToken;
    public String productID;
    public FlightTripTypeEnum tripType;
    public FlightSalePolicyViewModel salePolicyModel;
    /**
     * Built only from packages of the first policy that pass the sale filter, then rebuilt in the
     * order of that policy's packageSortordList, so a package whose type is absent from that list
     * is dropped.
     */
    public List<FlightPackageViewModel> flightPackageList;
    /** 多价格套餐（停车等） */
    public ArrayList<FlightMultiPricePackageViewModel> flightMultiPricePackageList = new ArrayList<>();
    /** 停车套餐在打包产品列表中的位置 */
    public int parkIndexNum = 0;
    /** 停车套餐交车时间 */
    public String parkHandOverTime = "";
    public String policyID;
    public String checkNo;
    public FlightInlandMemberRightsModel flightMemberRightsModel;
    public ArrayList<CtripPassengerModel> passengerListV2;

    public String contactName;// 联系人姓名
    public String contactMobile;// 联系人手机
    public String contactIDCard;// 联系人证件
    public String countryCode;// 用户选择的国家码
    public int countryCodeFlag;// 国家码拉取开关

    public DispatchImportContentModel dispatchExtraContentModel;// 配送信息的额外信息
    /**
     * Must be true, with dispatchExtraContentModel non-null, before getExtraDispatchInfo copies
     * anything.
     */
    public boolean alreadyGotExtraDispatch;// 额外配送信息是否拉取
    public DispatchImportContentModel dispatchImportContentModel;
    public DispatchModel dispatchModel;
    public ArrayList<FlightPackageViewModel> selectedPackageList;
    public FlightCouponInfoModel flightCouponInfoModel;
    /**
     * The title starts as the flight-change note title and may get the first normal-level
     * emergency notice put in front of it.
     */
    public BasicDescriptionViewModel noticeDescModel;
    public FlightOperationCodeEnum operationCode;
    public PataInfoViewModel pataPriceModel;
    public ArrayList<CustomerUserInvoiceModel> invoiceList;
    /**
     * Keyed by passenger type; buildAvailableTickets puts all three types whenever the first
     * policy has a price list.
     */
    public Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> availableTickets;
    public FlightOrderCouponInfoModel flightOrderCouponInfoModel;
    public FlightCheckSeatResultViewModel checkSeatResultViewModel;
    /**
     * First note content of basic note type 5, or empty if no such note has content.
     */
    public String XProductRequestString;
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList;
    public ArrayList<DispatchPackageSettingModel> dispatchPackageSettingModelList;
    public ArrayList<FlightInlandClauseViewModel> flightClauseList;
    /**
     * Replaced rather than appended to each time a type 9 note is seen.
     */
    public ArrayList<String> pkgTypeIdNeedInvoiceTitleList;
    public FlightUserFavoriteViewModel favoriteViewModel;
    public String lastOrderSubmitServiceInfo;
    public String dispatchTipInfo; // 配送提示语
    public boolean passengerForceWithPhoneNumber; //是否需要乘机人填写手机号

    public String newUserTip;
    public String comfortTip;
    public String backStayDialogTip;
    public String awakeTip;
    public boolean hasAwakeTipShowed;
    public boolean isSendMemberRightsService;
    public boolean isRecommendBookingProcessAd;
    public boolean isBookingProcessADCareOrderPageX;
    public String memberRightsParamString;
    public String adParamString;
    public boolean isGoConfirmPageV2;
    public String serviceChargeName;
    public String policySupportString;
    /**
     * Set from note type 52 and passed into the dispatch fill, so it must be set before
     * applyDispatchAndInvoiceInfo runs.
     */
    public String dispatchFreeDescStr;

    /**
     * Every field assigned here gets an empty string, empty collection, new model or fixed
     * default, so callers can read them before any response arrives; the multi-price list, park
     * index and hand-over time come from their initializers.
     */
    public FlightOrderViewModel() {
        productID = "";
        policyID = "";
        tripType = FlightTripTypeEnum.OW;
        checkNo = "";
        salePolicyModel = new FlightSalePolicyViewModel();
        flightPackageList = new ArrayList<>();
        flightMemberRightsModel = new FlightInlandMemberRightsModel();
        passengerListV2 = new ArrayList<>();
        contactName = "";
        contactMobile = "";
        contactIDCard = "";
        countryCode = "";
        countryCodeFlag = 0;
        dispatchExtraContentModel = new DispatchImportContentModel();
        alreadyGotExtraDispatch = false;
        dispatchImportContentModel = new DispatchImportContentModel();
        dispatchModel = new DispatchModel();
        selectedPackageList = new ArrayList<>();
        flightCouponInfoModel = new FlightCouponInfoModel();
        noticeDescModel = new BasicDescriptionViewModel();
        operationCode = FlightOperationCodeEnum.noOperation;
        pataPriceModel = new PataInfoViewModel();
        invoiceList = new ArrayList<>();
        availableTickets = new HashMap<>();
        flightOrderCouponInfoModel = new FlightOrderCouponInfoModel();
        checkSeatResultViewModel = new FlightCheckSeatResultViewModel();
        XProductRequestString = "";
        emergencyNoticeModelList = new ArrayList<>();
        dispatchPackageSettingModelList = new ArrayList<>();
        flightClauseList = new ArrayList<>();
        pkgTypeIdNeedInvoiceTitleList = new ArrayList<>();
        favoriteViewModel = new FlightUserFavoriteViewModel();
        lastOrderSubmitServiceInfo = "";
        dispatchTipInfo = "";
        passengerForceWithPhoneNumber = false;
        newUserTip = "";
        comfortTip = "";
        backStayDialogTip = "";
        awakeTip = "";
        hasAwakeTipShowed = false;
        isSendMemberRightsService = false;
        isRecommendBookingProcessAd = false;
        isBookingProcessADCareOrderPageX = false;
        memberRightsParamString = "";
        adParamString = "";
        isGoConfirmPageV2 = false;
        serviceChargeName = "";
        policySupportString = "";
        dispatchFreeDescStr = "";

        // Runs last so the receiver of the "flightXProduct/setInlandXModel" call gets a model
        // whose fields are already initialized.
        Bus.callData(CtripBaseApplication.getInstance(),"flightXProduct/setInlandXModel", this);
    }

    /**
     * 设置模型接口
     */
    public void setViewModelFromServiceModel(FlightDetailSearchV2Response responsePolicyModel) {
        // responsePolicyModel must be non-null, and its flightClauseList and the first policy's
        // packageList, deliveryPackageSettingList and packageSortordList must be non-null, since
        // they are iterated without checks. Repeated calls on one instance append to
        // flightClauseList, dispatchPackageSettingModelList and the invoice type list rather than
        // replacing them.
        productID = responsePolicyModel.productID;
        tripType = responsePolicyModel.tripType;
        // Copied before the policy check, so it is set even when the response has no policy.
        checkSeatResultViewModel.availTokenNo = responsePolicyModel.availTokenNo;

        if (responsePolicyModel.policyList != null && responsePolicyModel.policyList.size() > 0) {
            // 取第一个政策
            FlightInlandPolicyDetailInformationModel policyInfoModel = responsePolicyModel.policyList.get(0);
            // Only policyList.get(0) is read here; policyID and checkNo keep their previous values
            // when the policy list is null or empty.
            policyID = policyInfoModel.policyID;
            checkNo = policyInfoModel.checkNo;
            // 取得销售政略
            salePolicyModel.setViewModelFromServiceModel(policyInfoModel);
            // 可选乘机人类型
            buildAvailableTickets(policyInfoModel);
            // 取得packageList
            for (FlightInlandPackageInformationModel pkgInfoModel : policyInfoModel.packageList) {
                // A package is kept only if it is on sale, is not a gift-card package under a
                // non-member login, and has at least one of an adult, child or baby price.
                if (pkgInfoModel.basicInfoModel.isSale) {
                    FlightPackageViewModel pkgViewModel = new FlightPackageViewModel();
                    pkgViewModel.setViewModelFromServiceModel(pkgInfoModel);
                    // The gift-card test runs after conversion because it reads the view model's
                    // packageType.
                    if (CtripLoginManager.isNonMemberLogin()
                            && pkgViewModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_GIFTCARD.getValue()) {
                        continue;
                    }
                    if (pkgViewModel.isContainAdultPrice || pkgViewModel.isContainChildPrice || pkgViewModel.isContainBabyPrice) {
                        flightPackageList.add(pkgViewModel);
                    }
                }
            }
            // 通过 Bus 获取 X 产品数据连接器并设置 X 产品信息
            FlightInlandXServiceDataInterface fixsdi = (FlightInlandXServiceDataInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandServiceDataConnector", this, responsePolicyModel, policyInfoModel);
            // The Bus call receives this model, the response and the chosen policy;
            // setupXProductInfo runs only when a connector comes back.
            if (fixsdi != null) {
                fixsdi.setupXProductInfo();
            }

            // Each flag is a single-bit test on flagType; for example a flagType with bit 0x8000
            // set and bit 0x40000 clear makes isSendMemberRightsService true and
            // isRecommendBookingProcessAd false.
            isSendMemberRightsService = (responsePolicyModel.flagType & 0x8000) == 0x8000L;
            isRecommendBookingProcessAd = (responsePolicyModel.flagType & 0x40000) == 0x40000L; //是否推荐航程服务广告
            isBookingProcessADCareOrderPageX = (responsePolicyModel.flagType & 0x80000) == 0x80000L;
            isGoConfirmPageV2 = (responsePolicyModel.flagType & 0x100000) == 0x100000L;

            // 配送配置信息
            buildDispatchPackageSettings(policyInfoModel);
            // 对包裹进行排序，按照中台的返回的数据
            sortPackageList(policyInfoModel);
            // 解析政策提示中的优享服务、返回挽留、二次提醒、新用户提示
            parseNoteTips(responsePolicyModel.policyList);
        }
        // 乘机人是否必须填写手机号
        passengerForceWithPhoneNumber = (responsePolicyModel.flagType & 0x4000) == 0x4000L;
        // 提示信息
        applyBasicNotes(responsePolicyModel.noteList);
        // 配送和发票信息
        applyDispatchAndInvoiceInfo(responsePolicyModel);
        // 产品条款
        for (FlightInlandClauseInformationModel clauseInfoModel : responsePolicyModel.flightClauseList) {
            // Each clause becomes one view model appended to flightClauseList, so clauses from an
            // earlier call stay in the list.
            FlightInlandClauseViewModel clauseViewModel = new FlightInlandClauseViewModel();
            clauseViewModel.setViewModel(clauseInfoModel);
            flightClauseList.add(clauseViewModel);
        }
        //紧急通知
        emergencyNoticeModelList = FlightCommonUtil.createEmergencyNoticeModelList(responsePolicyModel.notificationList);
        //把第一条普通级别紧急通知的内容拼到航变文本前面
        for (FlightEmergencyNoticeModel model : emergencyNoticeModelList) {
            // Only the first notice whose level is NORMAL is used; other levels are skipped and
            // the loop breaks after the first match.
            if (model.level != FlightEmergencyNoticeLevel.NORMAL) {
                continue;
            }
            // The title was already set from the type 1 note by applyBasicNotes, which runs
            // earlier in this method, so the notice goes in front: title "A" with notice title "T"
            // and content "C" gives "TC\nA"; an empty title gives just "TC".
            if (!StringUtil.emptyOrNull(noticeDescModel.title)) {
                noticeDescModel.title = model.title + model.content + "\n" + noticeDescModel.title;
            } else {
                noticeDescModel.title = model.title + model.content;
            }
            break;
        }
        //乘机人校验配置和销售政策
        FlightPassengerSession.getInstance().passengerVerifyViewModel.setViewModelFromService(responsePolicyModel.flightSalePolicySetingList);
        // The shared session's passenger verification reads this instance's salePolicyModel,
        // filled from the first policy above, after its settings were set from the response just
        // before.
        FlightPassengerSession.getInstance().passengerVerifyViewModel.setSalePolicyModel(salePolicyModel);
    }

    /**
     * Scans the note lists of every policy, not just the first; noteType 21, 22, 23 and 24 fill
     * comfortTip, backStayDialogTip, awakeTip and newUserTip, and a later matching note overwrites
     * an earlier one. Other types are ignored, and each policy's noteList must be non-null.
     */
    private void parseNoteTips(ArrayList<FlightInlandPolicyDetailInformationModel> policyList) {
        for (FlightInlandPolicyDetailInformationModel policy : policyList) {
            for (FlightInlandNoteInformationModel note : policy.noteList) {
                if (note.noteType == 21) {
                    comfortTip = FlightCommUtil.getInlandDescStringWithList2(note.noteList);
                } else if (note.noteType == 22) {
                    backStayDialogTip = FlightCommUtil.getInlandDescStringWithList2(note.noteList);
                } else if (note.noteType == 23) {
                    awakeTip = FlightCommUtil.getInlandDescStringWithList2(note.noteList);
                } else if (note.noteType == 24) {
                    newUserTip = FlightCommUtil.getInlandDescStringWithList2(note.noteList);
                }
            }
        }
    }

    /**
     * 根据提示信息列表设置各类提示文本
     */
    private void applyBasicNotes(ArrayList<BasicNoteInformationModel> basicNoteInfoModels) {
        // A null or empty list leaves every field unchanged. Each note's type selects one target,
        // and a later note of the same type overwrites the earlier value; most cases read only the
        // first note's content and skip when the note list is empty, while types 1 and 15 read the
        // note title without that guard.
        if (basicNoteInfoModels != null && basicNoteInfoModels.size() > 0) {
            for (BasicNoteInformationModel basicNoteInfoModel : basicNoteInfoModels) {
                switch (basicNoteInfoModel.noteType) {
                    case 1:
                        // 航班变动提示
                        noticeDescModel.title = basicNoteInfoModel.noteTitle;
                        noticeDescModel.description = FlightCommUtil.getDescStringWithList2(basicNoteInfoModel.noteList);
                        break;
                    case 5:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            XProductRequestString = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 6:
                        // Needs at least two entries: the first fills the personal tax number hint
                        // and the second the company one; a single entry leaves both unchanged.
                        if (basicNoteInfoModel.noteList.size() > 1) {
                            dispatchImportContentModel.personalTaxNOHint = basicNoteInfoModel.noteList.get(0).content;
                            dispatchImportContentModel.companyTaxNOHint = basicNoteInfoModel.noteList.get(1).content;
                        }
                        break;
                    case 9:
                        // A fresh list is built, so a second type 9 note replaces the earlier ids
                        // instead of adding to them.
                        pkgTypeIdNeedInvoiceTitleList = new ArrayList<String>();
                        for (BasicStringModel basicStringModel : basicNoteInfoModel.noteList) {
                            pkgTypeIdNeedInvoiceTitleList.add(basicStringModel.content);
                        }
                        break;
                    case 15:
                        dispatchTipInfo = basicNoteInfoModel.noteTitle;
                        break;
                    // 乘机人信息补充
                    case 17:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            // The PassengerParam targets of types 17 and 28 to 34 are static, so
                            // they are shared by every order model and keep the last value
                            // written.
                            PassengerParam.airlineMemberRegistryPhoneTextHint = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 28:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.nonForcePhoneInOrderPage = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 29:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.nonForcePhoneInPersonAddEditHint = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 30:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.nonForcePhoneInPersonListTop = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 31:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.forcePhoneInOrderPage = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 32:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.forcePhoneInPersonListTop = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 33:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.forcePhoneInPersonAddEditHint = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 34:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            PassengerParam.forcePhoneInorderPageAlert = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 36:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            memberRightsParamString = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 40:
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            adParamString = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 50: //行程保障说明
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            policySupportString = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 51: //服务费名称
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            serviceChargeName = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                    case 52:   //配送方式提示
                        if (basicNoteInfoModel.noteList.size() > 0) {
                            dispatchFreeDescStr = basicNoteInfoModel.noteList.get(0).content;
                        }
                        break;
                }
            }
        }
    }

    /**
     * 对包裹进行排序
     */
    private void sortPackageList(FlightInlandPolicyDetailInformationModel policyInfoModel) {
        // Must run after flightPackageList is built. For each sort entry the first package of that
        // type is taken; a sort type with no package adds nothing, and a package whose type is not
        // listed is dropped. Example: packages of types [3, 1, 5] with sort order [1, 3, 7] give
        // [1, 3].
        ArrayList<FlightPackageViewModel> tempFlightPackageList = new ArrayList<>();
        // 按 packageSortordList 的顺序取出对应的套餐
        for (FlightInlandPackageSortordInformationModel packageSession : policyInfoModel.packageSortordList) {
            for (FlightPackageViewModel pkgModel : flightPackageList) {
                if (pkgModel.packageType == packageSession.packageType) {
                    tempFlightPackageList.add(pkgModel);
                    // Stopping at the first match means two packages sharing a type contribute
                    // only the earlier one.
                    break;
                }
            }
        }

        // 赋值给model
        flightPackageList = tempFlightPackageList;
    }

    /**
     * Turns each delivery package setting of the policy into a DispatchPackageSettingModel holding
     * one item per delivery entry, copying its type and setting, and appends it to
     * dispatchPackageSettingModelList.
     */
    private void buildDispatchPackageSettings(FlightInlandPolicyDetailInformationModel policyInfoModel) {
        for (DeliveryPackageSettingInformationModel pkgRequestInfoModel : policyInfoModel.deliveryPackageSettingList) {
            DispatchPackageSettingModel dispatchPackageSettingModel = new DispatchPackageSettingModel();
            dispatchPackageSettingModel.packageType = pkgRequestInfoModel.packageType;
            for (DeliverySettingItemInformationModel deliverySettingInformationModel : pkgRequestInfoModel.deliveryList) {
                DispatchPackageSettingItemModel dispatchPackageSettingItemModel = new DispatchPackageSettingItemModel();
                dispatchPackageSettingItemModel.dispatchType = deliverySettingInformationModel.deliveryType;
                dispatchPackageSettingItemModel.setting = deliverySettingInformationModel.setting;
                dispatchPackageSettingModel.dispatchPackageSettingItemList.add(dispatchPackageSettingItemModel);
            }
            dispatchPackageSettingModelList.add(dispatchPackageSettingModel);
        }
    }

    /**
     * 把中台的PriceListModel转为客户端用的 验证证件信息的类
     */
    private void buildAvailableTickets(FlightInlandPolicyDetailInformationModel policyInfoModel) {
        // A null priceList leaves availableTickets untouched.
        if (policyInfoModel.priceList != null) {
            // A null map or a non-empty map from an earlier call is replaced by a new one; an
            // empty map is reused.
            if (availableTickets == null || !availableTickets.isEmpty()) {
                availableTickets = new HashMap<>();
            }

            // 初始化各乘机人类型
            FlightTicketTypeViewModel adultTicketType = new FlightTicketTypeViewModel(BasicPassengerTypeEnum.Adult);
            FlightTicketTypeViewModel childTicketType = new FlightTicketTypeViewModel(BasicPassengerTypeEnum.Child);
            FlightTicketTypeViewModel babyTicketType = new FlightTicketTypeViewModel(BasicPassengerTypeEnum.Baby);
            // All three types are put even if the price list has no row for one; such an entry
            // keeps what its constructor set for that passenger type.
            availableTickets.put(BasicPassengerTypeEnum.Adult, adultTicketType);
            availableTickets.put(BasicPassengerTypeEnum.Child, childTicketType);
            availableTickets.put(BasicPassengerTypeEnum.Baby, babyTicketType);

            // 从价格列表中，搜集每种乘机人类型可以购买的票价
            for (FlightInlandPriceDetailInformationModel priceInfoModel : policyInfoModel.priceList) {
                switch (priceInfoModel.passengerType) {
                    case Adult:
                        adultTicketType.isAdultCanBuy = true;
                        // Bit 1 of flag alone lets the adult fare cover child tickets; otherwise
                        // only a true isApplyChild sets it, so a later adult row cannot clear a
                        // permission granted by an earlier one.
                        if ((priceInfoModel.flag & 1) == 1) {
                            //表示可以购买儿童票
                            adultTicketType.isChildCanBuy = true;
                        } else {
                            // 获取是否可以购买儿童票
                            if (priceInfoModel.isApplyChild) {
                                adultTicketType.isChildCanBuy = priceInfoModel.isApplyChild;
                            }
                        }

                        break;
                    case Child:
                        childTicketType.isAdultCanBuy = false;
                        // For child and baby rows, a later row of the same type overwrites the
                        // flags set by an earlier one.
                        childTicketType.isChildCanBuy = priceInfoModel.isApplyChild;
                        break;
                    case Baby:
                        babyTicketType.isAdultCanBuy = false;
                        babyTicketType.isChildCanBuy = false;
                        babyTicketType.isBabyCanBuy = priceInfoModel.isApplyBaby;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获得额外的配送信息
     */
    public void getExtraDispatchInfo() {
        // Nothing is copied until the extra dispatch data has been fetched and flagged with
        // alreadyGotExtraDispatch.
        if (!alreadyGotExtraDispatch || dispatchExtraContentModel == null) {
            return;
        }
        // The name dictionary is taken only when non-empty, so an empty extra map keeps the names
        // already present; the copy helpers below then write their names into whichever map is
        // held.
        if (dispatchExtraContentModel.dipatchTypeNameDic != null && !dispatchExtraContentModel.dipatchTypeNameDic.isEmpty()) {
            dispatchImportContentModel.dipatchTypeNameDic = dispatchExtraContentModel.dipatchTypeNameDic;
        }
        // The two pick-up flags are copied as they are, but the AIR, EMS, merge and SF parts below
        // are copied only when the extra model supports them, so an unsupported type keeps the
        // import model's earlier values.
        dispatchImportContentModel.isSupportedForPJN = dispatchExtraContentModel.isSupportedForPJN;
        dispatchImportContentModel.isSupportedForPJS = dispatchExtraContentModel.isSupportedForPJS;

        if (dispatchExtraContentModel.isSupportedForAIR) {
            copyAirDispatchInfo();
        }
        if (dispatchExtraContentModel.isSupportedForEMS) {
            copyEmsDispatchInfo();
        }
        if (dispatchExtraContentModel.isSupportedForMRG) {
            copyMergeDispatchInfo();
        }
        if (dispatchExtraContentModel.isSupportedForSF) {
            copySfDispatchInfo();
        }
        // These three maps are always assigned, even when the extra model's maps are null.
        dispatchImportContentModel.deliverySiteMap = dispatchExtraContentModel.deliverySiteMap;
        dispatchImportContentModel.deliveryNoteInfoMap = dispatchExtraContentModel.deliveryNoteInfoMap;
        dispatchImportContentModel.deliveryEncryptionMap = dispatchExtraContentModel.deliveryEncryptionMap;
    }

    /**
     * 复制机场自取配送信息
     */
    private void copyAirDispatchInfo() {
        // 机场自取
        dispatchImportContentModel.isSupportedForAIR = dispatchExtraContentModel.isSupportedForAIR;
        dispatchImportContentModel.airGetAddressInDeliveryList_Depart = dispatchExtraContentModel.airGetAddressInDeliveryList_Depart;
        dispatchImportContentModel.airGetAddressInDeliveryList_Arrive = dispatchExtraContentModel.airGetAddressInDeliveryList_Arrive;
        // The key is the decimal text of the delivery type's value; if getValue() returned 2, the
        // key would be "2".
        dispatchImportContentModel.setDipatchTypeNameForKey("" + EFlightDeliveryType.eAirportGet.getValue(),
                dispatchExtraContentModel.getDispatchNameWithType(EFlightDeliveryType.eAirportGet));
    }

    /**
     * 复制EMS配送信息
     */
    private void copyEmsDispatchInfo() {
        // EMS
        if (dispatchExtraContentModel.dispatchActivityModelMap != null && dispatchExtraContentModel.dispatchActivityModelMap.size() > 0) {
            // EMS data needs a non-empty activity map as well; otherwise the import model keeps
            // its earlier EMS flag, fee and activities.
            dispatchImportContentModel.isSupportedForEMS = dispatchExtraContentModel.isSupportedForEMS;
            dispatchImportContentModel.sendFeeForEMS = dispatchExtraContentModel.sendFeeForEMS;
            dispatchImportContentModel.dispatchActivityModelMap = dispatchExtraContentModel.dispatchActivityModelMap;
            dispatchImportContentModel.defaultDispatchActivity = dispatchExtraContentModel.defaultDispatchActivity;
        }
    }

    /**
     * 复制合并配送信息
     */
    private void copyMergeDispatchInfo() {
        // 合并配送
        dispatchImportContentModel.isSupportedForMRG = dispatchExtraContentModel.isSupportedForMRG;
        dispatchImportContentModel.mergeAddressModel = dispatchExtraContentModel.mergeAddressModel;
        dispatchImportContentModel.setDipatchTypeNameForKey("" + EFlightDeliveryType.eMerge.getValue(),
                dispatchExtraContentModel.getDispatchNameWithType(EFlightDeliveryType.eMerge));
    }

    /**
     * 复制顺丰配送信息
     */
    private void copySfDispatchInfo() {
        // 顺丰
        dispatchImportContentModel.isSupportedForSF = dispatchExtraContentModel.isSupportedForSF;
        dispatchImportContentModel.sfAddressModel = dispatchExtraContentModel.sfAddressModel;
        dispatchImportContentModel.setDipatchTypeNameForKey("" + EFlightDeliveryType.eSFExpress.getValue(),
                dispatchExtraContentModel.getDispatchNameWithType(EFlightDeliveryType.eSFExpress));
    }

    /**
     * 用户配送收件人选择上次常用信息
     */
    public boolean isUseFavoriteInfo() {
        // Delegates to favoriteViewModel, passing the preference time stamp stored in
        // dispatchModel.
        return favoriteViewModel
                .isUseFavoriteInfo(dispatchModel.preferenceTimeStampFromDB);
    }

    //初始化选择配送信息为偏好信息
    public boolean initFavoriteDispatchInfo() {
        // 判断此次配送是否选取收件人等信息
        if (DispatchTypeUtil.isSupportDispatchType(
                favoriteViewModel.favoriteDispatchViewModel.dispatchType,
                dispatchImportContentModel)) {
            // 赋值配送方式
            dispatchModel.selectDispatchType = favoriteViewModel.favoriteDispatchViewModel.dispatchType;
            // 修改选择时间
            dispatchModel.selectedDispatchDate = DispatchUtil
                    .genDispatchDateByDeliveryType(
                            dispatchImportContentModel, dispatchModel);
            // Only express delivery takes the favorite activity type, and only when the import
            // model supports it; the date above is generated after the type is assigned because
            // the helper receives dispatchModel.
            if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
                // 判断常用信息的时效类型是否有效
                if (DispatchTypeUtil.isSupportDispatchActivity(
                        favoriteViewModel.favoriteDispatchViewModel.activityType,
                        dispatchImportContentModel)) {
                    // 赋值时效类型
                    dispatchModel.selectDispatchActivity = dispatchImportContentModel.dispatchActivityModelMap
                            .get(favoriteViewModel.favoriteDispatchViewModel.activityType);
                }
            }

            // 判断常用收件地址是否存在于可用的地址列表中
            CustomerAddressItemModel address = DispatchTypeUtil
                    .verifySupportAddress(favoriteViewModel.favoriteDispatchViewModel.dispatchAddressModel);
            // A null address skips only the address step; the method still returns true because
            // the favorite type is supported. EMS and SF express both fill selectEMSAddressModel,
            // home delivery fills selectPostAddressModel, and other types ignore the address.
            if (address != null) {
                // 判断常用收件人类型(是自取还是配送地址)
                switch (dispatchModel.selectDispatchType) {
                    case eExpress:
                    case eSFExpress:
                        dispatchModel.selectEMSAddressModel = address;
                        break;
                    case eDelivery:
                        dispatchModel.selectPostAddressModel = address;
                        break;
                    default:
                        break;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * 配送和发票
     */
    private void applyDispatchAndInvoiceInfo(FlightDetailSearchV2Response responsePolicyModel) {
        // Runs after applyBasicNotes in setViewModelFromServiceModel because the dispatch fill
        // reads dispatchFreeDescStr, set by note type 52.
        if (responsePolicyModel != null) {
            // 配送信息
            dispatchImportContentModel
                    .fillDispatchViewModelFromServiceModleForInland(responsePolicyModel, dispatchFreeDescStr);
            // 上次常用信息
            favoriteViewModel.setViewModelFromService(responsePolicyModel);

            // Invoice support and types, like the rest of the order, come only from the first
            // policy.
            if (responsePolicyModel.policyList != null && !responsePolicyModel.policyList.isEmpty()) {
                FlightInlandPolicyDetailInformationModel policyDetailInformationModel = responsePolicyModel.policyList.get(0);
                // 设置发票是否支持
                dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice = policyDetailInformationModel.isNeedInvoice;
                // 发票类型
                for (FlightInlandDetailInvoiceInformationModel invoiceInfoModel : policyDetailInformationModel.invoiceTypeInfoList) {
                    // Invoice types are appended to the existing list, so a repeated call adds
                    // them again.
                    FlightInvoiceTypeViewModel invoiceTypeViewModel = new FlightInvoiceTypeViewModel();
                    invoiceTypeViewModel.setUpWithProtoModel(invoiceInfoModel);
                    dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList.add(invoiceTypeViewModel);
                }
            }
        }
    }

    /**
     * 填写的内嵌手机号，优先级：1.乘机人手机号，2.联系人手机号
     */
    public String getValidPromotionMobile() {
        // Uses the first passenger's mobile when non-empty, else the contact mobile; with no
        // passengers it returns an empty string even if contactMobile is set.
        if (passengerListV2.size() > 0) {
            return !StringUtil.emptyOrNull(passengerListV2.get(0).mobilephone) ? passengerListV2.get(0).mobilephone : contactMobile;
        }
        return "";
    }

    public String getValidPromotionName() {
        // Returns the first passenger's nameCN as stored, which may be empty; an empty string
        // comes back when there are no passengers or the name is null.
        if (passengerListV2.size() > 0 && passengerListV2.get(0).nameCN != null) {
            return passengerListV2.get(0).nameCN;
        }
        return "";
    }

    /**
     * The chosen dispatch (EMS express or SF express) is free through member rights.
     */
    public boolean isSelectedDispatchFree4MemberRights() {
        // Null models yield false instead of throwing.
        if (dispatchModel == null || dispatchImportContentModel == null) {
            return false;
        }
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            return dispatchImportContentModel.flightDispatchAdditionalViewModel.isDispatchFreeEMS4MemberRights();
        }
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
            return dispatchImportContentModel.flightDispatchAdditionalViewModel.isDispatchFreeSF4MemberRights();
        }
        return false;
    }
}
