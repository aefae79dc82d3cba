/*
 * Describes one flight product: an ID, nested attribute and segment-date models, lists of segments
 * and policies, display strings, and two long values holding a bit-flag set and an area type. The
 * SerializeField index gives each field's order for the custom serializer and the ProtoBufferField
 * tag gives its protobuf number; in this class every tag is the index plus one, and the two lists
 * are REPEATED messages. flagmap is read bit by bit as its format string describes, so a value of
 * 5 sets bits 1 and 4, the cabin-downgrade flag and the highlighted-border flag. clone replaces
 * the nested models with their own clones and the lists with BusinessListUtil.cloneList results.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班产品信息
 */
 
public class FlightProductGroupInformationShortModel extends CtripBusinessBean implements Cloneable {

    /** 产品唯一ID **/
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", 
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, 
        type = ProtoBufferField.Datatype.STRING, 
        label = ProtoBufferField.Label.OPTIONAL)
    public String prdid = "";

    /** 航班产品属性 **/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlProductAttributeInformationShort", 
        type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 2, 
        type = ProtoBufferField.Datatype.MESSAGE, 
        label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlProductAttributeInformationShortModel prdattinfosModel = new FlightIntlProductAttributeInformationShortModel();

    /**
     * Plain Int32 with no format string; index 2 and tag 3 follow the class-wide rule that the tag
     * equals the index plus one, and the value stays 0 unless it is set.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", 
        type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, 
        type = ProtoBufferField.Datatype.INT32, 
        label = ProtoBufferField.Label.OPTIONAL)
    public int segno = 0;

    /** 多段产品的航段集合 **/
    @SerializeField(format = "", index = 3, length = 0, require = false, 
        serverType = "FlightIntlSegmentListInformationShort", type = SerializeType.List)
    @ProtoBufferField(tag = 4, 
        type = ProtoBufferField.Datatype.MESSAGE, 
        label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlSegmentListInformationShortModel> flgsList = new ArrayList<FlightIntlSegmentListInformationShortModel>();

    /** 航班航段时间信息 **/
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightSegmentDateInformationShort", 
        type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, 
        type = ProtoBufferField.Datatype.MESSAGE, 
        label = ProtoBufferField.Label.OPTIONAL)
    public FlightSegmentDateInformationShortModel seginfoModel = new FlightSegmentDateInformationShortModel();

    /** 政策结果集合 **/
    @SerializeField(format = "", index = 5, length = 0, require = false, 
        serverType = "FlightPolicyListInformationShort", type = SerializeType.List)
    @ProtoBufferField(tag = 6, 
        type = ProtoBufferField.Datatype.MESSAGE, 
        label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightPolicyListInformationShortModel> policysList = new ArrayList<FlightPolicyListInformationShortModel>();

    /** PStr **/
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", 
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, 
        type = ProtoBufferField.Datatype.STRING, 
        label = ProtoBufferField.Label.OPTIONAL)
    public String pstr = "";

    /** 航班扩展标识（按位标记） **/
    @SerializeField(format = "1=降舱政策（1：标识降舱(舱位名称高亮显示)，0：标识不降舱）(7.01) 2=列表页展示舱位名称(1:标识展示,0:标识不展示)(7.01) 4=有边框政策的高亮判断（1：标识高亮边框，0：不高亮） 8=单程仅成人查询的智能推荐（1：标识是智能推荐价格，0：不是智能推荐价格）", 
        index = 7, length = 0, require = false, serverType = "Int64", 
        type = SerializeType.Int20)
    @ProtoBufferField(tag = 8, 
        type = ProtoBufferField.Datatype.INT64, 
        label = ProtoBufferField.Label.OPTIONAL)
    public long flagmap = 0;

    /** 标题 **/
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", 
        type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, 
        type = ProtoBufferField.Datatype.STRING, 
        label = ProtoBufferField.Label.OPTIONAL)
    public String titlermk = "";

    /** 区域类型 **/
    @SerializeField(format = "0=默认区域（多机场城市指定的机场查询无数据推荐其他机场的数据时，有标题；两舱有直飞的查询和其他场景的查询时，数据没有标题头） 1=区域1（eg:经济/超级经济舱直飞数据） 2=区域2（eg:两舱中转的数据）", 
        index = 9, length = 0, require = false, serverType = "Int64", 
        type = SerializeType.Int20)
    @ProtoBufferField(tag = 10, 
        type = ProtoBufferField.Datatype.INT64, 
        label = ProtoBufferField.Label.OPTIONAL)
    public long areatype = 0;

    public FlightProductGroupInformationShortModel() {
        super();
        // Set after super() so every instance carries the same service code as the other models
        // shown, whatever the base constructor assigned.
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightProductGroupInformationShortModel clone() {
        FlightProductGroupInformationShortModel model = null;
        try {
            // The fields not reassigned below (prdid, segno, pstr, flagmap, titlermk, areatype)
            // keep whatever super.clone put in the copy; only the nested models and lists are
            // replaced.
            model = (FlightProductGroupInformationShortModel)super.clone();
            // A null nested model is not cloned, which avoids calling clone on null; the copy then
            // keeps whatever super.clone put in that field.
            if(this.prdattinfosModel != null) {
                model.prdattinfosModel = this.prdattinfosModel.clone();
            }

            // The copy gets the list that cloneList returns for this.flgsList, and there is no
            // null check here, unlike the nested models above.
            model.flgsList = BusinessListUtil.<FlightIntlSegmentListInformationShortModel>cloneList(this.flgsList);
            if(this.seginfoModel != null) {
                model.seginfoModel = this.seginfoModel.clone();
            }

            // Policy results are handled the same way as flgsList, through cloneList with no null
            // check.
            model.policysList = BusinessListUtil.<FlightPolicyListInformationShortModel>cloneList(this.policysList);
        } catch (Exception e) {
            // If a nested clone or cloneList throws after super.clone succeeded, model is still
            // returned, holding only the replacements made so far; only a failing super.clone
            // yields null.
            e.printStackTrace();
        }
        return model;
    }
}
