/*
 * Abstract base for the inland passenger fragment that the order page works through. The parent
 * page hands over its cache bean with setViewData and itself with setParentFrgt, registers
 * listeners for passenger changes and order amount changes plus an order interface, and then calls
 * the check, fill, refresh and price methods. Price queries take a ticket type and a passenger
 * type as ints and return long amounts. getPersonAdapter exposes the adapter described by
 * FlightPersonAdapterInterface, whose listener types this class accepts.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

import android.support.v4.app.Fragment;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.subbundle.order.interfaces.FlightInlandTransitionPageInterface;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripServiceFragment;

import java.util.ArrayList;

/**
 * Callers hold this abstract type instead of a concrete page, so each behavior here must come from
 * a subclass. The two checkPersonValid overloads both return a String: one takes only the
 * passenger and mode, and the other puts international and hotel-check flags before them.
 */
public abstract class FlightInlandPassengerMainFragment extends CtripServiceFragment {

	/**
	 * 接受父类传过来的Model，注意，在传之前要判断空
	 * 
	 * @param cacheBean
	 */
	public abstract void setViewData(FlightDetailBaseCacheBean cacheBean);

	/**
	 * 设置上个页面的监听
	 *
	 * @param frgt
	 * @param dataSource
	 */
	public abstract void setParentFrgt(Fragment frgt, int dataSource);



	/**
	 * 检查乘机人列表
	 *
	 * @return
	 */
	public abstract boolean checkPassengerList();

	/**
	 * 获取默认乘机人
	 *
	 * @return
	 */
	public abstract ArrayList<CtripPassengerModel> getDefaultPassenger();

	/**
	 * 初始化乘机人姓名
	 */
	public abstract void initPassengerName(final ArrayList<CtripPassengerModel> defaultPassengers);

	/**
	 * 填完返回的乘机人列表信息
	 *
	 * @param passengers
	 */
	public abstract void fillPassenger(ArrayList<CtripPassengerModel> passengers);

	/**
	 * 乘机人有效性验证，用于乘机人列表填写验证提示
	 *
	 * @param passenger
	 * @param mode
	 * @return
	 */
	public abstract String checkPersonValid(CtripPassengerModel passenger, int mode);

	/**
	 * 乘机人有效性验证，用于乘机人列表填写验证提示
	 *
	 * @param isInternational
	 * @param isNeedAddCheckHotel
	 * @param passenger
	 * @param mode
	 * @return
	 */
	public abstract String checkPersonValid(boolean isInternational, boolean isNeedAddCheckHotel,
			CtripPassengerModel passenger, int mode);

	/**
	 * 乘机人输入提醒，返回true表示不用增加默认增加一位乘机人
	 * 
	 * @param personList 乘机人列表
	 * @param isEmptyBack 进入填写页面前是否已通知选人页刷新过
	 * @param isEnglishPer 是否是国际乘机人类型
	 * @param isInternational 是否是国际项目
	 * @return
	 */
	public abstract boolean checkPersonPrompt(ArrayList<CtripPassengerModel> personList, boolean isEmptyBack,
			boolean isEnglishPer, boolean isInternational);

	/**
	 * 设置乘机人变化监听
	 *
	 * @param listener
	 */
	public abstract void setPassengerChangeListener(FlightPersonAdapterInterface.OnPassengerChangeListener listener);

	/**
	 * 设置订单金额变化监听
	 *
	 * @param listener
	 */
	public abstract void setFromOrderAmountChangeListener(FlightPersonAdapterInterface.OnOrderAmountChangeListener listener);

	/**
	 * Has no parameters and no return value, so it acts only on state the fragment already holds.
	 */
	public abstract void loadPassengerMode();



	/**
	 * 设置订单通用接口
	 */
	public abstract void setOrderCommInterface(FlightInlandTransitionPageInterface.OrderCommInterface orderCommInterface);

	/**
	 * 获取乘机人年龄错误信息
	 *
	 */
	public abstract String getPersonAgeErrorInfo(ArrayList<CtripPassengerModel> personList);

	/**
	 * 乘机人改变后刷新显示
	 */
	public abstract void refreshPassengerDisplay();

	/**
	 * 删除乘机人
	 *
	 * @param passengerModel
	 * @param position
	 */
	public abstract void onDelPerson(CtripPassengerModel passengerModel, int position);

	/**
	 * 用于外层刷新订单金额
	 */
	public abstract void refreshOrderAmount();

	/**
	 * 显示“乘机人姓名校验”提示
	 */
	public abstract void showPassengerNameCheckDialog();

	/**
	 * 是否正在编辑乘机人姓名校验项
	 * 
	 * @return
	 */
	public abstract boolean isEditingPassengerNameCheckItem();

	/**
	 * 是否为公务政策
	 *
	 * @return
	 */
	public abstract boolean isGovernmentPolicy();

	/**
	 * 是否为频次政策
	 *
	 * @return
	 */
	public abstract boolean isFrequencyPolicy();

	/**
	 * 获取票面价
	 *
	 * @return
	 */
	public abstract long getTicketAmount(int ticketType, int passengertype);

	/**
	 * 获取燃油费
	 *
	 * @return
	 */
	public abstract long getOilFee(int ticketType, int passengertype);

	/**
	 * 获取机建费
	 *
	 * @return
	 */
	public abstract long getTaxFee(int ticketType, int passengertype);

	/**
	 * 儿童购买成人票的校验处理
	 *
	 */
	public abstract void handleChildBuyAdultCheck(int ticketType, int passengertype, boolean allowDiscount);

	/**
	 * 儿童只能买成人票时的处理
	 * 
	 */
	public abstract void handleChildCanOnlyBuyAdultTips();

	/**
	 * 获取乘机人适配器
	 * 
	 * @return
	 */
	public abstract FlightPersonAdapterInterface getPersonAdapter();

	/**
	 * 机酒绑定模式下的视图处理
	 * 
	 */
	public abstract void handleViewInFlightBindHotelMode();

	/**
	 * 根据政策检查并处理乘机人
	 * 
	 */
	public abstract boolean checkAndHandlePassengerWithPolicy(ArrayList<CtripPassengerModel> passengerList, int type);

	/**
	 * 显示提示浮层
	 */
	public abstract void showPromptView(FlightMaskFragment frgt);

	/**
	 * 清除乘机人资格信息
	 */
	public abstract void clearPassengerQualification(ArrayList<CtripPassengerModel> passengerList);

	/**
	 * Returns the same model type that
	 * FlightPersonAdapterInterface.setPassengerQualificationCheckModel accepts, so the fragment's
	 * model can be passed to the adapter from getPersonAdapter.
	 */
	public abstract FlightPassengerQualificationCheckModel getPassengerQualificationCheckModel();

	/**
	 * Takes the cabin fare as an int, while the fee and ticket getters in this class return long
	 * amounts.
	 */
	public abstract void updatePassengerQualification(int cabinFare);

}
