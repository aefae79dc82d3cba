/*
 * Request sent under service code 13032801 with a page-type int and a list of passenger items,
 * protobuf tags 1 and 2. The list starts empty and is the only field clone has to reassign.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.PassengerItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**撤消删除历史常用乘机人*/
 
public class DeleteCommonPassengerRequest extends CtripBusinessBean implements Cloneable  {

	/**请求页面类型 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int stype = 0;

	/**被删除的乘机人信息 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PassengerItemInformationModel> psglst = new ArrayList<PassengerItemInformationModel>();


    public DeleteCommonPassengerRequest() {
        super.realServiceCode = "13032801";
    }

    /**
     * stype copies by value, but psglst is reassigned from BusinessListUtil.cloneList so the clone
     * does not keep the original's list reference.
     */
    @Override
    public DeleteCommonPassengerRequest clone() {
        DeleteCommonPassengerRequest cloneObject = null;
        try {
            cloneObject = (DeleteCommonPassengerRequest) super.clone();
                        cloneObject.psglst = BusinessListUtil.cloneList(psglst);

        } catch (Exception e) {
            // On any exception the trace prints and the method returns null, or the copy as far as
            // it was built.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
