/*
 * Numbers payment institutions. Every constant from ALPAY to CTPAY holds a distinct power of two,
 * which lets several fit in one bitmask, while Any is 0 and NULL is -1.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 支付机构类型
 */
public enum PayBankTypeEnum implements IEnum {

    /**
     * 支付机构类型
     */
    NULL(-1),
    /**
     * 任意
     */
    Any(0),
    /**
     * 支付宝
     */
    ALPAY(1),
    /**
     * 银联
     */
    LLPAY(2),
    /**
     * 银联刷卡电话
     */
    LAPAY(4),
    /**
     * 财付通
     */
    TNPAY(8),
    /**
     * 贝宝
     */
    PAYPL(16),
    /**
     * 建行
     */
    CBPAY(32),
    /**
     * 农行
     */
    ABPAY(64),
    /**
     * 工行
     */
    IBPAY(128),
    /**
     * 中行
     */
    BCPAY(256),
    /**
     * 浦发
     */
    PDPAY(512),
    /**
     * 招行
     */
    CMPAY(1024),
    /**
     * 中国支付
     */
    CNPAY(2048),
    /**
     * 邮储
     */
    PSPAY(4096),
    /**
     * 交行网银
     */
    CTPAY(8192);

    /**
     * Masks combine by OR. For example, ALPAY (1) with TNPAY (8) gives 9, and testing (mask & 8)
     * != 0 picks out TNPAY. NULL's -1 has every bit set, so it must not be ORed in as a flag.
     */
    private int value;

    @Override
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    PayBankTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints the value followed by the name, as in "1ALPAY".
        return this.value + name();
    }
}
