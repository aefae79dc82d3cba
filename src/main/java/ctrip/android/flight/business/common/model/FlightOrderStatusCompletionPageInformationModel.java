/*
 * Describes the order status block on the completion page: a flag value plus a status title and
 * description, each mapped by SerializeField index and protobuf tag. The constructor sets
 * realServiceCode. clone is a shallow copy, which is enough because the fields are a primitive and
 * Strings, and it returns null if super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightOrderStatusCompletionPageInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Per the format, entry 1 says whether a loading animation shows: 0 for settled states such as
	 * issued or cancelled, 1 while issuing or cancelling. Entry 2 says whether a dialog appears
	 * for cancelling, cancelled or failed ticket grabbing (0 shows it by default, 1 suppresses
	 * it). It is held as a long to match protobuf INT64.
	 */
	@SerializeField(format = "1=是否有Loading动画（0：无loading动画（已出票，抢票成功，部分退票，已取消，抢票失败，已退票）;1:有动画（出票中，取消中））;2=订单状态为取消中，已取消，抢票失败等情况是否弹框控制（0：默认弹框，1：不弹框）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
	public long flagMap = 0;
	/**
	 * Title text chosen by status, for example issuing, issued, refunded, partly refunded,
	 * cancelled, or the ticket-grab states: in progress, succeeded and failed.
	 */
	@SerializeField(format = "普通政策：预订成功;普通抢票政策：抢票中;购买抢票保障金政策：抢票中;-----;出票中：订单状态：待扣款、;已支付出票中、已扣款;出票中、出票中、部分已出票部分出票中显示;已出票：已出票展示;已退票：已退票展示;部分退票：部分退票展示;取消中：取消中展示;已取消：已取消展示;普通抢票政策：抢票中;购买保证金抢票政策：抢票中;抢票成功：抢票成功;抢票失败：抢票失败", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String statusTitle = "";
	/**
	 * Description paired with statusTitle. While issuing, it gives the expected issuing time; when
	 * the legs of a trip differ it shows the longest, and when only one leg has a time it shows
	 * that one.
	 */
	@SerializeField(format = "普通政策：预订成功提示文案;抢票政策：2016-10-11 12:30停止抢票，成功则及时出票，失败则全额退款;购买抢票保障金政策：2016-10-11 12:30停止抢票，成功则及时出票，失败则全额退款并退一赔一;----------;出票中：支付成功后预计XX分钟内出票（无出票时间则展示：价格有保证，出行有保障，出票时间两程不一致，取最严，时长最长一程；两程只有一程有，则显示有的一程）;已出票：有携程，放心出行;已退票：票款当日退至您支付账户;部分退票：票款当日退至您支付账户;取消中：正在紧急为您处理中;已取消：票款当日退至您支付账户;普通抢票政策：2016-10-11 12:30停止抢票，成功则及时出票，失败则全额退款;购买保证金抢票政策：2016-10-11 12:30停止抢票，成功则及时出票，失败则全额退款并退一赔一;抢票成功：有携程，放心出行;抢票失败：票款当日退至您支付账户;", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String statusDesc = "";

	public FlightOrderStatusCompletionPageInformationModel() {
		super();
		super.realServiceCode = "13015701";

	}

	@Override
	public FlightOrderStatusCompletionPageInformationModel clone() {
		FlightOrderStatusCompletionPageInformationModel cloneClass = null;
		try {
			cloneClass = (FlightOrderStatusCompletionPageInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneClass;
	}
}
