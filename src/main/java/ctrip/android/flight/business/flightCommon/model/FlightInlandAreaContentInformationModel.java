/*
 * Describes one item shown inside a confirm-page area, with both fields sent as Int4. contentFlag
 * says which product list to look in, and contentIndex gives the type value to match there.
 * Instances are collected in FlightInlandConfirmPageSetInformationModel.contentList, and both
 * classes set service code 13006501.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/********
 * 获取区域中内容的具体信息
 */
public class FlightInlandAreaContentInformationModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *1=单价格X产品（在FlightXProductSetingList中找） \n       2=多价格X产品（在MutilPricePackageInfor中找）
     */
    @SerializeField(format = "1=单价格X产品（在FlightXProductSetingList中找）;2=多价格X产品（在MutilPricePackageInfor中找）", index = 0, require = false,length = 0, serverType = "", type = SerializeType.Int4)
    public int contentFlag = 0;

    /**
     *单价格X产品的对应类型值(XProductSubType=1接机，2送机);多价格X产品对应类型值（ProductType=20停车场产品）
     */
    @SerializeField(format = "单价格X产品的对应类型值(XProductSubType=1接机，2送机);多价格X产品对应类型值（ProductType=20停车场产品）", index = 1, require = false, length = 0, serverType = "", type = SerializeType.Int4)
    public int contentIndex = 0;



    public FlightInlandAreaContentInformationModel ()
    {
        super.realServiceCode = "13006501";
    }

    @Override
    public FlightInlandAreaContentInformationModel clone()
    {
        FlightInlandAreaContentInformationModel cloneModel = null;
        try
        {
            // A shallow copy is complete because both fields are primitive ints. If super.clone()
            // throws, only the log call runs and null is returned.
            cloneModel = (FlightInlandAreaContentInformationModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
