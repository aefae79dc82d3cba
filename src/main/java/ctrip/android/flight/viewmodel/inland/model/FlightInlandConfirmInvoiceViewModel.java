/*
 * Invoice choices of the inland confirm page. setInvoiceInfo takes the invoice amounts, the
 * threshold, the delivery time and whether a usable title exists from the order's dispatch model.
 * The public fields then hold the user's choices on the confirm page. getUseCarInvoiceNoteText
 * reads the template and expressTime, so it gives a meaningful note only after
 * setInvoiceNoteTemplate and setInvoiceInfo have run.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.InvoiceInfoViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.IllegalFormatException;

/**
 * 国内确认页开发票 view model
 */
public class FlightInlandConfirmInvoiceViewModel {
    // 计算用X产品总金额
    public PriceType orderXAmount = new PriceType();
    // 报销金额阈值
    public PriceType thresholdPrice = new PriceType();
    // 订单（填写页）是否需要报销凭证
    public boolean isOrderNeedInvoice = false;
    // 确认页是否勾选开发票
    public boolean isConfirmNeedInvoice = false;
    // 确认页发票抬头类型：1 个人，2 企业
    public int confirmInvoiceType = -1;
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
    // 是否有发票抬头信息，在 setInvoiceInfo 中计算
    public boolean hasOrderInvoiceTitle = false;
    // 发票备注模板
    private String invoiceNoteTemplate = "";
    // 配送时间（顺丰配送取 SFexpressTime，否则取 expressTime）
    private String expressTime = "";
    // 需要开发票的 PackageType ID 列表
    private ArrayList<String> pkgTypeIdList = new ArrayList<>();

    public void setInvoiceNoteTemplate(String invoiceNoteTemplate) {
        this.invoiceNoteTemplate = invoiceNoteTemplate;
    }

    /**
     * Takes the ID list as one string and stores the list that FlightCommUtil.getPkgTypeIDList
     * makes from it, replacing any earlier list.
     */
    public void setPkyTypeList(String pkgTypeIdList) {
        this.pkgTypeIdList = FlightCommUtil.getPkgTypeIDList(pkgTypeIdList);
    }

    /**
     * Builds the note by turning every {0} in the template into %s and formatting it with
     * expressTime in date format 15. For example, a template with a single {0} gets the time in
     * that place. A template with two {0} needs two arguments, so String.format throws and the
     * result is an empty string.
     */
    public String getUseCarInvoiceNoteText() {
        String time = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(expressTime), 15);
        String result = "";
        try {
            // Any IllegalFormatException, such as a stray % in the template, is swallowed and
            // leaves the result empty.
            result = String.format(invoiceNoteTemplate.replaceAll("\\{0\\}", "%s"), time);
        } catch (IllegalFormatException e) {
        }
        return result;
    }

    public void setInvoiceInfo(FlightOrderViewModel orderViewModel) {
        DispatchModel dispatchModel = orderViewModel.dispatchModel;
        // Without dispatch or invoice info nothing is updated. expressTime and the amounts keep
        // their previous values.
        if (dispatchModel == null || dispatchModel.invoiceInfoViewModel == null) {
            return;
        }
        InvoiceInfoViewModel invoiceInfoModel = dispatchModel.invoiceInfoViewModel;
        // The amount used for the invoice is the sum of the three amounts that need an invoice.
        // For example, 30 + 0 + 20 gives a PriceType of 50.
        orderXAmount = new PriceType(invoiceInfoModel.needInvoicePkgAmount + invoiceInfoModel.needInvoiceMidPackageAmount + invoiceInfoModel.needInvoiceBaggageAmount);
        thresholdPrice = new PriceType(invoiceInfoModel.extraProductNeedInvoiceTitlePrice);
        // SF Express delivery reads its own time field. Every other delivery type reads
        // expressTime.
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eSFExpress) {
            expressTime = dispatchModel.SFexpressTime;
        } else {
            expressTime = dispatchModel.expressTime;
        }
        boolean hasTitle = false;
        // A title counts when it is not empty and its type is 1 or 2. One such title in the shown
        // list is enough.
        for (FlightInvoiceTitleViewModel item : invoiceInfoModel.getShowInvoiceTitleList()) {
            if (!item.isEmpty() && (item.invoiceTitleType == 1 || item.invoiceTitleType == 2)) {
                hasTitle = true;
            }
        }
        // Titles count only when the invoice info supports invoices at all.
        hasOrderInvoiceTitle = hasTitle && invoiceInfoModel.isSupportInvoice;
        // 有可用发票抬头时，默认不勾选开发票
        if (hasOrderInvoiceTitle) {
            isConfirmNeedInvoice = false;
        }
    }
}
