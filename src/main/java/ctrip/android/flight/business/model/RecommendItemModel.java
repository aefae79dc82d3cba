/*
 * Holds one recommendation block: a title, an area code, a nested FlightHotCityInfoModel hot-city
 * list, a label string and a displaySubLabel flag, all optional protobuf fields with tags 1 to 5.
 * The nested model starts non-null, and clone gives the copy its own clone of it.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RecommendItemModel extends CtripBusinessBean implements Cloneable {

    /**
    *推荐标题
     */

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    /**
    *国际航线使用，区域Code
     */

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String areaCode = "";

    /**
    *热门城市列表
     */

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightHotCityInfoModel hotCityListModel = new FlightHotCityInfoModel();

    /**
    *（If tag = 0，大促版本特殊样式配置使用）
     */

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String label = "";

    /**
    *是否显示二级标签（true为显示）默认为false
     */

    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean displaySubLabel = false;



    public RecommendItemModel()
    {
    	super.realServiceCode ="13031201";
    }

	@Override
	public RecommendItemModel clone()
	{
		RecommendItemModel newObj = null;
		try
		{
			newObj = (RecommendItemModel)super.clone();
			// The copy gets the result of the nested model's own clone instead of the reference
			// super.clone left. The null check skips this step when the field was set to null.
			if (this.hotCityListModel != null) newObj.hotCityListModel = this.hotCityListModel.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return newObj;
	}
}
