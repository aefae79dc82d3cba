package ctrip.android.flight.view.common.passenger;

import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.PersonVeryResult;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

/**
 * Base class whose methods all do nothing. Subclasses override only the callbacks they need.
 */
public class FlightPassengerOperateInterface {
    /**
     * 参考js API
     * 回调删除乘机人事件
     * @param btnId Android暂时没用
     * @param position 乘客在列表中的位置
     */
    public void onPassengerDeleteClicked(String btnId, int position) {

    }

    /**
     * 参考js API
     * 添加乘机人返回事件
     * @param btnId Android暂时没用
     * @param person 添加乘机人 （传null表示取消添加）
     */
    public void onPassengerAddClicked(String btnId, CtripPassengerModel person) {

    }

    /**
     * 参考js API
     * 编辑乘机人返回事件
     * @param btnId  Android暂时没用
     * @param person 编辑完成后的乘机人 （传null表示取消编辑）
     */
    public void onPassengerEditClicked(String btnId, CtripPassengerModel person) {

    }

    /**
     * 参考js API
     * 断言是否可添加/编辑乘机人
     * @param btnId Android暂时没用
     * @param person 将要被添加/编辑的乘机人
     */
    public PersonVeryResult isPassengerDataValid(String btnId, CtripPassengerModel person) {
        // The default returns null, so an override is needed for a real validation result.
        return null;
    }

    /**
     * (扩展) 国内线国际线特有的乘机人校验
     */
    public DataVeryResult isFlightPassengerDataValid(String btnId, CtripPassengerModel person) {
        // The default returns null, the same as isPassengerDataValid.
        return null;
    }

    /**
     * 参考js API
     * 断言是否完成乘机人选择，成功后POP此View回到上个界面
     * @param btnId Android暂时没用
     * @param personList 选择的乘机人名单
     */
    public boolean FinishSelectPassengerClicked(String btnId, ArrayList<CtripPassengerModel> personList) {
        // The default returns false, so selection never completes unless overridden.
        return false;
    }

    /**
     * js API
     * 乘机人添加/编辑完成后，调用此事件
     */
    public void FinishEditClicked(String btnId, boolean isNeedRefreshList) {

    }

    /**
     * (扩展) 国内线,国际线特有
     * 乘机人信息修改后,进行选择. 乘机人信息匹配成功后回到上个UI,重新刷新列表
     */
    public void FinishSelfConfirmToRefeshList(ArrayList<CtripPassengerModel> personList) {

    }

    /**
     * (扩展) 国内线特有
     * 取消乘机人选择
     */
    public void cancleSelectPsgClikcked(String btnId, ArrayList<CtripPassengerModel> personList) {

    }

    /**
     * (扩展) 国内线特有
     * 关闭乘机人姓名/证件提示框
     */
    public void onCloseCorrectNameTips() {

    }

}
