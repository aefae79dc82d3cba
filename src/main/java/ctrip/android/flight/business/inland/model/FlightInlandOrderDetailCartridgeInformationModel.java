/*
 * Describes one order detail cartridge: a type, an on/off switch and the ordered content lines
 * shown in it. By the switch's format text 0 means on and 1 off, so a new instance starts switched
 * on. Fields use only @SerializeField, and clone replaces the content list after copying the bean.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandOrderDetailCartridgeInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 1=返现申请文案设置;
     * 2=航延险理赔入口URL设置
     */
    @SerializeField(index=0,type=SerializeType.Int4,length=0,serverType = "",require = false,format = "1=返现申请文案设置;2=航延险理赔入口URL设置")
    public int cartridgeType=0;
    /**
     * 0=开;1=关
     */
    @SerializeField(index=1,type=SerializeType.Int4,length=0,serverType = "",require = false,format = "0=开;1=关")
    public int cartridgeSwitch=0;
    /**
     * Content lines for this cartridge; a new instance starts with an empty list, not null.
     */
    @SerializeField(index=2,type=SerializeType.List,length=0,serverType = "FlightInlandOrderDetailCartridgeContentInformation",require = false,format = "")
    public ArrayList<FlightInlandOrderDetailCartridgeContentInformationModel> contentlistList=new ArrayList<>();

    public FlightInlandOrderDetailCartridgeInformationModel(){
        super.realServiceCode="10200301";
    }

    @Override
    public FlightInlandOrderDetailCartridgeInformationModel clone() {
        FlightInlandOrderDetailCartridgeInformationModel simple=null;
        try{
            simple=(FlightInlandOrderDetailCartridgeInformationModel)super.clone();
            // Runs only after super.clone succeeds and gives the copy the list from
            // BusinessListUtil.cloneList; on failure the method returns null.
            simple.contentlistList=BusinessListUtil.cloneList(this.contentlistList);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return simple;
    }
}
