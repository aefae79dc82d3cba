/*
 * Models one display area of the domestic confirm page, made of an area type, a description URL
 * and an ordered list of FlightInlandAreaContentInformationModel items, all under service code
 * 13006501. clone() gives the copy its own list by passing the original list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/********
 * 国内确认页->页面区域划分
 */
public class FlightInlandConfirmPageSetInformationModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *1=区域一（针对X产品的展示区做划分，上部分）\n2=区域二（针对X产品的展示区做划分，中间部分）\n3=区域三（针对X产品的展示区做划分，下部分，按需求可以再增加）
     */
    @SerializeField(format = "1=区域一（针对X产品的展示区做划分，上部分）;2=区域二（针对X产品的展示区做划分，中间部分）;3=区域三（针对X产品的展示区做划分，下部分，按需求可以再增加）", index = 0, require = false,length = 0, serverType = "", type = SerializeType.Int4)
    public int areaType = 0;

    /**
     *区域描述URL
     */
    @SerializeField(format = "", index = 1, require = false,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String areaDescURL = "";

    /**
     *区域中的内容列表，客户端通过服务端下发的顺序展示，如果需要控制区域内的多个X产品的顺序，有服务端调整。
     */
    @SerializeField(format = "区域中的内容列表，客户端通过服务端下发的顺序展示，如果需要控制区域内的多个X产品的顺序，有服务端调整。", index = 2, require = false,length = 0, type = SerializeType.List,serverType = "FlightInlandAreaContentInformation")
    public ArrayList<FlightInlandAreaContentInformationModel> contentList = new ArrayList<>();


    public FlightInlandConfirmPageSetInformationModel ()
    {
        super.realServiceCode = "13006501";
    }

    @Override
    public FlightInlandConfirmPageSetInformationModel clone()
    {
        FlightInlandConfirmPageSetInformationModel cloneModel = null;
        try
        {
            cloneModel = (FlightInlandConfirmPageSetInformationModel) super.clone();
            // super.clone() copies only the list reference, so without this reassignment the
            // original and the copy would hold the same list object, and a change to one would
            // show in the other. If the result of cloneList is not an ArrayList, the cast throws
            // after cloneModel is already set, so the returned copy keeps the shared list.
            cloneModel.contentList = (ArrayList<FlightInlandAreaContentInformationModel>) BusinessListUtil.cloneList(contentList);
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
