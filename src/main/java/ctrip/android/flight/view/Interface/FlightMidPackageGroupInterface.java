package ctrip.android.flight.view.Interface;

/**
 * 国内套餐组合几微密价取消，根据确定框的确定和取消按钮决定回调的一些操作
 */
public interface FlightMidPackageGroupInterface {

    /**
     * 执行没有选中，删除当前包
     */
    void processPackageClick();

    /**
     * 执行选中套餐
     */
    void processConfirmDialogBtnClick(boolean isConfirm);
}
