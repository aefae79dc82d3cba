/*
 * Holds the reply to a transport group search: a result code, a message, a transaction number, a
 * message token, a record count and lists of product groups and notes. Every field is annotated
 * for the SerializeField and ProtoBufferField encodings, with each index one below its tag. The
 * constructor sets the inherited realServiceCode. clone copies the object and reassigns both
 * lists.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightTransportGroupItemInformationModel;
import ctrip.android.flight.business.global.model.FlinghtTransportNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTransportGroupSearchResponse extends CtripBusinessBean implements Cloneable {

    public IntlFlightTransportGroupSearchResponse()
    {
        realServiceCode = "11001901";
    }

    /**
     * The format text defines only 0 for success and 1 for failure, and the field starts at 0.
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String transactionNo = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String messageToken = "";
    
    /**
     * recordCount and productGroupList are the only fields here marked require = true. Nothing in
     * this class ties recordCount to the size of productGroupList.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int recordCount = 0;
    
    /**
     * Starts empty, as does noteList, so a new response reports no groups rather than null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightTransportGroupItemInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightTransportGroupItemInformationModel> productGroupList = new ArrayList<>();
    
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlinghtTransportNoteInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlinghtTransportNoteInformationModel> noteList = new ArrayList<>();




    @Override
    public IntlFlightTransportGroupSearchResponse clone() {
        IntlFlightTransportGroupSearchResponse model = null;
        try {
            // Without these reassignments, Object.clone would leave the copy pointing at the same
            // two ArrayList instances as the original.
            model = (IntlFlightTransportGroupSearchResponse) super.clone();
            model.productGroupList = BusinessListUtil.cloneList(this.productGroupList);
            model.noteList = BusinessListUtil.cloneList(this.noteList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return model;
    }
}
