/*
 * Holds one flight's carrier details: the flight number, the two-letter airline code, a logo URL,
 * an airline name and two further codes for the operating and the carrying airline. flgno and
 * aircode serialize as Code8 and Code2, while the other four strings use Dynamic. Each protobuf
 * tag is the SerializeField index plus one, so both encodings keep the declared order. Every field
 * starts as an empty string.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**   返回-去程航班信息<br/>
 *  继承于CtripBusinessBean
*/
public class FlightIntlListInformationShortModel extends CtripBusinessBean implements Cloneable {

	/**  
	 * @field_title：flgno <br/>
	 *  航班号，例如：CA1501<br/>
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Code8)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String flgno = "";

	/**  
	 * @field_title：aircode <br/>
	 *  航司二字码，例如：CA<br/>
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Code2)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String aircode = "";

	/**  
	 * @field_title：logourl <br/>
	 *  航司logo地址<br/>
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String logourl = "";

	/**  
	 * @field_title：airsname <br/>
	 *  航司名称<br/>
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String airsname = "";

	/**  
	 * @field_title：aAirCode <br/>
	 *  真实运营航司码<br/>
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String aAirCode = "";

	/**  
	 * @field_title：pAirCode <br/>
	 *  真实承运航司码<br/>
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String pAirCode = "";

	/**
	 *  构造函数
	*/
	public FlightIntlListInformationShortModel() {
		super();
		// Uses the same service code string as every other model class in this package.
		super.realServiceCode = "11000104";
	}

	/**
	 *  克隆复制方法
	*/
	@Override
	public FlightIntlListInformationShortModel clone() {
		// Remains null when super.clone() throws, so callers get null back instead of an
		// exception.
		FlightIntlListInformationShortModel copyModel = null;
		try {
			// Every field is a String, so the copy needs no further per-field work.
			copyModel = (FlightIntlListInformationShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copyModel;
	}

}
