/*
 * Describes one rebooked ticket: passenger, flight, cities, airports and terminals, rebook status
 * and time, the rebook fee, a nullable segment detail model and a list of refunds after rebooking.
 * The fields carry only SerializeField indexes, and these skip 7, 9 and 21 to 25. clone() first
 * copies the bean through super.clone(), then replaces the nested model with its own clone() and
 * the list with BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.flight.model.RebookAfterRefundListModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * rebookStatus takes the codes 1 to 7 listed in its format, with 0 as the unset default.
 * rebookFee's format says the fee already includes 飞亨金.
 */
public class FlightInlandRebookDetailInformationModel extends CtripBusinessBean implements
        Cloneable {
	
	/**
	 *  	|	String	|		|	0	|	FALSE
	 */
    @SerializeField(index=0,type=SerializeType.Dynamic,serverType = "",require=false)
    public String passengerName= "";
	/**
	 *  	|	String	|		|	1	|	FALSE
	 */
    @SerializeField(index=1,type=SerializeType.Code8,serverType = "",require=false)
    public String flightNo= "";
	/**
	 *  	|	String	|		|	2	|	FALSE
	 */
    @SerializeField(index=2,type=SerializeType.DateTime,serverType = "",require=false)
    public String departDate= "";
	/**
	 *  	|	String	|		|	3	|	FALSE
	 */
    @SerializeField(index=3,type=SerializeType.DateTime,serverType = "",require=false)
    public String arrivalDate= "";
	/**
	 *  	|	String	|		|	4	|	FALSE
	 */
    @SerializeField(index=4,type=SerializeType.Dynamic,serverType = "",require=false)
    public String stopCityName= "";
	/**
	1=改签成功;2=改签处理中;3=改签取消;4=待支付（6.4）;5=未提交（6.5）;6=改签失败（6.5）;7=已提交（6.5）	|	Int	|		|	5	|	FALSE
	 */
    @SerializeField(index=5,type=SerializeType.Int4,serverType = "",require=false,format="1=改签成功;2=改签处理中;3=改签取消;4=待支付（6.4）;5=未提交（6.5）;6=改签失败（6.5）;7=已提交（6.5）")
    public int rebookStatus= 0;
	/**
	 *  	|	String	|		|	6	|	FALSE
	 */
    @SerializeField(index=6,type=SerializeType.DateTime,serverType = "",require=false)
    public String rebookTime= "";
	
	/**
	 *  	|	String	|		|	8	|	FALSE
	 */
    @SerializeField(index=8,type=SerializeType.Dynamic,serverType = "",require=false)
    public String airLineName= "";
    
    /**
	 *   出发城市	|	String	|		|	10	|	FALSE
	 */
    @SerializeField(index=10,type=SerializeType.Dynamic,serverType = "",require=false)
    public String departCityName= "";
    /**
	 *   出发城市三字码	|	String	|		|	11	|	FALSE
	 */
    @SerializeField(index=11,type=SerializeType.Code3,serverType = "",require=false)
    public String departCityCode= "";
    /**
	 *  	到达城市	|	String	|		|	12	|	FALSE
	 */
    @SerializeField(index=12,type=SerializeType.Dynamic,serverType = "",require=false)
    public String arriveCityName= "";
    /**
	 *   到达城市三字码	|	String	|		|	13	|	FALSE
	 */
    @SerializeField(index=13,type=SerializeType.Code3,serverType = "",require=false)
    public String arriveCityCode= "";
    /**
	 *   出发城市所在机场名称	|	String	|		|	14	|	FALSE
	 */
    @SerializeField(index=14,type=SerializeType.Dynamic,serverType = "",require=false)
    public String departAirportName= "";
    /**
	 *   出发城市所在机场三字码	|	String	|		|	15	|	FALSE
	 */
    @SerializeField(index=15,type=SerializeType.Code3,serverType = "",require=false)
    public String departAirportCode= "";
    /**
	 *   到达城市所在机场名称	|	String	|		|	16	|	FALSE
	 */
    @SerializeField(index=16,type=SerializeType.Dynamic,serverType = "",require=false)
    public String arriveAirportName= "";
    /**
	 *   到达城市所在机场三字码	|	String	|		|	17	|	FALSE
	 */
    @SerializeField(index=17,type=SerializeType.Code3,serverType = "",require=false)
    public String arriveAirportCode= "";
    /**
	 *   出发机场航站楼	|	String	|		|	18	|	FALSE
	 */
    @SerializeField(index=18,type=SerializeType.Dynamic,serverType = "",require=false)
    public String departAirportBuilding= "";
    /**
	 *   到达机场航站楼	|	String	|		|	19	|	FALSE
	 */
    @SerializeField(index=19,type=SerializeType.Dynamic,serverType = "",require=false)
    public String arriveAirportBuilding= "";
    /**
	 *   已含飞亨金	|	Price	|		|	20	|	FALSE
	 */
    @SerializeField(index=20,type=SerializeType.Price,serverType = "",require=false,format="已含飞亨金")
    public PriceType rebookFee= new PriceType();
    /**
	 *  机票扩展信息	|	FlightRebookSegmentInformation	|		|	26	|	FALSE
	 */
    @SerializeField(index=26,type=SerializeType.NullableClass,serverType = "FlightRebookSegmentInformation",require=false)
    public FlightRebookSegmentInformationModel segmentInfoModel= new FlightRebookSegmentInformationModel();
    /**
	 *  改签退票列表	|	List<Model>	|		|	27	|	FALSE
	 */
    @SerializeField(index=27,type=SerializeType.List,serverType = "RebookAfterRefundList",require=false)
    public ArrayList<RebookAfterRefundListModel> refundList= new ArrayList<RebookAfterRefundListModel>();

  public FlightInlandRebookDetailInformationModel()
  {
	  super.realServiceCode = "10200301";
  }
/**
 * super.clone() must succeed before the nested fields can be reassigned on model. rebookFee is not
 * re-copied here, so it stays as super.clone() leaves it.
 */
@Override
public FlightInlandRebookDetailInformationModel clone()
{
	FlightInlandRebookDetailInformationModel model = null;
	try
	{
		model = (FlightInlandRebookDetailInformationModel) super.clone();
		// segmentInfoModel is public and typed NullableClass, so it may be null. The guard then
		// skips the nested copy and leaves the copy's field as super.clone() left it.
		if(segmentInfoModel != null){
			model.segmentInfoModel = segmentInfoModel.clone();
		}
		// refundList is passed without a null check, so a null list is handled however
		// BusinessListUtil.cloneList handles it.
		model.refundList = BusinessListUtil.cloneList(refundList);
	}
	catch (Exception e)
	{
		// If super.clone() throws, model stays null. If a later step throws, the partly built
		// model is still returned, with the remaining nested fields as super.clone() left them.
		e.printStackTrace();
	}
	return model;
}
}
