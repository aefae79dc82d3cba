/*
 * Builds the request for flight advertisement content. It carries device and user identifiers, a
 * page slot code saying where the ads appear, optional position, search extensions and screen
 * style data, and two free-form strings. It shares its service code with the
 * FlightADInfoSearchResponse class in this package. The nested models and the extension list start
 * non-null. clone swaps each of them for a copy made by the model's clone method or
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightADInfoSearchResponse;

import ctrip.android.flight.business.common.model.FLightADSearchExtensionModel;
import ctrip.android.flight.business.common.model.FlightADStyleModel;
import ctrip.android.flight.business.common.model.FlightFIOCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightADInfoSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String uID = "";
    /**
     * flag is 1 for the B version; the default 0 is the other case.
     */
    @SerializeField(format = "1=B版", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int flag = 0;
    /**
     * pageType picks the ad slot from the format's code list. For example, 1 is the flight home
     * page, 2 and 3 are the top slot of the domestic and international booking-completion pages,
     * and 31 is the home page red-packet icon. Codes 9, 10, 25 and 26 are not listed.
     */
    @SerializeField(format = "1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位;6=国内航班动态详情页一号位;7=国际航班动态详情页一号位;8=机场攻略底部位;11=国内航班搜索列表页（去程）（6.4）;12=国内航班搜索列表页（返程）（6.4）;13=国内航班搜索中间页（6.4）;14=国内订单填写页（6.4）;15=国际航班搜索列表页（去程）（6.4）;16=国际航班搜索列表页（返程）（6.4）;17=国际航班搜索中间页（6.4）;18=国际订单填写页（乘机助手）-（6.4）;19=机票后服务主页(6.4);20=机票首页第五帧（针对B版的首页广告位）（6.4）;21=低价主题推荐页面（发现低价）-（6.4）;22=完成页tips（6.5）;23=完成页Banner-1（6.5）;24=定义在契约13006301中（6.5）;27=完成页机推用车（6.6）;28=积分商城landing页banner（3帧）AdType=1（6.7新增）;29=积分商城landing页4个图文广告 AdType=5（6.7新增）;30=航班动态推荐服务(6.8);31=首页红包Icon(6.9)", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int pageType = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightFIOCoordinate", type = SerializeType.NullableClass)
    public FlightFIOCoordinateModel positionInfoModel = new FlightFIOCoordinateModel();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FLightADSearchExtension", type = SerializeType.List)
    public ArrayList<FLightADSearchExtensionModel> searchExtensionList = new ArrayList<>();
    /**
     * styleModel carries the device screen size, per its format note.
     */
    @SerializeField(format = "设备屏幕尺寸", index = 7, length = 0, require = false, serverType = "FlightADStyle", type = SerializeType.NullableClass)
    public FlightADStyleModel styleModel = new FlightADStyleModel();
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String fioData = "";
    @SerializeField(format = "规则详见设计文档", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String visitInfo = "";

    public FlightADInfoSearchRequest() {
        // FlightADInfoSearchResponse in this package sets the same service code string.
        super.realServiceCode = "13003001";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightADInfoSearchRequest clone() {
        FlightADInfoSearchRequest clone = null;
        try {
            // super.clone copies references only. The steps below replace the nested objects so
            // the clone does not hold the same coordinate model, list and style model as this
            // request.
            clone = (FlightADInfoSearchRequest) super.clone();
            // Each nested model is copied only when present. A null field stays null in the clone
            // because super.clone already copied that null.
            if (positionInfoModel != null) {
                clone.positionInfoModel = positionInfoModel.clone();
            }
            clone.searchExtensionList = BusinessListUtil.cloneList(searchExtensionList);
            if (styleModel != null) {
                clone.styleModel = styleModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
