/*
 * Holds the reply for the service code that FlightClassListSearchRequest also uses: a trip type, a
 * flag bit set, two strings and seven lists. Each field is annotated with a serialization index
 * from 0 to 10 and a protocol buffer tag from 1 to 11. The constructor sets the service code, and
 * clone rebuilds every list through BusinessListUtil.cloneList after a shallow super.clone. Every
 * list starts empty and each string starts as an empty string. Code reading fields that were never
 * filled therefore sees empty collections and blank text rather than null, unless something
 * assigns null later.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.android.flight.business.inland.model.FlightMidTabAreaInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Unlike the request, this class has no single nested model field, so clone needs no null check,
 * and every mutable field is one of the seven ArrayList fields. flagType has its own bit meanings,
 * separate from the request's flag: per its comment, setting 2048 hides the Tab, so 1 | 2048 =
 * 2049 marks a combined query with the Tab hidden.
 */
public class FlightClassListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 服务类型 1=OW=单程 2=RT=往返程 4=MT=多程
     */
    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * 1=组合查询 2=中转联程 512=携带儿童（6.15增加） 1024=携带婴儿（6.15增加） 2048=公务员Tab控制开关（位0时显示Tab，1时不显示Tab）（6.17）
     * 4096=填写页查询常旅客信息是查机票的还是查公共的开关（1：查机票的；0：查公共的）（6.19） 8192=极速预订排第一（0：第一，1：第二）（7.7.2）
     * 16384=普通预订按钮实心颜色（0：空心无颜色，1：实心橘色）（7.7.2）
     */
    @SerializeField(format = "1=组合查询 2=中转联程 512=携带儿童（6.15增加） 1024=携带婴儿（6.15增加） 2048=公务员Tab控制开关"
                                 + "（位0时显示Tab，1时不显示Tab）（6.17） 4096=填写页查询常旅客信息是查机票的还是查公共的开关（1：查机票的；0：查公共的）（6.19）"
                                 + " 8192=极速预订排第一（0：第一，1：第二）（7.7.2） 16384=普通预订按钮实心颜色（0：空心无颜色，1：实心橘色）（7.7.2）"
            , index = 1, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT64)
    public long flagType = 0;
    /**
     * 交易号
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String transactionNo = "";
    /**
     * 消息token
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    public String messageToken = "";
    /**
     * 航段信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightInlandMiddleSegmentInfor", type = SerializeType.List)
    @ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleSegmentInforModel> segmentList = new ArrayList<FlightInlandMiddleSegmentInforModel>();
    /**
     * 产品政策详情信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightInlandMiddlePolicyDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddlePolicyDetailInformationModel> policyList = new ArrayList<FlightInlandMiddlePolicyDetailInformationModel>();
    /**
     * 产品基本提示信息
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightInlandMiddleBasicNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 7, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleBasicNoteInformationModel> flightNoteList = new ArrayList<FlightInlandMiddleBasicNoteInformationModel>();
    /**
     * 标签样式配置信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandMiddleTagStyleInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 8, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleTagStyleInformationModel> tagStyleList = new ArrayList<FlightInlandMiddleTagStyleInformationModel>();
    /**
     * 紧急通知信息
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 9, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();
    /**
     * abt参数信息
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightInlandControlABTInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 10, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandControlABTInformationModel> aBTInfoList = new ArrayList<FlightInlandControlABTInformationModel>();
    /**
     * 中间页活动Tab的内容动画样式展示，根据产品要求是按照内容维度来做样式和动画的控制
     */
    @SerializeField(format = "中间页活动Tab的内容动画样式展示，根据产品要求是按照内容维度来做样式和动画的控制", index = 10, length = 0, require = false, serverType = "FlightMidTabAreaInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 11, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightMidTabAreaInformationModel> flightMidTabAreaInfoList = new ArrayList<FlightMidTabAreaInformationModel>();

    public FlightClassListSearchResponse() {
        // Assigns the same realServiceCode string as FlightClassListSearchRequest, so a request
        // and its response class carry one code.
        this.realServiceCode = "10003201";
    }

    @Override
    public FlightClassListSearchResponse clone() {
        // Left null until super.clone succeeds; if that call throws, null is what the method
        // returns.
        FlightClassListSearchResponse cloneResponse = null;
        try {
            // Copies every field by reference. tripType, flagType, transactionNo and messageToken
            // need nothing further, because an enum constant, a long and immutable Strings cannot
            // be changed through the copy.
            cloneResponse = (FlightClassListSearchResponse) super.clone();
            // The seven lists are reassigned in declaration order. A new list field added to this
            // class needs a matching line here, or the copy will share that list with the
            // original.
            cloneResponse.segmentList = BusinessListUtil.cloneList(segmentList);
            cloneResponse.policyList = BusinessListUtil.cloneList(policyList);
            cloneResponse.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
            cloneResponse.tagStyleList = BusinessListUtil.cloneList(tagStyleList);
            cloneResponse.notificationList = BusinessListUtil.cloneList(notificationList);
            cloneResponse.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);
            cloneResponse.flightMidTabAreaInfoList = BusinessListUtil.cloneList(flightMidTabAreaInfoList);
        } catch (Exception e) {
            // The exception is printed and swallowed. If a later cloneList call throws, the
            // returned copy has the earlier lists rebuilt and the rest still shared with the
            // original.
            e.printStackTrace();
        }
        // Callers must handle null here, since a failed super.clone leaves nothing else to return.
        return cloneResponse;
    }
}
