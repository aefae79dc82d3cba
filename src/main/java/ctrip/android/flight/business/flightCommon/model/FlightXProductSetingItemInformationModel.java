/*
 * Groups what is needed to show one X product setting: an ID string, type and subtype codes, a
 * basic info object, a list of price entries, a switch info object and a list of text entries, at
 * serialization indexes 0 to 6. The nested model types resolve to the classes imported from the
 * common.model package, because single-type imports take precedence over same-named classes in
 * this package. clone() copies the object with super.clone() and then swaps each of the four
 * nested references for a value produced by that child's clone() or by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightXProductSwitchInformationModel;

import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;

import ctrip.android.flight.business.common.model.FlightXProductNoteInformationModel;

import ctrip.android.flight.business.common.model.FlightXProductBasicInfomationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * X产品设置集合类
 */

public class FlightXProductSetingItemInformationModel extends CtripBusinessBean implements Cloneable{
    /**api返回的唯一ID*/
    @SerializeField(index = 0,type = SerializeType.Dynamic)
    public String xProductID = "";
    /**1-A类产品，2-B类产品，3-C类产品*/
    @SerializeField(format = "1=A类产品;2=B类产品;3=C类产品",index = 1,type = SerializeType.Int4)
    public int xProductType = 0;
    /**1-接机，2-送机，3-休息室，4-快速安检通道，5-WIFI*/
    @SerializeField(format = "1=接机;2=送机;3=休息室;4=快速通道;5=Wifi",index = 2,type = SerializeType.Int4)
    public int xProductSubType = 0;
    /**X产品信息对象*/
    @SerializeField(index = 3,serverType = "FlightXProductBasicInfomation",type = SerializeType.NullableClass)
    public FlightXProductBasicInfomationModel xProductBasicInfoModel = new FlightXProductBasicInfomationModel();
    /**X产品价格信息列表*/
    @SerializeField(index = 4,serverType = "FlightXProductPriceInfomation",type = SerializeType.List)
    public ArrayList<FlightXProductPriceInfomationModel> xProductPriceList = new ArrayList<FlightXProductPriceInfomationModel>();
    /**开关状态文案信息*/
    @SerializeField(index = 5,serverType = "FlightXProductSwitchInformation",type = SerializeType.NullableClass)
    public FlightXProductSwitchInformationModel xProductSwitchInfoModel = new FlightXProductSwitchInformationModel();
    /**文案信息对象*/
    @SerializeField(index = 6,serverType = "FlightXProductNoteInformation",type = SerializeType.List)
    public ArrayList<FlightXProductNoteInformationModel> xProductNoteList = new ArrayList<FlightXProductNoteInformationModel>();

    public FlightXProductSetingItemInformationModel(){
        realServiceCode = "13006501";
    }

    public FlightXProductSetingItemInformationModel clone(){
        FlightXProductSetingItemInformationModel result = null;
        try {
            result = (FlightXProductSetingItemInformationModel) super.clone();
            // The two object fields are NullableClass in serialization and may hold null. Each is
            // therefore cloned only when present; a null simply stays null in the copy through
            // super.clone().
            if (this.xProductBasicInfoModel != null) result.xProductBasicInfoModel = this.xProductBasicInfoModel.clone();
            // The price list here, and the note list below, are copied through
            // BusinessListUtil.cloneList, the same helper the coupon model uses for its strategy
            // list.
            result.xProductPriceList = BusinessListUtil.cloneList(this.xProductPriceList);
            if (this.xProductSwitchInfoModel != null) result.xProductSwitchInfoModel = this.xProductSwitchInfoModel.clone();
            result.xProductNoteList = BusinessListUtil.cloneList(this.xProductNoteList);

        }catch (Exception e) {
            // If super.clone() itself fails, null is returned. An exception thrown later, for
            // example by a child's clone(), still leaves result pointing at the partly updated
            // copy, and that copy is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
