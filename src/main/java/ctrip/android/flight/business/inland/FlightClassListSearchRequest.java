/*
 * Carries the parameters for one service call as public fields. Each field is annotated with a
 * serialization index from 0 to 6 and a protocol buffer tag from 1 to 7, both rising in
 * declaration order. The constructor sets the service code that FlightClassListSearchResponse also
 * sets. clone makes a shallow copy and then replaces the three lists and the position model with
 * values from separate clone calls. Callers fill the fields directly, with no setters or checks,
 * so any field left alone is sent at its default: zero, the NULL trip type, an empty list or an
 * empty position model.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleIDlistModel;
import ctrip.android.flight.business.inland.model.FlightInlandPositionInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Implements Cloneable so the super.clone call in clone is allowed. The flag field is read as a
 * set of the bit values listed in its comment, so a combined query carrying a child is 1 | 512 =
 * 513.
 */
public class FlightClassListSearchRequest extends CtripBusinessBean implements Cloneable {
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
     * 1=组合查询 2=空铁特惠 4=中转查询 8=往返特惠（h5专用） 16=X航往返特惠
     * 32=往返多返 64=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价） 128=返程航班 256=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）（组合价查询时传去程列表的筛选舱位6.18） 512=携带儿童（6.15增加）（支持6.18儿童婴儿一起查询）
     * 1024=携带婴儿（6.15增加）（支持6.18儿童婴儿一起查询） 2048=往返组合模式（1为往返组合总价模式，0为单+单模式） 4096=舱位筛选（组合价时返程列表的舱位筛选6.18）
     * 8912=H5等外部跳转进中间页（7.03） 16384=填写页满仓跳转到中间页的请求标记（100003ErrorCode对应的查询）（7.03）
     */
    @SerializeField(format = "1=组合查询 2=空铁特惠 4=中转查询 8=往返特惠（h5专用） 16=X航往返特惠 "
            + "32=往返多返 64=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价） 128=返程航班 256=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）（组合价查询时传去程列表的筛选舱位6.18） 512=携带儿童（6.15增加）（支持6.18儿童婴儿一起查询） "
            + "1024=携带婴儿（6.15增加）（支持6.18儿童婴儿一起查询） 2048=往返组合模式（1为往返组合总价模式，0为单+单模式） 4096=舱位筛选（组合价时返程列表的舱位筛选6.18）"
            + " 8912=H5等外部跳转进中间页（7.03）"
            + " 16384=填写页满仓跳转到中间页的请求标记（100003ErrorCode对应的查询）（7.03）"
            , index = 2, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT64)
    public long flag = 0;
    /**
     * 业务对应单程、往返程、多程 IDList;
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightInlandMiddleIDlist", type = SerializeType.List)
    @ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleIDlistModel> iDList = new ArrayList<FlightInlandMiddleIDlistModel>();
    /**
     * 查询航班扩展信息
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddleExtendInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleExtendInformationModel> extendInfoList = new ArrayList<FlightInlandMiddleExtendInformationModel>();
    /**
     * abt参数信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandABTInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandABTInformationModel> aBTInfoList = new ArrayList<FlightInlandABTInformationModel>();
    /**
     * 定位信息
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightInlandPositionInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public FlightInlandPositionInformationModel positionInfoModel = new FlightInlandPositionInformationModel();

    public FlightClassListSearchRequest() {
        // Every instance gets realServiceCode from this constructor, and
        // FlightClassListSearchResponse assigns the identical string, so the request and response
        // classes report one code.
        this.realServiceCode = "10003201";
    }

    @Override
    public FlightClassListSearchRequest clone() {
        // Starts as null so that, if super.clone throws, the catch leaves it null and the method
        // returns null instead of a copy.
        FlightClassListSearchRequest cloneRequest = null;
        try {
            // With Object's clone this is a field-by-field copy, so at this point the copy still
            // refers to the original's lists and position model until the next lines replace them.
            cloneRequest = (FlightClassListSearchRequest) super.clone();
            // The three lists are reassigned from BusinessListUtil.cloneList. serviceVersion, flag
            // and tripType need no such step, since an int, a long and an enum constant copied by
            // super.clone cannot be changed through the copy.
            cloneRequest.iDList = BusinessListUtil.cloneList(iDList);
            cloneRequest.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
            cloneRequest.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);
            // The null check keeps a request whose position model was set to null from throwing
            // here. In that case the copy keeps the null that super.clone copied.
            if (positionInfoModel != null) {
                cloneRequest.positionInfoModel = positionInfoModel.clone();
            }
        } catch (Exception e) {
            // Any exception is only printed. A failure after super.clone returns a partly rebuilt
            // copy whose remaining fields still point at the original's objects.
            e.printStackTrace();
        }
        return cloneRequest;
    }
}
