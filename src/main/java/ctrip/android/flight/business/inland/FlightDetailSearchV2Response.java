/*
 * Holds the decoded reply of a flight detail search as one flat bean: each public field carries a
 * @SerializeField index and a @ProtoBufferField tag, and the framework behind CtripBusinessBean
 * uses these to map wire data onto the fields. The index runs from 0 to 21 in declaration order,
 * and each tag is always the index plus one; for example, interestPackageList has index 21 and tag
 * 22. The constructor stamps the service code that ties the bean to its request. clone() builds a
 * deep-enough copy: every list field and the nested delivery preference are copied again, so a
 * caller can change the copy without touching the original.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.basic.BasicNoteInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.CartridgeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandClauseInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandDeliverPreferenceInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandDetailTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightSalePolicySetingInformationModel;
import ctrip.android.flight.business.model.FlightInterestPackageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 查询机票信息RS
 */
public class FlightDetailSearchV2Response extends CtripBusinessBean implements Cloneable {
    
    /**
     * Starts as the NULL constant rather than Java null, so code reading an unfilled response can
     * still compare the value without a null check; the documented wire values 1, 2 and 4 are
     * powers of two.
     */
    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    
    /**
     * Read this as a bit mask, not a count: each documented value is a distinct power of two, so
     * test one feature with (flag & 16) != 0; for example, flag = 24 means the features for 8 and
     * 16 are both on.
     */
    @SerializeField(format = "1=惠选机票 2=支持优惠券 4=已检测满仓 8=组合查询 16=中转联程 32=空铁特惠 64=航司空铁 128=订单确认页Abtest（1：进入订单确认页，0：不进入） 256=惠选机票中转政策（6.10） 512=携程空铁的组合空铁（可以支持单订的）（Hybrid） 1024=订单确认页Abtest（1：进入订单确认新版页，0：不进入）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;
    
    /**
     * A second bit mask, kept as a long to match the Int64 server type; the documented bits run up
     * to 1048576, so test them with a long mask, for example (flagType & 2048L) != 0.
     */
    @SerializeField(format = "1=惠选机票 2=支持优惠券（支持优惠券入口是否展示：例如7.04川航个人商旅产品不支持用户使用优惠券，优惠券入口关闭） 4=已检测满仓（6.15版本后满仓修改为异步的方式，该判断不需要了） 8=组合查询 16=中转联程 32=空铁特惠 64=航司空铁 128=订单确认页Abtest（1：进入订单确认页，0：不进入）（填写页下一步按钮内容展示的判断（7.05），超飞政策不进入特惠页（7.05）） 256=惠选机票中转政策（6.10） 1024=订单确认页Abtest（1：进入订单确认F版页（仅有接送机的数据），0：不进入）（后期考虑把该功能迁移到创建订单服务上）（6.15） 2048=订单确认页Abtest（1：进入订单确认页G版页（有接送机和停车场数据），0：不进入）（后期考虑把该功能迁移到创建订单服务上）（6.16） 4096=三选套餐限制儿童婴儿开关（1表示走老逻辑，0表示走新逻辑6.17） 8192=hybrid填写页是否强制关闭 16384=乘机人手机号是否必填开关（0:标识选填1：标识必填）（7.01） 32768=该UID是否有有效权益包（1：标识有，0：标识无）（7.04） 65536=BI接口是否推荐接送机产品（0：推荐接送机，1：不推荐接送机）（7.05） 131072=填写页是否需要报销凭证的开关控制（1：标识不需要，0：标识需要）（比如：国际国内超飞政策默认关闭报销凭证选项，以后其他的政策有类似的要求可以沿用）  262144=详情SOA接口是否推荐看广告（1：看，0：不看）（7.06.3） 524288=是否判断填写页购买推荐的X产品（1：判断，0：不判断）（7.06.3） 1048576=进入特惠页新版老版控制（0：老版本（仅卖接送机）;1:新版本（售卖多个X产品））（7.08）", index = 2, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
    public long flagType = 0;
    
    /**
     * Plain strings default to "" instead of null, so a field the server omits still reads as
     * empty text.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String transactionNo = "";
    
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String availTokenNo = "";
    
    /**
     * Marked required, like segmentList, policyList and noteList, so an empty default here means
     * the reply was incomplete rather than that the field was optional.
     */
    @SerializeField(format = "（6.21在ProductID中增加客户端上传的AB实验信息和服务端做的AB实验信息装载到该字段中传递下去）", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";
    
    /**
     * Every list field starts as an empty ArrayList, so callers can iterate it before or without
     * deserialization and get zero items rather than a NullPointerException.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightInlandSegmentInfor", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandSegmentInforModel> segmentList = new ArrayList<>();
    
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightInlandPolicyDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandPolicyDetailInformationModel> policyList = new ArrayList<>();
    
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "CartridgeDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CartridgeDetailInformationModel> cartridgeList = new ArrayList<>();
    
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightInlandDetailTagListInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandDetailTagListInformationModel> flightTagList = new ArrayList<>();
    
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightDefaultDeliveryInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightDefaultDeliveryInformationModel> deliveryList = new ArrayList<>();
    
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "BasicNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicNoteInformationModel> noteList = new ArrayList<>();
    
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightInlandClauseInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 13, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandClauseInformationModel> flightClauseList = new ArrayList<>();
    
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String messageToken = "";
    
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String memcacheKey = "";
    
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 16, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();
    
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightSalePolicySetingInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightSalePolicySetingInformationModel> flightSalePolicySetingList = new ArrayList<>();
    
    /**
     * Declared as a DateTime on the server side but sent over protobuf as a STRING, so it is held
     * as text here and any parsing into a date is left to the caller.
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public String preferenceTimeStamp = "";
    
    /**
     * Unlike the list fields, this is a NullableClass and may end up null after decoding even
     * though it starts as a new instance; clone() checks for that case.
     */
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "FlightInlandDeliverPreferenceInfo", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandDeliverPreferenceInfoModel deliverPreferenceInfoModel = new FlightInlandDeliverPreferenceInfoModel();
    
    /**
     * Holds several policy identifiers in one string, joined by commas; a caller must split on ","
     * and should expect "" when no restricted policy applies.
     */
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21） 定向投放的政策 川航高频尊享行产品（该产品的SOA下发的AgreementIDs字段代表的规则比较复杂）（7.04） 国航金银卡挑战的政策：CAZT（7.06）", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String policySupportString = "";
    
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "FlightInlandControlABTInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 21, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandControlABTInformationModel> aBTInfoList = new ArrayList<>();
    
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "FlightInterestPackageInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 22, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInterestPackageInformationModel> interestPackageList = new ArrayList<>();
    
    /**
     * Every new response, including one the framework creates before decoding, carries the same
     * fixed service code.
     */
    public FlightDetailSearchV2Response() {
        // realServiceCode is inherited from CtripBusinessBean and is set here rather than per
        // call, so every instance reports the same code.
        super.realServiceCode = "10400202";
    }
    
    /**
     * Overrides Object.clone with a covariant return type, so callers get a
     * FlightDetailSearchV2Response without a cast.
     */
    @Override
    public FlightDetailSearchV2Response clone() {
        // Starts as null so that, if super.clone() throws, the method returns null instead of a
        // half-built object.
        FlightDetailSearchV2Response flightDetailSearchV2Response = null;
        try {
            // super.clone() copies every field by reference; strings, the enum and the primitives
            // can stay shared because they cannot be changed, but the lists and the nested model
            // would be shared too, so they are replaced below.
            flightDetailSearchV2Response = (FlightDetailSearchV2Response) super.clone();
            // Each list is replaced through BusinessListUtil.cloneList, so the copy gets its own
            // list object, and adding to or removing from one response's list leaves the other's
            // alone.
            flightDetailSearchV2Response.segmentList = BusinessListUtil.cloneList(segmentList);
            flightDetailSearchV2Response.policyList = BusinessListUtil.cloneList(policyList);
            flightDetailSearchV2Response.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            flightDetailSearchV2Response.flightTagList = BusinessListUtil.cloneList(flightTagList);
            flightDetailSearchV2Response.deliveryList = BusinessListUtil.cloneList(deliveryList);
            flightDetailSearchV2Response.noteList = BusinessListUtil.cloneList(noteList);
            flightDetailSearchV2Response.flightClauseList = BusinessListUtil.cloneList(flightClauseList);
            flightDetailSearchV2Response.notificationList = BusinessListUtil.cloneList(notificationList);
            flightDetailSearchV2Response.flightSalePolicySetingList = BusinessListUtil.cloneList(flightSalePolicySetingList);
            // Guards the nullable delivery preference; when it is null, the copy keeps the null
            // reference it got from super.clone().
            if (deliverPreferenceInfoModel != null) {
                flightDetailSearchV2Response.deliverPreferenceInfoModel = deliverPreferenceInfoModel.clone();
            }
            // All eleven list fields are copied again in this block, including these two declared
            // after the delivery preference; a new list field added to the class needs its own
            // line here, or the copy will share it with the original.
            flightDetailSearchV2Response.aBTInfoList = BusinessListUtil.cloneList(aBTInfoList);
            flightDetailSearchV2Response.interestPackageList = BusinessListUtil.cloneList(interestPackageList);
        } catch (Exception e) {
            // Any exception is only printed, so a failure partway leaves a copy whose later lists
            // still point at the original's.
            e.printStackTrace();
        }
        // Returns either the finished copy, a partly copied object, or null when super.clone()
        // itself failed, so callers should check for null.
        return flightDetailSearchV2Response;
    }
    
}
