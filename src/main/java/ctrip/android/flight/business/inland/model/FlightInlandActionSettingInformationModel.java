/*
 * Carries one server instruction for how the booking flow reacts to an action: a type code, a
 * message read according to that code, and the buttons to show. Each field pairs a zero-based
 * SerializeField index with a ProtoBufferField tag one higher, index 2 with tag 3, so the two
 * numbers must change together.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandActionSettingInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * The default 0 lies outside the documented codes 1 to 7, so an unset value differs from every
     * listed action.
     */
    @SerializeField(index = 0, format = "1=有两个提示按钮的提示框（例如：重新选择和继续预订） 2=有一个按钮的提示框（例如：我知道了） 3=进入到活动页面(无弹框)（例如：个人商旅政策点击预订进入活动页面）（7.04）  4=点击政策预订按钮直接进入填写页（绑定X产品按钮对应的Action，对应Flag=8192）（7.06.3） 5=弹不绑X提示框（不绑定X产品的按钮对应的Action，对应Flag=16384）（7.06.3） 6=进入广告页面（不绑定X产品，推荐看广告的Action，对应Flag=16384）（7.06.3） 注意点：当有多个弹框时，需要有优先级。服务端按照弹框优先级下发。 7=点击政策预订按钮直接进入填写页（绑定X产品按钮对应的Action，对应Flag=16384）（7.06.3）（其实是注册会员是旅行家的情况直接进入填写页）", length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int actionType = 0;

    /**
     * Read according to actionType: dialog text for 1 and 2, a parameter for the new page for 3,
     * nothing for 4 and 6.
     */
    @SerializeField(index = 1, format = "当1，2时：Message下发 例如：头等舱已售完，为您推荐头等舱/公务舱与经济舱的组合（7.02） 当3时：Message下发查询新页面的参数（例如：立减25元中的25）（7.04）  当4时，无提示 当5时， 您确定要放弃[xxx]?\n 抵扣￥120|接送机+酒店优惠券组合之间抵扣[xxx] 当6时，无提示", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionMessage = "";

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "FlightInlandActionButtonInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandActionButtonInformationModel> buttonInfoList = new ArrayList<>();


    public FlightInlandActionSettingInformationModel()
    {
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandActionSettingInformationModel clone()
    {
        // Stays null if cloning throws, since the catch only prints the trace, so callers can
        // receive null.
        FlightInlandActionSettingInformationModel bean = null;
        try
        {
            bean = (FlightInlandActionSettingInformationModel) super.clone();
            // A field-by-field copy would leave both beans sharing one list object, so the copy's
            // list is set from BusinessListUtil.cloneList instead.
            bean.buttonInfoList = BusinessListUtil.cloneList(buttonInfoList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

}
