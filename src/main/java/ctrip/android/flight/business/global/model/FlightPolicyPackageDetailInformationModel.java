/*
 * Holds one add-on package item for a flight booking as a serializable bean, and is listed inside
 * FlightPolicyPackageInformationModel's detail list. Each field has two wire mappings that must
 * stay in step: a SerializeField index counting from 0 and a ProtoBufferField tag that is always
 * that index plus one. Scalars start at 0, false or an empty string, not null. The four list
 * fields start as empty ArrayLists, so a freshly built instance can be iterated without null
 * checks. clone copies the scalars through Object.clone and then reassigns each list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyPackageDetailInformationModel extends CtripBusinessBean implements Cloneable{
    /** 国际： 1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 12=休息室 13=国际延误险 14=行李额（套餐包装中的行李额）（6.20）
     15=国际购物券（6.22）
     16=外币兑换券（7.01）
     17=旅游券礼包（7.01）
     18=国际接送机抵用券（7.02）
     19=国际退改险（7.02）
     20=国际组合险（7.02）
     21=值机服务（7.04）
     22=实物产品（例如：五常大米，红酒等）（7.08）
     
     
     997=经港飞车船产品 998=国际接送机产品 999=国际行李额产品 */
    @SerializeField(serverType="Int32",index=0,format="国际： 1=保险 2=礼品卡 3=旅游优惠券 4=0=40航空意外险 5=wifi租用 6=国际旅行险 7=租车优惠券 8=酒店优惠券 9=玩乐券 10=签证券 11=接送机券 12=休息室 13=国际延误险 14=行李额（套餐包装中的行李额）（6.20） 15=国际购物券（6.22） 16=外币兑换券（7.01） 17=旅游券礼包（7.01） 18=国际接送机抵用券（7.02） 19=国际退改险（7.02） 20=国际组合险（7.02） 21=值机服务（7.04） 22=实物产品（例如：五常大米，红酒等）（7.08）   997=经港飞车船产品 998=国际接送机产品 999=国际行李额产品",type=SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int packageSubType = 0;
    /**1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道 6=贵宾休息室 7=8元接送机卷 8=代客泊车 34=全年航空意外险（7.01）46=携程飞行家权益（7.04）*/
    @SerializeField(serverType="String",index=1,format="1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道 6=贵宾休息室 7=8元接送机卷 8=代客泊车 34=全年航空意外险（7.01） 46=携程飞行家权益（7.04）",type=SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String packageShortName = "";
    /** 1.保险类的产品说明不下发 2.服务类的说明下发纯文案（文案内容产品做最大化精简） 46时：下发飞行家权益包的文案（SOA接口PackageDescription+RefundRemarks字段的组合）（如果产品有特殊要求，服务端这边处理一下）      */
    @SerializeField(serverType="String",index=2,format="1.保险类的产品说明不下发 2.服务类的说明下发纯文案（文案内容产品做最大化精简） 46时：下发飞行家权益包的文案（SOA接口PackageDescription+RefundRemarks字段的组合）（如果产品有特殊要求，服务端这边处理一下）",type=SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String packageDescription = "";
    /** 34=全年航空意外险 46=空      */ 
    @SerializeField(serverType="String",index=3,format="34=全年航空意外险 46=空",type=SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String packageClauseName = "";
    /** 46=空   */ 
    @SerializeField(serverType="String",index=4,format="46=空",type=SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String packageClauseKey = "";
    /** 0=开（用户可以关闭）1=关（用户可以打开）   */
    @SerializeField(serverType="Int32",index=5,format="0=开（用户可以关闭） 1=关（用户可以打开）",type=SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int packageSwitchType = 0;
    /** 0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）  */
    @SerializeField(serverType="Boolean",index=6,format="0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）",type=SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.BOOL)
    public boolean isUseDefaultSwitch = false;
    /**
     * A repeated message field maps to a typed ArrayList. The serverType string names the server
     * type without the Model suffix that the element class carries, and every list field in these
     * models follows that pattern.
     */
    @SerializeField(serverType="FlightPolicyPackageSaleInformation",index=7,type=SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<FlightPolicyPackageSaleInformationModel> packageSalePolicyInfoList = new ArrayList<>();
    @SerializeField(serverType="FlightPackageNoteInformation",index=8,type=SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
    public ArrayList<FlightPackageNoteInformationModel> packageNoteList = new ArrayList<>();
    
    
    /** 
    国内： 1=附加产品的份数展示开关（1：展示，0：不展示，默认不展示）2=免费赠送多张券（1：标识赠送的，0：标识非赠送）（例如接送机券，机票代金券，当乘机人数超过设置的阀值MaxCount时，客户端老版本展示多少份数和非赠送券的展示区分）（6.21）4=在特惠区域（1：标识在特惠区域，0：标识不在）（7.01）8=与全年航意险互斥的险种标记（1：标识互斥，0：标记非互斥）（4.01）16=权益人后置（1：后置，0：不能后置）（7.06）32=会员权益新版（1：新版，0：老版）（7.06）
    国际： 1=免费（比如免费送休息室）2=国际填写页老版本固定售卖的保险标识（1：标识该保险可以在老版本售卖，0：标识该保险不能在老版本售卖）（7.02）4=多个休息室时，页面展示收起还是展开的控制标记（1：展开，0：收起）（7.05）8=填写页中转点多价格售卖休息室走新版还是老版的标记（1：新版，0：老版）（7.05）16=买旅行险送购物券（1：赠送，0：不赠送）
    */
    @SerializeField(serverType="Int64",index=9,format="国内： 1=附加产品的份数展示开关（1：展示，0：不展示，默认不展示） 2=免费赠送多张券（1：标识赠送的，0：标识非赠送）（例如接送机券，机票代金券，当乘机人数超过设置的阀值MaxCount时，客户端老版本展示多少份数和非赠送券的展示区分）（6.21） 4=在特惠区域（1：标识在特惠区域，0：标识不在）（7.01） 8=与全年航意险互斥的险种标记（1：标识互斥，0：标记非互斥）（4.01） 16=权益人后置（1：后置，0：不能后置）（7.06） 32=会员权益新版（1：新版，0：老版）（7.06） 国际： 1=免费（比如免费送休息室） 2=国际填写页老版本固定售卖的保险标识（1：标识该保险可以在老版本售卖，0：标识该保险不能在老版本售卖）（7.02） 4=多个休息室时，页面展示收起还是展开的控制标记（1：展开，0：收起）（7.05） 8=填写页中转点多价格售卖休息室走新版还是老版的标记（1：新版，0：老版）（7.05） 16=买旅行险送购物券（1：赠送，0：不赠送）",type=SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT64)
    public long packageFlagMap = 0;
    
    /**
     * Each entry is a FlightPolicyPackageInvoiceInformationModel. Its own clone does nothing
     * beyond the shallow copy, because it has no list fields.
     */
    @SerializeField(serverType="FlightPolicyPackageInvoiceInformation",index=10,type=SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.MESSAGE)
    public ArrayList<FlightPolicyPackageInvoiceInformationModel> packageInvoiceInfoList = new ArrayList<>();
    
    /**
     * This is the highest index and tag here, 11 and 12. A new field after it would take index 12
     * and tag 13 to keep the pairing.
     */
    @SerializeField(serverType="FlightPolicyPackagePromotionInformation",index=11,format="注释：如果购接送机享其他X，客户端把该活动信息从填写页带到确认页，当完成接送机的购买后，修改订单时需要重新修改享X的产品的金额传值给服务端在Modify订单时。",type=SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
    public ArrayList<FlightPolicyPackagePromotionInformationModel> promotionList = new ArrayList<>();

    /**
     * Sets the inherited realServiceCode to the same value used by the other package models.
     * Object.clone copies this inherited field into every clone along with the rest.
     */
    public FlightPolicyPackageDetailInformationModel() {
        super.realServiceCode="11001701";
    }
    
    @Override
    public FlightPolicyPackageDetailInformationModel clone(){
        // This stays null if super.clone throws, so callers can receive null.
        FlightPolicyPackageDetailInformationModel result = null;
        try {
            // Object.clone makes a field-by-field copy, so at this point all four list fields
            // still reference the original's lists.
            result = (FlightPolicyPackageDetailInformationModel)super.clone();
            // Each reassignment replaces a reference copied above. If any of these lines is left
            // out, the copy and the original hold the same ArrayList, and adding to one list
            // changes both.
            result.packageSalePolicyInfoList = BusinessListUtil.cloneList(packageSalePolicyInfoList);
            result.packageNoteList = BusinessListUtil.cloneList(packageNoteList);
            result.packageInvoiceInfoList = BusinessListUtil.cloneList(packageInvoiceInfoList);
            result.promotionList = BusinessListUtil.cloneList(promotionList);
        } catch (Exception e) {
            // Failures are only printed. If a later cloneList call throws, the partly built copy
            // is still returned, and its remaining list fields still point at the original's
            // lists.
            e.printStackTrace();
        }
        return result;
    }
}
