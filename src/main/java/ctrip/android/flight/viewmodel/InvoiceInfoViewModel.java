/*
 * Holds the invoice choices for a flight order: the titles, the chosen invoice type, the display
 * texts and the tax-number prompts. When isShowAllInvoiceTitle is true, the checks and
 * getShowInvoiceTitleList work over invoiceTitleList, one title per passenger. Otherwise they work
 * over the single mergeTitleModel. updateTitleListWithPassengers keeps invoiceTitleList matched to
 * the current passengers and in their order. The order-type, check and display-name getters derive
 * their results from selectedInvoiceType, isExtraProductInvoice, isSupportInvoice and
 * invoiceTypeInfoList.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 发票信息viewModel
 */
public class InvoiceInfoViewModel extends ViewModel {

    // Invoice Title
    // pintong invoice title model list
    public ArrayList<FlightInvoiceTitleViewModel> invoiceTitleList = new ArrayList<>();
    // package invoice title model
    public FlightInvoiceTitleViewModel mergeTitleModel = new FlightInvoiceTitleViewModel();
    /**
     * Switches every title check and getShowInvoiceTitleList between the per-passenger list and
     * the single merged title.
     */
    public boolean isShowAllInvoiceTitle = false; // should be false
    // whether support invoice or not for order service params
    public boolean isSupportInvoice = false;
    /** 上次使用的发票抬头 */
    public String lastInvoiceTitle = "";

    /** 额外产品是否开发票 */
    public boolean isExtraProductInvoice = false;

    // package price which need to invoice
    public long needInvoicePkgAmount;
    // 中间物流邮寄费
    public long needInvoiceMidPackageAmount;
    // 托运费
    public long needInvoiceBaggageAmount;

    // Invoice Type
    // invoiceTypeInfoList
    public ArrayList<FlightInvoiceTypeViewModel> invoiceTypeInfoList = new ArrayList<>();
    // final selected invoice type
    public FlightDispatchInvoiceTypeEnum selectedInvoiceType = FlightDispatchInvoiceTypeEnum.NULL;
    public int selectedIntlInvoiceType = -1;
    public int selCategoryType = -1;

    public boolean ifShowInvoiceType = false;
    public boolean ticketHasTitle = false;
    public boolean isShowEmail = false;
    public boolean isShowAddress = false;
    public String invoiceName = ""; //selection invoice name
    public String selInvoiceHint = "";
    public String invoiceDesc = "";
    public String dispatchEmail = "";

    public boolean isShowReimType = false; // should be false
    public long extraProductNeedInvoiceTitlePrice;
    // confirm popup
    public String confirmTaxIndentNumName = "";
    public String confirmPersonalTaxIndentHint = "";
    public String confirmCompanyTaxIdentHint = "";
    // 点击确认选项时是否检查纳税人识别号有效或校验通过，true：是，false：否（重新给与用户时机填写纳税人识别号）
    public boolean isNotifyTaxNumberValidResult = false;
    public String taxNumberInvalidLabel = "如需开具企业增值税普通发票需填写纳税人识别号，也可稍后在订单详情页补充填写。";
    // 政府机关
    public String invoiceTitleGovernmentLabel = "政府机关行政单位"; // 政府机关
    public int invoiceTitleGovernmentLabelSwitch; // 政府机关开关
    // 发票纳税识别号页面弹层页标语
    public String taxNumberPopLabel = "已在[国家企业信用信息公示系统]中帮您自动匹配纳税人识别号"; // 已在[国家企业信用信息公示系统]中帮您自动匹配纳税人识别号
    public int taxNumberPopLabelSwitch; // 开关
    // 发票确认弹窗提示语
    public String taxNumberInvalidLabel2 = "按国税局公告，普通增值税发票需纳税人识别号才可报销，如暂不知道纳税人识别号，[可在出票后到订单详情补开发票]"; // 按xxx，普通增值税发票需xxx才可报销，如暂不知道xxx，[可在出票后到xx详情补开发票]
    public int taxNumberInvalidLabel2Switch; // 开关
    // 发票确认弹窗操作回退文案
    public String taxNumberInvalidActionLabel = "稍后补开发票"; // 稍后补开发票
    // pintong invoiceTitle List and Invoice Title
    public InvoiceInfoViewModel() {
        // Sets fields back to the same defaults their initialisers use; isSupportInvoice,
        // lastInvoiceTitle, the amounts and the label switches are not touched here and keep their
        // initial values.
        invoiceTitleList = new ArrayList<>();
        mergeTitleModel = new FlightInvoiceTitleViewModel();
        invoiceTypeInfoList = new ArrayList<>();
        selectedInvoiceType = FlightDispatchInvoiceTypeEnum.NULL;
        selCategoryType = -1;
        ifShowInvoiceType = false;
        ticketHasTitle = false;
        isShowEmail = false;
        isShowAddress = false;
        invoiceName = "";
        selInvoiceHint = "";
        invoiceDesc = "";
        dispatchEmail = "";
        selectedIntlInvoiceType = -1;
        isShowReimType = false; // should be false
        isShowAllInvoiceTitle = false; // should be false
        isExtraProductInvoice = false;
        confirmTaxIndentNumName = "";
        confirmPersonalTaxIndentHint = "";
        confirmCompanyTaxIdentHint = "";
        isNotifyTaxNumberValidResult = false; // 点击确认选项时是否检查纳税人识别号有效或校验通过
        // 默认文案
        taxNumberInvalidLabel = "如需开具企业增值税普通发票需填写纳税人识别号，也可稍后在订单详情页补充填写。";
        invoiceTitleGovernmentLabel = "政府机关行政单位";
        taxNumberPopLabel = "已在[国家企业信用信息公示系统]中帮您自动匹配纳税人识别号";
        taxNumberInvalidLabel2 = "按国税局公告，普通增值税发票需纳税人识别号才可报销，如暂不知道纳税人识别号，[可在出票后到订单详情补开发票]";
        taxNumberInvalidActionLabel = "稍后补开发票";
    }

