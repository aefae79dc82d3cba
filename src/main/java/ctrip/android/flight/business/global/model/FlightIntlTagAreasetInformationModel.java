/*
 * Describes one tag area setting: which display area a tag belongs to, the area's content text and
 * the tag code. The constructor sets the same service code as the tag detail model, and clone() is
 * shallow.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 区域标签设定
 */
public class FlightIntlTagAreasetInformationModel extends CtripBusinessBean  implements Cloneable{

	/**
	 * Zero means the tag is shown in no known area. Values 1 to 9 name list, fill-in page and
	 * cabin card areas. Values 15 and 16 cover a whole policy's tag area with and without a
	 * border, and the server picks by priority when one policy matches several tags. No meaning is
	 * given for 10 to 14.
	 */
	@SerializeField(format="0=不在已知区域内展示;1=营销类标签区;2=礼品标签区;3=服务标签区;4=返现标签区;5=票量标签区;6=填写页标签（6.21增加）;7=填写页标签区域二（赠送区域标题前的Free标签区域）（6.22）;8=新版中间页舱位卡片标签区域一（订坐标上面位置）（航司直销的图标在该区域下发）（7.02）;9=新版中间页舱位卡片标签区域二（订坐标下面位置）（7.02）;;15=整个政策的标签区域有边框（例如：甄选服务等）（7.7.2）（服务端根据产品规则，如果同一个政策命中多个标签，则按照产品给出的优先级下发）;16=整个政策的标签区域无边框（例如：极速出票等）（7.7.2）（服务端根据产品规则，如果同一个政策命中多个标签，则按照产品给出的优先级下发）",serverType="",type=SerializeType.Int4,index=0,length=0,require=false)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int areaType = 0;
	@SerializeField(format="",serverType="",type=SerializeType.Dynamic,index=1,length=0,require=false)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String areaContent = "";
	@SerializeField(format="",serverType="",type=SerializeType.Dynamic,index=2,length=0,require=false)
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String tagCode = "";

    public FlightIntlTagAreasetInformationModel() {
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlTagAreasetInformationModel clone() {
		FlightIntlTagAreasetInformationModel o = null;
		try {
			o = (FlightIntlTagAreasetInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
