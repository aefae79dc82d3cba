/*
 * Holds the result of one scene: an int type plus two repeated lists of
 * SceneRemarkInformationModel, the main remarkList (tag 2) and optionalRemarkList (tag 3). Both
 * lists start empty rather than null. clone rebuilds each list through BusinessListUtil.cloneList,
 * so the copy does not keep the original's list references.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
*场景输出结果
 */
public class SceneResultInformationModel extends CtripBusinessBean implements Cloneable {

    /**
    *场景类型
     */

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sceneType = 0;

    /**
    *各类信息流
     */

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<SceneRemarkInformationModel> remarkList = new ArrayList<SceneRemarkInformationModel>();

    /**
    *备选场景类型
     */

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<SceneRemarkInformationModel> optionalRemarkList = new ArrayList<SceneRemarkInformationModel>();



    public SceneResultInformationModel()
    {
    	super.realServiceCode ="13031502";
    }

	@Override
	public SceneResultInformationModel clone()
	{
		SceneResultInformationModel newObj = null;
		try
		{
			newObj = (SceneResultInformationModel)super.clone();
			newObj.remarkList = BusinessListUtil.cloneList(this.remarkList);
			// Both lists get the same treatment. A list field added to this class needs its own
			// line here, or the copy keeps whatever reference super.clone left.
			newObj.optionalRemarkList = BusinessListUtil.cloneList(this.optionalRemarkList);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
