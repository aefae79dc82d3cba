/*
 * Carries one typed note for a flight list entry, filled from a server message: noteType selects a
 * code, and noteContent holds the text, icon URL or weight that the code calls for. The
 * constructor sets a fixed service code. clone returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightListInlandNoteItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Code 6 packs module-to-position pairs into one string: for 1-10;2-5;3-2, the pair 1-10
     * places the recommendation at position 10 of list module 1, and 2-5 places it at position 5
     * of module 2.
     */
    @SerializeField(format = "1=临近航线名称文案或者Logo地址（例如：临近航线/定位航线） 2=临近航线距离描述文案 5=多推荐位时的推荐权重(7.07)（张三） 6=多推荐位和列表模块的关联配置（例如：1-10；2-5；3-2，说明中划线前面的数字代表列表的模块，中划线后面的数字代表推荐位在模块中的位置） 7=国内往返推荐缺口程标识推荐产品的换乘信息Title(如:换乘方便)（7.11） 8=国内往返推荐缺口程标识推荐产品的换乘信息描述（7.11） 9=国内往返推荐缺口标识缺口程推荐中缺口的城市CityCode或CityId(7.11)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    @SerializeField(format = "当1时：临近航线 当2时：单推荐位时：[xxx]距离[xxx][xxx]公里(例如：杭州距离上海150公里)；多推荐位时：下发推荐理由文案 当3时：下发“经港飞”文案或者图标URL（6.21） 当4时：下发图标的URL 当5时：多推荐位时的推荐权重(7.07)", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";


    public FlightListInlandNoteItemInformationModel() {
        super.realServiceCode = "10400103";
    }

    @Override
    public FlightListInlandNoteItemInformationModel clone() {
        FlightListInlandNoteItemInformationModel cloneModel = null;
        try {
            // The only fields are an int and a String, so nothing more is copied after
            // super.clone.
            cloneModel = (FlightListInlandNoteItemInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cloneModel;
    }
}
