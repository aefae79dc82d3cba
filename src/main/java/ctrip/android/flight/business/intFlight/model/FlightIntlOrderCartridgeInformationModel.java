/*
 * Holds one pop-up setting for the international flight order-filling page: a type code, an on/off
 * flag and a list of content entries. Each field carries a SerializeField tag that records its
 * index, wire type and code meanings. The constructor sets the service code, and clone copies the
 * bean and then reassigns the content list.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票 下单页弹窗设置信息
 */
public class FlightIntlOrderCartridgeInformationModel extends CtripBusinessBean  implements Cloneable{
  
    @SerializeField(format="1=返现文案设置;2=实时支付开关;3=外卡支付时，含外卡服务费文字;4=FIO订单完成页开关（开表示走新版本，关表示走老版本）", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int cartridgeType = 0;
    /**
     * Per its format, 0 means on and 1 means off, so a new instance with the default of 0 reads as
     * switched on.
     */
    @SerializeField(format="0=开;1=关", index=1, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int cartridgeSwitch = 0;
    @SerializeField(format="", index=2, length=0, require=false, serverType="FlightIntlOrderCartridgeContentInformation", type=SerializeType.List)
    public ArrayList<FlightIntlOrderCartridgeContentInformationModel> contentlistList = new ArrayList<FlightIntlOrderCartridgeContentInformationModel>();


    public FlightIntlOrderCartridgeInformationModel()
    {
        this.realServiceCode = "11000502";
    }

    public FlightIntlOrderCartridgeInformationModel clone()
    {
        FlightIntlOrderCartridgeInformationModel object = null;
        try
        {
            object = (FlightIntlOrderCartridgeInformationModel)super.clone();
            // If super.clone throws, object stays null and null is returned. If cloneList throws
            // instead, the copy is returned with whatever list super.clone left in it.
            object.contentlistList = BusinessListUtil.cloneList(this.contentlistList);
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
