/*
 * A selection type code with a repeated list of string contents under protobuf tags 1 and 2;
 * clone() is a field copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CalendarSelectionModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 1)
    public int selectionType = 0;
    @ProtoBufferField(type = Datatype.STRING, label = Label.REPEATED, tag = 2)
    public ArrayList<String> selectionContentList = new ArrayList();

    public CalendarSelectionModel() {
        this.realServiceCode = "13004201";
    }

    public CalendarSelectionModel clone() {
        try {
            // super.clone() copies the list reference, so the clone and the original hold the same
            // selectionContentList, and adding to one adds to both. Failure returns null.
            return (CalendarSelectionModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
