/*
 * Configures where a piece of list content is shown: atype picks the area, and three strings hold
 * the area text, a tag description and a tag code. Per the format text, atype 0 means not shown in
 * any known area, so an unfilled instance places nothing. The value 1 sits below the price, 2 is
 * featured flights and 3 is the top-left list tag. SerializeField indexes 0 to 3 map to protobuf
 * tags 1 to 4.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   内容展示区域配置<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlListTagAreasetInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  @field_title：atype <br/>
	 *  区域类型 0=不在已知区域内展示 1=区域一（价格下方） 2=精选航班 3=列表左上角标签<br/>
	 */
	@SerializeField(format="0=不在已知区域内展示 1=区域一（价格下方）（返现，往返多返，X产品前置的标签，下单再减10￥，定减送产品标签，实物活动标签） 2=精选航班 3=列表左上角标签（例如：周年大促）（7.7.1）", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int atype = 0;

	/**  @field_title：acnt <br/>
	 *  区域文案<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String acnt = "";

	/**  @field_title：tcnt <br/>
	 *  标签描述文案<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String tcnt = "";

	/**  @field_title：tcode <br/>
	 *  标签码值<br/>
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String tcode = "";

	/**
	 *  构造函数
	*/
	public FlightIntlListTagAreasetInformationShortModel() {
		super();
		// Assigns the service code string shared with the other models here.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlListTagAreasetInformationShortModel clone() {
		// Null is returned if super.clone() throws, since the catch only prints the trace; the int
		// and String fields need no deeper copy.
		FlightIntlListTagAreasetInformationShortModel copyModel = null;
		try {
			copyModel = (FlightIntlListTagAreasetInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
