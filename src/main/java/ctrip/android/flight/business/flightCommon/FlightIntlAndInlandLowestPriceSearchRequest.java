/*
 * Holds the parameters of a lowest-price search for domestic or international routes, ready to be
 * serialized and sent under the service code set in the constructor. Each public field has a
 * SerializeField annotation whose index, 0 to 7, gives its position in the serialized form, so
 * reordering indexes changes the wire layout. The response class in this package sets the same
 * service code, which pairs the two beans. clone copies the bean and then reassigns the one list
 * field, passengerList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightIntlAndInlandLowestPriceSearchResponse;

import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *
 * [国内国际最低价查询请求] <br/>
 *
 */
public class FlightIntlAndInlandLowestPriceSearchRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 搜索类型 1=国内；2=国际
    @SerializeField(index = 0, length = 0, format = "1=国内;2=国际", serverType = "", type = SerializeType.Int4, require = true)
    public int searchType = 0;

    // 出发城市三字码
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Code3, require = true)
    public String departCityCode = "";

    // 抵达城市三字码
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Code3, require = true)
    public String arriveCityCode = "";

    // 最低价格查询的开始日期
    @SerializeField(index = 3, length = 0, format = "", serverType = "", type = SerializeType.DateTime, require = false)
    public String startDate = "";

    // 最低价格查询的返程日期
    @SerializeField(index = 4, length = 0, format = "", serverType = "", type = SerializeType.DateTime, require = false)
    public String returnDate = "";

    // 最低价格查询的结束日期
    @SerializeField(index = 5, length = 0, format = "", serverType = "", type = SerializeType.DateTime, require = false)
    public String endDate = "";

    // 1=是含税价显示（国际使用）;2=查往返
    @SerializeField(index = 6, length = 0, format = "1=是含税价显示（国际使用） ;2=查往返", serverType = "", type = SerializeType.Int4, require = false)
    public int flag = 0;

    // 乘机人
    @SerializeField(index = 7, length = 0, format = "", serverType = "FlightIntlPassengerInformation", type = SerializeType.List, require = true)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

    public FlightIntlAndInlandLowestPriceSearchRequest() {
        // realServiceCode is inherited from CtripBusinessBean; the constructor sets it on every
        // new instance, and it must stay equal to the value the response class uses.
        super.realServiceCode = "13004201";
    }

    @Override
    public FlightIntlAndInlandLowestPriceSearchRequest clone() {
        FlightIntlAndInlandLowestPriceSearchRequest cloneObj = null;
        try {

            // Object.clone copies fields one by one, so at this point the copy and the original
            // share one passengerList object.
            cloneObj = (FlightIntlAndInlandLowestPriceSearchRequest) super.clone();

            // Without this step, adding or removing passengers on the copy would also change this
            // request, because super.clone copied only the list reference.
            cloneObj.passengerList = BusinessListUtil.cloneList(passengerList);

        } catch (Exception e) {
            // Exceptions are only logged. If super.clone failed, null is returned; if cloneList
            // failed, the shallow copy from the previous step is returned with the shared list, so
            // callers should check the result for null.
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
