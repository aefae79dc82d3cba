/*
 * Where an inland flight operation came from, such as the home page, filter, sort, list inquiry or
 * a jump, coded 0 to 7.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 国内机票产品线操作来源枚举
 */

public enum FlightInlandOperateSourceEnum implements IEnum {
	/**
	 * The lowest code is 0 (Other); unlike most enums here, there is no -1 NULL.
	 */
	Other(0),
	HomePage(1),
	Fliter(2),
	Sort(3),
	ListPageInquire(4),
	ExternalJump(5),//内容营销，大数据营销
	Nearby(6),//附近机票
	InternalJump(7);//内部跳转
	
	
	
	private int value;

	private FlightInlandOperateSourceEnum(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return this.value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
}
