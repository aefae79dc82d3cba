package ctrip.android.flight.subbundle.passenger.interfaces;

import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.PersonVeryResult;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * Despite its name this is a class. Every method has an empty default body, so a subclass
 * overrides only the callbacks it needs. By default isPassengerDataValid and
 * isFlightPassengerDataValid return null, so callers must handle null when a subclass does not
 * override them. FinishSelectPassengerClicked returns false by default, which per its own doc
 * leaves closing the page to the business side.
 */
public class FlightPassengerOperateInterface {
	/**
	 * @param key
	 *
	 * @function 删除乘机人
	 */
	public void onPassengerDeleteClicked(String key,int position){};

	/**
	 * @param key
	 *
	 * @function 添加乘机人
	 */
	public void onPassengerAddClicked(String key,CtripPassengerModel passenger){};


	/**
	 * @param key
	 *
	 * @function 编辑乘机人
	 */
	public void onPassengerEditClicked(String key,CtripPassengerModel passenger){};

	/**
	 * @param key
	 *
	 * @function  判断乘机人是否合法（无论是否是本人搭乘都需回调此方法）
     * globalVeryResult.errorCode == CtripBaseActivity.VERY_ERROR时
     * 表示需要显示提示信息，错误内容为 globalVeryResult.errorMessage
     * 乘机人模块不会自动弹出Toast提示，具体展示文案、交互形式由订单流程掌控
	 *
	 */
	public PersonVeryResult isPassengerDataValid(String key,CtripPassengerModel passenger){return null;};

    /**
     * @param key
     *
     * @function  判断乘机人是否合法（无论是否是本人搭乘都需回调此方法）
     * globalVeryResult.errorCode == CtripBaseActivity.VERY_ERROR时
     * 表示需要显示提示信息，错误内容为 globalVeryResult.errorMessage
     * 乘机人模块不会自动弹出Toast提示，具体展示文案、交互形式由订单流程掌控
     * globalVeryResult.errorCode == CtripBaseActivity.VERY_INFO时
     * 表示需要显示提示信息，交由订单流程处理
     * 乘机人模块不会自动弹出Toast提示，具体展示文案、交互形式由订单流程掌控
     *
     */
    public DataVeryResult isFlightPassengerDataValid(String key, CtripPassengerModel psg) {return null;};

	/**
	 * @param key
	 *
	 * @function 选择乘机人完成时回调，方便根据结果进行后续操作，业务方应当负责刷新 recyclerView 数据
	 *
	 * 返回值：true  - 选择结束，乘机人选择页应当finish掉自身，
	 *	     false - 部分ly差异化支持，配合 refreshPersonAdapterData() 方法使用，是否关闭页面由业务方决定
	 */
	public boolean FinishSelectPassengerClicked(String key,ArrayList<CtripPassengerModel> selectedCtripPassengerModelList){return false;};

	/**
	 * @param key
	 *
	 * @function 乘机人编辑完成时回调
	 */
	public void FinishEditClicked(String key,boolean needUserInfo){};

	/**
	 * @param key
	 *
	 * @function 取消选择乘机人时回调
	 */
	public void cancleSelectPsgClikcked(String key,ArrayList<CtripPassengerModel> selectedCtripPassengerModelList){};

    /**
     * 关闭姓名提示时的回调
     */
    public void onCloseCorrectNameTips(){};

	/**
	 * 乘机人自校验结束刷新列表
	 *
	 * @param selectedPassengerModelList
	 */
	public void FinishSelfConfirmToRefeshList(ArrayList<CtripPassengerModel> selectedPassengerModelList){};


}
