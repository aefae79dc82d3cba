/*
 * Summarises the stops of a flight: whether it stops, a list of stop city models and flagMap. The
 * flagMap format text gives 0 for an ordinary stop and 1 for a through stop. Nothing in this class
 * keeps isStop consistent with cityList, so isStop can be false while cityList is non-empty.
 * clone() makes a shallow copy and rebuilds only cityList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMidStopInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidStopInformationModel() {
        super();
		// This is assigned after super(), so it replaces any realServiceCode the superclass
		// constructor set.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidStopInformationModel clone() {
		FlightInlandMidStopInformationModel baseInfo = null;
        try {
        		baseInfo = (FlightInlandMidStopInformationModel) super.clone();
        		// The copy holds the list returned by BusinessListUtil.cloneList, not the original
        		// ArrayList reference.
        		baseInfo.cityList = BusinessListUtil.cloneList(cityList);
        } catch(Exception ex) {
            // If super.clone() threw, the result is null. If cloneList threw, the shallow copy
            // still shares the original list.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    //是否经停
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isStop = false;

    //经停城市信息
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMidStopCityInformation")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMidStopCityInformationModel> cityList = new ArrayList<FlightInlandMidStopCityInformationModel>();

    //通程类型判断（0 – 普通经停 ；1 – 通程经停）（709）
    @SerializeField(index = 2, format = "1=通程类型判断（0 – 普通经停 ；1 – 通程经停）（709）", length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
    @ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0;
}
