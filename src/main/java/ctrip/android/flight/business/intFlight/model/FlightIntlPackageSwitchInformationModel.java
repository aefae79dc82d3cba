/*
 * Switch state for a bundled product: the server's switch value, whether that value overrides what
 * the client remembered, and a list of related items. clone reassigns relatedList through
 * BusinessListUtil.cloneList after super.clone, and logs any exception.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlRelateItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 专线产品 开关状态
 */
public class FlightIntlPackageSwitchInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Code 0 is on but the user may turn it off, and 1 is off but the user may turn it on. Code 2
     * is forced on, a required purchase with top priority, and 3 is forced off with no sale. The
     * default of 0 is on and user-switchable.
     */
    @SerializeField(format="0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int packageSwitch = 0;
    /**
     * false (format code 0) lets the client's remembered choice win, and true (code 1) lets the
     * server value win. The default is false.
     */
    @SerializeField(format="0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）", index=1, length=0, require=false, serverType="", type=SerializeType.Boolean)
    public boolean isUseDefaultSwitch = false;
    @SerializeField(format="", index=2, length=0, require=false, serverType="FlightIntlRelateItemInformation", type=SerializeType.List)
    public ArrayList<FlightIntlRelateItemInformationModel> relatedList = new ArrayList<FlightIntlRelateItemInformationModel>();


    public FlightIntlPackageSwitchInformationModel()
    {
        this.realServiceCode = "11000802";
    }

    public FlightIntlPackageSwitchInformationModel clone()
    {
        FlightIntlPackageSwitchInformationModel object = null;
        try
        {
            object = (FlightIntlPackageSwitchInformationModel)super.clone();
            // A failure here still returns the copy from super.clone, with its original
            // relatedList reference.
            object.relatedList = BusinessListUtil.cloneList(this.relatedList);
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
