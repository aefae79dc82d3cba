/*
 * Describes one flight segment of an automatic booking: city and airport codes, a flight number, a
 * departure time, subClass, needAppl, isAddChd and classGrade. The first eight fields, indices 0
 * to 7, are marked require = true; isAddChd and classGrade are not. Widths follow the content: 3
 * for each code and 14 for the yyyyMMddHHmmss departure time, which is 4+2+2+2+2+2 digits. These
 * segments are the elements of AutoBookFlightInfoModel.autoBookAirSegmentList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航段信息
 * 
 *
 */
public class AutoBookAirSegmentModel extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same realServiceCode as AutoBookFlightInfoModel, AutoBookPassengerModel and
     * AutoBookPriceModel, so nested and parent objects of one booking carry one code.
     */
    public AutoBookAirSegmentModel() {
        super.realServiceCode = "10400501";
    }

    /**
     * 出发三字码
     */
    @SerializeField(index = 0, serverType = "String", length = 3, type = SerializeType.Default, require = true)
    public String dCity = "";
    /**
     * 到达三字码
     */
    @SerializeField(index = 1, serverType = "String", length = 3, type = SerializeType.Default, require = true)
    public String aCity = "";
    /**
     * 出发机场
     */
    @SerializeField(index = 2, serverType = "String", length = 3, type = SerializeType.Default, require = true)
    public String dPort = "";
    /**
     * 达到机场
     */
    @SerializeField(index = 3, serverType = "String", length = 3, type = SerializeType.Default, require = true)
    public String aPort = "";
    /**
     * 航班号
     */
    @SerializeField(index = 4, serverType = "String", length = 8, type = SerializeType.Default, require = true)
    public String flightNo = "";
    /**
     * 出发时间 yyyyMMddHHmmss
     */
    @SerializeField(index = 5, serverType = "DateTime", length = 14, type = SerializeType.Default, format = "yyyyMMddHHmmss", require = true)
    public String dTime = "";
    /**
     * Subclass
     */
    @SerializeField(index = 6, serverType = "String", length = 1, type = SerializeType.Default, require = true)
    public String subClass = "";
    /**
     * NeedApply
     */
    @SerializeField(index = 7, serverType = "Boolean", length = 1, type = SerializeType.Default, require = true)
    public boolean needAppl = false;
    /**
     * IsAddChd
     */
    @SerializeField(index = 8, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int isAddChd = 0;
    /**
     * ClassGrade
     */
    @SerializeField(index = 9, serverType = "Int32", length = 0, type = SerializeType.Int4)
    public int classGrade = 0;

    /**
     * Apart from primitives, the only fields are immutable Strings, so the superclass copy is all
     * that is needed; on any exception it logs and returns null.
     */
    @Override
    public AutoBookAirSegmentModel clone() {
        AutoBookAirSegmentModel model = null;
        try {
            model = (AutoBookAirSegmentModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
