package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Reply model for one flight's carrier details. flightNo, airlineCode, airlineLogoUrl and
 * airlineShortName describe the main carrier, and the carrier* fields describe the operating
 * carrier. Each SerializeField index counts from 0 and its ProtoBufferField tag is index plus one,
 * so airlineName is index 10 and tag 11. These numbers identify the field on the wire, so
 * renumbering or reusing one changes which value decodes into which field. Strings start as "", so
 * an absent field reads as empty rather than null.
 */
public class FlightInlandMiddleBasicDetailInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 主承运航班号    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Code8   <br>
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String flightNo = "";
    /**
     * 主承运航空公司代码    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Code2   <br>
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineCode = "";
    /**
     * 承运航空公司Logo图片url    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineLogoUrl = "";
    /**
     * 承运航空公司简称    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineShortName = "";
    /**
     * 是否共享    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Boolean   <br>
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isShared = false;
    /**
     * 实际承运航班号    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Code8   <br>
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierFlightNo = "";
    /**
     * 实际承运航空公司简称    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierAirlineShortName = "";
    /**
     * 实际承运航空公司Logo图片url    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierAirlineLogoUrl = "";
    /**
     * 实际承运航班备注    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierRemark = "";
    /**
     * 跳对应航司地址    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 9, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noticeURL = "";
    /**
     * 航空公司名称    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 10, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineName = "";

    public FlightInlandMiddleBasicDetailInformationModel() {
        // This is set on every new instance. clone() does not run the constructor, so the copy
        // gets this value from super.clone instead.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleBasicDetailInformationModel clone() {
        try {
            // A shallow copy is enough because every field is a String or a boolean, and a String
            // cannot be changed in place.
            return (FlightInlandMiddleBasicDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when super.clone throws, so callers then get null instead of a
        // copy.
        return null;
    }
}
