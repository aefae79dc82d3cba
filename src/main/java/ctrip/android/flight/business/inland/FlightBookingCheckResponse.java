/*
 * Response bean for the booking check, answered under the same service code as
 * FlightBookingCheckRequest. It reports an overall result and a check number, optional reservation
 * record details (PNR, its time and an office number), a checkResult verdict and a list of class
 * results. clone copies the bean and gives the copy a list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.inland.model.FlightClassResultlistInforModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightBookingCheckResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format text, 0 is success, 1 is failure and 2 means no seat booking was needed; the
     * field is required.
     */
    @SerializeField(index = 0, serverType = "", format = "0=成功;1=失败;2=无需订位", length = 0, type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;
    @SerializeField(index = 1, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkNo = "";
    @SerializeField(index = 2, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pNR = "";
    /**
     * Typed DateTime for SerializeField but held as a plain string and sent to protobuf as STRING;
     * it is empty when absent.
     */
    @SerializeField(index = 3, serverType = "", format = "", length = 0, type = SerializeType.DateTime, require = false)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pNRTime = "";
    @SerializeField(index = 4, serverType = "", format = "", length = 0, type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String officeNo = "";
    /**
     * Per the format text, 0 lets the booking pass, covering every listed mix of cabin not full or
     * unknown with seat booking valid or without a result. 1 stops the user because the cabin is
     * full. 2 stops the user because seat booking failed while the cabin is not full.
     */
    @SerializeField(index = 5, serverType = "", format = "0=通过 ;（未满仓&定位有效;满仓无结果&定位有效；;未满仓&定位无结果；;满仓无结果&定位无结果;1=满仓拦截提示用户;（满仓&不做定位检查）;2=定位失败拦截提示用户;（未满仓&定位失败）", length = 0, type = SerializeType.Int4, require = false)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int checkResult = 0;
    @SerializeField(index = 6, serverType = "FlightClassResultlistInfor", format = "", length = 0, type = SerializeType.List, require = false)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightClassResultlistInforModel> flightClassResultList = new ArrayList();

    public FlightBookingCheckResponse() {
        this.realServiceCode = "10002102";
    }
    public FlightBookingCheckResponse clone() {
        FlightBookingCheckResponse flightBookingCheckResponse = null;
        try {
            flightBookingCheckResponse = ((FlightBookingCheckResponse)super.clone());
            // Follows the same pattern as the request: if this line throws, the copy keeps the
            // original's list, and if super.clone throws, null is returned.
            flightBookingCheckResponse.flightClassResultList = ((ArrayList)BusinessListUtil.cloneList(this.flightClassResultList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightBookingCheckResponse;
    }
}
