/*
 * Describes one promotion attached to a packaged product: what kind it is (type), how it is
 * counted (unitType), a price, a quantity, a list of content entries, a bitmask of eligible
 * passenger groups and a list of explanatory notes. Each field maps to the serializer by
 * SerializeField index 0 to 6 and to protobuf by tags 1 to 7. clone is the only method with logic.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 盒子产品促销信息
 */
public class FlightPackagePromotionInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * super.clone must run first so that newObj exists before its two list fields are reassigned
     * from BusinessListUtil.cloneList. price is not reassigned, so the copy keeps the PriceType
     * reference that super.clone gives it. If super.clone throws, the trace is printed and null is
     * returned.
     */
    @Override
    public FlightPackagePromotionInformationModel clone() {
        FlightPackagePromotionInformationModel newObj = null;
        try {
            newObj = (FlightPackagePromotionInformationModel) super.clone();
            newObj.contentList = BusinessListUtil.cloneList(contentList);// Deep clone
            newObj.noteList = BusinessListUtil.cloneList(noteList);// Deep clone
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
        return newObj;
    }
    public FlightPackagePromotionInformationModel(){
        super.realServiceCode="10400202";
    }

    @SerializeField(format = "1=赠送 2=立减 3=定额", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 1)
    public int type = 0;

    @SerializeField(format = "1=按人 2=按订单 3=按人程", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 2)
    public int unitType = 0;

    /**
     * Sent with the Price serialize type and protobuf Price datatype instead of an integer type.
     * Its meaning changes with type, as the format text lists for codes 1 to 3.
     */
    @SerializeField(format = "赠送：主产品售价 "+"立减：产品定义 "+"定额：产品定义", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.Price,tag = 3)
    public PriceType price = new PriceType();

    @SerializeField(format = "默认是1", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag = 4)
    public int count = 0;

    /**
     * A REPEATED MESSAGE field on the protobuf side and a List on the serializer side. Its element
     * type is named by serverType.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightXPromotionContentInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE,tag = 5)
    public ArrayList<FlightXPromotionContentInformationModel> contentList = new ArrayList<>();

    /**
     * The listed codes 1, 2, 4 and 8 are distinct powers of two, so each has its own bit in this
     * long. For example, a value of 3 has the bits of codes 1 and 2 set, and 0 (the default) has
     * none set.
     */
    @SerializeField(format = "例如： 1=成人享受（也可支持固定年龄段的活动，比如18～60） 2=儿童享受（也可支持固定年龄段的活动，比如2～18） 4=婴儿享受（也可支持固定年龄段的活动，比如0～2） 8=动态年龄范围内享受（比如2～25）（7.05）", index = 5, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT64,tag = 6)
    public long flagMap = 0;

    @SerializeField(format = "每一个活动都有相似的说明，如果多个活动，客户端合并同类型的活动（如果展示上有需要的话）（服务端对这些文案数据做到配置系统中）", index = 6, length = 0, require = false, serverType = "FlightXPromotionNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE,tag = 7)
    public ArrayList<FlightXPromotionNoteInformationModel> noteList = new ArrayList<>();
}
