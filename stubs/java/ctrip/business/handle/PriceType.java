// Stand-in for the host's ctrip.business.handle.PriceType: an amount of money held in cents (fen).
package ctrip.business.handle;

import java.math.BigDecimal;

public class PriceType implements Cloneable {

    /** The amount in cents: 128000 is 1280 yuan. */
    public long priceValue = 0;

    public PriceType() {
    }

    public PriceType(long priceValue) {
        this.priceValue = priceValue;
    }

    /** Adds another amount to this one. */
    public void add(PriceType price) {
        if (price != null) {
            priceValue += price.priceValue;
        }
    }

    /** The amount in yuan with no trailing zeros: 128000 gives "1280", 1150 gives "11.5". */
    public String getPriceValueForDisplay() {
        BigDecimal yuan = new BigDecimal(priceValue).divide(new BigDecimal(100));
        if (yuan.signum() == 0) {
            return "0";
        }
        return yuan.stripTrailingZeros().toPlainString();
    }

    @Override
    public PriceType clone() {
        try {
            return (PriceType) super.clone();
        } catch (CloneNotSupportedException e) {
            return new PriceType(priceValue);
        }
    }

    @Override
    public String toString() {
        return getPriceValueForDisplay();
    }
}
