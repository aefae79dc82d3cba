/*
 * Holds one note shown with a flight. noteType picks the kind: per the format, these include
 * notices, different-airport remarks, visa limits, deferred-fill text, leg-abandonment text, key
 * information, student baggage hints and split-order hints. For type 8 the format says noteTitle
 * is empty and the client shows the note when text is sent. noteList holds its lines as
 * FlightStringModel items from the global.model package.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * [文案信息]
 * 
 */
public class FlightIntlNoteInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * (int)[文案类型]
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, format = "1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=弃程文案;6=重要信息（比如过境签和不同机场）;7=留学生行李额提示文案（6.6 例如：;凭学生证件选择留学生票可获高行李额）;8=多PU提示文案（例如：去程与返程将分成二个订单，如有一程出票失败，往返程将自动取消出票）(客户端判断有文案下发就显示)", length = 0, require = false, serverType = "")
	public int noteType = 0;

	/**
	 * (string)[文案标题]
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, format = "当8时：空", length = 0, require = false, serverType = "")
	public String noteTitle = "";

	/**
	 * (array < FlightString >)[文案集合]
	 */
	@SerializeField(index = 2, serverType = "FlightString", type = SerializeType.List, format = "", length = 0, require = false)
	public ArrayList<FlightStringModel> noteList = new ArrayList<FlightStringModel>();

	/**
	 * Sets the inherited realServiceCode to the code used by the note models.
	 */
	public FlightIntlNoteInformationModel() {
		this.realServiceCode = "11000802";
	}

	/**
	 * Clones the bean and reassigns noteList from BusinessListUtil.cloneList. If super.clone()
	 * throws, null is returned after logging.
	 */
	@Override
	public FlightIntlNoteInformationModel clone() {
		FlightIntlNoteInformationModel o = null;
		try {
			// Creates o first, since the next line replaces its noteList.
			o = (FlightIntlNoteInformationModel) super.clone();
			o.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
