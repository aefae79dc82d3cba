/*
 * Describes an aircraft type for service 10400202: a type code and display name, width and kind
 * enums that start at their NULL constants, a seat range held in minSeat and maxSeat, and a
 * repeated list of image models under tag 7. The image list is the one mutable container among the
 * fields, and it is the only field clone handles with a separate step.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightDefaultDeliveryInformationModel;

import ctrip.android.flight.business.common.model.FlightBasicImageModel;

import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Model:机型信息
 */

public class FlightCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightCraftTypeInformationModel clone() {
        FlightCraftTypeInformationModel cloneModel = null;
        try {
            cloneModel = (FlightCraftTypeInformationModel) super.clone();
            // Runs after super.clone() because it writes onto the copy, giving it the list that
            // BusinessListUtil.cloneList produces from the original's images. If this call throws,
            // cloneModel is already set, so the copy is returned with the list field as
            // super.clone() left it rather than null.
            cloneModel.craftImageList = BusinessListUtil.cloneList(craftImageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 机型
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String craftType = "";

    /**
     * 机型名称 如：空客 A330
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String craftName = "";

    /**
     * 机型宽度类别
     */
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

    /**
     * 机型类别
     */
    @ProtoBufferField(tag = 4, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

    /**
     * 飞机最少座位数
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minSeat = 0;

    /**
     * 飞机最多座位数
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxSeat = 0;

    /**
     * 器材图片信息
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<>();

    public FlightCraftTypeInformationModel() {
        super.realServiceCode = "10400202";
    }
}
