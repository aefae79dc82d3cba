/*
 * Holds one note attached to a combined price: a note type and its text. noteType decides how
 * noteContent is to be read, as the field comments set out. Both fields are an int and an
 * immutable String, so clone() relies on super.clone() alone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Description: 组合价备注信息model
 * @extends CtripBusinessBean
 */
public class FlightInlandMutilPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 备注信息
	 *     1：下发客户端限制交车时间的参数，按照PRD的要求用竖线分割
	 *     2：服务端下发：车入库起每24小时计一天，逾期补交￥30/天（航班延误除外）（逾期金额对应SOA字段）
	 *     3：下发“优惠专享[xxx]起”，客户端替换[xxx]的内容
	 *     4：下发X产品的Icon地址
	 */
	@SerializeField(
			format = "1=交车时间设置参数（3|2|1|8|30）（6.11）;2=逾期补交提示说明（6.11）;3=优惠专享[xxx]起;4=X产品的Icon地址",
			index = 0,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Int4)
	public int noteType=0;
	/**
	 * 备注内容对应noteType的值。格式为 “3|2|1|8|30” 用竖线分隔。
	1：下发客户端限制交车时间的参数，按照PRD的要求用竖线分割
	2：服务端下发：车入库起每24小时计一天，逾期补交￥30/天（航班延误除外）（逾期金额对应SOA字段）
	3：下发“优惠专享[xxx]起”，客户端替换[xxx]的内容
	4：下发X产品的Icon地址
	 */
	@SerializeField(
			format = "1：下发客户端限制交车时间的参数，按照PRD的要求用竖线分割;2：服务端下发：车入库起每24小时计一天，逾期补交￥30/天（航班延误除外）（逾期金额对应SOA字段）;3：下发“优惠专享[xxx]起”，客户端替换[xxx]的内容;4：下发X产品的Icon地址",
			index = 1,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Dynamic)
	public String noteContent="";
	
	public FlightInlandMutilPackagePriceNoteInformationModel(){
		super();
		// The two price models use this service code, which differs from the one set by the list,
		// search and tag models.
		super.realServiceCode = "10400202";
	}
	
	@Override
	public FlightInlandMutilPackagePriceNoteInformationModel clone() {
		FlightInlandMutilPackagePriceNoteInformationModel model = null;
		try {
			model = (FlightInlandMutilPackagePriceNoteInformationModel) super.clone();
		} catch (Exception e) {
			// A failed super.clone() is logged and yields null.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
