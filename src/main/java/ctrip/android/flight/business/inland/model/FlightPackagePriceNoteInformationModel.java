/*
 * Carries one text line for a packaged product, such as car wash or parking text. noteType selects
 * which kind of text packagePriceNoteItem holds, and the two fields are read together. Its codes
 * differ from the price-information note bean, so type 4 here is not type 4 there.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 国内盒子产品文案信息（增洗车，停车等文案）
 */
public class FlightPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * A plain super.clone, since both fields are an int and a String. A failure prints the trace
     * and returns null.
     */
    @Override
    public FlightPackagePriceNoteInformationModel clone() {
        FlightPackagePriceNoteInformationModel newObj = null;
        try {
            newObj = (FlightPackagePriceNoteInformationModel) super.clone();

        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
        return newObj;
    }
    public FlightPackagePriceNoteInformationModel(){
        super.realServiceCode="10400202";
    }
    /**
     * SerializeField index and ProtoBufferField tag number each field for the two wire formats,
     * and in this bean the tag is always the index plus one. A new field should take index 2 and
     * tag 3.
     */
    @SerializeField(format = "1=增洗车 2=停车场名称 3=停车场地址 4：下发:[xxx]畅停，例如：￥50 3天畅停，客户端拼接￥50 3天 5=泊车时间范围（时间为起飞日+购买天数）（6.15） 6=泊车产品折扣下发（6.15）",index = 0,length = 0,require = false,type = SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 1)
    public int noteType=0;

    @SerializeField(format = "1：下发“增洗车” 2：下发停车场名称，对应SOA接口的字段ProductName 3：下发停车场地址，对应SOA接口的字段Location 4：下发:[xxx]畅停，例如：￥50 3天畅停，客户端拼接￥50 3天 5：下发：（2016-04-1至2016-04-04） 6：下发：4.8折",index = 1,length = 0,require = false,type = SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 2)
    public String packagePriceNoteItem="";
}
