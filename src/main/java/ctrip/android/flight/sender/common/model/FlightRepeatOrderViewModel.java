/*
 * Maps a duplicate-order check response into dialog state. setViewModelFromService copies the
 * result, type, message, token and the response's own list instances, then picks button texts from
 * promptButtonList by duplicateType. It also wraps each duplicate order in a
 * FlightOrderRepeatInfoViewModel and sets hasPayed when any of them is paid.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.FlightRepeatOrderCheckResponse;
import ctrip.android.flight.business.common.model.FlightCancelOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderIdInfoModel;
import ctrip.android.flight.business.common.model.FlightPublicDuplicateOrderPromptButtonInfoModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 重复下单检查的ViewModel
 *
 */
public class FlightRepeatOrderViewModel extends ViewModel{

    /**
     * 是否有重复的订单
     */
    public boolean isRepeatOrder = false;
    /**
     * 返回信息
     */
    public String repeatMsg = "";
    /**
     * Values 4, 5 and 6 drive the button-text choice; any other value leaves all three button
     * texts empty.
     */
    public int duplicateType = 0;
    public ArrayList<FlightPublicDuplicateOrderPromptButtonInfoModel> promptButtonList = new ArrayList<>();
    public ArrayList<FlightPublicDuplicateOrderIdInfoModel> duplicateOrderIDList = new ArrayList<>();
    public ArrayList<FlightCancelOrderIdInfoModel> cancelOrderIDList = new ArrayList<>();
    public long totalTicketAmount = 0l;
    public long orderAmount = 0l; //本单实付
    public boolean hasPayed = false;
    public String btnContent = "";
    public String btnSubContent = "";
    public String btnBackToModify = "";
    public List<FlightOrderRepeatInfoViewModel> infoViewModels = new ArrayList<>();
    public String hashToken = "";
    public int rtFlag = 0;


    /**
     * serviceModel is dereferenced right away, so it must not be null. Button texts,
     * infoViewModels and hasPayed are reset on each call. rtFlag changes only for type 6 and
     * otherwise keeps its old value, and the two amount fields are not set here.
     */
    public void setViewModelFromService(FlightRepeatOrderCheckResponse serviceModel){
        isRepeatOrder = serviceModel.result;
        duplicateType = serviceModel.duplicateType;
        repeatMsg = serviceModel.resultMessage;
        promptButtonList = serviceModel.promptButtonList;
        duplicateOrderIDList = serviceModel.duplicateOrderIDList;
        cancelOrderIDList = serviceModel.cancelOrderIDList;
        hashToken = serviceModel.hashToken;
        btnSubContent = "";
        btnContent = "";
        btnBackToModify = "";
        if (duplicateType == 4 || duplicateType == 6){
            // 按钮文案格式为"主文案|副文案"
            String buttonSubText  = findButtonText(3);
            if (!StringUtil.emptyOrNull(buttonSubText)){
                // split takes a regex, so the pipe is escaped. For example, "Pay|Keep" gives
                // btnContent "Pay" and btnSubContent "Keep"; text with no pipe fills only
                // btnContent.
                String[] arr = buttonSubText.split("\\|");
                if (arr.length > 0){
                    btnContent = arr[0];
                }
                if (arr.length > 1){
                    btnSubContent = arr[1];
                }
            }

            // The back-to-modify text comes from button type 4 when duplicateType is 4, and from
            // button type 5, along with its flag, when it is 6.
            if (duplicateType == 4){
                btnBackToModify = findButtonText(4);
            } else if (duplicateType == 6){
                btnBackToModify = findButtonText(5);
                rtFlag = findButtonFlag(5);
            }

        } else if (duplicateType == 5){
            // For type 5, button type 4 supplies the main button text instead of the
            // back-to-modify text.
            btnContent = findButtonText(4);
        }
        infoViewModels.clear();
        hasPayed = false;
        for (FlightPublicDuplicateOrderIdInfoModel infoModel : duplicateOrderIDList){
            FlightOrderRepeatInfoViewModel viewModel = new FlightOrderRepeatInfoViewModel();
            viewModel.setViewModelFromService(infoModel);
            if (viewModel.hasPayed){
                hasPayed = true;
            }
            infoViewModels.add(viewModel);
        }
    }

    /**
     * Returns the first button whose type matches, or "" when none does; findButtonFlag follows
     * the same rule and returns 0 when nothing matches.
     */
    private String findButtonText(int type){
        for (FlightPublicDuplicateOrderPromptButtonInfoModel buttonInfoModel : promptButtonList){
            if (type == buttonInfoModel.buttonType ){
                return buttonInfoModel.buttonText;
            }
        }
        return "";
    }

    private int findButtonFlag(int type){
        for (FlightPublicDuplicateOrderPromptButtonInfoModel buttonInfoModel : promptButtonList){
            if (type == buttonInfoModel.buttonType ){
                return buttonInfoModel.buttonFlag;
            }
        }
        return 0;
    }
}
