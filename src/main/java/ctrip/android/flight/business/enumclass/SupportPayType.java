package ctrip.android.flight.business.enumclass;

/**
 * Payment types keyed only by string code, with no numeric value. The bank codes match
 * PayBankTypeEnum constant names, e.g. ALPAY, CBPAY.
 */
public enum SupportPayType {
    /*
    CASH     现金
    CCARD    信用卡
    Traval    游票
    ALPAY    支付宝
    LLPAY    银联
    LAPAY    银联刷卡电话（LAKALA）
    TNPAY    财付通
    PAYPL    Paypal
    CBPAY    建行
    ABPAY    农行
    IBPAY    工行
    BCPAY    中行
    PDPAY    浦发
    CMPAY    招行
    CNPAY    ChinaPay
    PSPAY    邮储
    CTPAY    交行网银*/

    NULL("NULL", "NULL"),
    CASH("CASH", "现金"),
    CCARD("CCARD", "信用卡"),
    Traval("Traval", "游票"),
    ALPAY("ALPAY", "支付宝"),
    LLPAY("LLPAY", "银联"),
    LAPAY("LAPAY", "银联刷卡电话（LAKALA）"),
    TNPAY("TNPAY", "财付通"),
    PAYPL("PAYPL", "Paypal"),
    CBPAY("CBPAY", "建行"),
    ABPAY("ABPAY", "农行"),
    IBPAY("IBPAY", "工行"),
    BCPAY("BCPAY", "中行"),
    PDPAY("PDPAY", "浦发"),
    CMPAY("CMPAY", "招行"),
    CNPAY("CNPAY", "ChinaPay"),
    PSPAY("PSPAY", "邮储"),
    CTPAY("CTPAY", "交行网银");

    private String code;
    private String label;

    SupportPayType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getName() {
        return code;
    }

    public void setName(String code) {
        this.code = code;
    }

    public String getDis() {
        return label;
    }

    public void setDis(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Code and label are joined with an underscore, e.g. CBPAY prints as "CBPAY_建行" and NULL
        // as "NULL_NULL".
        return code + "_" + label;
    }

}
