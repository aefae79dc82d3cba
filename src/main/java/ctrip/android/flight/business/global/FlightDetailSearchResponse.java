/*
 * Holds the reply to the flight detail query: a result code and message, product and check
 * strings, a bit-packed flagMap, and lists of segments, policies, notes, clauses, notices,
 * experiment info and pop-up settings, plus one delivery preference model. Each field pairs a
 * protobuf tag with a serialization index one lower. flagMap is read by bit: per its format text,
 * 1 is the airport transfer switch and 16 makes the passenger phone required, so 17 sets both.
 * clone reassigns list and model fields rather than keeping the references super.clone made.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightClauseInformationModel;
import ctrip.android.flight.business.global.model.FlightControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightDeliverPreferenceInfomationModel;
import ctrip.android.flight.business.global.model.FlightNoteExtendCategoryInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyItemDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightPopRemarkSettingInformationModel;
import ctrip.android.flight.business.flight.model.FlightSegmentInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班详情查询结果
 */
public class FlightDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Per its format text, 0 is success with no error and 1001 is an error that returns to the
     * first leg's list page to refresh. The field is marked require=true and starts at 0, which
     * reads as success until set.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(format = "0=成功（无出错） 1001=出错，返回到第一程列表页（刷新）", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;

    /**
     * 错误描述
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * Like every String field here it starts as "" rather than null, so reading it before
     * deserialization gives an empty string.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String messageToken = "";

    /**
     * 产品ID
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String productID = "";

    /**
     * This field is optional, while productID just above is marked require=true.
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String checkNo = "";

    /**
     * 开关信息，按位枚举
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(format = "1=国际接送机的开关控制（1：表示开关打开，0：表示关闭无特惠页）" +
            " 2=需要计算用户购买的X产品金额（服务端根据机票的发票类型下发，如果是电子发票或者行程单则下发1表示需要计算X产品累积金额，0表示不需要累积，这个有服务端判断好下发）（6.19）" +
            " 4=填写页查询常旅客信息是查机票的还是查公共的开关（1：查机票的；）（6.19）" +
            " 8=国际部分廉航（TF）在线值机需要邮箱地址必填的控制设置（1：必填；0：非必填）（6.21）  " +
            "16=乘机人手机号是否必填开关（0:标识选填1：标识必填）（7.01）" +
            " 32=使用服务端在下单接口返回的支付金额进行支付（7.03）" +
            " 64=是否在中间页行程信息中展示舱位信息并且高亮（1：是，0：否）（6.22）",
            index = 5, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long flagMap = 0L;
    /**
     * 航段信息
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightSegmentInformation", type = SerializeType.List)
    public ArrayList<FlightSegmentInformationModel> segmentList = new ArrayList<FlightSegmentInformationModel>();

    /**
     * Each repeated field from here down starts as an empty ArrayList, so code touching it before
     * deserialization sees no items instead of null.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightPolicyItemDetailInformation", type = SerializeType.List)
    public ArrayList<FlightPolicyItemDetailInformationModel> policyList = new ArrayList<FlightPolicyItemDetailInformationModel>();

    /**
     * 扩展信息
     */
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightNoteExtendCategoryInformation", type = SerializeType.List)
    public ArrayList<FlightNoteExtendCategoryInformationModel> flightNoteList = new ArrayList<FlightNoteExtendCategoryInformationModel>();

    /**
     * 条款信息
     */
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightClauseInformation", type = SerializeType.List)
    public ArrayList<FlightClauseInformationModel> flightClauseList = new ArrayList<FlightClauseInformationModel>();

    /**
     * 紧急通知信息
     */
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();

    /**
     * Its element type is FlightControlABTInformationModel, unlike the request's aBTInfoList of
     * FlightIntlABTInformationModel, so the two lists are not interchangeable.
     */
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightControlABTInformation", type = SerializeType.List)
    public ArrayList<FlightControlABTInformationModel> aBTInfoList = new ArrayList<FlightControlABTInformationModel>();

    /**
     * The last list field, at tag 13 and index 12. The single nullable delivery model follows at
     * tag 14.
     */
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightPopRemarkSettingInformation", type = SerializeType.List)
    public ArrayList<FlightPopRemarkSettingInformationModel> actionSettingList = new ArrayList<FlightPopRemarkSettingInformationModel>();


    /**
     * 配送偏好信息
     */
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightDeliverPreferenceInfomation", type = SerializeType.NullableClass)
    public FlightDeliverPreferenceInfomationModel deliverPreferenceInfoModel = new FlightDeliverPreferenceInfomationModel();



    /**
     * 克隆方法
     */
    @Override
    public FlightDetailSearchResponse clone() {
        // Left null when super.clone throws, so the method then returns null.
        FlightDetailSearchResponse thisObj = null;
        try {
            // super.clone copies each field by reference, and the lines below replace each list
            // with the value BusinessListUtil.cloneList returns.
            thisObj = (FlightDetailSearchResponse) super.clone();
            thisObj.segmentList = BusinessListUtil.cloneList(this.segmentList);
            thisObj.policyList = BusinessListUtil.cloneList(this.policyList);
            thisObj.flightNoteList = BusinessListUtil.cloneList(this.flightNoteList);
            thisObj.flightClauseList = BusinessListUtil.cloneList(this.flightClauseList);
            thisObj.notificationList = BusinessListUtil.cloneList(this.notificationList);
            thisObj.aBTInfoList = BusinessListUtil.cloneList(this.aBTInfoList);
            thisObj.actionSettingList = BusinessListUtil.cloneList(this.actionSettingList);
            // The model is declared NullableClass. When it is null, the copy keeps the null from
            // super.clone instead of calling clone on null.
            if (this.deliverPreferenceInfoModel != null) {
                thisObj.deliverPreferenceInfoModel = deliverPreferenceInfoModel.clone();
            }

        } catch (Exception e) {
            // Failures are only printed. If one happens partway through, the returned object mixes
            // reassigned and original references.
            e.printStackTrace();
        }
        return thisObj;
    }

    public FlightDetailSearchResponse() {
        // Uses the same code as FlightDetailSearchRequest, 11001701.
        super.realServiceCode = "11001701";
    }


}
