/*
 * Holds a single note content string and is the element type of tripNotesList in
 * FlightSegmentInforModel, sharing that class's service code.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 注意事项集合列表<br>
 */
public class TripNoteInfoModel extends CtripBusinessBean implements Cloneable{

    public TripNoteInfoModel(){
        super.realServiceCode = "13024501";
    }

    /**
     * 内容
     */
    @SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic, format = "内容", require = false, length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * The copy is just super.clone(); any exception is printed and null is returned, so callers
     * must check for null.
     */
    public TripNoteInfoModel clone(){
        TripNoteInfoModel mCache = null;
        try {
            mCache = (TripNoteInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCache;
    }
}
