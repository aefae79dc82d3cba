/*
 * Sale-policy limits for a booking: minimum and maximum ticket counts for a group, allowed card
 * types as one string, whether one product under PackageList must be chosen, an age remark as an
 * int, and a notice text. Each field carries two annotations, SerializeField with index 0 to 5 and
 * ProtoBufferField with tag 1 to 6, and throughout this model the tag equals index plus one. The
 * first four fields are required for SerializeField, while every protobuf label is OPTIONAL. A new
 * field needs both annotations.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 关于特殊政策实体
 */
public class FlightSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 团队最小值
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int minTicketCount = 0;
	/**
	 * 团队最大值
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int maxTicketCount = 0;
	/**
	 * 证件类型
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String cardTypes = "";
	/**
	 * 规则描述 True：PackageList下产品必选一个 False:PackageList下产品不必选
	 */
	@SerializeField(format = "True：PackageList下产品必选一个 False:PackageList下产品不必选", index = 3, length = 0, require = true, type = SerializeType.Boolean, serverType = "Boolean")
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isBinding = false;
	/**
	 * 年龄说明
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int ageRemark = 0;
	/**
	 * 销售政策提示文案
	 */
	@SerializeField(format = "服务端根据政策下发相关文案（可以做到优先级区分下发） 高频政策提示文案（6.8增加） 公务员政策提示文案（6.8增加） 川航直减的活动条件提示文案（6.12：2-4位预订立减60）", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String saleNote = "";

	/**
	 * Shares its realServiceCode with FlightPassengerSaleInformationModel and
	 * FlightSalePolicySetingInformationModel.
	 */
	public FlightSalePolicyInformationModel() {
		realServiceCode = "10400202";
	}

	/**
	 * Copies through super.clone(). A failure is printed and the caller receives null.
	 */
	@Override
	public FlightSalePolicyInformationModel clone() {
		FlightSalePolicyInformationModel result = null;
		try {
			result = (FlightSalePolicyInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
