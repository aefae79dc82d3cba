/*
 * Describes one recommendation slot. recommendType picks the kind of recommendation, and
 * recommendAreaType and recommendAreaPosition place it in the list. planDetailList holds the
 * detail entries, and their detailType, content and flag values are read according to this item's
 * recommendType. The list starts empty rather than null, so code can iterate it even when the
 * server omitted the field. Cloning copies the scalar fields and then replaces the copied list
 * reference with the result of a list-cloning helper.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 
 *机票推荐方案条目信息
 */
public class FlightRecommendPlanItemInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 *直飞推荐大类标识
	 *1=临近机场推荐（多条）（7.7及之后的版本，在FlightList下发的临近机场推荐数据可以不下发了）
2=经港飞相关推荐（6.21）
 3=空铁推荐（7.7）
5=临近日期直飞推荐（支持多条）（服务端下发临近日期范围内的有效和无效的数据）（7.05）（7.7及之后的版本，在下发的临近机场推荐数据可以不下发了）
	 */
    @SerializeField(format = "1=临近机场推荐（多条）（7.7及之后的版本，在FlightList下发的临近机场推荐数据可以不下发了" + 
            "） 2=经港飞相关推荐（6.21）  3=空铁推荐（7.7） 5=临近日期直飞推荐（支" + 
            "持多条）（服务端下发临近日期范围内的有效和无效的数据）（7.05）（7.7及之后的" + 
            "版本，在下发的临近机场推荐数据可以不下发了）", index = 0, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int recommendType = 0;

	/**
	 *推荐区域索引类型
	 *1=第一推荐位
2=第二推荐位
3=第三推荐位
	 */
    @SerializeField(format = "1=第一推荐位 2=第二推荐位 3=第三推荐位", index = 1, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int recommendAreaType = 0;

	/**
	 *航线条目明细列表
	 */
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.List, serverType = "FlightRecommendPlanDetailInformation", require = false)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightRecommendPlanDetailInformationModel> planDetailList = new ArrayList<FlightRecommendPlanDetailInformationModel>();

	/**
	 *推荐区域位置（列表中的位置）
	 */
    @SerializeField(format = "", index = 3, length = 0, type = SerializeType.Int4, serverType = "Int32", require = false)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int recommendAreaPosition = 0;
	
    /**
     * Sets the same service code as the detail model, so an item and its entries match.
     */
    public FlightRecommendPlanItemInformationModel() {
        super.realServiceCode = "11000102";
    }

    /**
     * The covariant return type means callers need no cast.
     */
    @Override
    public FlightRecommendPlanItemInformationModel clone() {
        FlightRecommendPlanItemInformationModel result = null;
        try {
            // The next line has to run after this call, because it overwrites the list reference
            // that this copy produced.
            result = (FlightRecommendPlanItemInformationModel)super.clone();
            // Without this reassignment the copy would hold the same ArrayList reference as the
            // original. Adding or removing an entry in one would then show in the other. If
            // cloneList throws, result is already set, so the method returns a copy that keeps
            // whatever list super.clone left in it.
            result.planDetailList = BusinessListUtil.cloneList(this.planDetailList);
        }
        catch (Exception ex) {
            // Failures are printed and swallowed.
            ex.printStackTrace();
        }
        // This is null only if super.clone threw; a failure in the list step still returns the
        // partly built copy.
        return result;
    }
}
