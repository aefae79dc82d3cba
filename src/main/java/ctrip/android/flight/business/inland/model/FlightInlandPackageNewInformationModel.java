/*
 * Holds one package recommendation from a flight service response: a category code, a
 * recommendation text, a bit-flag integer and a list of detail entries. The annotations map each
 * field to its serialization index and protobuf tag. The constructor tags the bean with its
 * service code, and clone copies the bean, then rebuilds the detail list through BusinessListUtil.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageNewInformationModel extends CtripBusinessBean implements Cloneable
{

	@SerializeField(format = "1=保险类X产品 2=实体服务类X产品（休息室，安检通道，接送机券，停车场） 3=虚拟产品（权益包）（7.04） 4=赠送类型的产品（例如：里程，积分或者后期其他的增量产品的大类别）(7.08)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int packageCategory = 0;

	@SerializeField(format = "1=保险类X产品下发（例如：未选择时：选择保险，为您和亲友保驾护航，选择后的展示客户端拼接） 2=实体服务类X产品下发（例如：航班准点率20%，为您订制2项服务） 3=亲爱的[xxx]", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String packageRecommendRemark = "";

	/**
	 * Per its format descriptor, packageFlagMap packs independent switches as powers of two, so a
	 * value of 40 (8 + 32) turns on both the new entry style and the retention feature; test
	 * single bits with a mask rather than comparing the whole value.
	 */
	@SerializeField(format = "1=保险选择使用回填显示控制（该位为1：显示总金额，0：显示总份数，服务端配置系统设置） 2=被占用 4=权益包产品在创建会员时，是否需要前端展示手机号填写框控制（0：不需要（即不展示手机号），1：需要（展示手机号输入框））（7.05） 8=入口无保险默认时增加可选择功能样式（1：新样式（带有赚取金额和标签的展示），0：老样式，不展示赚取金额和标签） 16=保险的推荐（）（李华） 32=保险类产品是否需要挽留功能（0：不挽留，1：挽留）（7.6.3） 64=客户端填写页保险模块展示样式控制（0：老版本样式，1：新样式（有挽留功能））（7.6.3） 128=客户端填写页保险模块用于展示是否走新老版揉合的样式（0：不走，1：走）", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int packageFlagMap = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandNewPackageDetailInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightInlandNewPackageDetailInformationModel> packageDetailInfoList = new ArrayList<FlightInlandNewPackageDetailInformationModel>();


	public FlightInlandPackageNewInformationModel() {
		super();
		// Set after super() so it overwrites whatever the base constructor leaves in
		// realServiceCode.
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandPackageNewInformationModel clone()
	{
		FlightInlandPackageNewInformationModel cloneObj = null;
		// If super.clone throws, cloneObj stays null and null is returned; if cloneList throws,
		// the partly built clone is returned with the list field as super.clone left it.
		try
		{
			cloneObj = (FlightInlandPackageNewInformationModel) super.clone();
			cloneObj.packageDetailInfoList = BusinessListUtil
					.cloneList(packageDetailInfoList);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return cloneObj;
	}

}
