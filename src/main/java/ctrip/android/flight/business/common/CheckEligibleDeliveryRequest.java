/*
 * Request bean for the delivery eligibility check. It carries an address as province, city and
 * district ID and name pairs, the delivery types to test, a take-off time, recipient details, the
 * app source and extension entries. For every field, the protobuf tag is the serializer index plus
 * one. Its service code, shared with CheckEligibleDeliveryResponse, starts with 13, which
 * BusinessRoute sends to BusinessFlightCommon.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.CheckEligibleDeliveryTypeInfoModel;
import ctrip.android.flight.business.common.model.FlightDeliveryExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/** 配送服务检查-查询条件
 * 
 */
public class CheckEligibleDeliveryRequest extends CtripBusinessBean implements Cloneable {

    // 省份ID
    @SerializeField(format = "", type = SerializeType.Int20, require = false, index = 0, length = 0, serverType = "")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long provinceId = 0;

    /**
     * Name paired with provinceId, and sent as a separate dynamic string field.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 1, length = 0, serverType = "")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String provinceName = "";

    // 城市ID
    @SerializeField(format = "", type = SerializeType.Int20, require = false, index = 2, length = 0, serverType = "")
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long cityId = 0;

    /**
     * City name paired with cityId, empty by default like the other names.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 3, length = 0, serverType = "")
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";

    // 区域ID
    @SerializeField(format = "", type = SerializeType.Int20, require = false, index = 4, length = 0, serverType = "")
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long districtId = 0;

    /**
     * District name paired with districtId.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 5, length = 0, serverType = "")
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String districtName = "";

    // 配送方式列表
    @SerializeField(format = "", type = SerializeType.List, require = false, index = 6, length = 0, serverType = "CheckEligibleDeliveryTypeInfo")
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CheckEligibleDeliveryTypeInfoModel> deliveryTypeList = new ArrayList<CheckEligibleDeliveryTypeInfoModel>();

    /**
     * The Ctrip serializer treats this as a DateTime, but it is held as a String and sent to
     * protobuf as STRING. It is empty by default.
     */
    @SerializeField(format = "", type = SerializeType.DateTime, require = false, index = 7, length = 0, serverType = "")
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String takeOffTime = "";

    // 收件人
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 8, length = 0, serverType = "")
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String reciver = "";

    /**
     * Mobile number paired with reciver above.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, require = false, index = 9, length = 0, serverType = "")
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String reciverMobile = "";

    // 1=国内App;2=国际App
    @SerializeField(format = "1=国内App;2=国际App", type = SerializeType.Int4, require = true, index = 10, length = 0, serverType = "")
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;

    /**
     * Optional extension entries, empty by default. clone replaces this list as well as
     * deliveryTypeList.
     */
    @SerializeField(format = "", type = SerializeType.List, require = false, index = 11, length = 0, serverType = "FlightDeliveryExtendInformation")
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightDeliveryExtendInformationModel> extendInfoList = new ArrayList<FlightDeliveryExtendInformationModel>();

    /**
     * ID fields default to 0 and strings to empty. sourceType is the only required field, and its
     * default 0 is neither of its documented values, so it needs setting before the request is
     * sent.
     */
    public CheckEligibleDeliveryRequest() {
        super();
        this.realServiceCode = "13008601";
    }

    /**
     * Both lists are reassigned from BusinessListUtil.cloneList because super.clone() leaves them
     * referring to the original lists. If super.clone() throws, null is returned. If a later
     * cloneList call throws, the partly built clone is returned, with that list and any after it
     * still shared with the original.
     */
    @Override
    public CheckEligibleDeliveryRequest clone() {
        CheckEligibleDeliveryRequest cloneModel = null;
        try {
            cloneModel = (CheckEligibleDeliveryRequest) super.clone();
            cloneModel.deliveryTypeList = BusinessListUtil.cloneList(deliveryTypeList);
            cloneModel.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
