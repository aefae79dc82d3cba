/*
 * Describes one sale package offered for a flight: which leg and flight it belongs to, its name,
 * ID and code, a passenger type, purchase limits, the unit it is charged by, and its price items.
 * Each price item carries its own note list, so one package is a three-level tree of models.
 * minCount, maxCount and unitType all default to 0. The unitType format text lists only 1 to 4
 * (per segment, per person, per order, per day), so 0 there means no unit was received. clone()
 * makes a shallow copy and rebuilds only priceList through BusinessListUtil.cloneList. Whether the
 * items below it are copied depends on that helper.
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

/**
 * Cloneable is declared so that the super.clone() call in clone() is allowed.
 */
public class FlightInlandMidPolicyPackageSaleInformationModel extends CtripBusinessBean
        implements
            Cloneable
{
    /**
     * 默认构造函数
     */
    public FlightInlandMidPolicyPackageSaleInformationModel() {
        super();
		// This is set after super(), so this value wins over anything the superclass constructor
		// assigned.
		realServiceCode = "10003202";   
    }

	@Override
	public FlightInlandMidPolicyPackageSaleInformationModel clone() {
		FlightInlandMidPolicyPackageSaleInformationModel baseInfo = null;
        try {
        		baseInfo = (FlightInlandMidPolicyPackageSaleInformationModel) super.clone();
        		// priceList is replaced with the helper's result. Without this, the copy would
        		// keep the same ArrayList reference as the original.
        		baseInfo.priceList = BusinessListUtil.cloneList(priceList);
        } catch(Exception ex) {
            // On failure the trace is printed. The result is null if super.clone() threw, or the
            // shallow copy with the original list if cloneList threw.
            ex.printStackTrace();
        }
        return baseInfo;
    }

    /**
     * Format text: 0 means unknown and not split into outbound or return (benefit package), 1
     * means the first leg (outbound), and 2 means the second leg (return). So the default 0 reads
     * as unknown.
     */
    @SerializeField(index = 0, format = "0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * This has no format text and defaults to 0, so an index that was never set looks the same as
     * index 0.
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightIndex = 0;

    //销售包名字
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageName = "";

    //销售包id
    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageID = "";

    //销售包code
    @SerializeField(index = 4, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageCode = "";

    //乘机人类型
    @SerializeField(index = 5, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerType = 0;

    //限购-最小
    @SerializeField(index = 6, format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minCount = 0;

    //限购-最大
    @SerializeField(index = 7, format = "", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCount = 0;

    //单位类型： 1 按航段 2 按人 3 按订单 4 按天
    @SerializeField(index = 8, format = "1=按航段 2=按人 3=按订单 4=按天", length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;

    //价格列表
    @SerializeField(index = 9, format = "", length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMidPolicyPackagePriceItemInformation")
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMidPolicyPackagePriceItemInformationModel> priceList = new ArrayList<FlightInlandMidPolicyPackagePriceItemInformationModel>();
}
