/*
 * Holds one title and content pair that extends a detail note, with a clone() that copies the
 * pair.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightInlandDetailNoteExtendInformationModel extends CtripBusinessBean implements Cloneable{
    {
        super.realServiceCode = "10400202";
    }

    @SerializeField(require =false, type = SerializeType.Dynamic, index = 0, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING,label = Label.OPTIONAL)
    public String extendTitle = "";
    /**
     * extendContent can pack several passenger-type fees into one string separated by a vertical
     * bar, as in the format note's example of 500 for an adult and 300 for a child joined by |.
     * Callers must split on | themselves to get each amount.
     */
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "String", format = "儿童或婴儿和成人同时查询时，费用通过|竖线分割，例如 500/成人|300/儿童")
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String extendContent = "";
    
    @Override
    public FlightInlandDetailNoteExtendInformationModel clone() {
        FlightInlandDetailNoteExtendInformationModel model = null;
        try {
            // Both fields are strings, so super.clone() makes the whole copy. If it throws, the
            // trace is printed and null is returned.
            model= (FlightInlandDetailNoteExtendInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
    
}
