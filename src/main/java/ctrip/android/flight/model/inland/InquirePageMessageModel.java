/*
 * Collects the content of the flight inquiry page: welcome and user-level card data, medal and
 * birthday-gift pop-up images and links, a button's colour, text and target, emergency notices,
 * two order reminders and a user-right icon.
 */
package ctrip.android.flight.model.inland;

import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class InquirePageMessageModel extends ViewModel {

    public String userWelcomeInfo = "";// 用户欢迎信息
    public String userLevelContent = "";// 用户等级信息内容
    public String userLevelUrl = "";// 用户等级图标URL
    public String userLevelCategory = "";// 用户等级类型
    public boolean isUserLevelClickOpen = false;//用户等级Card点击开关
    public boolean isUserLevelFirstOpen = false;//用户等级Card first open
    public boolean isUserMedalFirstOpen = false;//勋章是会获取新的
    public String userMedalIconUrl = "";//勋章图标
    public String userMedalIconJumpUrl = "";//勋章跳转地址

    public boolean isBirthGiftFirstOpen = false;//生日礼物是否首次打开

    public String birthGiftImageTopUrl = "";//生日礼物弹窗头部图
    public String birthGiftImageBtnUrl = "";//生日礼物弹窗点击按钮按钮图
    public String birthGiftImageJumpUrl = "";//生日礼物弹窗按钮跳转地址

    public String userMedalImageTopUrl = "";//勋章弹窗头部图
    public String userMedalImageBtnUrl = "";//勋章弹窗点击按钮按钮图
    public String userMedalShareJson = "";//getshardcontentinfo 用于接口请求

    public String buttonColor = "";//按钮颜色
    public String buttonText = "";//按钮上的文字描述
    public String buttonRedirectURL = "";//点击按钮跳转页面

    public ArrayList<FlightEmergencyNoticeModel> flightEmergencyNoticeModelList = new ArrayList<>();

    /**
     * Created up front so the setters below can write into it without null checks.
     */
    public MessageOrder payForOrderInfo = new MessageOrder();

    public MessageOrder changeFlightTripInfo = new MessageOrder();

    public String userRightIconUrl = "";
    public String userRightIconJumpUrl = "";

    /**
     * msg goes into content and orderCount into the url field, so here url holds the order count,
     * not a link.
     */
    public void setPayForOrderInfo(String msg, String orderCount) {
        payForOrderInfo.content = msg;
        payForOrderInfo.url = orderCount;
    }

    /**
     * Same mapping as above: refundCount is stored in the url field.
     */
    public void setChangeFlightTripInfo(String msg, String refundCount) {
        changeFlightTripInfo.content = msg;
        changeFlightTripInfo.url = refundCount;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing InquirePageMessageModel
     * and must be created through one.
     */
    public class MessageOrder {
        public String content = "";
        public String url = "";
    }

}
