/*
 * Holds one optional protobuf integer, ctype, defaulting to 0, plus the same constructor and typed
 * clone pattern as the other models here.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.PriceCheckInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PriceChangeInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 涨价大趋势
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int ctype = 0;

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public PriceChangeInfoModel() {
        super();
        // Same service code as PricePointInfoModel, PriceTrendNoteInfoModel, SegmentInfoModel and
        // TrainRemarkInformationModel.
        this.realServiceCode = "10004101";
    }

    @Override
    public PriceChangeInfoModel clone() {
        // Stays null, and is returned as null, when super.clone() throws. The exception is only
        // printed.
        PriceChangeInfoModel tmp = null;
        try {
            tmp = (PriceChangeInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
