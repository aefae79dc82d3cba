/*
 * Describes one promotion attached to a package: its kind, how it is counted, its price and count,
 * content and note lists, and a bit set of the passenger kinds that qualify. Fields pair a
 * protobuf tag with a serializer index one lower. clone() copies the bean, then replaces both
 * lists with copies made by BusinessListUtil.cloneList, contentList first.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyPackagePromotionInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists 1 as gift, 2 as instant reduction and 3 as fixed amount. The Java
     * default 0 matches none of these.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32", format = "1=赠送 2=立减 3=定额")
    public int type = 0;
    /**
     * Here 2 means per order. In FlightPolicyPackageSaleInformationModel.unitType, 2 means per
     * person, so the two codes can't be swapped.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Int4, serverType = "Int32", format = "1=按人 2=按订单 3=按人程")
    public int unitType = 0;
    /**
     * Per the format text, a gift takes the main product's sale price, while a reduction or a
     * fixed amount takes a product-defined value.
     */
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Price, format = "赠送：主产品售价 立减：产品定义 定额：产品定义")
    public PriceType price = new PriceType();
    /**
     * The format text names 1 as the server default, but a bean that is never filled keeps 0.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Int4, serverType = "Int32", format = "默认是1")
    public int count = 0;
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightPolicyXPromotionContentInformation")
    public ArrayList<FlightPolicyXPromotionContentInformationModel> contentList = new ArrayList<FlightPolicyXPromotionContentInformationModel>();
    /**
     * The format text gives powers of two: 1 adult, 2 child, 4 infant, 8 a dynamic age range. So 3
     * would mean 1 and 2 together, adults and children. A long matches the Int64 server type.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 5, type = SerializeType.Int20, serverType = "Int64", format = "例如： 1=成人享受（也可支持固定年龄段的活动，比如18～60）" +
            " 2=儿童享受（也可支持固定年龄段的活动，比如2～18）" +
            " 4=婴儿享受（也可支持固定年龄段的活动，比如0～2）" +
            " 8=动态年龄范围内享受（比如2～25）（7.05）")
    public long flagMap = 0;
    /**
     * Per its format text, several promotions can carry similar notes, and the client may merge
     * notes of the same type when showing them.
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 6, type = SerializeType.List, format = "每一个活动都有相似的说明，如果多个活动，客户端合并同类型的活动（如果展示上有需要的话）" +
            "（服务端对这些文案数据做到配置系统中）", serverType = "FlightPackagePromotionNoteInformation")
    public ArrayList<FlightPackagePromotionNoteInformationModel> noteList = new ArrayList<FlightPackagePromotionNoteInformationModel>();

    {
        realServiceCode="11001701";
    }

    /**
     * Returns null if super.clone() throws. price is not reassigned, so it keeps what
     * super.clone() set. If the second cloneList call fails, contentList is already a copy.
     */
    public FlightPolicyPackagePromotionInformationModel clone() {
        FlightPolicyPackagePromotionInformationModel o = null;
        try {
            o = (FlightPolicyPackagePromotionInformationModel) super.clone();
            o.contentList = BusinessListUtil.cloneList(contentList);
            o.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
