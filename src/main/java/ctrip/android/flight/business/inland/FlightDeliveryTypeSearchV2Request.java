/*
 * Carries the inputs for a second service call: a trip type, a product ID, a policy ID,
 * transaction and cache strings, and one list of extension items. The fields are annotated with
 * indices 0 to 7 and tags 1 to 8. The constructor sets the service code that
 * FlightDeliveryTypeSearchV2Response also uses. clone copies the object and then rebuilds the one
 * list.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandDeliveryExtendItemInfomationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * policyID is the only string serialized as Code8 rather than Dynamic. productID and policyID are
 * the only string fields marked require = true, alongside serviceVersion and tripType.
 */
public class FlightDeliveryTypeSearchV2Request extends CtripBusinessBean implements Cloneable {
    /**
     * 更新类型ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * 服务类型 1=OW=单程 2=RT=往返程 4=MT=多程
     */
    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * 产品ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String productID = "";
    /**
     * 政策ID
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    public String policyID = "";
    /**
     * 交易号
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
    public String transactionNo = "";
    /**
     * GUID
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
    public String gUID = "";
    /**
     * 缓存key
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.STRING)
    public String memcacheKey = "";
    /**
     * 扩展信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandDeliveryExtendItemInfomation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandDeliveryExtendItemInfomationModel> extendList = new ArrayList<FlightInlandDeliveryExtendItemInfomationModel>();

    public FlightDeliveryTypeSearchV2Request() {
        // Shares this realServiceCode with FlightDeliveryTypeSearchV2Response, set for every
        // instance.
        this.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryTypeSearchV2Request clone() {
        // Stays null if super.clone throws, and that null is returned.
        FlightDeliveryTypeSearchV2Request cloneRequest = null;
        try {
            cloneRequest = (FlightDeliveryTypeSearchV2Request) super.clone();
            // extendList is the only mutable field shared after super.clone, so it is the one
            // field rebuilt. The strings, the int and the enum can stay shared because they are
            // immutable or primitive.
            cloneRequest.extendList = BusinessListUtil.cloneList(extendList);
        } catch (Exception e) {
            // Printed and ignored, so the caller gets either null or a copy whose extendList may
            // still be the original's.
            e.printStackTrace();
        }
        return cloneRequest;
    }
}
