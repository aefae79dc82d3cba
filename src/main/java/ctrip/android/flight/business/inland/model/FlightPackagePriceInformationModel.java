/*
 * Holds one price-related note for a packaged extra product as a pair: the integer noteType picks
 * the kind of note and the string noteItem carries its text. The codes are defined in the
 * annotation format text.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 国内盒子产品价格信息（停车等）
 */
public class FlightPackagePriceInformationModel extends CtripBusinessBean implements Cloneable {



    /**
     * super.clone is enough here because the only fields are an int and a String. If super.clone
     * throws, the stack trace is printed and null is returned, so callers get no exception.
     */
    @Override
    public FlightPackagePriceInformationModel clone() {
        FlightPackagePriceInformationModel newObj = null;
        try {
            newObj = (FlightPackagePriceInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }
    public FlightPackagePriceInformationModel(){
        // Sets the service code inherited from CtripBusinessBean. The price, note, promotion and
        // sale package beans all use this same value.
        super.realServiceCode="10400202";
    }

    @SerializeField(format = "1=增洗车（客户端不使用） 2=停车场名称 3=停车场地址(交车位置） 4=停车场位置 5=休息室星级（7.3） 6=休息室月销量（7.3）  7=下发true（赠送）/false（不赠送）(如：赠贵宾休息室；往返程时，区分具体哪一段送)(7.07) 8=休息室的标签，如：任意合作店铺可用 9=可在XX机场（国内出发）任意携程合作休息室使用，合作休息室：XXX、XXX、XXX。同时适用于XXX机场、XXX机场任意休息室。",index = 0,length = 0,require = false,type = SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 1)
    public int noteType=0;

    @SerializeField(format = "1：下发“增洗车” 2：下发停车场名称，对应SOA接口的字段ProductName 3：下发停车场地址，对应SOA接口的字段Location 4:下发距机场15分钟车程，金钟路SOHO停车场。",index = 1,length = 0,require = false,type = SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag = 2)
    public String noteItem="";

}
