/*
 * Holds one passenger's invoice title state under three title types: personal, company and
 * government. Each type has its own title, tax number and statistics tax number, and the class
 * also carries display hints and labels. invoiceTitleType picks which slot the type-dispatching
 * setters write and the getters read, so callers must set the type before using them. With the
 * type still -1, those setters store nothing in a slot and return false, and the getters return
 * empty strings. With isSyncValue true, writes to the company and government slots go to both when
 * their titles already match ignoring case.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.flight.model.AvaliableInvoicePassengerInformationModel;
import ctrip.android.flight.business.flight.model.FlightInvoiceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class FlightInvoiceTitleViewModel extends ViewModel {
    //发票索引
    public int invoiceIndex = 0;
    /**
     * Only read by toString here.
     */
    public int passengerInforID = 0;
    //公司、政府发票抬头对应的InvoiceInfoID
    public long invoiceInfoID = 0;
    //发票抬头类型，取值见 INVOICE_TITLE_* 常量
    public int invoiceTitleType = -1;
    /**
     * One title per type; setInvoiceTitle writes whichever matches invoiceTitleType, and the
     * getters read it back.
     */
    public String invoicePersonalTitle = "";
    public String invoiceCompanyTitle = "";
    public String invoiceGovernmentTitle = "";


    public String invoicePersonalTitleHint = "请输入个人发票抬头";
    public String invoiceCompanyTitleHint = "请选择公司发票抬头";
    public String invoiceGovernmentTitleHint = "请选择政府机关行政单位发票抬头";
    /**
     * Tax numbers per type, kept parallel to the three titles and written by setInvoiceTaxNO.
     */
    public String invoicePersonalTaxNO = "";
    public String invoiceCompanyTaxNO = "";
    public String invoiceGovernmentTaxNO = "";
    public String personalTaxNOHint = "";
    public String companyTaxNOHint = "";
    public String governmentTaxNOHint = "";
    public String personalLabel = "个人";
    public String companyLabel = "公司";
    public String governmentLabel = "";
    public boolean governmentLabelSwitch = true;
    public String taxNOAssociateLabel = "";	//纳税人识别号关联字段显示头；
    public boolean taxNOAssociateLabelSwitch = true;
    //统计用纳税人识别号
    public String associatePersonalTaxNOForStatistics = "";
    public String associateCompanyTaxNOForStatistics = "";
    public String associateGovernmentTaxNOForStatistics = "";
    /**
     * sequences and originalInvoiceTitle are filled only from an
     * AvaliableInvoicePassengerInformationModel in setViewModelFromService.
     */
    public String sequences = "";
    public String originalInvoiceTitle = "";
    /**
     * Last title passed to setInvoiceTitle, whatever the type; getInvoiceTitle does not read it
     * and returns the per-type slot instead.
     */
    public String invoiceTitle = "";

    /**
     * Only the personal and company titles count, so a model holding just a government title still
     * reports empty.
     */
    public boolean isEmpty() {
        return StringUtil.emptyOrNull(invoicePersonalTitle) && StringUtil.emptyOrNull(invoiceCompanyTitle);
    }

    /**
     * Other bean types are ignored without error. An invoice information bean fills the personal
     * title and index; a passenger bean fills the original title and sequences.
     */
    public void setViewModelFromService(CtripBusinessBean bean) {
        if (bean instanceof FlightInvoiceInformationModel) {
            FlightInvoiceInformationModel invoiceInfoModel = (FlightInvoiceInformationModel) bean;
            invoicePersonalTitle = invoiceInfoModel.title;
            invoiceIndex = invoiceInfoModel.invoiceIndex;
        } else if (bean instanceof AvaliableInvoicePassengerInformationModel) {
            AvaliableInvoicePassengerInformationModel sequenceInfoModel = (AvaliableInvoicePassengerInformationModel) bean;
            originalInvoiceTitle = sequenceInfoModel.passengerName;
            sequences = sequenceInfoModel.sequences;
        }
    }

    public boolean setInvoiceTitle(String title) {
        return setInvoiceTitle(false, title);
    }

    /**
     * Returns false for a null title or an unset type. Example: with type COMPANY, isSyncValue
     * true and both company and government titles "ABC Ltd" (or "abc ltd"), passing "XYZ" sets
     * both to "XYZ". If the government title is empty, only the company title changes.
     */
    public boolean setInvoiceTitle(boolean isSyncValue, String title) {
        boolean result = true;
        if (title == null) {
            return !result;
        }
        // Stored before the type check, so it is updated even when the method returns false for an
        // unknown type.
        invoiceTitle = title;
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoicePersonalTitle = title;
                break;
            case INVOICE_TITLE_COMPANY:
                if (isSyncValue && StringUtil.isNotEmpty(invoiceGovernmentTitle) && StringUtil.isNotEmpty(invoiceCompanyTitle) && invoiceCompanyTitle.equalsIgnoreCase(invoiceGovernmentTitle)) {
                    invoiceCompanyTitle = title;
                    invoiceGovernmentTitle = title;
                } else {
                    invoiceCompanyTitle = title;
                }

                break;
            case INVOICE_TITLE_GOVERNMENT:
                if (isSyncValue && StringUtil.isNotEmpty(invoiceGovernmentTitle) && StringUtil.isNotEmpty(invoiceCompanyTitle) && invoiceGovernmentTitle.equalsIgnoreCase(invoiceCompanyTitle)) {
                    invoiceCompanyTitle = title;
                    invoiceGovernmentTitle = title;
                } else {
                    invoiceGovernmentTitle = title;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public boolean setInvoiceTaxNO(String taxNO) {
        return setInvoiceTaxNO(false, taxNO);
    }

    /**
     * Same dispatch and sync rule as setInvoiceTitle, but the sync test still compares the titles,
     * not the tax numbers. Null returns false and changes nothing.
     */
    public boolean setInvoiceTaxNO(boolean isSyncValue, String taxNO) {
        boolean result = true;
        if (taxNO == null) {
            return !result;
        }
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoicePersonalTaxNO = taxNO;
                break;
            case INVOICE_TITLE_COMPANY:
                if (isSyncValue && StringUtil.isNotEmpty(invoiceGovernmentTitle) && StringUtil.isNotEmpty(invoiceCompanyTitle) && invoiceCompanyTitle.equalsIgnoreCase(invoiceGovernmentTitle)) {
                    invoiceCompanyTaxNO = taxNO;
                    invoiceGovernmentTaxNO = taxNO;
                } else {
                    invoiceCompanyTaxNO = taxNO;
                }

                break;
            case INVOICE_TITLE_GOVERNMENT:
                if (isSyncValue && StringUtil.isNotEmpty(invoiceGovernmentTitle) && StringUtil.isNotEmpty(invoiceCompanyTitle) && invoiceGovernmentTitle.equalsIgnoreCase(invoiceCompanyTitle)) {
                    invoiceCompanyTaxNO = taxNO;
                    invoiceGovernmentTaxNO = taxNO;
                } else {
                    invoiceGovernmentTaxNO = taxNO;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public boolean setInvoiceAssociateTaxNOForStatistics(String taxNO) {
        return setInvoiceAssociateTaxNOForStatistics(false, taxNO);
    }

    /**
     * Writes the statistics tax number under the same rules as setInvoiceTaxNO;
     * getAssociateInvoiceTaxNO reads it back for the current type.
     */
    public boolean setInvoiceAssociateTaxNOForStatistics(boolean isSyncValue, String taxNO) {
        boolean result = true;
        if (taxNO == null) {
            return !result;
        }
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                associatePersonalTaxNOForStatistics = taxNO;
                break;
            case INVOICE_TITLE_COMPANY:
                if (isSyncValue && StringUtil.isNotEmpty(invoiceGovernmentTitle) && StringUtil.isNotEmpty(invoiceCompanyTitle) && invoiceCompanyTitle.equalsIgnoreCase(invoiceGovernmentTitle)) {
                    associateCompanyTaxNOForStatistics = taxNO;
                    associateGovernmentTaxNOForStatistics = taxNO;
                } else {
                    associateCompanyTaxNOForStatistics = taxNO;
                }

                break;
            case INVOICE_TITLE_GOVERNMENT:
                if (isSyncValue && StringUtil.isNotEmpty(invoiceGovernmentTitle) && StringUtil.isNotEmpty(invoiceCompanyTitle) && invoiceGovernmentTitle.equalsIgnoreCase(invoiceCompanyTitle)) {
                    associateCompanyTaxNOForStatistics = taxNO;
                    associateGovernmentTaxNOForStatistics = taxNO;
                } else {
                    associateGovernmentTaxNOForStatistics = taxNO;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public String getAssociateInvoiceTaxNO() {
        String associateInvoiceTaxNO = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                associateInvoiceTaxNO = associatePersonalTaxNOForStatistics;
                break;
            case INVOICE_TITLE_COMPANY:
                associateInvoiceTaxNO = associateCompanyTaxNOForStatistics;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                associateInvoiceTaxNO = associateGovernmentTaxNOForStatistics;
                break;
            default:
                break;
        }
        return associateInvoiceTaxNO;
    }

    /**
     * Reads the slot for the current invoiceTitleType; the local name shadows the invoiceTitle
     * field, which is not consulted.
     */
    public String getInvoiceTitle() {
        String invoiceTitle = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoiceTitle = invoicePersonalTitle;
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceTitle = invoiceCompanyTitle;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceTitle = invoiceGovernmentTitle;
                break;
            default:
                break;
        }
        return invoiceTitle;
    }

    /**
     * Same lookup as getInvoiceTitle, but for the type passed in, so callers can read another
     * type's title without switching invoiceTitleType.
     */
    public String getInvoiceTitleByType(int invoiceTitleType) {
        String invoiceTitle = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoiceTitle = invoicePersonalTitle;
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceTitle = invoiceCompanyTitle;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceTitle = invoiceGovernmentTitle;
                break;
            default:
                break;
        }
        return invoiceTitle;
    }

    /**
     * Returns the hint for the current type, or "" when no type is set.
     */
    public String getInvoiceTitleHint() {
        String invoiceTitleHint = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoiceTitleHint = invoicePersonalTitleHint;
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceTitleHint = invoiceCompanyTitleHint;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceTitleHint = invoiceGovernmentTitleHint;
                break;
            default:
                break;
        }
        return invoiceTitleHint;
    }

    /**
     * The tax number hints default to "", so this returns "" until a caller assigns them.
     */
    public String getInvoiceTaxNOHint() {
        String invoiceTaxNOHint = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoiceTaxNOHint = personalTaxNOHint;
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceTaxNOHint = companyTaxNOHint;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceTaxNOHint = governmentTaxNOHint;
                break;
            default:
                break;
        }
        return invoiceTaxNOHint;
    }

    public String getInvoiceTaxNO() {
        String invoiceTaxNO = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoiceTaxNO = invoicePersonalTaxNO;
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceTaxNO = invoiceCompanyTaxNO;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceTaxNO = invoiceGovernmentTaxNO;
                break;
            default:
                break;
        }
        return invoiceTaxNO;
    }

    //获得发票抬头类型标示
    public String getInvoiceTitleTypeEnum() {
        // Maps the type to a one-letter code: 1 to "P", 2 to "B", 3 to "G", and anything else to
        // "".
        String invoiceTitleEnum = "";
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                invoiceTitleEnum = "P";
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceTitleEnum = "B";
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceTitleEnum = "G";
                break;
            default:
                break;
        }
        return invoiceTitleEnum;
    }

    //抬头类型
    public static final int INVOICE_TITLE_NONE = -1;

    /**
     * These values are what invoiceTitleType must hold for the switches to match; its initial -1
     * equals INVOICE_TITLE_NONE.
     */
    public static final int INVOICE_TITLE_PERSONAL = 1;

    public static final int INVOICE_TITLE_COMPANY = 2;

    public static final int INVOICE_TITLE_GOVERNMENT = 3;

    //获取发票抬头类型
    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    //获取领票ID，仅公司与政府抬头有效
    public long getInvoiceInfoID() {
        // Personal and unset types yield 0 even when invoiceInfoID holds a value; only company and
        // government return the stored ID.
        long invoiceInforID = 0;
        switch (invoiceTitleType) {
            case INVOICE_TITLE_PERSONAL:
                break;
            case INVOICE_TITLE_COMPANY:
                invoiceInforID = invoiceInfoID;
                break;
            case INVOICE_TITLE_GOVERNMENT:
                invoiceInforID = invoiceInfoID;
            default:
                break;
        }
        return invoiceInforID;
    }

    @Override
    public String toString() {
        // Government title and tax number, the statistics numbers and the hints are left out of
        // this string.
        return "FlightInvoiceTitleViewModel{" +
                "invoiceTitleType=" + invoiceTitleType +
                ", passengerInforID=" + passengerInforID +
                ", invoicePersonalTitle='" + invoicePersonalTitle + '\'' +
                ", invoiceCompanyTitle='" + invoiceCompanyTitle + '\'' +
                ", invoiceCompanyTaxNO='" + invoiceCompanyTaxNO + '\'' +
                ", invoicePersonalTaxNO='" + invoicePersonalTaxNO + '\'' +
                ", invoiceInfoID=" + invoiceInfoID +
                ", invoiceIndex=" + invoiceIndex +
                ", sequences='" + sequences + '\'' +
                ", originalInvoiceTitle='" + originalInvoiceTitle + '\'' +
                '}';
    }
}
