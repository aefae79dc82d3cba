/*
 * Holds one delivery record as public fields, each tagged with a SerializeField annotation that
 * gives its index, serialize type and required flag, plus a nested BspetInfoModel for the
 * receiving address. An instance initializer sets the entity code on every new object. clone()
 * builds a copy that also gets its own BspetInfoModel.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 邮递方式实体信息,实体编码：DeliveryInfo
 */
public class DeliveryInfoModel extends CtripBusinessBean implements Cloneable {
	// 送票方式 (类型：Dynamic 4,必填）
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = true)
	public String sendSite = "";
	// 送票城市 (类型：Code 3,serverType：String,必填）
	@SerializeField(index = 1, length = 3, type = SerializeType.Default, serverType = "String", require = true)
	public String sendTicketCityCode = "";
	// 行政编码 (类型：Int 10,serverType：Int32,选填）
	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")
	public int cantonId = 0;
	// 地址编号 (类型：Int 10,serverType：Int32,选填）
	@SerializeField(index = 3, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")
	public int addressId = 0;
	// 详细地址 (类型：Dynamic 4,选填）
	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = false)
	public String address = "";
	// 送票时间 (类型：String 14,serverType：DateTime,选填）
	@SerializeField(index = 5, length = 14, type = SerializeType.Default, serverType = "DateTime", require = false)
	public String sendTicketDate = "";
	// 送票机场 (类型：Code 3,serverType：String,选填）
	@SerializeField(index = 6, length = 3, type = SerializeType.Default, serverType = "String", require = false)
	public String airPortCode = "";
	// 送票费用 (类型：Int 10,serverType：Int32,必填）
	@SerializeField(index = 7, length = 10, type = SerializeType.Default, serverType = "Int32", require = true, format = "")
	public PriceType sendFee = new PriceType();
	// 送票支付方式 (类型：Int 4,选填）
	@SerializeField(index = 8, length = 0, type = SerializeType.Int4, require = false, format = "0表示普通，1表示积分抵扣  ")
	public int deliveryPayType = 0;
	// 收货地址信息
	@SerializeField(index = 9, type = SerializeType.Class, serverType = "BspetInfo", require = false)
	public BspetInfoModel bspetModel = new BspetInfoModel();

	{
		// This runs for every new instance after the field initializers above, so no constructor
		// is needed to set the code.
		realServiceCode = "10401001";// 真实的DeliveryInfo业务实体编码：10401001
	}

	@Override
	public DeliveryInfoModel clone() {
		DeliveryInfoModel model = null;
		try {
			// If this call throws, model stays null and the method returns null, so callers must
			// check the result.
			model = (DeliveryInfoModel) super.clone();
			// A separate clone of bspetModel stops address edits on one object from showing up in
			// the other. The null check skips this step when the field has been cleared. If this
			// nested clone throws, model is already assigned, so the copy from super.clone() is
			// returned without its own bspetModel.
			if (this.bspetModel != null)
				model.bspetModel = this.bspetModel.clone();
		} catch (Exception e) {
			// The exception is only logged and is not rethrown.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
