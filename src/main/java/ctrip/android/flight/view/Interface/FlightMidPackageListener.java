package ctrip.android.flight.view.Interface;

import android.text.SpannableStringBuilder;

import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.business.handle.PriceType;

/**
 * @Description：单项、往返、中转查看套包信息监听事件
 * 根据具体需求扩展事件方法
 */
public interface FlightMidPackageListener {
    /**
     * 显示套餐内容详情
     */
    void onShowDetail(FlightPackageViewModel mDetailModel);

    /**
     * 处理套餐信息中的点击事件
     *
     * @param showTitle    显示的标题
     * @param ssbClick     点击的内容
     * @param showMessage  价格类型
     */
    void onClickPackageItem(CharSequence showTitle, SpannableStringBuilder ssbClick, PriceType showMessage);

    /**
     * 处理关闭tips事件
     */
    void onClosePackage();



    /**
     * 执行选中套餐
     *
     */
    void onShowConfirmPackageDialog(FlightMidPackageGroupInterface flightMidPackageListener, String Message, FlightDynamicFloatUtil.SourcePathType flightReductionMessage, int position);


}
