/*
 * Plain data holder for temporary-order state: public flags, an order ID and a description, read
 * and written directly with no logic.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

/**
 * Name and gender changes default to allowed; every other flag defaults to false, the ID to 0 and
 * the description to empty.
 */
public class IntFlightTempOrderViewModel extends ViewModel{
	/** 是否是临时单*/
	public boolean isTempOrder = false;
	/** 是否显示“转临时单”批量操作项*/
	public boolean isShowTempOrderBtn = false;
	/** 是否可以转成临时单(未填写正式证件信息时)*/
	public boolean isCanBeTempOrderWhenOut = false;
	/** 是否可以改变临时单乘机人姓名*/
	public boolean isPassengerNameCanChange = true;
	/** 是否可以改变临时单乘机人性别*/
	public boolean isPassengerGenderCanChange = true;
	/** 临时单OrderID*/
	public long tempOrderID = 0;
	/** 临时单提示描述*/
	public String tempOrderDesc = "";
}
