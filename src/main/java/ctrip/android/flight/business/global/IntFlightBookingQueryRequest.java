/*
 * Holds the request fields for service code "11000902", the code the constructor sets and that the
 * matching response type also sets. Each public field has a SerializeField index from 0 to 10 and
 * a ProtoBufferField tag from 1 to 11. The tag is always the index plus one, so a new field needs
 * both numbers kept in step. Every field starts with a non-null value: zeros, empty strings, an
 * empty list, and the NULL constant for both enum fields. Callers fill in the fields. clone()
 * returns a copy whose passenger list is put back through BusinessListUtil.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightChecktypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 整单确认服务
 */
@SuppressWarnings("unused")
public class IntFlightBookingQueryRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Only the inherited realServiceCode is set here; every declared field already gets its
     * default from its own initializer.
     */
    public IntFlightBookingQueryRequest() {
        // The string is passed through as it stands and is the same value used by the response
        // type.
        super.realServiceCode = "11000902";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;

    /**
     * 订单号
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long orderID = 0;

    /**
     * ProductID
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";

    /**
     * PolicyId
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String policyID = "";

    /**
     * 扩展信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String packageExtendParams = "";

    /**
     * 验证的Checkno
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String checkNo = "";

    /**
     * 调用类型
     * 1=PreOrder=满仓和QTE检测（下单前）;
     * 2=AfterOrder=PNR和QTE检测（下单后）;
     * 3=PayKeepUp=未提交订单继续支付QTE检测;
     * 4=PreOrderNLP=满舱检查并推荐新低价（下单前）;
     * 5=GetRemark=补偿退改签文案;
     * 6=RebookCheck=改签航班满仓和QTE检测（6.5）;
     * 7=OrderDetailPNRAndSubmitCheck=订单详情继续支付检查PNR和Submit操作（6.7Hybrid使用）;
     * 8=IntlFlightChangeCheck=国际改签QTE和满舱检测结果查询使用;
     * 9=ConfirmPage=国际确认页满仓和QTE检查（6.20）
     */
    @SerializeField(format = "1=PreOrder=满仓和QTE检测（下单前）;2=AfterOrder=PNR和QTE检测（下单后）;3=PayKeepUp=未提交订单继续支付QTE检测;4=PreOrderNLP=满舱检查并推荐新低价（下单前）;5=GetRemark=补偿退改签文案;6=RebookCheck=改签航班满仓和QTE检测（6.5）;7=OrderDetailPNRAndSubmitCheck=订单详情继续支付检查PNR和Submit操作（6.7Hybrid使用）;8=IntlFlightChangeCheck =国际改签QTE和满舱检测结果查询使用;9=ConfirmPage=国际确认页满仓和QTE检查（6.20）",
            index = 6, length = 0, require = true, serverType = "FlightChecktype", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.ENUM)
    public FlightChecktypeEnum checkType = FlightChecktypeEnum.NULL;

    /**
     * 扩展信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String extendInfor = "";

    /**
     * 乘机人信息
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<FlightIntlPassengerInformationModel>();

    /**
     * 1 = OW=单程 2 = RT=往返程 4= MT=多程
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 9, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * GUID
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String gUID = "";


    /**
     * Returns the subclass type so callers need no cast; the result can be null, as traced at the
     * catch below.
     */
    @Override
    public IntFlightBookingQueryRequest clone() {
        // Starts as null so that a failure inside super.clone() leaves nothing to return except
        // null.
        IntFlightBookingQueryRequest cloneObj = null;
        try {
            // The cast relies on super.clone() producing an object of this runtime class.
            cloneObj = (IntFlightBookingQueryRequest) super.clone();
            // passengerList is the only field of a mutable collection type, since the rest are
            // primitives, Strings and enum constants. It is therefore the only field reassigned
            // after super.clone(), and it takes whatever BusinessListUtil.cloneList returns for
            // this object's list.
            cloneObj.passengerList = BusinessListUtil.cloneList(this.passengerList);
        } catch (Exception e) {
            // Every exception is caught and only printed. If super.clone() throws, null is
            // returned. If cloneList throws, the copy is still returned, with passengerList left
            // as super.clone() set it.
            e.printStackTrace();
        }
        // Callers should check for null before using the copy.
        return cloneObj;
    }

}
