/*
 * Describes an aircraft type: a type code and name, width and size classes, a seat range and a
 * list of images. The two classes are enums that default to their NULL constants, and the seat
 * bounds are plain ints. clone() takes super.clone() and then reassigns the image list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightBasicImageModel;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = false, index = 0, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String craftType = "";
    @SerializeField(require = false, index = 1, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String craftName = "";
    /**
     * The format maps 0 unknown, 1 narrow-body and 2 wide-body; NULL as the default is separate
     * from the explicit unknown 0.
     */
    @SerializeField(require = false, serverType = "FlightCraftWidthLevelType", index = 2, type = SerializeType.Enum, format = "0=Unknow=未知;1=N=窄;2=W=宽", length = 0)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
    /**
     * The format maps 0 unknown, 1 large, 2 medium and 3 small aircraft.
     */
    @SerializeField(require = false, serverType = "FlightCraftKindType", index = 3, type = SerializeType.Enum, format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", length = 0)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
    /**
     * minSeat and maxSeat default to 0 and nothing here checks that minSeat is at most maxSeat, so
     * a range of 0 to 0 means unset.
     */
    @SerializeField(require = false, index = 4, type = SerializeType.Int4, format = "", length = 0, serverType = "")
    public int minSeat = 0;
    @SerializeField(require = false, index = 5, type = SerializeType.Int4, format = "", length = 0, serverType = "")
    public int maxSeat = 0;
    /**
     * The list starts empty rather than null; elements are FlightBasicImageModel from the common
     * model package.
     */
    @SerializeField(require = false, serverType = "FlightBasicImage", index = 6, type = SerializeType.List, format = "", length = 0)
    public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<>();

    public FlightCraftTypeInformationModel() {
        super.realServiceCode = "13001601";
    }

    @Override
    public FlightCraftTypeInformationModel clone() {
        FlightCraftTypeInformationModel bean = null;
        try {
            bean = (FlightCraftTypeInformationModel) super.clone();
            // If super.clone() throws, bean stays null; if cloneList throws, the shallow copy from
            // super.clone() is returned after the exception is logged.
            bean.craftImageList = BusinessListUtil.cloneList(craftImageList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
