/*
 * Flags and strings that track a pre-search service call. resetDefault restores every field to its
 * declared initial value, so any new field needs a matching line there to stay in step.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * 预搜服务相关变量
 */
public class FlightPreSearchViewModel extends ViewModel{
	public boolean isPreSearchService = false;
	public boolean isReportPreSearch = false;
	//预搜pattern
	public String preSearchPattern = "";
	//预搜初步命中字符串 ,拼接参数
	public String preSearchActionListStr = "";
	//匹配模式
	public int preSearchMatchMode = 0;
	public boolean isPreSearchOntheWay = false;
	public boolean isPreSearchServiceBack = false;

	public void resetDefault() {
		this.isPreSearchService = false;
		this.isReportPreSearch = false;
		this.preSearchPattern = "";
		this.preSearchActionListStr = "";
		this.preSearchMatchMode = 0;
		this.isPreSearchOntheWay = false;
		this.isPreSearchServiceBack = false;
	}
}
