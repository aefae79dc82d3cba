/*
 * Enumerates interest-package kinds with integer codes: NULL is -1 and the others are 46, 48 and
 * 50, which getValue returns for IEnum.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightInterestPackageTypeEnum implements IEnum, Serializable {
	NULL("Unknow", -1),                       
	TRAVEL_MEMBER("旅行家", 46),                              
	SUPER_CARD("超级大卡", 48),                              
	CO_BRANDED_CARD("三方联名卡", 50),                              ;

	private int value;
	private String description;
	
	private FlightInterestPackageTypeEnum(String description, int value) {
		this.description = description;
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Enum constants are shared singletons, so this changes the code for every user of that
	 * constant.
	 */
	public void setValue(int value) {
		this.value = value;
	}
	
}
