/*
 * Carries the parameters of an international flight list search as a bean. The SerializeField and
 * ProtoBufferField annotations map its public fields to wire positions, with SerializeField index
 * n paired with protobuf tag n+1 from 0/1 through 13/14. Scalar fields start at 0 or empty
 * strings, enums at their NULL constants, and the four lists and sortinfoModel as new empty
 * objects. The constructor fixes realServiceCode, and clone copies the object and then reassigns
 * each list and the nested sortinfoModel from copies.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightClassGradeShortEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeShortEnum;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlBasicFilterSettingShortModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlSearchSegmentInformationShortModel;
import ctrip.android.flight.business.global.model.FlightItemSettingShortModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightListSearchV4Request extends CtripBusinessBean implements Cloneable{
	@SerializeField(format="", index=0, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int ver = 0;
	
	
	/**
	 * The format text names where the search came from. The codes are 0 other, 1 home page, 2
	 * filter, 3 sort, 4 a repeat query from the list page such as a date change or reload, 5 an
	 * external entry, 6 a nearby recommendation and 7 an in-app jump. Codes 1 to 3 refer to the
	 * first leg of a trip.
	 */
	@SerializeField(format="0=其他（7.05版本开始调整为其他，之前版本0代表的是临近推荐的查询）（7.05修改） 1=首页查询（单程/往返程去程/多程第一程） 2=筛选查询（单程/往返程去程/多程第一程） 3=排序查询（单程/往返程去程/多程第一程） 4=列表的结果页二次查询（例如：前一天后一天的日历点击查询，含不含税，列表页加载异常重查，列表页分页请求查询）（7.05增加） 5=外部跳转查询（比如通过H5的低价等外部模块直接进入列表的查询）（7.05增加） 6=临近推荐的查询（7.05版本开始使用）（7.05增加） 7=APP内部跳转到列表查询（例如：满仓，超时的情况）（7.05）（7.05增加）", index=1, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.INT32)
	public int osource = 0;
	
	
	/**
	 * The trip type codes skip 3: 1 is one-way, 2 round trip and 4 multi-city.
	 */
	@SerializeField(format="1=OW=单程 2=RT=往返程 4=MT=多程", index=2, length=0, require=false, serverType="FlightTripTypeShort", type=SerializeType.Enum)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.ENUM)
	public FlightTripTypeShortEnum triptype = FlightTripTypeShortEnum.NULL;
	
	
	@SerializeField(format="", index=3, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.INT32)
	public int segno = 0;
	
	
	/**
	 * Per the format text, the grade codes are 0 economy, 1 premium economy, 2 business, 3 first,
	 * 4 economy plus premium economy and 9 business plus first.
	 */
	@SerializeField(format="0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用） 2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） 4=YS=经济和超级经济舱（7.0增加） 9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）", index=4, length=0, require=false, serverType="FlightClassGradeShort", type=SerializeType.Enum)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.ENUM)
	public FlightClassGradeShortEnum grade = FlightClassGradeShortEnum.NULL;
	
	
	/**
	 * Repeated message fields start as empty lists, so entries can be added without a null check
	 * unless a list is later set to null.
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="FlightIntlSearchSegmentInformationShort", type=SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=6, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightIntlSearchSegmentInformationShortModel> segsList=new ArrayList<FlightIntlSearchSegmentInformationShortModel>();
	
	
	@SerializeField(format="", index=6, length=0, require=false, serverType="FlightIntlPassengerInformationShort", type=SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=7, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightIntlPassengerInformationShortModel> psglstList=new ArrayList<FlightIntlPassengerInformationShortModel>();
	
	
	@SerializeField(format="", index=7, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=8, type=ProtoBufferField.Datatype.STRING)
	public String prdid = "";
	
	
	@SerializeField(format="", index=8, length=0, require=false, serverType="FlightItemSettingShort", type=SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=9, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightItemSettingShortModel> paramsList=new ArrayList<FlightItemSettingShortModel>();
	
	
	/**
	 * This is the only nested single message and is marked NullableClass; clone checks it for null
	 * before copying it.
	 */
	@SerializeField(format="", index=9, length=0, require=false, serverType="FlightIntlBasicFilterSettingShort", type=SerializeType.NullableClass)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=10, type=ProtoBufferField.Datatype.MESSAGE)
	public FlightIntlBasicFilterSettingShortModel sortinfoModel = new FlightIntlBasicFilterSettingShortModel();
	
	
	@SerializeField(format="", index=10, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=11, type=ProtoBufferField.Datatype.STRING)
	public String tranno = "";
	
	
	@SerializeField(format="", index=11, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=12, type=ProtoBufferField.Datatype.STRING)
	public String guid = "";
	
	
	@SerializeField(format="", index=12, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=13, type=ProtoBufferField.Datatype.STRING)
	public String pstr = "";
	
	
	@SerializeField(format="", index=13, length=0, require=false, serverType="FlightIntlABTInformationShort", type=SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=14, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightIntlABTInformationShortModel> abtinfoList=new ArrayList<FlightIntlABTInformationShortModel>();
	
	public IntlFlightListSearchV4Request() {
		this.realServiceCode = "11000105";
		
	}
	
	/**
	 * Returns null if super.clone throws, since the exception is only printed. A failure in a
	 * later step returns the copy with that member and those after it still as super.clone set
	 * them.
	 */
	@Override
	public IntlFlightListSearchV4Request clone() {
		IntlFlightListSearchV4Request result = null;
		try {
			result = (IntlFlightListSearchV4Request) super.clone();
			// The scalars, strings and enums keep the values super.clone gave; only the four lists
			// and sortinfoModel are reassigned.
			result.segsList = BusinessListUtil.cloneList(this.segsList);
			result.psglstList = BusinessListUtil.cloneList(this.psglstList);
			result.paramsList = BusinessListUtil.cloneList(this.paramsList);
			// With a null sortinfoModel the copy keeps the null from super.clone instead of
			// calling clone on it, so a request with sortinfoModel = null clones to one with null
			// as well.
			if (this.sortinfoModel != null) {
				result.sortinfoModel = this.sortinfoModel.clone();
			}
			result.abtinfoList = BusinessListUtil.cloneList(this.abtinfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
