/*
 * Tells where a tag is displayed: an area type code and the area's content string. clone delegates
 * to the superclass and yields null, after logging, if that throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票已知区域库实体
 *
 */
public class FlightIntlTagAreasetInformationModel extends CtripBusinessBean
        implements Cloneable {

    /**
     * Per the format note, 0 means the tag is not shown in a known area. Values 1 to 5 select the
     * marketing, gift, service, cashback and ticket-count tag areas. 0 is also the default.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "0=不在已知区域内展示;1=营销类标签区;2=礼品标签区;3=服务标签区;4=返现标签区;5=票量标签区")
    public int areaType = 0;

    @SerializeField( index = 1, type = SerializeType.Dynamic)
    public String areaContent = "";

    public FlightIntlTagAreasetInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlTagAreasetInformationModel clone() {
        FlightIntlTagAreasetInformationModel model = null;
        try {
            model = (FlightIntlTagAreasetInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
