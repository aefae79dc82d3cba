/*
 * Response bean for the popup activity service, holding one ActivityModel under protobuf tag 1.
 * The constructor fills it with an empty model, so a freshly built response has no null model.
 * clone also copies the nested model, not just the outer bean.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PopupActivityResponse extends CtripBusinessBean implements Cloneable
{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Activity", type = SerializeType.Class)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ctrip.android.flight.business.common.model.ActivityModel activityModel;


    public PopupActivityResponse()
    {
        this.activityModel=new ctrip.android.flight.business.common.model.ActivityModel();
        this.realServiceCode = "13023901";
    }


    @Override
    public PopupActivityResponse clone()
    {
        // Stays null only if super.clone() throws. A failure inside the nested clone leaves a copy
        // whose model is null instead.
        PopupActivityResponse cloneObj=null;
        try
        {
            cloneObj = (PopupActivityResponse)super.clone();
            // The nested model is cloned on its own so the copy and the original do not share one
            // ActivityModel. The null check covers a model set to null after construction.
            // ActivityModel.clone returns null on failure, and that null becomes the copy's model.
            if(this.activityModel !=null)
            {
                cloneObj.activityModel = this.activityModel.clone();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return cloneObj;
    }
}