    // whenever update the passengerList, we should also refresh the invoiceTitleList in viewModel
    public void updateTitleListWithPassengers(ArrayList<CtripPassengerModel> passengers, boolean bShowMutipleInvoice) {
        // The list is kept in sync only when invoices are supported and multiple invoices are
        // shown; otherwise invoiceTitleList is left as it is.
        if (isSupportInvoice && bShowMutipleInvoice) {
            syncTitleListWithPassengers(passengers, bShowMutipleInvoice);
        }
    }

    private void syncTitleListWithPassengers(ArrayList<CtripPassengerModel> passengers, boolean bShowMutipleInvoice) {
        // An empty passenger list leaves invoiceTitleList unchanged rather than clearing it.
        if (passengers.size() > 0) {
            HashSet<Integer> passengerId = new HashSet<>();
            for (CtripPassengerModel item : passengers) {//根据机票类型，有选择性的填充passengerID
                // Only passengers with flightTicketType 0 get an invoice title; titles belonging
                // to any other passenger are removed below.
                if (item.passengerExtendModel.flightTicketType == 0) {
                    passengerId.add(item.inforID);
                }
            }
            HashSet<Integer> existID = new HashSet<>();
            Iterator<FlightInvoiceTitleViewModel> invoiceTitleIterator = invoiceTitleList.iterator();
            while(invoiceTitleIterator.hasNext()) {
                FlightInvoiceTitleViewModel invoiceTitle= invoiceTitleIterator.next();
                // Titles for passengers still present are kept with whatever the user typed; the
                // others are removed through the iterator so the list can change while it is being
                // walked.
                if (passengerId.contains(invoiceTitle.passengerInforID)) {
                    existID.add(invoiceTitle.passengerInforID);
                } else {
                    invoiceTitleIterator.remove();
                }
            }
            for (CtripPassengerModel item : passengers) {//根据机票填写，有选择性的填充
                if (item.passengerExtendModel.flightTicketType == 0) {
                    // Passengers with no title yet get a new empty one appended, which the sort
                    // below moves into passenger order.
                    if (!existID.contains(item.inforID)) {
                        FlightInvoiceTitleViewModel invoiceTitle = new FlightInvoiceTitleViewModel();
                        invoiceTitle.passengerInforID = item.inforID;
                        invoiceTitleList.add(invoiceTitle);
                    }
                }
            }

            // 按照 PassengerList 的 InforID 顺序排序发票隶属
            sortInvoiceTitleListByPassengers(passengers);
        }
    }

