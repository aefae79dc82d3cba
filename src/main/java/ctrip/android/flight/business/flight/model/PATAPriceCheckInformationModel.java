/*
 * Carries one flight segment's changed price, as a required Int4 segment number and a required
 * Price-typed amount. The constructor sets realServiceCode to 10401002, and clone returns a
 * superclass copy or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 10401002 价格校验信息
 *
 */
public class PATAPriceCheckInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format defines 1 as the first (outbound) segment and 2 as the second (return) segment.
     * The default 0 matches neither, so callers must set it.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, require = true, serverType = "", format = "1=第一程（去程）;2=第二程（返程）")
    public int segmentNo = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Price, require = true, serverType = "", format = "")
    public PriceType changedPrice = new PriceType();

    public PATAPriceCheckInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Does no per-field copying, so changedPrice is whatever super.clone leaves. Any exception is
     * logged and yields null.
     */
    public PATAPriceCheckInformationModel clone() {
        PATAPriceCheckInformationModel o = null;
        try {
            o = (PATAPriceCheckInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
