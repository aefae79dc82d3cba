/*
 * Holds one product group from a flight query response: a product ID, attribute and travel-date
 * sub-models, a segment number, lists of flight segments and policies, a parameter string, a flag
 * value, a title remark and an area type. Each field has two annotations, one giving its
 * SerializeField index and one its protobuf tag, and each tag is the index plus one. The
 * constructor sets the inherited service code. clone starts from the inherited copy and then
 * replaces the nested models and lists with the results of their own clone calls and
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightProductGroupInformationModel extends CtripBusinessBean implements Cloneable
{

	/**
	 * Required in the serialized layout and defaults to an empty string, so a fresh instance never
	 * holds null here.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String productID = "";

	/**
	 * Optional nullable class, but it starts as a new instance; if it is later set to null, clone
	 * keeps that null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlProductAttributeInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public FlightIntlProductAttributeInformationModel productAttributeInfoModel = new FlightIntlProductAttributeInformationModel();

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int segmentNo = 0;

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightIntlSegmentListInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlSegmentListInformationModel> flightList = new ArrayList<>();

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightSegmentDateInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public FlightSegmentDateInformationModel travelTimeModel = new FlightSegmentDateInformationModel();

	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightPolicyListInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightPolicyListInformationModel> policyList = new ArrayList<>();

	@SerializeField(format = "服务端下发每一条数据的来源等参数（比如是首页查询的数据还是列表经港飞入口进入查询列表的数据）", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String paramJsonStr = "";

	/**
	 * The format text defines keys 1, 2 and 4, each with a 1 or 0 meaning; this class never reads
	 * or changes the value beyond its default of 0.
	 */
	@SerializeField(format = "1=降舱政策（1：标识降舱(舱位名称高亮显示)，0：标识不降舱）(7.01) 2=列表页展示舱位名称(1:标识展示,0:标识不展示)(7.01) 4=有边框政策的高亮判断（1：标识高亮边框，0：不高亮）", index = 7, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long flagMap = 0;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String titleRemark = "";

	/**
	 * Declared required, unlike flagMap; per the format text 0 is the default area and 1 and 2 are
	 * the two other areas.
	 */
	@SerializeField(format = "0=默认区域（多机场城市指定的机场查询无数据推荐其他机场的数据时，有标题；两舱有直飞的查询和其他场景的查询时，数据没有标题头） 1=区域1（eg:经济/超级经济舱直飞数据） 2=区域2（eg:两舱中转的数据）", index = 9, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long areaType = 0;

	public FlightProductGroupInformationModel()
	{
		// Sets the inherited realServiceCode; FlightPromotionTinyInformationModel sets the same
		// value.
		super.realServiceCode = "11000102";
	}

	@Override
	public FlightProductGroupInformationModel clone()
	{
		FlightProductGroupInformationModel result = null;
		try
		{
			// Starts from the inherited clone; the string, int and long fields need nothing more
			// because they are immutable or primitive, so only the nested models and lists are
			// replaced below.
			result = (FlightProductGroupInformationModel) super.clone();
			// A null sub-model stays null in the copy; the check only avoids calling clone on
			// null.
			if (productAttributeInfoModel != null)
			{
				result.productAttributeInfoModel = productAttributeInfoModel.clone();
			}
			// The lists have no null check here, so a null list goes straight to
			// BusinessListUtil.cloneList.
			result.flightList = BusinessListUtil.cloneList(flightList);
			if (travelTimeModel != null)
			{
				result.travelTimeModel = travelTimeModel.clone();
			}
			result.policyList = BusinessListUtil.cloneList(policyList);
		}
		catch (Exception e)
		{
			// Any exception is printed and swallowed: if super.clone fails the method returns
			// null, and if a later step fails it returns the partly copied object.
			e.printStackTrace();
		}
		return result;
	}
}