    /**
     * Rebuilds invoiceTitleList in passenger order and is skipped when there are fewer passengers
     * than titles. Example: passengers with IDs 5, 3, 7 and titles for 3 and 5 give the order 5,
     * 3; a title whose ID matches no passenger is dropped.
     */
    private void sortInvoiceTitleListByPassengers(ArrayList<CtripPassengerModel> passengers) {
        if ((passengers.size() <= 0) || (passengers.size() < invoiceTitleList.size())) {
            return ;
        }

        ArrayList<FlightInvoiceTitleViewModel> sortInvoiceTitleList = new ArrayList<>();
        for (CtripPassengerModel passenger : passengers) {
            for (FlightInvoiceTitleViewModel invoice : invoiceTitleList) {
                if (passenger.inforID == invoice.passengerInforID) {
                    sortInvoiceTitleList.add(invoice);
                }
            }
        }

        // The field now points to a new list, so a reference taken earlier, for example from
        // getShowInvoiceTitleList, does not see the new order.
        invoiceTitleList = sortInvoiceTitleList;
    }

    // 返回true表示抬头均已填写，false表示存在未填写的抬头
    public boolean checkTitleEmpty() {
        // With per-passenger titles, an empty list counts as all filled in and returns true.
        if (isShowAllInvoiceTitle) {
            for (FlightInvoiceTitleViewModel viewModel : invoiceTitleList) {
                if (StringUtil.emptyOrNull(viewModel.getInvoiceTitle())) {
                    return false;
                }
            }
            return true;
        } else {
            return !StringUtil.emptyOrNull(mergeTitleModel.getInvoiceTitle());
        }
    }

    // 返回首个不合法抬头的提示，全部合法时返回空串
    public String checkTitleValid() {
        String titleInvalid = "";
        if (isShowAllInvoiceTitle) {
            for (FlightInvoiceTitleViewModel viewModel : invoiceTitleList) {
                // DispatchUtil returns an empty message for a valid title, so the first non-empty
                // message ends the loop.
                titleInvalid = DispatchUtil.checkInvoiceTitleValid(viewModel.getInvoiceTitle());
                if (!StringUtil.emptyOrNull(titleInvalid)) {
                    return titleInvalid;
                }
            }
        } else {
            titleInvalid = DispatchUtil.checkInvoiceTitleValid(mergeTitleModel.getInvoiceTitle());
        }
        return titleInvalid;
    }

    // 返回-1：校验通过或无需校验, 返回非负数：首个校验不通过的抬头下标
    public int checkInvoiceTaxNumberValid() {
        int invalidIndex = -1;
        if (isShowAllInvoiceTitle) {
            // The index counts every title, not only company ones. Example: types 1, 2, 2 where
            // the second company number fails returns 2, the position of that title in the list.
            invalidIndex = 0;
            for (FlightInvoiceTitleViewModel viewModel : invoiceTitleList) {
                if (viewModel.invoiceTitleType == 2) { // 企业
                    if (!DispatchUtil.checkInvoiceTaxNumberValid(viewModel.invoiceCompanyTaxNO)) {
                        return invalidIndex;
                    }
                }
                invalidIndex += 1;
            }
            // Reached only when no company title failed, so -1 reports success.
            invalidIndex = -1;
        } else {
            // For the merged title, 0 means its company tax number failed; a non-company title
            // always passes.
            invalidIndex = 0;
            if (mergeTitleModel.invoiceTitleType == 2) { // 企业
                if (DispatchUtil.checkInvoiceTaxNumberValid(mergeTitleModel.invoiceCompanyTaxNO)) {
                    invalidIndex = -1;
                }
            } else {
                invalidIndex = -1;
            }
        }
        return invalidIndex;
    }

    public List<FlightInvoiceTitleViewModel> getShowInvoiceTitleList() {
        List<FlightInvoiceTitleViewModel> invoiceTitleViewModelList;

        if (isShowAllInvoiceTitle) {
            // Returns the live field, so changes to this list change the view model's titles.
            invoiceTitleViewModelList = invoiceTitleList;
        } else {
            // A fresh one-item list wrapping the shared merged model: edits to the title reach the
            // view model, but changes to the list itself do not.
            invoiceTitleViewModelList = new ArrayList<FlightInvoiceTitleViewModel>();
            invoiceTitleViewModelList.add(mergeTitleModel);
        }

        return invoiceTitleViewModelList;

    }

