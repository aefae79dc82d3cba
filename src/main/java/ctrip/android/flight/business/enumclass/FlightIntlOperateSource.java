/*
 * Where an international flight operation came from, coded 0 to 7 with the same numbers as
 * FlightInlandOperateSourceEnum, though some names differ, such as MainPage for HomePage.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 国际机票产品线操作来源枚举
 */

public enum FlightIntlOperateSource implements IEnum {
	OTHER(0),
	MainPage(1),
	Fliter(2),
	Sort(3),
	ListPageInquire(4),
	ExternalJump(5),//内容营销，大数据营销
	NEARBY(6),//附近机票
	InternalJump(7);//内部跳转
	
	
	
	
	private int value;

	private FlightIntlOperateSource(int value) {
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
