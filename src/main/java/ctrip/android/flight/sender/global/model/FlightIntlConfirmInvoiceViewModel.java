/*
 * Builds the invoice section of the international booking confirmation page from a DispatchModel.
 * setInvoiceInfo is the main entry: it copies the invoice amounts, tax-number labels and express
 * time, splits the invoice titles into personal and company lists, then works out
 * hasOrderInvoiceTitle from those lists. The getters and getUseCarInvoiceNoteText read that
 * result, so setInvoiceInfo must run first. The note text also needs setInvoiceNoteTemplate to be
 * called, and isPackageTypeNeedInvoice needs setPkyTypeList.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.InvoiceInfoViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

/**
 * IBU 确认页开发票 view model
 */
public class FlightIntlConfirmInvoiceViewModel {
    // 计算用X产品总金额
    public PriceType orderXAmount;
    // 订单需要配送
    public boolean isOrderNeedDispatch = false;


    /**
     * This flag starts false, and setInvoiceInfo resets it to false whenever titles are available;
     * otherwise it keeps its earlier value.
     */
    public boolean isConfirmNeedInvoice = false;

    /**
     * Both title lists are replaced, not cleared, by splitInvoiceTitlesByType, so a list taken
     * from a getter before setInvoiceInfo no longer reflects the model afterwards.
     */
    public ArrayList<FlightInvoiceTitleViewModel> orderCompanyInvoiceTitleList = new ArrayList<>();

    public ArrayList<FlightInvoiceTitleViewModel> orderPersonalInvoiceTitleList = new ArrayList<>();

    // 是否需要计算 X 金额
    public boolean needCalcXInvoice = false;
    // 报销金额阈值
    public PriceType thresholdPrice;
    // 纳税识别名称标题
    public String taxIdentNumName = "";
    // 个人纳税识别号提示内容
    public String personalTaxIndentNumHint = "";
    // 公司纳税识别号提示内容
    public String companyTaxIndentNumHint = "";
    // 发票备注模板
    private String invoiceNoteTemplate = "";
    // 确认页是否需要报销凭证
    public int confirmInvoiceType = -1;

    // 发票抬头相关

    // 发票抬头
    public String personInvoiceTitle = "";

    // 个人税号
    public String personTaxNum = "";

    // 企业发票抬头
    public String companyInvoiceTitle = "";

    // 企业发票抬头id
    public long companyInvoiceTitleId = 0;

    // 企业税号
    public String companyTaxNum = "";

    // 配送时间（顺丰配送取 SFexpressTime，否则取 expressTime）
    private String expressTime = "";

    // 是否有发票抬头信息，在 setInvoiceInfo 中计算
    public boolean hasOrderInvoiceTitle = false;

    // 需要开发票的 PackageType ID 列表
    private ArrayList<String> pkgTypeIdList = new ArrayList<>();

    /**
     * Creates both PriceType objects so the amounts can be read before setInvoiceInfo runs.
     */
    public FlightIntlConfirmInvoiceViewModel() {
        orderXAmount = new PriceType();
        thresholdPrice = new PriceType();
    }

    public void setInvoiceNoteTemplate(String invoiceNoteTemplate) {
        this.invoiceNoteTemplate = invoiceNoteTemplate;
    }

    public String getUseCarInvoiceNoteText() {
        // Uses the express time chosen in setInvoiceInfo, which is the SF Express time or the
        // normal express time; it stays empty until that call.
        String time = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(expressTime),
                15);
        // Turns the {0} placeholder into %s for String.format; for example "Sent {0}" becomes
        // "Sent %s" and then gets the formatted time.
        StringBuilder sb = new StringBuilder(invoiceNoteTemplate.replaceAll("\\{0\\}", "%s"));
        String result = "";
        try {
            // If the template holds another % sequence that String.format rejects, the exception
            // is caught and the method returns an empty string.
            result = String.format(sb.toString(), time);
        } catch (IllegalFormatException e) {
        }
        return result;
    }

    // 按发票抬头类型区分企业发票和个人发票
    private void splitInvoiceTitlesByType(List<FlightInvoiceTitleViewModel> invoices) {
        // Both lists are rebuilt from scratch on each call, so calling it twice does not duplicate
        // entries.
        orderCompanyInvoiceTitleList = new ArrayList<>();
        orderPersonalInvoiceTitleList = new ArrayList<>();
        for (FlightInvoiceTitleViewModel item : invoices) {
            if (!item.isEmpty()) {
                // Type 1 goes to the personal list and type 2 to the company list; empty titles
                // and any other type are dropped.
                if (item.invoiceTitleType == 1) {
                    orderPersonalInvoiceTitleList.add(item);
                } else if (item.invoiceTitleType == 2) {
                    orderCompanyInvoiceTitleList.add(item);
                }
            }
        }
    }

    public ArrayList<FlightInvoiceTitleViewModel> getOrderPersonalInvoiceList() {
        return orderPersonalInvoiceTitleList;
    }

    public ArrayList<FlightInvoiceTitleViewModel> getOrderCompanyInvoiceList() {
        return orderCompanyInvoiceTitleList;
    }

    public boolean isPackageTypeNeedInvoice(int packageType) {
        // Checks the package type against the id list parsed in setPkyTypeList; that list is empty
        // until then.
        return FlightCommUtil.ispackageTypeNeedInvoice(packageType, pkgTypeIdList);
    }

    public void setPkyTypeList(String pkgTypeIdList) {
        this.pkgTypeIdList = FlightCommUtil.getPkgTypeIDList(pkgTypeIdList);
    }

    public void setInvoiceInfo(DispatchModel dispatchModel, boolean needCalcXInvoice) {
        // Without an invoice view model, the method returns at once and leaves every field as it
        // was.
        if (dispatchModel.invoiceInfoViewModel == null) {
            return;
        }
        InvoiceInfoViewModel invoiceInfoModel = dispatchModel.invoiceInfoViewModel;
        // X amount is the sum of the three amounts that need an invoice; for example 3000 + 2000 +
        // 500 gives a PriceType of 5500.
        orderXAmount = new PriceType(invoiceInfoModel.needInvoicePkgAmount + invoiceInfoModel.needInvoiceMidPackageAmount + invoiceInfoModel.needInvoiceBaggageAmount);
        thresholdPrice = new PriceType(invoiceInfoModel.extraProductNeedInvoiceTitlePrice);
        splitInvoiceTitlesByType(invoiceInfoModel.getShowInvoiceTitleList());
        taxIdentNumName = invoiceInfoModel.confirmTaxIndentNumName;
        personalTaxIndentNumHint = invoiceInfoModel.confirmPersonalTaxIndentHint;
        companyTaxIndentNumHint = invoiceInfoModel.confirmCompanyTaxIdentHint;
        isOrderNeedDispatch = dispatchModel.dispatchChecked;
        // Only the SF Express type takes SFexpressTime; every other delivery type takes
        // expressTime.
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
            expressTime = dispatchModel.SFexpressTime;
        } else {
            expressTime = dispatchModel.expressTime;
        }
        this.needCalcXInvoice = needCalcXInvoice;
        // This must run after splitInvoiceTitlesByType: with both lists empty the flag is false,
        // otherwise it copies isSupportInvoice.
        this.hasOrderInvoiceTitle = (getOrderPersonalInvoiceList().isEmpty() && getOrderCompanyInvoiceList().isEmpty()) ? false : dispatchModel.invoiceInfoViewModel.isSupportInvoice;
        // 有可用发票抬头时，默认不勾选开发票
        if (hasOrderInvoiceTitle) {
            isConfirmNeedInvoice = false;
        }
    }
}
