/*
 * Holds one policy entry of an international flight detail response as public fields that the
 * serialization framework fills and reads through the field annotations. Each field has a
 * SerializeField index for the framework's own format and a ProtoBufferField tag for protobuf, and
 * for every field the tag is the index plus one. Nested data sits in lists of other model types
 * and in two single nested models, all created empty so a new instance has no null members. The
 * clone method makes a copy whose lists and nested models are reassigned rather than left pointing
 * at the source's.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightIntlPromotionMainDetailInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPriceDetailInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlDetailPackageInformationModel;

import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;

import ctrip.android.flight.business.global.model.FlightClassIntlNoteInformationModel;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Object.clone throws CloneNotSupportedException unless the runtime class is Cloneable, so this
 * declaration lets the super.clone call in clone copy the fields.
 */
public class FlightIntlPolicyMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(type = SerializeType.Dynamic, serverType = "String",format = "增加TF值机的标识下发（6.21）",index = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String policyID = "";
    /**
     * The SerializeField side marks this required while the protobuf label is OPTIONAL. The
     * default is false.
     */
    @SerializeField(type = SerializeType.Boolean, serverType = "Boolean", format = "T=默认显示 F=非默认显示", require = true, index = 1)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean defaultShow = false;
    /**
     * List fields map to REPEATED protobuf messages, and each starts as an empty ArrayList so
     * iterating a new instance needs no null check.
     */
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlGradeDetailInformation", index = 2)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlGradeDetailInformationModel> gradesList = new ArrayList();
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlPromotionMainDetailInformation", index = 3)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlPromotionMainDetailInformationModel> promotionList = new ArrayList();
    @SerializeField(type = SerializeType.Int4, serverType = "Int32", index = 4)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int fillInPageTimeOut = 0;
    @SerializeField(type = SerializeType.Int4, serverType = "Int32", index = 5)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int quantity = 0;
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 6)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String classDisplayRemark = "";
    /**
     * The serializer type is Code4, and the format text gives CNY as its example, so this holds a
     * currency code string and not an amount.
     */
    @SerializeField(type = SerializeType.Code4, serverType = "String",format = "人民币：CNY", index = 7)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currency = "";
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlPriceDetailInformation", index = 8)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlPriceDetailInformationModel> priceList = new ArrayList();
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 9)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String aggCode = "";
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 10)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkNo = "";
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 11)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remarkTitle = "";
    @SerializeField(type = SerializeType.List, serverType = "FlightFareRemarkInformation", index = 12)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightFareRemarkInformationModel> fareRemarkInfoList = new ArrayList();
    /**
     * The default is a new empty model, but NullableClass lets this be null, which is why clone
     * checks it before calling clone on it.
     */
    @SerializeField(type = SerializeType.NullableClass, serverType = "FlightDetailIntlSalePolicyInformation",require = true, index = 13)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightDetailIntlSalePolicyInformationModel salePolicyInfoModel = new FlightDetailIntlSalePolicyInformationModel();
    /**
     * The same nullable rule applies here, and clone guards this field the same way.
     */
    @SerializeField(type = SerializeType.NullableClass, serverType = "FlightIntlDetailAddValueSaleInformation", index = 14)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlDetailAddValueSaleInformationModel addValueSaleInfoModel = new FlightIntlDetailAddValueSaleInformationModel();
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlDetailPackageInformation",require = true,index = 15)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlDetailPackageInformationModel> packageList = new ArrayList();
    @SerializeField(type = SerializeType.List, serverType = "FlightClassIntlNoteInformation", index = 16)
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightClassIntlNoteInformationModel> flightClassNoteList = new ArrayList();
    /**
     * The format text gives separate meanings to the powers of two from 1 to 1024, so the value is
     * read as a bit set. For example, 66 is 64 + 2 and carries both of those entries, tested with
     * a mask such as (flag & 64) != 0.
     */
    @SerializeField(type = SerializeType.Int20, serverType = "Int64",format = "1=使用新版退改签文案（6.13） 2=需要计算用户购买的X产品金额（服务端根据机票的发票类型下发，如果是电子凭证（也叫电子invoice）或者行程单则下发1表示需要计算X产品累积金额，0表示不需要累积，这个有服务端判断好下发）（6.19）（6.20仅限电子凭证（也叫电子invoice）） 4=是否单推往返（1标识是单推往返，0不是）（6.20） 8=国际部分廉航（TF）在线值机需要邮箱地址必填的控制设置（1：必填；0：非必填）（6.21）（服务端下发如果有付费值机下发时，下发该Flag标识邮箱是否必填，是否勾选的情况由客户端判断（7.05））（填写页使用） 16=国际接送机的开关控制（1：表示开关打开，0：表示关闭无特惠页）（超飞政策不进入特惠页控制（7.05）） 32=定向投放政策（例如：国航定向产品）（7.04） 64=使用服务端在下单接口返回的支付金额进行支付（703） 128=BI接口是否推荐接送机产品（0：推荐接送机，1：不推荐接送机）（7.05）（不推荐接送机的情况下如果前端有购买接送机券，还是要走售卖接送机的流程） 256=是否需要报销凭证的开关控制（1：标识不需要，0：标识需要）（比如：国际国内超飞政策默认关闭报销凭证选项，以后其他的政策有类似的要求可以沿用） 512=支持绑定X产品的预订按钮(客户端通过Package绑定X)（1：有，0：默认无）（7.08） 1024=支持纯机票售卖按钮（不绑定任何X）（1：有，0：默认无）（7.08）", index = 17)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flag = 0;
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlMainNoteDetailInformation", require = true, index = 18)
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlMainNoteDetailInformationModel> noteList = new ArrayList();
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlAirlineInformation", index = 19)
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList();
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlTagAreasetInformation", index = 20)
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList = new ArrayList();
    @SerializeField(type = SerializeType.Dynamic, serverType = "String",format = "服务端下发每一条数据的来源等参数（主要做埋点和业务场景的一些数据）",index = 21)
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String paramJsonStr = "";
    @SerializeField(type = SerializeType.List, serverType = "FlightFreeZoneInformation", index = 22)
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightFreeZoneInformationModel> freeZoneList = new ArrayList();
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 23)
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String logString = "";
    /**
     * Per its format text, several identifiers are joined with English commas in this one string,
     * so a reader splits on "," to get them.
     */
    @SerializeField(type = SerializeType.Dynamic, serverType = "String",format = "限制类的政策标识串，多个用英文逗号分隔（7.04） 定向投放的政策", index = 24)
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String policySupportString = "";
    @SerializeField(type = SerializeType.List, serverType = "FlightIntlPopRemarkSettingInformation", index = 25)
    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlPopRemarkSettingInformationModel> actionSettingList = new ArrayList();
    @SerializeField(type = SerializeType.Dynamic, serverType = "String", index = 26)
    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String containSegment = "";
    /**
     * This defaults to the NULL constant rather than Java null, so a switch on a new instance does
     * not throw. It is the last field, with index 27 and tag 28, so another field would continue
     * with index 28 and tag 29.
     */
    @SerializeField(type = SerializeType.Enum, serverType = "FlightTripType",format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 27)
    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    public FlightIntlPolicyMainDetailInformationModel(){
        // Sets the inherited realServiceCode to a fixed code string whenever an instance is built
        // this way. Copies made by clone skip this constructor but get the same value through the
        // field copy in super.clone.
        realServiceCode = "11000802";
    }

    @Override
    public FlightIntlPolicyMainDetailInformationModel clone() {
        Object object = null;
        try {
            // super.clone makes a field-by-field copy, so at this point the copy still points at
            // the same lists and nested models as this instance. The steps below reassign them one
            // by one.
            object = super.clone();
            FlightIntlPolicyMainDetailInformationModel bookingTransferResult = (FlightIntlPolicyMainDetailInformationModel) object;
            // Each list field is reassigned from BusinessListUtil.cloneList. A list field added to
            // the class needs its own line here, or the copy and this instance keep the same list
            // reference.
            bookingTransferResult.gradesList = BusinessListUtil.cloneList(gradesList);
            bookingTransferResult.promotionList = BusinessListUtil.cloneList(promotionList);
            bookingTransferResult.priceList = BusinessListUtil.cloneList(priceList);
            bookingTransferResult.fareRemarkInfoList = BusinessListUtil.cloneList(fareRemarkInfoList);
            // Only the two nested single models are null-checked. When one is null, the shallow
            // copy already holds null, so skipping the call leaves that field as it should be.
            if(salePolicyInfoModel != null){
                bookingTransferResult.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
            if(addValueSaleInfoModel != null){
                bookingTransferResult.addValueSaleInfoModel = addValueSaleInfoModel.clone();
            }
            // The remaining list fields follow the same rule. Each assignment is independent of
            // the others, so their order does not matter.
            bookingTransferResult.packageList = BusinessListUtil.cloneList(packageList);
            bookingTransferResult.flightClassNoteList = BusinessListUtil.cloneList(flightClassNoteList);
            bookingTransferResult.noteList = BusinessListUtil.cloneList(noteList);
            bookingTransferResult.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
            bookingTransferResult.areaSettingList = BusinessListUtil.cloneList(areaSettingList);
            bookingTransferResult.freeZoneList = BusinessListUtil.cloneList(freeZoneList);
            bookingTransferResult.actionSettingList = BusinessListUtil.cloneList(actionSettingList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If super.clone itself threw, object is still null and null is returned. If a later step
        // threw, the returned copy has only the fields reassigned before that step and keeps the
        // rest pointing at this instance's objects. Callers therefore cannot assume a non-null
        // result.
        return (FlightIntlPolicyMainDetailInformationModel) object;
    }
}
