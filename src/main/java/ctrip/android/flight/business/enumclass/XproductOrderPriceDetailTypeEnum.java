/*
 * Numbers the product groups for price detail lines, and implements IEnum through getValue.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * X_PRODUCT_ORDER_PRICE_DETAIL相关的 产品组ID
 */
public enum XproductOrderPriceDetailTypeEnum implements IEnum {
    /**
     * Unlike the other enums here, the empty case is 0, not -1.
     */
    Null(0),
    /**
     * 会员权益产品组
     */
    MEMBERRIGHT(1);

    private int value;

    XproductOrderPriceDetailTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Setting this mutates the shared constant.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
