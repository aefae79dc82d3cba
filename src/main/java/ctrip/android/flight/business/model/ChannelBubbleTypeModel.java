/*
 * A bubble entry with an int type, content, resource URL, hide time, activity code and a nested
 * ActivityShowControlModel under protobuf tags 1 to 6. It shares its service code with
 * ActivityShowControlModel. clone() copies the fields and then the nested control model.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ChannelBubbleTypeModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 1)
    public int type = 0;
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 2)
    public String content = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 3)
    public String resUrl = "";
    /**
     * Stored as a bare int with no unit set by this class, and separate from the nested model's
     * duration.
     */
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 4)
    public int hideEffectTime = 0;
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 5)
    public String activityCode = "";
    @ProtoBufferField(type = Datatype.MESSAGE, label = Label.OPTIONAL, tag = 6)
    public ActivityShowControlModel showControlModel = new ActivityShowControlModel();

    public ChannelBubbleTypeModel() {
        this.realServiceCode = "13009103";
    }

    public ChannelBubbleTypeModel clone() {
        ChannelBubbleTypeModel _clone = null;
        try {
            _clone = (ChannelBubbleTypeModel) super.clone();
            // A null control model stays null in the copy; if ActivityShowControlModel.clone()
            // fails it returns null, and that null is stored here. The method itself returns null
            // only when super.clone() fails.
            if (this.showControlModel != null) {
                _clone.showControlModel = this.showControlModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }
}
