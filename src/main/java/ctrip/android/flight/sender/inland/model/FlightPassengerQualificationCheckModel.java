/*
 * Holds one result of a passenger qualification check: suspected frequent-flyer and
 * government-passenger flags, per-passenger results, tag and error messages, and the policy ID to
 * book with.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.HashMap;

/**
 * 国内机票乘机人验证结果
 */
public class FlightPassengerQualificationCheckModel extends ViewModel {

	public boolean isFrequency;// 乘机人是否疑似飞常客
	public String frequencyAirlines;// 疑似飞常客航司代码
	public boolean isGovernment;// 乘机人是否疑似政企乘机人
	/**
	 * Not set in the constructor, so it starts at the int default of 0.
	 */
	public int frequencyPolicyCount; //飞常客政策数量
	public String conglomerateErrorMsg;//集团差旅政策错误提示
	public String frequencyTagMsg;// 疑似飞常客提示
	public String governmentTagMsg;// 疑似政企乘机人提示
	public String frequencyErrorMsg;// 不可用飞常客提示
	public String governmentErrorMsg;// 不可用政企乘机人提示
	public String commonErrorMsg;// 普通报错
	/**
	 * Keys are passenger positions in order; both maps start empty.
	 */
	public HashMap<Integer, Integer> passengerFrequencyCountMap;// 按乘机人顺次存放飞常客个数
	public HashMap<Integer, Boolean> passengerGovernmentResultMap;// 按乘机人顺次存放是否为政企乘机人
	public String policyID;// 使用此政策ID进行预订

	public FlightPassengerQualificationCheckModel() {
		isFrequency = false;
		frequencyAirlines = "";
		isGovernment = false;
		conglomerateErrorMsg = "";
		frequencyTagMsg = "";
		governmentTagMsg = "";
		frequencyErrorMsg = "";
		governmentErrorMsg = "";
		commonErrorMsg = "";
		passengerFrequencyCountMap = new HashMap<Integer, Integer>();
		passengerGovernmentResultMap = new HashMap<Integer, Boolean>();
		policyID = "";
	}
}
