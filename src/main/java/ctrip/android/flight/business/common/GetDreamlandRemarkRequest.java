/*
 * Request for service 13031502 asking for remarks for a batch of scenes. It carries a list of
 * SceneInformationModel entries and a source type int, tags 1 and 2.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.SceneInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

 /**批量获取梦乡备注*/
 
public class GetDreamlandRemarkRequest extends CtripBusinessBean implements Cloneable  {

	/**场景信息 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<SceneInformationModel> sceneList = new ArrayList<SceneInformationModel>();

	/**请求来源 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int sourceType = 0;


    public GetDreamlandRemarkRequest() {
        super.realServiceCode = "13031502";
    }

    /**
     * sourceType copies by value; sceneList is reassigned through BusinessListUtil.cloneList so
     * the copy does not hold the original's list reference.
     */
    @Override
    public GetDreamlandRemarkRequest clone() {
        GetDreamlandRemarkRequest cloneObject = null;
        try {
            cloneObject = (GetDreamlandRemarkRequest) super.clone();
                        cloneObject.sceneList = BusinessListUtil.cloneList(sceneList);

        } catch (Exception e) {
            // On exception the trace prints and null, or the partial copy, is returned.
            e.printStackTrace();
        }
        return cloneObject;
    }
}
