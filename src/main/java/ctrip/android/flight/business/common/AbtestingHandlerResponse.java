/*
 * Response for the AB-test split service, code 13200001, holding a list of AbTestingInfosModel
 * entries as repeated protobuf tag 1. clone copies the bean and then replaces the list field.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.AbTestingInfosModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**ABTest分流信息*/
 
public class AbtestingHandlerResponse extends CtripBusinessBean implements Cloneable  {

	/**AB测试信息明细 */
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.List, format = "", serverType = "AbTestingInfos")
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<AbTestingInfosModel> abTestingInfosList = new ArrayList<AbTestingInfosModel>();


    public AbtestingHandlerResponse() {
        super.realServiceCode = "13200001";
    }

    @Override
    public AbtestingHandlerResponse clone() {
        AbtestingHandlerResponse cloneObject = null;
        try {
            // Object.clone alone would leave both beans pointing at one list, so the next line
            // reassigns the field from BusinessListUtil.cloneList.
            cloneObject = (AbtestingHandlerResponse) super.clone();
                        cloneObject.abTestingInfosList = BusinessListUtil.cloneList(abTestingInfosList);

        } catch (Exception e) {
            // The trace is printed and the result is null if super.clone threw, or the copy still
            // sharing the list if cloneList threw.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
