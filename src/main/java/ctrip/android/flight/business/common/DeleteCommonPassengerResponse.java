/*
 * Response to the 13032801 call, holding a ResultInformationModel with common response info and
 * the passenger item list. Both fields start non-null, and clone reassigns each of them.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.PassengerItemInformationModel;
import ctrip.android.flight.business.model.ResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**撤消删除历史常用乘机人*/
 
public class DeleteCommonPassengerResponse extends CtripBusinessBean implements Cloneable  {

	/**公共响应信息 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResultInformationModel sr = new ResultInformationModel();

	/**被删除的乘机人信息 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PassengerItemInformationModel> psglst = new ArrayList<PassengerItemInformationModel>();


    public DeleteCommonPassengerResponse() {
        super.realServiceCode = "13032801";
    }

    @Override
    public DeleteCommonPassengerResponse clone() {
        DeleteCommonPassengerResponse cloneObject = null;
        try {
            cloneObject = (DeleteCommonPassengerResponse) super.clone();
                        // sr is cloned only when non-null; otherwise the copy keeps the null that
                        // super.clone carried over.
                        if (this.sr != null){
                cloneObject.sr = sr.clone();
            }
            // The list is reassigned from BusinessListUtil.cloneList in every case, with no null
            // check of its own.
            cloneObject.psglst = BusinessListUtil.cloneList(psglst);

        } catch (Exception e) {
            // Failure prints the trace and returns null, or the copy as far as it got.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
