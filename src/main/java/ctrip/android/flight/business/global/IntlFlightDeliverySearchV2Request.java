/*
 * Holds the request fields for service code "11000302": trip type, product and policy ids, package
 * parameters, a transaction number, a GUID and a list of unselected package models. Each
 * SerializeField index runs from 0 to 7 with its ProtoBufferField tag one higher. Unlike the other
 * request types, each field here also names a serverType such as "Int32" or "String". Every field
 * starts non-null, and the trip type starts at FlightTripTypeEnum.NULL. Callers fill in the
 * fields. clone() copies the bean and then reassigns packageUnselectList, the only collection
 * field.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPackageUnselectInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 延伸服务查询请求
 */

@SuppressWarnings("unused")
public class IntlFlightDeliverySearchV2Request extends CtripBusinessBean implements Cloneable {
    /**
     * Sets only realServiceCode; defaults come from the field initializers.
     */
    public IntlFlightDeliverySearchV2Request() {
        // No other type in this package uses this service code, so this request has no matching
        // response type here.
        super.realServiceCode = "11000302";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;

    /**
     * 行程类型 1=OW=单程 2=RT=往返程 4=MT=多程
     */
    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * 组合之后的ProductID
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";

    /**
     * 组合之后的PolicyId
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String policyID = "";

    /**
     * 扩展参数
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String packageExtendParams = "";

    /**
     * 交易号
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String transactionNo = "";

    /**
     * GUID
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String gUID = "";

    /**
     * 未选择的服务集合
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightIntlPackageUnselectInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlPackageUnselectInformationModel> packageUnselectList = new ArrayList<FlightIntlPackageUnselectInformationModel>();


    /**
     * Covariant return; callers get this type or null.
     */
    @Override
    public IntlFlightDeliverySearchV2Request clone() {
        // Stays null when super.clone() throws, which makes the method return null.
        IntlFlightDeliverySearchV2Request cloneObj = null;
        try {
            // The cast relies on super.clone() keeping this runtime class.
            cloneObj = (IntlFlightDeliverySearchV2Request) super.clone();
            // Reassigned because it is the only mutable collection field; the copy holds whatever
            // BusinessListUtil.cloneList returns. The list is optional in the request, so an empty
            // list here is valid.
            cloneObj.packageUnselectList = BusinessListUtil.cloneList(this.packageUnselectList);
        } catch (Exception e) {
            // Exceptions are printed and not rethrown. A failure in cloneList still returns the
            // copy, with packageUnselectList as super.clone() set it.
            e.printStackTrace();
        }
        // Either null or the copy, so callers must check.
        return cloneObj;
    }
}
