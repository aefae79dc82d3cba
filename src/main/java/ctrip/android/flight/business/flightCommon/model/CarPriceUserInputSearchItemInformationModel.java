/*
 * Model for a car price search condition entered by the user. It holds an optional address and
 * cityName, plus longitude and latitude at indexes 0 to 3. The coordinates are held as Strings but
 * serialized with the Decimal6 type rather than as free text.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.CarPriceDefaultSearchItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/*
用车价格用户输入的搜索条件
 * */
public class CarPriceUserInputSearchItemInformationModel extends CtripBusinessBean implements Cloneable {

    public CarPriceUserInputSearchItemInformationModel() {
        // This uses the same service code as CarPriceDefaultSearchItemInformationModel.
        realServiceCode = "13006601";
    }

    /**
     * 地址
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 0, serverType = "", require = false)
    public String address = "";

    /**
     * 城市名称
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    public String cityName = "";

    /**
     * 经度
     */
    @SerializeField(format = "", type = SerializeType.Decimal6, length = 0, index = 2, serverType = "", require = false)
    public String longitude = "";

    /**
     * 纬度
     */
    @SerializeField(format = "", type = SerializeType.Decimal6, length = 0, index = 3, serverType = "", require = false)
    public String latitude = "";

    public CarPriceUserInputSearchItemInformationModel clone() {
        CarPriceUserInputSearchItemInformationModel _entity = null;
        try {
            // All four fields are Strings, so super.clone() is the complete copy; on failure the
            // exception is logged and null is returned.
            _entity = (CarPriceUserInputSearchItemInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
