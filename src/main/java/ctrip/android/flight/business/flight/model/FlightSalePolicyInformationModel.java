/*
 * Describes the sale policy limits used in price verification: a minimum and maximum ticket count,
 * accepted card types, whether a package must be chosen, and a note. The first four fields are
 * marked required and the note is optional. The constructor sets realServiceCode. clone returns
 * the super.clone() copy, or null after logging.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 销售政策信息
 * 验价-销售政策验证接口
 *
 */
public class FlightSalePolicyInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The count bounds are plain ints with no range checks in this class, and both start at 0.
	 */
	@SerializeField(index = 0,require = true,type= SerializeType.Int4, format = "", length = 0 ,serverType = "")
    public int minTicketCount = 0;
	
	@SerializeField(index = 1,require = true,type= SerializeType.Int4, format = "", length = 0 ,serverType = "")
    public int maxTicketCount = 0;
	
	@SerializeField(index = 2,require = true,type= SerializeType.Dynamic, format = "", length = 0 ,serverType = "")
    public String cardTypes = "";
	
	// 是否强制搭配套餐
	@SerializeField(index = 3,require = true,type= SerializeType.Boolean, format = "True：PackageList下产品必选一个;False:PackageList下产品不必选", length = 0 ,serverType = "")
    public boolean isBinding = false;

	/**
	 * Per the format text, the server picks this note according to the policy, for example a
	 * high-frequency or civil-servant policy hint, or a per-airline discount condition.
	 */
	@SerializeField(index = 4,require = false,type= SerializeType.Dynamic, format = "服务端根据政策下发相关文案（可以做到优先级区分下发）;"
			+ "高频政策提示文案（6.8增加）;"
			+ "公务员政策提示文案（6.8增加）;"
			+ "川航直减的活动条件提示文案（6.12：2-4位预订立减60）", length = 0 ,serverType = "")
    public String saleNote = "";



    public FlightSalePolicyInformationModel(){
    	realServiceCode = "10400202";
    }
    
    public FlightSalePolicyInformationModel clone()
	{
    	FlightSalePolicyInformationModel model = null;
		try
		{
			model = (FlightSalePolicyInformationModel)super.clone();

		}
		catch (Exception e)
		{
			BusinessLogUtil.d("Exception", e);
		}
		
		return model;
		
	}

}
