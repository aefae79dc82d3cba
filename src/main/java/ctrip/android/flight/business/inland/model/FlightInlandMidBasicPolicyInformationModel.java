/*
 * Carries one basic policy record as public fields that a serializer fills by @SerializeField
 * index and a protobuf codec fills by @ProtoBufferField tag. Each field's index is one below its
 * tag, so a new field takes the next index and the next tag together. flag is a bit set tested by
 * masking. For example, flag = 192 is 64 | 128, so (flag & 64) != 0 and (flag & 128) != 0 both
 * hold, which the format string reads as child and infant booking supported. The two lists and the
 * sale policy object are nested beans, so clone rebuilds them instead of sharing them.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT64;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

/**
 * 基本政策信息
 */
public class FlightInlandMidBasicPolicyInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 特惠价格标识扩展,可根据业务需求自动扩展新需求字段
     */
    @SerializeField(format="1=单程推往返（去程） 2=往返特惠（单程推的返程舱位列表标记，不与1求与） 4=高频政策（6.8增加）（6.14增加携程高频） 8=公务员政策（6.8增加） 16=往返特惠标记（H5专用，H5接入中间页服务） 32=根据航司及产品类型设置是否高亮的标记(1:高亮显示,0:不高亮) 64=支持儿童预订（1支持，0不支持）（6.18儿童成人婴儿组合预订） 128=支持婴儿预订（1支持，0不支持）（6.18儿童成人婴儿组合预订） 256=抢票成功率展示开关（1：展示；0：不展示）（6.19） 512=定向投放政策（6.21） 1024=飞宿特惠（7.03） 2048=尊享行产品（川航）（7.04） 4096=川航个人商旅政策（7.04） 8192=支持绑定X产品的预订按钮(客户端通过Package绑定X)（1：有，0：默认无）（7.6.3） 16384=支持纯机票售卖按钮（不绑定任何X）（1：有，0：默认无）（7.6.3） 32768=支持纯机票售卖的按钮后续是否需要客户端判断用户是否支持非会员预订（1：不支持，0：默认支持）(该位要结合16348的标识判断)（该位的判断是根据SOA接口下发的该产品政策是否展示广告来判断）（7.6.3）",index=0,length=0,require=false,type=SerializeType.Int20,serverType = "Int64")
    @ProtoBufferField(tag=1, type=INT64, label= OPTIONAL)
    public long flag=0;
    /**
     * 是否默认显示
     */
    @SerializeField(format="T=默认显示 F=非默认显示",index=1,length=0,require=false,type=SerializeType.Boolean,serverType = "Boolean")
    @ProtoBufferField(tag=2, type=BOOL, label=OPTIONAL)
    public boolean defaultShow=false;
    /**
     * 默认展示权重，通过权重排序
     */
    @SerializeField(format="",index=2,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=3, type=INT32, label=OPTIONAL)
    public int defaultShowWeight=0;
    /**
     * 更多政策权重排序
     */
    @SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=4, type=INT32, label=OPTIONAL)
    public int moreShowWeight=0;
    /**
     * 仓位等级信息
     */
    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.List,serverType = "FlightInlandMidGradeDetailInformation")
    @ProtoBufferField(tag=5, type=MESSAGE, label=REPEATED)
    public ArrayList<FlightInlandMidGradeDetailInformationModel> gradesList=new ArrayList<FlightInlandMidGradeDetailInformationModel>();
    /**
     * 标准仓位等级名称
     */
    @SerializeField(format="",index=5,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=6, type=STRING, label=OPTIONAL)
    public String gradesDisplayName="";
    /**
     * 标准仓位等级折扣
     */
    @SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=7, type=STRING, label=OPTIONAL)
    public String gradesFillDisplayName="";
    /**
     * 政策剩余数
     */
    @SerializeField(format="",index=7,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=8, type=INT32, label=OPTIONAL)
    public int quantity=0;
    /**
     * 价格列表
     */
    @SerializeField(format="",index=8,length=0,require=false,type=SerializeType.List,serverType = "FlightInlandMidPriceDetailInformation")
    @ProtoBufferField(tag=9, type=MESSAGE, label=REPEATED)
    public ArrayList<FlightInlandMidPriceDetailInformationModel> priceList=new ArrayList<FlightInlandMidPriceDetailInformationModel>();
    /**
     * 备注索引
     */
    @SerializeField(format="",index=9,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=10, type=INT32, label=OPTIONAL)
    public int buttonRemarkIndex=0;
    /**
     * 销售信息
     */
    @SerializeField(format="",index=10,length=0,require=false,type=SerializeType.NullableClass,serverType = "FlightInlandMiddleSalePolicyInformation")
    @ProtoBufferField(tag=11, type=MESSAGE, label=OPTIONAL)
    public FlightInlandMiddleSalePolicyInformationModel salePolicyInfoModel=new FlightInlandMiddleSalePolicyInformationModel();

    /**
     * Field initialisers run before this body, so a new instance already has empty lists, empty
     * strings, zero counts and a non-null sale policy object; only the inherited code is set here.
     */
    public FlightInlandMidBasicPolicyInformationModel(){
        // All four models in these files assign this same value to the inherited realServiceCode
        // field, so a nested bean carries the same code as the bean holding it.
        super.realServiceCode = "10003202";
    }

    /**
     * Narrows the return type to this class so callers need no cast.
     */
    @Override
    public FlightInlandMidBasicPolicyInformationModel clone() {
        // Stays null if super.clone throws, so callers then receive null rather than an exception
        // and must check for it.
        FlightInlandMidBasicPolicyInformationModel model = null;
        try {
            // Object.clone copies field by field. Primitives and Strings can be shared, but until
            // the lines below replace them, the lists and the sale policy still point at the
            // source's objects.
            model = (FlightInlandMidBasicPolicyInformationModel) super.clone();
            // Without this, the copy and the source would share one gradesList, and adding or
            // removing a grade on either would show in both.
            model.gradesList = BusinessListUtil.cloneList(gradesList);
            // Same reason for priceList: the copy gets its own list so edits to its prices stay
            // local.
            model.priceList = BusinessListUtil.cloneList(priceList);
            // The field is public and can be set to null. When it is null, the copy keeps the null
            // that super.clone already copied.
            if (salePolicyInfoModel != null) {
                // Gives the copy its own sale policy object from that model's clone method.
                model.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
        } catch (Exception e) {
            // An exception after super.clone leaves model partly rebuilt, with later nested
            // objects still shared with the source; the trace is printed and that partial model is
            // returned.
            e.printStackTrace();
        }
        // This is null only when super.clone itself failed.
        return model;
    }
}
