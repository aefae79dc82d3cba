/*
 * Request bean for service code 11001501 that asks for add-value service information over a list
 * of segment settings. Each field's SerializeField index and ProtoBufferField tag fix its slot in
 * the two encodings, and the tag is always one above the index. The constructor stamps the service
 * code into the inherited realServiceCode. clone returns a copy whose segment list is reassigned
 * through BusinessListUtil.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.intFlight.IntlFlightAddValueServiceSearchResponse;

import ctrip.android.flight.business.global.model.FlightIntlAddValueSegmentSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票-批量获取增值服务信息 请求
 */
public class IntlFlightAddValueServiceSearchRequest extends CtripBusinessBean implements Cloneable{


    // code:11001501
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * Required repeated message list at index 1, tag 2; it starts empty rather than null, so
     * callers can add segments to it directly.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightIntlAddValueSegmentSetting", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlAddValueSegmentSettingModel> segmentList = new ArrayList<FlightIntlAddValueSegmentSettingModel>();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String gUID = "";

    public IntlFlightAddValueServiceSearchRequest() {
        super.realServiceCode = "11001501";
    }


    @Override
    public IntlFlightAddValueServiceSearchRequest clone() {
        IntlFlightAddValueServiceSearchRequest model = null;
        try {
            model = (IntlFlightAddValueServiceSearchRequest) super.clone();
            // Only the list field is reassigned after super.clone, because the int and String
            // fields are a value and an immutable object.
            model.segmentList =   BusinessListUtil.cloneList(segmentList);
        } catch (Exception e) {
            // Failures are only printed: if super.clone throws, null is returned, and if cloneList
            // throws, the copy is returned with its list not yet reassigned.
            e.printStackTrace();
        }
        return model;
    }
}
