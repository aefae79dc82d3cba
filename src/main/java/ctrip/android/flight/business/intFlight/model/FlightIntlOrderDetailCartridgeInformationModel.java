/*
 * Holds one pop-up setting for order-detail pages, shaped like the order-page cartridge model: a
 * type, a switch and a list of FlightIntlOrderDetailCartridgeContentInformationModel entries.
 * clone copies through super.clone and then reassigns the list from BusinessListUtil.cloneList. If
 * either step throws, the exception is logged and whatever was built so far is returned, which may
 * be null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票 订单列表页弹窗设置信息
 */
public class FlightIntlOrderDetailCartridgeInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Codes are 1 for cashback application text and 2 for the student identity verification note.
     * The default of 0 matches neither.
     */
    @SerializeField(format="1=返现申请文案设置;2=留学生身份验证说明文案（6.6）", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int cartridgeType = 0;
    /**
     * As on the order page, 0 means on and 1 means off, so the default is on.
     */
    @SerializeField(format="0=开;1=关", index=1, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int cartridgeSwitch = 0;
    @SerializeField(format="", index=2, length=0, require=false, serverType="FlightIntlOrderDetailCartridgeContentInformation", type=SerializeType.List)
    public ArrayList<FlightIntlOrderDetailCartridgeContentInformationModel> contentlistList = new ArrayList<FlightIntlOrderDetailCartridgeContentInformationModel>();


    public FlightIntlOrderDetailCartridgeInformationModel()
    {
        this.realServiceCode = "11000701";
    }

    public FlightIntlOrderDetailCartridgeInformationModel clone()
    {
        FlightIntlOrderDetailCartridgeInformationModel object = null;
        try
        {
            object = (FlightIntlOrderDetailCartridgeInformationModel)super.clone();
            object.contentlistList = BusinessListUtil.cloneList(this.contentlistList);
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
