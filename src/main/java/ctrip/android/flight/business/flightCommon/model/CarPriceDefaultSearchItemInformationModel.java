/*
 * Model for the default search conditions of a car price query tied to a flight. Its fields at
 * indexes 0 to 6 are: a required useCarDate; tripType (1 = one-way or first leg, 2 = round trip or
 * second leg, 3 = multi-leg or third leg, rising for further legs); extendType (1 = airport
 * pickup, 2 = airport drop-off); serviceType (1 = domestic driver service, 2 = international
 * driver service); a three-letter airportCode; an optional building number; and a required nested
 * FlightCarInformationModel. Only the nested model needs its own clone.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightCarInformationModel;

import ctrip.android.flight.business.common.model.CarPriceUserInputSearchItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/*
用车价格默认搜索条件
 * */
public class CarPriceDefaultSearchItemInformationModel extends CtripBusinessBean implements Cloneable {

    public CarPriceDefaultSearchItemInformationModel() {
        realServiceCode = "13006601";
    }

    /**
     * 搜索条件列表用车日期
     */
    @SerializeField(format = "", type = SerializeType.DateTime, length = 0, index = 0, serverType = "", require = true)
    public String useCarDate = "";

    /**
     * 行程类型
     */
    @SerializeField(format = "1=单程（第一程）;2=往返（第二程）;3=多程（第三程，更多程依次递增）", type = SerializeType.Int4, length = 0, index = 1, serverType = "", require = true)
    public int tripType = 0;

    /**
     * 衔接类型
     */
    @SerializeField(format = "1=接机;2=送机", type = SerializeType.Int4, length = 0, index = 2, serverType = "", require = true)
    public int extendType = 0;

    /**
     * 服务类型
     */
    @SerializeField(format = "1=国内代驾;2=国际代驾（海外代驾）", type = SerializeType.Int4, length = 0, index = 3, serverType = "", require = true)
    public int serviceType = 0;

    /**
     * 机场三字码
     */
    @SerializeField(format = "", type = SerializeType.Code3, length = 0, index = 4, serverType = "", require = true)
    public String airportCode = "";

    /**
     * 楼号
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 5, serverType = "", require = false)
    public String bulidingID = "";

    /**
     * 航班信息
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, index = 6, serverType = "FlightCarInformation", require = true)
    public FlightCarInformationModel flightInfoModel = new FlightCarInformationModel();

    public CarPriceDefaultSearchItemInformationModel clone() {
        CarPriceDefaultSearchItemInformationModel _entity = null;
        try {
            _entity = (CarPriceDefaultSearchItemInformationModel) super.clone();
            // flightInfoModel is marked required but typed NullableClass, so it can still be null.
            // clone() is called on it only when it is set; otherwise the copy keeps null.
            // Exceptions are logged and null is returned.
            if (flightInfoModel != null) {
                _entity.flightInfoModel = flightInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
