/*
 * Describes one scene: an int type, two strings, and a repeated list of UserActionInformationModel
 * entries under protobuf tag 4. The list starts empty, not null. clone replaces the copy's list
 * with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
*通用场景信息
 */
public class SceneInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *场景类型
     */

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sceneType = 0;

    /**
    *梦想地内容
     */

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String dreamLandString = "";

    /**
    *指标
     */

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String indexCode = "";

    /**
    *动作信息
     */

    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<UserActionInformationModel> userActionList = new ArrayList<UserActionInformationModel>();



    public SceneInformationModel()
    {
    	super.realServiceCode ="13031502";
    }

	@Override
	public SceneInformationModel clone()
	{
		SceneInformationModel newObj = null;
		try
		{
			newObj = (SceneInformationModel)super.clone();
			// The copy is given the list that BusinessListUtil.cloneList returns instead of
			// keeping the reference super.clone left, so the list step must come after the
			// super.clone call.
			newObj.userActionList = BusinessListUtil.cloneList(this.userActionList);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
