/*
 * Holds one typed price note, a numeric kind plus its text, as a bean whose two fields are mapped
 * by annotation to protobuf tags 1 and 2 and to serializer indexes 0 and 1. The constructor sets
 * the inherited service code, and clone returns a shallow copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMutilPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Picks which note kind noteContent holds, using the codes listed in the format text; it stays
     * 0 unless set.
     */
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    @SerializeField(format = "1=交车时间设置参数（3|2|1|8|30）（6.11） " +
            "2=逾期补交提示说明（6.11） " +
            "3=优惠专享[xxx]起 " +
            "4=X产品的Icon地址 " +
            "7=起（填写页使用6.16） " +
            "8=机场参考价文案（6.16） " +
            "9=停车场产品如有有停车场优惠券时默认不购买时展示使用优惠券的提示文案（6.18）（可配置） " +
            "10=停车场产品如果有停车场优惠券时默认购买时的展示文案（6.18） " +
            "11=往返程如若用户选择的天数大于默认的天数的提示文案（7.03） " +
            "12=往返程若用户选择的天数小于默认的天数的提示文案（7.03）" , index = 0,length = 0,require = false,type = SerializeType.Int4,serverType = "Int32")
    public int noteType = 0;

    /**
     * Text for the kind in noteType; per the format, some kinds carry [xxx] placeholders the
     * client replaces, and kind 1 carries pipe-separated time parameters.
     */
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    @SerializeField(format = "1：下发客户端限制交车时间的参数，按照PRD的要求用竖线分割（例如产品的要求如下：交车时间：默认第一程航班起飞前【X】（X=自助停车：3小时；代泊停车：2小时）小时，可修改；时间可修改范围：航班起飞前【1小时~8小时】，30分钟为最小单位） " +
            "2：服务端下发：车入库起每24小时计一天，逾期补交￥30/天（航班延误除外）（逾期金额对应SOA字段） " +
            "3：下发“优惠专享[xxx]起”，客户端替换[xxx]的内容 " +
            "4：下发X产品的Icon地址 " +
            "7：下发“起” " +
            "8=机场参考价文案（特惠页使用）（6.16） " +
            "9=在优惠券模块使用[xxx]立减券可再减[xxx]哦 " +
            "10=市场价[xxx]/[xxx],携程只卖[xxx]/[xxx],已用券减[xxx] " +
            "11=已少于出行天数，需额外支付超时费（服务端配置）（7.03） " +
            "12=请注意，您的选择已多于出行天数（服务端配置）（7.03）" , index = 1,length = 0,require = false,type = SerializeType.Dynamic,serverType = "String")
    public String noteContent = "";

    public FlightInlandMutilPackagePriceNoteInformationModel(){
        super.realServiceCode = "10400202";
    }

    public FlightInlandMutilPackagePriceNoteInformationModel clone() {
        FlightInlandMutilPackagePriceNoteInformationModel cloneObj = null;
        try {
            // A shallow copy is enough here because the only fields are an int and an immutable
            // String.
            cloneObj = (FlightInlandMutilPackagePriceNoteInformationModel) super.clone();
        } catch (Exception e) {
            // A failed clone is only printed, so the method then returns null and callers must
            // allow for that.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
