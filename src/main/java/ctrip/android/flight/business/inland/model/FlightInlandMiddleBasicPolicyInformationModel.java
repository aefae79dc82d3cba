/*
 * Holds one fare policy row for the middle page. It carries a bit-flag set describing the product,
 * display defaults and weights, lists of cabin grades and price details, a seat quantity, a
 * button-text index and a nested sale-policy object. buttonRemarkIndex pairs with note types 2 to
 * 4 of the note model, whose documentation says those button texts correspond to
 * ButtonRemarkIndex. clone replaces exactly three fields after super.clone: the two lists and the
 * nested object. All other fields are primitives or Strings and are taken over as they are.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * flag is a long whose documented values are single bits from 1 up to 32768, combined by OR. For
 * example, flag = 192 = 64 + 128 marks a policy that accepts both child and infant bookings, and
 * one of them is tested with (flag & 64) != 0. The comment on value 2 says it is not combined with
 * 1. The top documented bit is meant to be read together with the pure-ticket sale button bit.
 * isHighLight uses 0 and 1, and defaultShow is the one scalar field marked required.
 */
public class FlightInlandMiddleBasicPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1=单程推往返（去程）
     * 2=往返特惠（单程推的返程舱位列表标记，不与1求与）
     * 4=高频政策（6.8增加）（6.14增加携程高频）
     * 8=公务员政策（6.8增加）
     * 16=往返特惠标记（H5专用，H5接入中间页服务）
     * 32=根据航司及产品类型设置是否高亮的标记(1:高亮显示,0:不高亮)
     * 64=支持儿童预订（1支持，0不支持）（6.18儿童成人婴儿组合预订）
     * 128=支持婴儿预订（1支持，0不支持）（6.18儿童成人婴儿组合预订）
     * 256=抢票成功率展示开关（1：展示；0：不展示）（6.19）
     * 512=定向投放政策（6.21）
     * 1024=飞宿特惠（7.03）
     * 2048=尊享行产品（川航）（7.04）
     * 4096=川航个人商旅政策（7.04）
     * 8192=支持绑定X产品的预订按钮(客户端通过Package绑定X)（1：有，0：默认无）（7.6.3）
     * 16384=支持纯机票售卖按钮（不绑定任何X）（1：有，0：默认无）（7.6.3）
     * 32768=支持纯机票售卖的按钮后续是否需要客户端判断用户是否支持非会员预订（1：不支持，0：默认支持）(该位要结合16348的标识判断)（该位的判断是根据SOA接口下发的该产品政策是否展示广告来判断）（7.6.3）
     */
    @SerializeField(index = 0, format = "1=单程推往返（去程） 2=往返特惠（单程推的返程舱位列表标记，不与1求与） 4=高频政策（6.8增加）（6.14增加携程高频） " +
            "8=公务员政策（6.8增加） 16=往返特惠标记（H5专用，H5接入中间页服务） " +
            "32=根据航司及产品类型设置是否高亮的标记(1:高亮显示,0:不高亮) " +
            "64=支持儿童预订（1支持，0不支持）（6.18儿童成人婴儿组合预订） " +
            "128=支持婴儿预订（1支持，0不支持）（6.18儿童成人婴儿组合预订） " +
            "256=抢票成功率展示开关（1：展示；0：不展示）（6.19） " +
            "512=定向投放政策（6.21） 1024=飞宿特惠（7.03） 2048=尊享行产品（川航）（7.04） " +
            "4096=川航个人商旅政策（7.04） 8192=支持绑定X产品的预订按钮(客户端通过Package绑定X)（1：有，0：默认无）（" +
            "7.6.3） 16384=支持纯机票售卖按钮（不绑定任何X）（1：有，0：默认无）（7.6.3） 32768=支持纯机票售卖的按" +
            "钮后续是否需要客户端判断用户是否支持非会员预订（1：不支持，0：默认支持）(该位要结合16348的标识判断)（该位的判断是根据SOA接" +
            "口下发的该产品政策是否展示广告来判断）（7.6.3）", length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flag = 0L;
    /**
     * T=默认显示 F=非默认显示    <p>
     * required : true   <br>
     * length : 0   <br>
     * type : Boolean   <br>
     */
    @SerializeField(index = 1, format = "T=默认显示 F=非默认显示", length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean defaultShow = false;
    /**
     * 分组展示权重    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Int4   <br>
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int defaultShowWeight = 0;
    /**
     * 产品排序权重    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Int4   <br>
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int moreShowWeight = 0;
    /**
     * 舱位比例    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : List   <br>
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "FlightInlandMiddleGradeDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandMiddleGradeDetailInformationModel> gradesList = new ArrayList<FlightInlandMiddleGradeDetailInformationModel>();
    /**
     * 舱位比例展示名字    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gradesDisplayName = "";
    /**
     * 舱位描述    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gradeDescription = "";
    /**
     * 0 - 非高亮 1 - 高亮展示    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Int10   <br>
     */
    @SerializeField(index = 7, format = "0 - 非高亮 1 - 高亮展示", length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int isHighLight = 0;
    /**
     * required : false   <br>
     * length : 0   <br>
     * type : Dynamic   <br>
     */
    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String gradesFillDisplayName = "";
    /**
     * 机票余量    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : Int4   <br>
     */
    @SerializeField(index = 9, format = "", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int quantity = 0;
    /**
     * 展开后报价明细    <p>
     * required : false   <br>
     * length : 0   <br>
     * type : List   <br>
     */
    @SerializeField(index = 10, format = "", length = 0, require = false, serverType = "FlightInlandMiddlePriceDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandMiddlePriceDetailInformationModel> priceList = new ArrayList<FlightInlandMiddlePriceDetailInformationModel>();
    /**
     * required : false   <br>
     * length : 0   <br>
     * type : Int4   <br>
     */
    @SerializeField(index = 11, format = "", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int buttonRemarkIndex = 0;
    /**
     * required : true   <br>
     * length : 0   <br>
     * type : NullableClass   <br>
     */
    @SerializeField(index = 12, format = "", length = 0, require = true, serverType = "FlightInlandMiddleSalePolicyInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightInlandMiddleSalePolicyInformationModel salePolicyInfoModel = new FlightInlandMiddleSalePolicyInformationModel();

    /**
     * Field defaults give empty lists and a non-null salePolicyInfoModel, so a freshly constructed
     * instance can be read without null checks on these three fields.
     */
    public FlightInlandMiddleBasicPolicyInformationModel() {
        // Uses the same realServiceCode value as the sibling models.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleBasicPolicyInformationModel clone() {
        // Kept outside the try so that a partly built copy is still returned if a later step
        // throws. It stays null only when super.clone itself fails.
        FlightInlandMiddleBasicPolicyInformationModel basicPolicyInformation = null;
        try {
            basicPolicyInformation = (FlightInlandMiddleBasicPolicyInformationModel) super.clone();
            // Each list gets its own cloneList result in place of the reference super.clone
            // copied. If either line were dropped, sorting or trimming grades or prices on the
            // copy could change the original's list too.
            basicPolicyInformation.gradesList = BusinessListUtil.cloneList(gradesList);
            basicPolicyInformation.priceList = BusinessListUtil.cloneList(priceList);
            // salePolicyInfoModel is typed NullableClass and can be set to null after
            // construction. In that case the guard leaves the copy's field as the null that
            // super.clone copied, instead of failing inside the try.
            if(null != salePolicyInfoModel){
                // Delegates to the nested model's own clone method in place of the shared
                // reference that super.clone copied.
                basicPolicyInformation.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
        } catch (Exception e) {
            // Failures are only printed, and execution falls through to the return.
            e.printStackTrace();
        }
        // The caller gets whatever basicPolicyInformation held when the try ended. That is a full
        // copy, a copy with only some of its lists or the nested object replaced, or null.
        return basicPolicyInformation;
    }
}
