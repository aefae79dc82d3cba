/*
 * Request body for an ad-information search. It carries the page slot to fill (pageType), the
 * caller's device token, uID and login state, an optional coordinate model, a screen-style model,
 * and a list of extension entries. Every field has two parallel wire descriptions, a
 * @SerializeField index and a @ProtoBufferField tag, and across all eleven fields the tag is
 * always the index plus one. The constructor sets the same service code that
 * FlightADInfoSearchResponse sets. clone() makes a base copy and then replaces the nested models
 * and the list with the results of their own copy calls.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FLightADSearchExtensionModel;
import ctrip.android.flight.business.common.model.FlightADStyleModel;
import ctrip.android.flight.business.common.model.FlightFIOCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightADInfoSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightADInfoSearchRequest() {
        super();
        // The same code is set in FlightADInfoSearchResponse's constructor; setting it here means
        // every instance carries it from construction.
        this.realServiceCode = "13003001";
    }

    /**
     * The only field in this class marked require = true; its index 0 and tag 1 start the
     * numbering that every later field continues.
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    @SerializeField(index = 1, require = false, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String deviceToken = "";
    @SerializeField(index = 2, require = false, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String uID = "";
    /**
     * Per the format string, 0 means not logged in (non-member) and 1 means logged in (member).
     */
    @SerializeField(index = 3, require = false, type = SerializeType.Int4, serverType = "", format = "0=未登录（非会员）;1=登录（会员）", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int loginStatus = 0;
    /**
     * Declared as SerializeType.Int10 while the other int fields use Int4; the format string
     * defines only the value 1.
     */
    @SerializeField(index = 4, require = false, type = SerializeType.Int10, serverType = "", format = "1=B版", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;
    /**
     * Selects the ad slot; the format string lists the page codes starting at 1 for the flight
     * home page, so the default 0 is not one of the listed pages.
     */
    @SerializeField(index = 5, require = false, type = SerializeType.Int4, serverType = "", format = "1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位;6=国内航班动态详情页一号位;7=国际航班动态详情页一号位;8=机场攻略底部位;11=国内航班搜索列表页（去程）（6.4）;12=国内航班搜索列表页（返程）（6.4）;13=国内航班搜索中间页（6.4）;14=国内订单填写页（6.4）;15=国际航班搜索列表页（去程）（6.4）;16=国际航班搜索列表页（返程）（6.4）;17=国际航班搜索中间页（6.4）;18=国际订单填写页（乘机助手）-（6.4）;19=机票后服务主页(6.4);20=机票首页第五帧（针对B版的首页广告位）（6.4）;21=低价主题推荐页面（发现低价）-（6.4）;22=完成页tips（6.5）;23=完成页Banner-1（6.5）;24=定义在契约13006301中（6.5）;27=完成页机推用车（6.6）;28=积分商城landing页banner（3帧）AdType=1（6.7新增）;29=积分商城landing页4个图文广告 AdType=5（6.7新增）;30=航班动态推荐服务;31=首页红包Icon(6.9);32=首页紧急公告及用户特权优惠（6.13）;33=航班动态Hybrid推接送机;;102= H5国内订单结果页;103= H5国际订单结果页;104= H5国内订单详情页;105= H5国际订单详情页;106= H5国内航班动态详情页;107= H5国际航班动态详情页;104= H5国内订单详情页紧急公告;105= H5国际订单详情页紧急公告;106=H5首页紧急公告", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int pageType = 0;
    /**
     * Typed as NullableClass and starts as an empty model; clone() checks it for null before
     * copying it.
     */
    @SerializeField(index = 6, require = false, type = SerializeType.NullableClass, serverType = "FlightFIOCoordinate", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightFIOCoordinateModel positionInfoModel = new FlightFIOCoordinateModel();
    /**
     * A List for one serializer and a REPEATED message for protobuf; it defaults to an empty list
     * rather than null.
     */
    @SerializeField(index = 7, require = false, type = SerializeType.List, serverType = "FLightADSearchExtension", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FLightADSearchExtensionModel> searchExtensionList = new ArrayList();
    /**
     * Per its format string this carries the device screen size; like positionInfoModel, it is
     * null-checked in clone().
     */
    @SerializeField(index = 8, require = false, type = SerializeType.NullableClass, serverType = "FlightADStyle", format = "设备屏幕尺寸", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightADStyleModel styleModel = new FlightADStyleModel();
    @SerializeField(index = 9, require = false, type = SerializeType.Dynamic, serverType = "", format = "", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String fioData = "";
    /**
     * The format string defers the content rules to a design document; this class applies none of
     * them.
     */
    @SerializeField(index = 10, require = false, type = SerializeType.Dynamic, serverType = "", format = "规则详见设计文档", length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String visitInfo = "";


    @Override
    public FlightADInfoSearchRequest clone() {

        // Starts as null so that, if super.clone() throws, the catch leaves it null and null is
        // returned.
        FlightADInfoSearchRequest request = null;
        try {
            // The int and String fields need nothing beyond this base copy, because ints are
            // values and Strings are immutable.
            request = (FlightADInfoSearchRequest) super.clone();
            // This guard lets a field set to null pass through; a null model stays as
            // super.clone() left it.
            if (this.positionInfoModel != null) {
                request.positionInfoModel = this.positionInfoModel.clone();
            }
            // Unlike the two models, this line has no null guard; the list field is reassigned to
            // BusinessListUtil.cloneList's result instead of keeping this instance's reference.
            request.searchExtensionList = BusinessListUtil.cloneList(this.searchExtensionList);
            if (this.styleModel != null) {
                request.styleModel = this.styleModel.clone();
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, not rethrown; if a nested copy fails after
            // super.clone() succeeded, the returned object keeps only the fields reassigned before
            // the failure.
            e.printStackTrace();

        }
        return request;
    }
}