    public FlightCreatOrderInvoiceTypeEnum getCreateOrderInvoiceType() {
        FlightCreatOrderInvoiceTypeEnum invoiceTypeEnum;
        // The extra-product flag overrides whatever invoice type was selected.
        if (isExtraProductInvoice) {
            invoiceTypeEnum = FlightCreatOrderInvoiceTypeEnum.Xproduct;
            return invoiceTypeEnum;
        }
        switch (selectedInvoiceType) {
            case Package:
                invoiceTypeEnum = FlightCreatOrderInvoiceTypeEnum.Package;
                break;
            case Balance:
                invoiceTypeEnum = FlightCreatOrderInvoiceTypeEnum.Balance;
                break;
            case Xproduct:
                invoiceTypeEnum = FlightCreatOrderInvoiceTypeEnum.Xproduct;
                break;
            // Any other selected type, TravelItinerary included, maps to NULL for order creation.
            default:
                invoiceTypeEnum = FlightCreatOrderInvoiceTypeEnum.NULL;
                break;
        }
        return invoiceTypeEnum;
    }

    // 是否需要发票标题和发票配送信息的校验
    public boolean needCheckOrSendInvoiceInfo() {
        boolean needCheckInvoice;
        switch (selectedInvoiceType) {
            case Package:
            case Balance:
            case Xproduct:
                needCheckInvoice = true;
                break;
            default:
                // For types outside these three, the check follows isSupportInvoice.
                needCheckInvoice = isSupportInvoice;
                break;
        }
        return needCheckInvoice;
    }

    // 支付页发票控件显示值
    public String getDisPlayNameInPay() {
        String displayName;
        for (FlightInvoiceTypeViewModel model : invoiceTypeInfoList){
            // The first entry whose type equals the selection supplies its invoiceName in every
            // branch; with no match, the fallback is invoiceName.
            if (model.invoiceType == selectedInvoiceType) {
                switch (selectedInvoiceType) {
                    case Package:
                    case Balance:
                    case Xproduct:
                        displayName = model.invoiceName;
                        break;
                    default:
                        displayName = model.invoiceName;
                        break;
                }
                return displayName;
            }
        }
        return invoiceName;
    }

    // 支付页发票控件显示值
    public String getDisPlayNameInPayForGlobal() {
        String displayName;
        for (FlightInvoiceTypeViewModel model : invoiceTypeInfoList){
            // Entries with a null or NULL type are skipped, so a NULL selection never matches an
            // entry and falls back to invoiceName.
            if (model.invoiceType == null || model.invoiceType == FlightDispatchInvoiceTypeEnum.NULL) {
                continue;
            }
            if (model.invoiceType == selectedInvoiceType) {
                switch (selectedInvoiceType) {
                    case Package:
                    case Balance:
                    case Xproduct:
                        displayName = model.invoiceName;
                        break;
                    default:
                        displayName = model.invoiceName;
                        break;
                }
                return displayName;
            }
        }
        return invoiceName;
    }

    //返回过滤前缀"含："后的显示名字
    public String getFilteredDisplayNameInPayForGlobal(){

        String invoiceType = getDisPlayNameInPayForGlobal();

        // Removes the leading "含：" prefix, so "含：X" becomes "X"; any other text is returned
        // unchanged.
        if(!StringUtil.emptyOrNull(invoiceType) && invoiceType.startsWith("含：")) {
            invoiceType = invoiceType.substring("含：".length());
        }
        return invoiceType;
    }

    /**
     * 根据记录中的发票类型值，生成对应的发票类型
     * @param deliverySourceType 记录中的发票类型值
     */
    public void generateInvoiceTypeFromRecords(int deliverySourceType) {
        // Record values 6, 1, 2 and 3 map to TravelItinerary, Package, Balance and Xproduct; any
        // other value leaves selectedInvoiceType as it was.
        if (deliverySourceType == 6) {
            selectedInvoiceType = FlightDispatchInvoiceTypeEnum.TravelItinerary;
        } else if (deliverySourceType == 1) {
            selectedInvoiceType = FlightDispatchInvoiceTypeEnum.Package;
        } else if (deliverySourceType == 2) {
            selectedInvoiceType = FlightDispatchInvoiceTypeEnum.Balance;
        } else if (deliverySourceType == 3) {
            selectedInvoiceType = FlightDispatchInvoiceTypeEnum.Xproduct;
        }
    }
}
