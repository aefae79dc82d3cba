/*
 * Holds a postal delivery address for serialization: receiver, phone, province, city, district,
 * street address and postcode. It has a clone that relies only on super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightSegmentSettingModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * receiver, provinceName, cityName, zoneName and address are marked require = true. mobilephone
 * and postCode are optional, and postCode is serialized as Code8 rather than as Dynamic text.
 */
public class FlightSendAddressModel extends CtripBusinessBean implements
        Cloneable {
	
	// 收件人
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String receiver = "";
	
	// 联系电话
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";
	
	// 所在省份
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String provinceName = "";
	
	// 所在城市
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	
	// 所在地区
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String zoneName = "";
	
	// 详细地址
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String address = "";
	
	// 邮编
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String postCode = "";

    public FlightSendAddressModel() {
        // This string matches the one FlightSegmentSettingModel's constructor stores in
        // realServiceCode.
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightSendAddressModel clone() {
        FlightSendAddressModel o = null;
        try {
            // Every field is an immutable String, so the copy needs no further steps. An exception
            // is logged and yields null.
            o = (FlightSendAddressModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return o;
    }
}
