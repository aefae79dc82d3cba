/*
 * Response for the city basic-information lookup: an int result code, where the format string
 * gives 0 for success and 30001 for failure, plus a list of result models. clone() combines a base
 * copy with a list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCityBasicResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCityBasicInforSearchResponse extends CtripBusinessBean implements Cloneable {

    public FlightCityBasicInforSearchResponse() {
        super();
        this.realServiceCode = "13020001";
    }

    /**
     * 结果枚举
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4, serverType = "Int32", format = "0=成功 30001=失败", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    /**
     * Optional REPEATED list that defaults to empty; nothing in this class ties its contents to
     * the result code.
     */
    @SerializeField(index = 1, require = false, type = SerializeType.List, serverType = "FlightCityBasicResultInformation", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCityBasicResultInformationModel> resultList = new ArrayList();


    @Override
    public FlightCityBasicInforSearchResponse clone() {

        // If super.clone() throws, the exception is printed and this null is returned.
        FlightCityBasicInforSearchResponse response = null;
        try {
            response = (FlightCityBasicInforSearchResponse) super.clone();
            // Swaps the list reference held after super.clone() for the object returned by
            // cloneList.
            response.resultList = BusinessListUtil.cloneList(this.resultList);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return response;
    }
}
