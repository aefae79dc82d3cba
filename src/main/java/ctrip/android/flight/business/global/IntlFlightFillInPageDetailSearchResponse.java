/*
 * Response bean for service code 11001701 carrying fill-in page details. It holds a result code
 * and message, the trip type, transaction and token strings, a product ID and a bit-flag long. It
 * also carries lists of policies, notes, clauses, emergency notifications and ABT control entries.
 * Fields are bound by SerializeField index and ProtoBufferField tag, the tag always one above the
 * index. clone reassigns each of the five list fields from BusinessListUtil.cloneList and leaves
 * scalars, strings and the enum as super.clone set them.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlClauseInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlFillInPolicyMainDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlFillinDetailPageNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票-填单页详情查询 返回response
 */
public class IntlFlightFillInPageDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    // code:11001701
    @SerializeField(format = "0=成功（无出错）;1001=出错，返回到第一程列表页（刷新）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    /**
     * Text that goes with result, whose format lists 0 for success and 1001 for an error that
     * sends the user back to the first-leg list page to refresh.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * Codes 1, 2 and 4 map to one-way, round-trip and multi-trip; the field defaults to the enum's
     * NULL constant rather than Java null.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 2, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * transactionNo and messageToken are optional strings that default to empty.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String transactionNo = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String messageToken = "";
    /**
     * productID is marked required, unlike the other strings in this response.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";
    /**
     * Bit field declared Int20 on the serialized side and INT64 in protobuf, hence a long. Per the
     * format text, each power of two from 1 to 128 is a separate switch. For example, 8 makes the
     * email required for low-cost carrier online check-in and 32 makes the passenger phone
     * required. A value of 40 (8 + 32) sets both, and a bit is read with (flagMap & 32) != 0.
     */
    @SerializeField(format = "1=国际接送机的开关控制（1：表示开关打开，0：表示关闭无特惠页）;2=需要计算用户购买的X产品金额（服务端根据机票的发票类型下发，如果是电子发票或者行程单则下发1表示需要计算X产品累积金额，0表示不需要累积，这个有服务端判断好下发）（6.19）;4=填写页查询常旅客信息是查机票的还是查公共的开关（1：查机票的；）（6.19）;8=国际部分廉航（TF）在线值机需要邮箱地址必填的控制设置（1：必填；0：非必填）（6.21）;16=填写页查询常旅客信息是查机票的还是查公共的开关（1：查机票的；）（6.19）;32=乘机人手机号是否必填开关（0:标识选填1：标识必填）（7.01）;64=使用服务端在下单接口返回的支付金额进行支付（7.03）;128=首页选定查询的人数在填写页可以放开的标记（1：标识可以放开，0：标识不可以放开）（7.04）;", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0l;
    /**
     * policyList is the one required list; the note, clause, notification and ABT lists after it
     * are optional, and all of them start empty.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightIntlFillInPolicyMainDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlFillInPolicyMainDetailInformationModel> policyList = new ArrayList<FlightIntlFillInPolicyMainDetailInformationModel>();
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightIntlFillinDetailPageNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlFillinDetailPageNoteInformationModel> noteList = new ArrayList<FlightIntlFillinDetailPageNoteInformationModel>();
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightIntlClauseInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlClauseInformationModel> flightClauseList = new ArrayList<FlightIntlClauseInformationModel>();
    /**
     * Notification entries use FlightEmergencyNotificationInfoModel from the inland model package.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();
    /**
     * ABT entries here are FlightIntlControlABTInformationModel, a different type from the
     * request's FlightIntlABTInformationModel list.
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightIntlControlABTInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlControlABTInformationModel> aBTInfoList = new ArrayList<>();

    public IntlFlightFillInPageDetailSearchResponse() {
        // Same code as the fill-in page detail request.
        super.realServiceCode = "11001701";
    }


    @Override
    public IntlFlightFillInPageDetailSearchResponse clone() {
        IntlFlightFillInPageDetailSearchResponse model = null;
        try {
            // super.clone runs first so the scalar, String and enum fields reach the copy; each
            // following line then reassigns one list field.
            model = (IntlFlightFillInPageDetailSearchResponse) super.clone();
            model.policyList =   BusinessListUtil.cloneList(policyList);
            model.noteList =   BusinessListUtil.cloneList(noteList);
            model.flightClauseList =   BusinessListUtil.cloneList(flightClauseList);
            model.notificationList =   BusinessListUtil.cloneList(notificationList);
            model.aBTInfoList =   BusinessListUtil.cloneList(aBTInfoList);
        } catch (Exception e) {
            // Failures are only printed; the result is null if super.clone throws, or a copy with
            // only some lists reassigned if a later cloneList throws.
            e.printStackTrace();
        }
        return model;
    }

}
