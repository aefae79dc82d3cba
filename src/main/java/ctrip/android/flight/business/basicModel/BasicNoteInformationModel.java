/*
 * Holds a typed note: a numeric kind, a title and a list of text lines held as BasicStringModel
 * items. Cloning reassigns the list so the copy does not keep the original's list reference.
 */
package ctrip.android.flight.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class BasicNoteInformationModel extends CtripBusinessBean implements
	Cloneable {
	/**
	 * The format attribute gives separate code sets for domestic and international use. Code 1
	 * appears in both sets, 6 only under domestic, and 2 to 5 only under international, so a value
	 * is read differently depending on the flight kind.
	 */
	@SerializeField(format = "国内：;1=公告（须知）（这个是在填写页底部的提示）;6=（6.8支持多个Tips展示，展示位置在中间页的航班信息下方，如果多条用换行线分割，服务端下发带编号，例如：1.行李额提醒\n 2.乘客年龄提醒）;国际：;1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=X产品配置服务请求参数下发（JSON格式）（6.6）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle = "";
	/**
	 * serverType names BasicString as the server-side element type of this list.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BasicString", type = SerializeType.List)
	public ArrayList<BasicStringModel> noteList = new ArrayList<BasicStringModel>();
	public BasicNoteInformationModel() {
		super.realServiceCode = "10400202";
	}
	public BasicNoteInformationModel clone() {
		BasicNoteInformationModel newModel = null;
		try {
			newModel = (BasicNoteInformationModel) super.clone();
			// super.clone leaves both objects pointing at one ArrayList. Here the copy's list is
			// replaced with the result of BusinessListUtil.cloneList. If that call throws,
			// newModel is still returned with the shared list.
			newModel.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
