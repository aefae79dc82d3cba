/*
 * Declares the passenger-page operations the order flow calls on a passenger fragment. Each has a
 * no-op body or a default result of 0, false or null, so a subclass overrides only what it
 * supports. The groups cover counting, validation, selection, editing, adding, submission,
 * per-type limits and extra header or footer views. Unless overridden, isSelectionEnabled,
 * isEditEnabled, isAddEnabled and isSubmitEnabled return false, and the list getters return null.
 */
package ctrip.android.flight.view.inland.fragment;

import android.view.View;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.view.passengerlist.FlightPassengerListView;
import ctrip.android.flight.view.passengerlist.PassengerChangeListener;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * description:乘机人界面接口
 */
public abstract class FlightPassengerBaseFragment extends CtripServiceFragment {

    /**
     * 获取成人乘机人个数
     */
    public int getAdultCount(){
        // The adult, child and infant counts all default to 0, so a subclass that does not track
        // selection reports an empty selection.
        return 0;
    }
    /**
     * 获取儿童乘机人个数
     */
    public int getChildCount(){
        return 0;
    }

    /**
     * 添加乘客计数变化监听
     */
    public void setPassengerCountListener(PassengerChangeListener listener){}

    /**
     * 选中乘机人个数变化回调
     */
    public void onCountChanged(int selectedAdultCount,int selectedChildCount,int selectedInfantCount,int totalSelectedCount){}

    /**
     * 获取婴儿个数
     */
    public int getInfantCount(){
        return 0;
    }

    /**
     * 编辑状态
     */
    public boolean isEditable;

    /**
     * 获取乘机人列表View
     */
    public FlightPassengerListView getPassengerListView(){
        return null;
    }

    /**
     * 获取乘机人错误文案
     */
    public String getVerifyErrorMessage(boolean isSkipExist,boolean isJugdeMobile,CtripPassengerModel passengerModel){
        // A null result counts as no error for callers that test with StringUtil.emptyOrNull, as
        // FlightPassengerOperateListener does.
        return null;
    }

    /**
     * 选择乘机人
     */
    public boolean validatePassengers(final ArrayList<CtripPassengerModel> selectedPassengers,final boolean isShowErrorTips,final boolean isCheckMobile,final boolean isNeedCheckBlackList){
        // By default the selection is reported as not valid, so a subclass must override this for
        // any selection to pass.
        return false;
    }

    /**
     * 乘机人选择回调
     */
    public void onPassengersSelected(ArrayList<CtripPassengerModel> passengerList){}

    /**
     * cacheBean变更回调
     */
    public void onCacheBeanChanged(FlightDetailBaseCacheBean cacheBean){}

    /**
     * 乘机人修改状态更新
     */
    public void setPassengerEditListener(PassengerStateListener listener){}


    /**************************乘机人选择**************************/
    /**
     * 判断是否需要显示乘机人选择
     */
    public boolean isSelectionEnabled(){
        // Selection is off by default.
        return false;
    }

    /**
     * 选中后通知函数
     */
    public void onPassengerChanged(CtripPassengerModel passengerModel,int removePassengerID){}

    /**
     * 选中乘机人引起的内部选中状态变化通知
     */
    public void onSelectionChanged(){}

    /**
     * 获取选中乘机人列表
     */
    public ArrayList<CtripPassengerModel> getSelectedPassengers(){
        // Callers must handle null here, since no list exists by default.
        return null;
    }


    /**************************乘机人编辑**************************/
    /**
     * 判断是否需要显示乘机人编辑逻辑
     */
    public boolean isEditEnabled(){
        return false;
    }

    /**
     * 获取乘机人列表
     */
    public ArrayList<CtripPassengerModel> getPassengerList(){
        // Same null default as the other list getters.
        return null;
    }

    /**
     * 设置乘机人列表
     */
    public void setPassengerList(ArrayList<CtripPassengerModel> passengerList){}

    /**************************乘机人添加**************************/

    /**
     * 可否添加乘机人
     * @return 是否可添加乘机人
     */
    public boolean isAddEnabled(){
        // Adding stays disabled unless a subclass overrides this.
        return false;
    }

    /**
     * 获取临时乘机人列表
     */
    public FlightAddPersonTemptGroup getPersonTempGroup(){
        return null;
    }

    /**************************乘机人提交**************************/
    /**
     * 获取填座使用的乘机人列表
     */
    public ArrayList<CtripPassengerModel> getPassengersForSubmit(){
        // Without an override the submit path gets null instead of a list.
        return null;
    }

    /**
     * 更新乘机人列表
     */
    public void updatePassengerList(ArrayList<CtripPassengerModel> passengerList){}

    /**
     * 乘机人提交按钮是否可用
     */
    public boolean isSubmitEnabled(){
        // Submission stays disabled unless a subclass overrides this.
        return false;
    }
    /**************************乘机人吊起**************************/
    /**
     * 获取乘机人资格校验数据
     */
    public FlightPassengerQualificationCheckModel getQualificationCheckModel(){
        // Null means no qualification check model is available.
        return null;
    }

    /**
     * 添加乘机人回调
     */
    public void setPassengerChangeListener(PassengerChangeListener listener){}

    /**
     * 刷新乘机人列表
     */
    public void refreshPassengerList(){}

    /**
     * 保存当前状态
     */
    public void saveState(){}

    /**
     * 清除已选乘机人
     */
    public void clearPassengers(){
    }


    /**************************乘机人分页**************************/
    /**
     * 获取乘机人数量不正确提示文案
     */
    public String getPassengerTips(){
        return null;
    }

    /**
     * 是否达到最大允许添加乘机人
     */
    public boolean isPassengerLimitReached(){
        // Defaults to false, so the limit never reads as reached.
        return false;
    }

    /**
     * 重置已选乘机人
     */
    public void resetSelection(){}

    /**
     * 获取指定类型乘机人最大数量
     */
    public int getMaxPassengerCount(int passengerType){
        // The per-type minimum, maximum and limit getters all default to 0 whatever type is
        // passed.
        return 0;
    }

    /**
     * 获取指定类型乘机人最小数量
     */
    public int getMinPassengerCount(int passengerType){
        return 0;
    }

    /**
     * 获取指定类型乘机人上限
     */
    public int getPassengerTypeLimit(int passengerType){
        return 0;
    }

    /**
     * 获取指定类型乘机人数量
     */
    public int getPassengerCountForType(int passengerType,int infantCount){
        // The default ignores both arguments and reports 0.
        return 0;
    }

    /**
     * 获取指定类型乘机人数量上限
     */
    public int getPassengerLimitForType(int passengerType,int infantCount){
        return 0;
    }

    /**
     * 获取指定类型乘机人
     */
    public int getPassengerRemainingCount(int passengerType,int infantCount){
        return 0;
    }

    /**************************其他杂项**************************/
    /**
     * 是否显示Tips文案说明
     */
    public boolean shouldShowTips(boolean hideTips){
        // Defaults to false regardless of hideTips.
        return false;
    }

    /**
     * 显示说明浮层
     */
    public void setCustomerView(CustomerView customerView){}

    /**
     * 删除乘机人模板：确认后移除
     */
    public void onViewAttached(View view){}

    /**
     * 删除乘机人模板：先弹确认
     */
    public void onViewDetached(View view){}

    /**
     * By default both the header and footer hooks ignore the view, so a view passed to this base
     * class is not added.
     */
    public void addHeaderView(View view){}

    public void addFooterView(View view){}
}
