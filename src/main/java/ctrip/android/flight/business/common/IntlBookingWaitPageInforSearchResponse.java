/*
 * Response holding a nested basic-information model, an integer result, a message string, and
 * repeated lists of flight segments and dynamic notes. Every field has a default (a new model, 0,
 * an empty string, empty lists), so a freshly constructed instance has no null fields. clone
 * starts from super.clone and then replaces the nested model with that model's own clone. It also
 * replaces both list fields with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.basic.BasicInformationModel;
import ctrip.android.flight.business.common.model.DynamicNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightSegmentInforModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlBookingWaitPageInforSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * SerializeType.Class on the serializer side corresponds to a protobuf MESSAGE here. The
     * nested fields are laid out by BasicInformationModel's own annotations.
     */
    @SerializeField(index = 0 ,type = SerializeType.Class, require = false, serverType = "BasicInformation" ,length = 0, format = "")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public BasicInformationModel basicInfoModel = new BasicInformationModel();

    @SerializeField(index = 1 ,type = SerializeType.Int4, require = false, serverType = "Int32" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @SerializeField(index = 2 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String message = "";

    /**
     * A List field maps to a REPEATED MESSAGE, and serverType names the element type. noteList
     * below follows the same pattern with tag 5.
     */
    @SerializeField(index = 3 ,type = SerializeType.List, require = false, serverType = "FlightSegmentInfor" ,length = 0, format = "")
    @ProtoBufferField(tag = 4,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightSegmentInforModel> segmentList = new ArrayList<>();

    @SerializeField(index = 4 ,type = SerializeType.List, require = false, serverType = "DynamicNoteInformation" ,length = 0, format = "1=下发map，具体参见http://wiki.example/pages/viewpage.action?pageId=147170204")
    @ProtoBufferField(tag = 5,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<DynamicNoteInformationModel> noteList = new ArrayList<>();

    public IntlBookingWaitPageInforSearchResponse() {
        super();
        this.realServiceCode = "13024501";
    }

    @Override
    public IntlBookingWaitPageInforSearchResponse clone() {
        IntlBookingWaitPageInforSearchResponse copy = null;
        try {
            copy =  (IntlBookingWaitPageInforSearchResponse) super.clone();
            // basicInfoModel is public and can be set to null. This check keeps clone from
            // throwing in that case, and the copy then keeps the null it got from super.clone.
            if (basicInfoModel != null) {
                copy.basicInfoModel = basicInfoModel.clone();
            }
            // After super.clone the copy's list fields point at this instance's ArrayList objects.
            // These reassignments give the copy its own references from
            // BusinessListUtil.cloneList.
            copy.segmentList = BusinessListUtil.cloneList(segmentList);
            copy.noteList = BusinessListUtil.cloneList(noteList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
