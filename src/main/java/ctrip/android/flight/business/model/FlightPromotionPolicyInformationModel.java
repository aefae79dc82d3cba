/*
 * Describes one promotion policy: the passenger type it applies to, a unit type with a min/max
 * count range, and two repeated message lists of price settings and notes. The list element types
 * come from the imported global.model package, since a single-type import takes precedence over
 * same-named classes in this package. Every field has a serializer index and a protobuf tag one
 * higher. Lists start empty and the enum starts at NULL, so a fresh policy has no null members.
 * clone copies the scalars and then replaces both list references.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightPromotionPriceSetingInformationModel;

import ctrip.android.flight.business.global.model.FlightPromotionPriceBasicNoteInformationModel;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**  
 * 促销政策<br>
 *
 */
public class FlightPromotionPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 乘客类型
     */
    @SerializeField(index = 0, length = 0, require = false, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;


    /**
     * 促销单位类型
     */
    @SerializeField(index = 1, length = 0, require = false, format = "1=按订单 2=年龄 3=票量 4=按人", serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int promotionUnitType = 0;

    /**
     * 最小值
     */
    @SerializeField(index = 2, length = 0, require = false, format = "", serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int minCount = 0;

    /**
     * 最大值
     */
    @SerializeField(index = 3, length = 0, require = false, format = "", serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int maxCount = 0;

    /**
     * 价格设置信息列表
     */
    @SerializeField(index = 4, length = 0, require = false, format = "", serverType = "FlightPromotionPriceSetingInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPromotionPriceSetingInformationModel> priceSetingList = new ArrayList<FlightPromotionPriceSetingInformationModel>();

    /**
     * 基础备注列表
     */
    @SerializeField(index = 5, length = 0, require = false, format = "", serverType = "FlightPromotionPriceBasicNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPromotionPriceBasicNoteInformationModel> noteList = new ArrayList<FlightPromotionPriceBasicNoteInformationModel>();

    /**
     * Sets realServiceCode to the same fixed code as the date-window model.
     */
    public FlightPromotionPolicyInformationModel() {
        this.realServiceCode = "11001701";

    }

    @Override
    public FlightPromotionPolicyInformationModel clone() {
        FlightPromotionPolicyInformationModel _tempModel = null;
        try {
            // Shallow copy first; at this point the copy's two list fields still point at this
            // object's lists.
            _tempModel = (FlightPromotionPolicyInformationModel) super.clone();
            // Replaces the copied reference with what BusinessListUtil.cloneList returns for this
            // list. Without this step, adding to or removing from one policy's price list would
            // change the other policy's list too.
            _tempModel.priceSetingList = BusinessListUtil.cloneList(priceSetingList);
            // Gets the same treatment as the price list, but runs after it. If this call throws,
            // the returned copy already has its new price list but still shares the note list.
            _tempModel.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception ex) {
            // Reached if super.clone or either cloneList call throws; the trace goes to standard
            // error and execution falls through to the return.
            ex.printStackTrace();
        }
        // Null only when super.clone itself failed; otherwise a copy, possibly with only some of
        // its lists replaced.
        return _tempModel;
    }
}
