/*
 * Response for service 13031502 with a ServiceResultModel and a list of
 * SceneResultInformationModel entries, tags 1 and 2. Both fields start non-null, and clone
 * reassigns each of them.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.SceneResultInformationModel;
import ctrip.android.flight.business.model.ServiceResultModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**批量获取梦乡备注*/
 
public class GetDreamlandRemarkResponse extends CtripBusinessBean implements Cloneable  {

	/**基础响应信息 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ServiceResultModel serviceResultModel = new ServiceResultModel();

	/**获取多场景备注结果信息 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<SceneResultInformationModel> sceneList = new ArrayList<SceneResultInformationModel>();


    public GetDreamlandRemarkResponse() {
        super.realServiceCode = "13031502";
    }

    @Override
    public GetDreamlandRemarkResponse clone() {
        GetDreamlandRemarkResponse cloneObject = null;
        try {
            cloneObject = (GetDreamlandRemarkResponse) super.clone();
                        // serviceResultModel is cloned only when non-null; otherwise the copy
                        // keeps the null that super.clone copied.
                        if (this.serviceResultModel != null){
                cloneObject.serviceResultModel = serviceResultModel.clone();
            }
                        // sceneList is reassigned from BusinessListUtil.cloneList in every case,
                        // with no null check here.
                        cloneObject.sceneList = BusinessListUtil.cloneList(sceneList);

        } catch (Exception e) {
            // A throw prints the trace and returns null, or the copy as far as it was built.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
