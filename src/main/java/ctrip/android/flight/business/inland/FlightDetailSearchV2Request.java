/*
 * Holds the parameters of a flight detail search as a bean that the framework serializes from its
 * annotations, each public field carrying both a positional SerializeField index and a protobuf
 * tag. The constructor gives every field a zero or empty default and sets the inherited service
 * code, so callers overwrite only what they need. clone copies the bean, then replaces the two
 * lists through BusinessListUtil.cloneList and clones the position model, so the copy does not
 * share those references with the original.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPositionInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightDetailSearchV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * In every field the protobuf tag is the serialization index plus one, from index 0 with tag 1
     * up to index 13 with tag 14; a new field should take the next free value in both so the two
     * encodings stay aligned.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, require = true, format = "", serverType = "Int32")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion;

    /**
     * The format text lists only 1 and 2 as values, one for each page that can issue this search.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, require = true, format = "1=中间页查询 2=填写页查询", serverType = "Int32")
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int operateSource;

    @SerializeField(index = 2, length = 0, type = SerializeType.Int4, require = false, format = "0=未登录（非会员） 1=登录（会员）", serverType = "Int32")
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int loginStatus;

    /**
     * Trip types are 1, 2 and 4, spaced as powers of two like the flag bits below.
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.Enum, require = true, format = "1=OW=单程 2=RT=往返程 4=MT=多程",
            serverType = "FlightTripType")
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType;

    @SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = true, format = "", serverType = "String")
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String productID;

    @SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, require = true, format = "", serverType = "String")
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String policyID;

    /**
     * A bit set whose bit meanings are listed in the format text; bits are combined with OR, for
     * example a return flight found by a transfer query is 512 | 16 = 528.
     */
    @SerializeField(index = 6, length = 0, type = SerializeType.Int4, require = false, format =
            "1=去程选择航意险（优选套餐） 2=返程选择航意险（优选套餐） 4=组合查询" +
                    " 8=空铁特惠 16=中转查询" +
                    " 32=往返特惠（h5专用） 64=X航往返特惠" +
                    " 128=往返多返" +
                    " 256=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价）" +
                    " 512=返程航班" +
                    " 1024=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）", serverType = "Int32")
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int flag;

    /**
     * Repeats the bits of flag up to 1024 and adds bits from 2048 to 65536, sent as a 64-bit
     * integer; a search carrying both a child and an infant sets 16384 | 32768 = 49152.
     */
    @SerializeField(index = 7, length = 0, type = SerializeType.Int20, require = false, format =
            "1=去程选择航意险（优选套餐） 2=返程选择航意险（优选套餐） 4=组合查询" +
                    " 8=空铁特惠 16=中转查询" +
                    " 32=往返特惠（h5专用） 64=X航往返特惠" +
                    " 128=往返多返" +
                    " 256=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价）" +
                    " 512=返程航班" +
                    " 1024=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）" +
                    " 2048=去程用户选择立减活动舱位（6.12川航直减活动）（服务端要去掉返程的立减活动）" +
                    " 4096=返程用户选择立减活动舱位（在查详情时也知道用户享受哪一程的活动规则）" +
                    " 8192=公务员专享政策（不需要客户端传值，服务端记录日志使用，文广使用）" +
                    " 16384=携带儿童（6.15增加）（支持6.18儿童婴儿一起查询）" +
                    " 32768=携带婴儿（6.15增加）（支持6.18儿童婴儿一起查询）" +
                    " 65536=填写页X产品走AB模式展示标记（1标识走多图模式，0表示走简单模式）（6.18）", serverType = "Int64")
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long flagType;

    @SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "String")
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String transactionNo;

    @SerializeField(index = 9, length = 0, type = SerializeType.List, require = false, format = "", serverType = "FlightInlandExtendInformation")
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandExtendInformationModel> extendInfoList;

    @SerializeField(index = 10, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "String")
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String gUID;

    @SerializeField(index = 11, length = 0, type = SerializeType.Dynamic, require = false, format = "", serverType = "String")
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String messageToken;

    @SerializeField(index = 12, length = 0, type = SerializeType.List, require = false, format = "", serverType = "FlightInlandABTInformation")
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandABTInformationModel> aBTInfoList;

    @SerializeField(index = 13, length = 0, type = SerializeType.NullableClass, require = false, format = "", serverType = "FlightInlandPositionInformation")
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandPositionInformationModel positionInfoModel;

    /**
     * Defaults leave no string, list or nested model null, so a request sent with only a few
     * fields set still serializes every field.
     */
    public FlightDetailSearchV2Request() {
        serviceVersion = 0;
        operateSource = 0;
        loginStatus = 0;
        // Uses the enum's own NULL constant rather than a Java null reference.
        tripType = FlightTripTypeEnum.NULL;
        productID = "";
        policyID = "";
        flag = 0;
        flagType = 0;
        transactionNo = "";
        extendInfoList = new ArrayList<>();
        gUID = "";
        messageToken = "";
        aBTInfoList = new ArrayList<>();
        positionInfoModel = new FlightInlandPositionInformationModel();
        // Every instance, and every clone of it, carries this inherited realServiceCode.
        realServiceCode = "10400202";
    }

    @Override
    public FlightDetailSearchV2Request clone() {
        FlightDetailSearchV2Request newObject = null;
        try {
            // Object.clone copies field by field, so the lists and the position model would still
            // be shared with the original until reassigned below; strings, the enum and primitives
            // need no copy.
            newObject = (FlightDetailSearchV2Request) super.clone();
            newObject.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
            newObject.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);
            // The field is public and can be set to null by a caller, in which case the copy keeps
            // the null.
            if (positionInfoModel != null) {
                newObject.positionInfoModel = positionInfoModel.clone();
            }
        } catch (Exception e) {
            // If super.clone throws, newObject is still null and the method returns null; if a
            // later step throws, the partly copied object is returned.
            e.printStackTrace();
        }
        return newObject;
    }
}
