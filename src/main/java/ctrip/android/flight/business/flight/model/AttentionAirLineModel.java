/*
 * Describes a watched route and its push settings: city codes and names, a date range and a daily
 * time range, a discount rate, a standard price, a phone number, an image string and a list of
 * PushMessageModel entries. SerializeField indices run from 0 to 13 with none repeated.
 * Fixed-width Default fields have lengths that match their formats: 8 for yyyyMMdd dates and 4 for
 * HHmm times. Dynamic strings carry length 0. The only nested data is pushMessageList, and clone
 * rebuilds it through BusinessListUtil.cloneList rather than keeping the field that the superclass
 * copy carries.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 关注的航线信息
 * 
 *
 */
public class AttentionAirLineModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Sets a realServiceCode of its own, which differs from the code that
	 * AttentionPushMessageInformationModel uses.
	 */
	public AttentionAirLineModel() {
		super.realServiceCode = "10399801";
	}

	/**
	 * TaskId
	 */
	@SerializeField(index = 0, serverType = "Int32", length = 10, type = SerializeType.Default)
	public int taskId = 0;
	/**
	 * 出发城市
	 */
	@SerializeField(index = 1, serverType = "String", length = 3, type = SerializeType.Default)
	public String departCityCode = "";
	/**
	 * 达到城市
	 */
	@SerializeField(index = 2, serverType = "String", length = 3, type = SerializeType.Default)
	public String arriveCityCode = "";
	/**
	 * 出发城市名
	 */
	@SerializeField(index = 3, serverType = "String", length = 0, type = SerializeType.Dynamic)
	public String departCityName = "";
	/**
	 * 达到城市名
	 */
	@SerializeField(index = 4, serverType = "String", length = 0, type = SerializeType.Dynamic)
	public String arriveCityName = "";
	/**
	 * 起始日期
	 */
	@SerializeField(index = 5, serverType = "DateTime", length = 8, type = SerializeType.Default, format = "yyyyMMdd")
	public String beginPushDate = "";
	/**
	 * 结束日期
	 */
	@SerializeField(index = 6, serverType = "DateTime", length = 8, type = SerializeType.Default, format = "yyyyMMdd")
	public String endPushDate = "";
	/**
	 * 起始时间 HHmm
	 */
	@SerializeField(index = 7, serverType = "String", length = 4, type = SerializeType.Default, format = "HHmm")
	public String beginPushTime = "";
	/**
	 * 结束时间 HHmm
	 */
	@SerializeField(index = 8, serverType = "String", length = 4, type = SerializeType.Default, format = "HHmm")
	public String endPushTime = "";
	/**
	 * 折扣率
	 */
	@SerializeField(index = 9, serverType = "Decimal", length = 8, type = SerializeType.Default)
	public String discoundRate = "";
	/**
	 * 标准价
	 */
	@SerializeField(index = 10, serverType = "Decimal", length = 16, type = SerializeType.Default)
	public String standPrice = "";
	/**
	 * 电话
	 */
	@SerializeField(index = 11, serverType = "String", length = 16, type = SerializeType.Default)
	public String mobilephone = "";
	/**
	 * 图片(Base64格式)
	 */
	@SerializeField(index = 12, serverType = "String", length = 0, type = SerializeType.Dynamic)
	public String tileId = "";
	/**
	 * PushMessageInformation
	 */
	@SerializeField(index = 13, serverType = "PushMessage", length = 0, type = SerializeType.List)
	public ArrayList<PushMessageModel> pushMessageList = new ArrayList<PushMessageModel>();

	/**
	 * Builds the copy in two steps: the superclass copy first, then a replacement list. Both steps
	 * sit inside one try block.
	 */
	@Override
	public AttentionAirLineModel clone() {
		AttentionAirLineModel model = null;
		try {
			model = (AttentionAirLineModel) super.clone();
			// If cloneList throws, model has already been assigned by the line above. The catch
			// then logs the exception, and the method returns a copy whose list is still the one
			// from the superclass copy, not null.
			model.pushMessageList = BusinessListUtil.cloneList(this.pushMessageList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
