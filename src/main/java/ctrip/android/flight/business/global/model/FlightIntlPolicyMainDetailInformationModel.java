/*
 * Holds one international fare policy as a data bean whose public fields are read and written by
 * the serialization framework, using the ProtoBufferField tag and the SerializeField index on each
 * field. Scalar fields start at zero, false or an empty string, and each list and nested model
 * starts as an empty instance, so a newly built object holds no null references. The long flag
 * packs separate bit switches whose values, 1, 2, 4 and so on up to 256, are listed in its format
 * string; a value of 5 sets the 1 and 4 bits and clears the rest. The constructor sets the
 * inherited realServiceCode. clone returns a copy whose list fields and two nested models are
 * replaced by separately produced copies rather than left shared with the source.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.common.model.FlightFareRemarkInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * String and primitive fields need no extra work in clone, because strings are immutable and
 * primitives are copied by value. Any new list or nested model field must also be reassigned in
 * clone, or the copy and the source will share that object.
 */
public class FlightIntlPolicyMainDetailInformationModel extends CtripBusinessBean implements Cloneable{


    /**
     *  政策标识（增加TF值机的标识下发（6.21））
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "增加TF值机的标识下发（6.21）", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 0)
    public String policyID = "";


    /**
     *  T=默认显示;F=非默认显示
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "T=默认显示;F=非默认显示", length = 0, type = SerializeType.Boolean, require = true, serverType = "", index = 1)
    public boolean defaultShow = false;


    /**
     * Like the other lists here, it starts as an empty ArrayList instead of null, so code reading
     * a fresh instance can iterate without a null check.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlGradeDetailInformation", index = 2)
    public ArrayList<FlightIntlGradeDetailInformationModel> gradesList = new ArrayList<>();


    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlPromotionMainDetailInformation", index = 3)
    public ArrayList<FlightIntlPromotionMainDetailInformationModel> promotionList = new ArrayList<>();


    /**
     * Both ints default to 0, which is also what a bean holds when the field is never set.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32 , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Int4, require = false, serverType = "", index = 4)
    public int fillInPageTimeOut = 0;


    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32 , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Int4, require = false, serverType = "", index = 5)
    public int quantity = 0;


    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 6)
    public String classDisplayRemark = "";


    /**
     * 人民币：CNY
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "人民币：CNY", length = 0, type = SerializeType.Code4, require = false, serverType = "", index = 7)
    public String currency = "";


    /**
     * The SerializeField index jumps from 7 on currency to 10 here, while the protobuf tag
     * continues from 8 to 9. The two numberings are independent, so keep each value exactly as
     * written when adding or reordering fields.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlPriceDetailInformation", index = 10)
    public ArrayList<FlightIntlPriceDetailInformationModel> priceList = new ArrayList<>();


    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 11)
    public String aggCode = "";


    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 12)
    public String checkNo = "";


    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 13)
    public String remarkTitle = "";


    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightFareRemarkInformation", index = 14)
    public ArrayList<FlightFareRemarkInformationModel> fareRemarkInfoList = new ArrayList<>();


    /**
     * clone checks this field and addValueSaleInfoModel for null before cloning them, since the
     * public field can be replaced with null after construction. The list fields are passed to
     * cloneList without such a check.
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.NullableClass, require = true, serverType = "FlightDetailIntlSalePolicyInformation", index = 15)
    public FlightDetailIntlSalePolicyInformationModel salePolicyInfoModel = new FlightDetailIntlSalePolicyInformationModel();


    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.NullableClass, require = false, serverType = "FlightIntlDetailAddValueSaleInformation", index = 16)
    public FlightIntlDetailAddValueSaleInformationModel addValueSaleInfoModel = new FlightIntlDetailAddValueSaleInformationModel();


    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = true, serverType = "FlightIntlDetailPackageInformation", index = 17)
    public ArrayList<FlightIntlDetailPackageInformationModel> packageList = new ArrayList<>();


    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightClassIntlNoteInformation", index = 18)
    public ArrayList<FlightClassIntlNoteInformationModel> flightClassNoteList = new ArrayList<>();


    /**
     * Bit flags; the meaning of each bit is listed in the format string.
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.INT64 , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=使用新版退改签文案（6.13）;2=需要计算用户购买的X产品金额（服务端根据机票的发票类型下发，如果是电子凭证（也叫电子invoice）或者行程单则下发1表示需要计算X产品累积金额，0表示不需要累积，这个有服务端判断好下发）（6.19）（6.20仅限电子凭证（也叫电子invoice））;4=是否单推往返（1标识是单推往返，0不是）（6.20）;8=国际部分廉航（TF）在线值机需要邮箱地址必填的控制设置（1：必填；0：非必填）（6.21）（服务端下发如果有付费值机下发时，下发该Flag标识邮箱是否必填，是否勾选的情况由客户端判断（7.05））（填写页使用）;16=国际接送机的开关控制（1：表示开关打开，0：表示关闭无特惠页）（超飞政策不进入特惠页控制（7.05））;32=定向投放政策（例如：国航定向产品）（7.04）;64=使用服务端在下单接口返回的支付金额进行支付（703）;128=BI接口是否推荐接送机产品（0：推荐接送机，1：不推荐接送机）（7.05）（不推荐接送机的情况下如果前端有购买接送机券，还是要走售卖接送机的流程）;256=是否需要报销凭证的开关控制（1：标识不需要，0：标识需要）（比如：国际国内超飞政策默认关闭报销凭证选项，以后其他的政策有类似的要求可以沿用）", length = 0, type = SerializeType.Int20, require = false, serverType = "", index = 19)
    public long flag = 0;


    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = true, serverType = "FlightIntlMainNoteDetailInformation", index = 20)
    public ArrayList<FlightIntlMainNoteDetailInformationModel> noteList = new ArrayList<>();


    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlAirlineInformation", index = 21)
    public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList<>();


    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlTagAreasetInformation", index = 22)
    public ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList = new ArrayList<>();


    /**
     * 服务端下发每一条数据的来源等参数（主要做埋点和业务场景的一些数据）
     */
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "服务端下发每一条数据的来源等参数（主要做埋点和业务场景的一些数据）", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 23)
    public String paramJsonStr = "";


    /**
     * freeZoneList, actionSettingList and the other list fields are each given their own copy in
     * clone.
     */
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightFreeZoneInformation", index = 24)
    public ArrayList<FlightFreeZoneInformationModel> freeZoneList = new ArrayList<>();


    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 25)
    public String logString = "";


    /**
     * 限制类的政策标识串，多个用英文逗号分隔（7.04）;定向投放的政策
     */
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING , label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（7.04）;定向投放的政策", length = 0, type = SerializeType.Dynamic, require = false, serverType = "", index = 26)
    public String policySupportString = "";


    /**
     * Its elements are the popup setting beans defined in the next file, each carrying a trigger
     * point, a dialog type, a message and a button list.
     */
    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.MESSAGE ,label = ProtoBufferField.Label.REPEATED)
    @SerializeField(format = "", length = 0, type = SerializeType.List, require = false, serverType = "FlightIntlPopRemarkSettingInformation", index = 27)
    public ArrayList<FlightIntlPopRemarkSettingInformationModel> actionSettingList = new ArrayList<>();




    /**
     * Sets the inherited realServiceCode. FlightIntlPopRemarkSettingInformationModel assigns the
     * same value, so both beans report one service code.
     */
    public FlightIntlPolicyMainDetailInformationModel() {
        super.realServiceCode = "11000802";
    }

    /**
     * The exception is only printed, not rethrown. If super.clone fails, null is returned, so a
     * caller must check the result. If a later step throws, the copy built so far is returned, and
     * the fields not yet reassigned still point at the source's objects.
     */
    @Override
    public FlightIntlPolicyMainDetailInformationModel clone(){
        FlightIntlPolicyMainDetailInformationModel cloneObject = null;
        try{
            // After this step the copy has its own primitive values and shares the immutable
            // strings. The following lines reassign each list and nested model reference.
            cloneObject  = (FlightIntlPolicyMainDetailInformationModel) super.clone();
            cloneObject.gradesList = BusinessListUtil.cloneList(gradesList);
            cloneObject.promotionList = BusinessListUtil.cloneList(promotionList);
            cloneObject.priceList = BusinessListUtil.cloneList(priceList);
            cloneObject.fareRemarkInfoList = BusinessListUtil.cloneList(fareRemarkInfoList);
            // When a nested model is null, the copy keeps the null it received from super.clone,
            // and clone is not called on it.
            if(salePolicyInfoModel != null)
                cloneObject.salePolicyInfoModel = salePolicyInfoModel.clone();
            if(addValueSaleInfoModel != null)
                cloneObject.addValueSaleInfoModel = addValueSaleInfoModel.clone();
            // The order of these reassignments does not matter for the result, because each one
            // reads only the source's field and writes only the copy's field.
            cloneObject.packageList = BusinessListUtil.cloneList(packageList);
            cloneObject.flightClassNoteList = BusinessListUtil.cloneList(flightClassNoteList);
            cloneObject.noteList = BusinessListUtil.cloneList(noteList);
            cloneObject.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
            cloneObject.areaSettingList = BusinessListUtil.cloneList(areaSettingList);
            cloneObject.freeZoneList = BusinessListUtil.cloneList(freeZoneList);
            cloneObject.actionSettingList = BusinessListUtil.cloneList(actionSettingList);
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null result here means super.clone threw; otherwise every list and nested model
        // reference has been replaced.
        return  cloneObject;
    }
}
