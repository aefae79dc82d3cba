/*
 * Carries one piece of cabin-class note text from the server: a numeric noteType whose format
 * string lists codes 1 to 4 and 6 to 8, plus a title and content whose meaning depends on that
 * type. For example, type 4 puts a product name in noteTitle and leaves noteContent empty. The
 * constructor sets the service code, and clone returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 舱等文案信息
 */
public class FlightClassInlandNoteInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 文案类型
	 */
	@SerializeField(format = "1=附加产品的条款文案（6.5）;2=FilterString（仅针对东航直减和机加卷业务下发6.6，客户端在进入填写页时上传）;3=单程推往返SOA接口需要参数（6.7）;4=惠选机票名称（6.10）;6=当川航直销立减活动时，下发（当前预订人数未达到立减最低人数，不享受立减优惠）;7=当川航直销立减活动时，下发（当前预订人数超过立减人数上限，不享受立减优惠）;8=当川航直销立减活动时，下发（当前预订总金额未超过满减的总金额）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;

	/**
	 * 文案标题
	 */
	@SerializeField(format = "当1时：空;当2时：空;当3时：空;当4时：下发惠选机票名称（例如：惠选套餐）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle = "";

	/**
	 * 文案内容
	 */
	@SerializeField(format = "当1时：下发;当2时：下发;当3时：下发（查询推荐日历数据需要的参数串，服务端拼接下发）;当4时：下发空", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteContent = "";

	public FlightClassInlandNoteInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightClassInlandNoteInformationModel clone() {
		FlightClassInlandNoteInformationModel model = null;
		try {
			// The cast holds because super.clone() returns an object of this runtime class; any
			// failure comes from the call itself and is logged below, leaving model null.
			model = (FlightClassInlandNoteInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
