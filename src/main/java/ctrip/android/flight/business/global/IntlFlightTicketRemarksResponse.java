/*
 * Carries the reply to a ticket remarks query: a result code, a flag, a message and three lists of
 * note, ABT and extend models. Each field is annotated for both the SerializeField and
 * ProtoBufferField encodings. The constructor sets the inherited realServiceCode. clone copies the
 * object and then reassigns the three lists from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTicketRemarksExtendInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksNoteDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksResponse extends CtripBusinessBean implements Cloneable {

    public IntlFlightTicketRemarksResponse()
    {
        // The inherited realServiceCode is the only state the constructor sets, so every field
        // below keeps its declared default until something assigns it.
        realServiceCode = "11001601";
    }

    /**
     * In this class each SerializeField index is one less than its ProtoBufferField tag, for
     * example index 0 with tag 1 here and index 5 with tag 6 on extendInfoList. The format text
     * lists result codes 0 to 3, where 3 means the caller should keep requesting.
     */
    @SerializeField(format = "0 = 成功，有数据;1 = 失败;2 = 成功，无数据;3=退改签处理中，需要继续请求（7.05）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * The field is a Java long to match the INT64 protobuf type, and per its format text a value
     * of 1 selects the newer remarks wording.
     */
    @SerializeField(format = "1=使用新版退改签文案", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;

    /**
     * Starts as an empty list, as do aBTInfoList and extendInfoList, so a freshly built response
     * has no entries rather than null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "IntlFlightTicketRemarksNoteDetailInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<IntlFlightTicketRemarksNoteDetailInformationModel> noteList = new ArrayList<>();

    @SerializeField(format = "当查询SOA接口失败时：下发：抱歉，查询未成功，请重新尝试一下", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightIntlControlABTInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlControlABTInformationModel> aBTInfoList = new ArrayList<>();

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlTicketRemarksExtendInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlTicketRemarksExtendInformationModel> extendInfoList = new ArrayList<>();


    @Override
    public IntlFlightTicketRemarksResponse clone() {
        IntlFlightTicketRemarksResponse model = null;
        try {
            // Object.clone copies each field by reference, so without the three reassignments
            // below the copy and the original would share the same ArrayList instances.
            model = (IntlFlightTicketRemarksResponse) super.clone();
            model.noteList = BusinessListUtil.cloneList(this.noteList);
            model.aBTInfoList = BusinessListUtil.cloneList(this.aBTInfoList);
            model.extendInfoList = BusinessListUtil.cloneList(this.extendInfoList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return model;
    }
}
