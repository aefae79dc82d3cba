/*
 * Lets the user pick which check-in-eligible passengers of one flight to check in together and
 * enter a contact mobile number, then requests the check-in rules before moving on to seat
 * selection. onCreate pulls the list cache bean and the flight model from the arguments.
 * onCreateView filters the passengers, preselects all of them and renders rows the user can
 * toggle. The submit button checks the selection size against the flight's limit and validates the
 * phone number, then sendCheckInRules stores the selection in the list cache bean and sends the
 * request. The response either jumps to seat selection or raises a dialog, whose buttons come back
 * through the dialog callbacks to continue or finish the host activity.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.CheckInBinTypeEnum;
import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInChooseSender;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInListSender;
import ctrip.android.flight.view.checkin.CheckInSeatSelectActivity;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.CacheBean;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered as the callback for its own dialogs, so every dialog tag declared below must be
 * handled in onPositiveBtnClick, onNegtiveBtnClick or onSingleBtnClick to have any effect.
 */
public class FlightCheckInPassengerListFragment extends CtripBaseFragmentV2 implements CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    /*无法取消全部常旅提示弹框*/
    private static final String dialog_error_cannot_cancel_all = "dialog_error_cannot_cancel_all";

    /*无法取消部分常旅提示弹框*/
    private static final String dialog_error_cannot_cancel_part = "dialog_error_cannot_cancel_part";

    /*最大值机人数！*/
    private static final String dialog_error_full = "dialog_error_full";

    /*值机人不能为空*/
    private static final String dialog_error_empty = "dialog_error_empty";

    /**
     * Flight read from the extras in onCreate; it supplies the passenger list, the co-check-in
     * limit and the identifiers sent with the seat map request.
     */
    private FlightCheckInInformationViewModel checkInFlightModel;

    /**
     * Row container kept as a field so onPositiveBtnClick can render the list again after the
     * selection is replaced.
     */
    private LinearLayout passengerListLayout;

    /**
     * Starts as a copy of every checkable passenger; row clicks add and remove entries, and its
     * size is what submit compares with maxCoCheckInNum.
     */
    ArrayList<FlightCheckInPassengerInformationViewModel> selectedPassengers; //选择传输的乘机人模型
    /**
     * Only passengers whose showBtnType is CHECKIN_BTN_CHECK; it stays the source of the rendered
     * rows even when the selection changes.
     */
    private ArrayList<FlightCheckInPassengerInformationViewModel> checkablePassengers; //可值机的乘机人

    private CtripEditableInfoBar phoneInfoBar;

    /**
     * Starts as an empty map so the lastMobileNumber lookup in onCreateView still works when no
     * list cache bean arrives; onCreate replaces it with the cache bean's record data.
     */
    HashMap<String, Object> recordData = new HashMap<>(); //用于缓存预定信息

    /**
     * Set only after validateMobileNumber passes in submit, and later copied onto every selected
     * passenger in goToSeatSelect.
     */
    private String mobileNumber = "";

    /**
     * Shared with the senders: it carries the selection and the rules result (showErrorMsg,
     * errorMsgType, disableCheckInMsg), and the next pages' cache beans are saved into it.
     */
    FlightCheckInListCacheBean listCacheBean;

    private boolean fromTravelSchedule = false;

    /**
     * 乘机人选择列表
     * @param bundle
     * @return
     */
    public static FlightCheckInPassengerListFragment newInstance(Bundle bundle){
        // The bundle is expected to hold a parcelable page exchange model under
        // "CtripBaseExchangeModel", which onCreate reads back.
        FlightCheckInPassengerListFragment fragment = new FlightCheckInPassengerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // The view data is kept only if it is a FlightCheckInListCacheBean; any other type
            // leaves listCacheBean null, and recordData then keeps its empty default.
            CtripPageExchangeModel fragmentModel = getArguments().getParcelable("CtripBaseExchangeModel");
            CacheBean cacheBean = fragmentModel.getViewData();
            if(cacheBean instanceof FlightCheckInListCacheBean){
                listCacheBean = (FlightCheckInListCacheBean) cacheBean;
            }
            if(mExtraData != null) {
                fromTravelSchedule = mExtraData.getBoolean("key_is_from_travel_schedule", false);
                checkInFlightModel = (FlightCheckInInformationViewModel) mExtraData.getSerializable("key_checkin_flightmodel");//会传递过一个机票信息实体
            }
        }

        if(listCacheBean!=null){
            recordData = listCacheBean.getAllRecordData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {

        // Page code used for this screen's action logging.
        PageCode = "flight_checkin_select";

        View checkInListView = inflater.inflate(R.layout.flight_checkin_passenger_list_layout,null);
        CtripTitleView titleView = (CtripTitleView) checkInListView.findViewById(R.id.flight_new_checkin_title);
        TextView noticeView = (TextView) checkInListView.findViewById(R.id.checkin_passenger_list_notice);
        View noticeLine = checkInListView.findViewById(R.id.checkin_passenger_notice_line);
        passengerListLayout = (LinearLayout) checkInListView.findViewById(R.id.checkin_passenger_list_layout);
        Button submitBtn = (Button) checkInListView.findViewById(R.id.checkin_passenger_list_submit);
        phoneInfoBar = (CtripEditableInfoBar) checkInListView.findViewById(R.id.checkin_confirm_select_phone);
        // Caps the phone input at 11 characters, the length that validateMobileNumber later
        // checks.
        phoneInfoBar.setEditorFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        titleView.setTitleText("选择乘机人");
        noticeView.setVisibility(View.GONE);
        noticeLine.setVisibility(View.GONE);
        phoneInfoBar.setVisibility(View.VISIBLE);
        submitBtn.setVisibility(View.VISIBLE);
        submitBtn.setOnClickListener(submitClickListener);

        //查询可值机的乘机人
        checkablePassengers = getCheckablePassengers(checkInFlightModel);
        // Every checkable passenger is preselected, so tapping a row first deselects it.
        selectedPassengers = new ArrayList<>();
        selectedPassengers.addAll(checkablePassengers);

        renderPassengerList(passengerListLayout,checkablePassengers);

        // The saved number is applied first and then overwritten below whenever there is a
        // checkable passenger, so the first passenger's number wins; for example, a stored number
        // and two passengers leave passenger one's mobileNumber in the field. The cursor is moved
        // to the end after each fill.
        Object object = recordData.get("lastMobileNumber");
        if(object!=null && object instanceof String){
            String number = (String)object;
            phoneInfoBar.setEditorText(number);
            phoneInfoBar.setSelection(phoneInfoBar.getEditorText().length());
        }

        if(checkablePassengers !=null && checkablePassengers.size() >0){
            phoneInfoBar.setEditorText(checkablePassengers.get(0).mobileNumber);
            phoneInfoBar.setSelection(phoneInfoBar.getEditorText().length());
        }

        return checkInListView;
    }

    //校验手机号是否非空&是否为手机号
    private boolean validateMobileNumber() {
        // An empty field and a number that PersonUtil.isMobileNumber rates 0 each show their own
        // toast and return false; any other result counts as valid.
        String mobileNumber = phoneInfoBar.getEditorText();
        if(StringUtil.emptyOrNull(mobileNumber)){
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert3));
            return false;
        }else if(PersonUtil.isMobileNumber(mobileNumber) == 0){
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_confirm_alert8));
            return false;
        }

        return true;
    }

    /**
     * 结算值机人选择
     */
    final void submit(){

        // The empty check comes before the limit check; with maxCoCheckInNum 5, six selected
        // passengers open the full dialog, five pass on to the phone checks, and none opens the
        // empty dialog.
        if(selectedPassengers!=null && selectedPassengers.size()>0){
            if(selectedPassengers.size()>checkInFlightModel.maxCoCheckInNum){
                showErrorDialog(dialog_error_full);
            }else{
                // The info bar's selected state is set from the same rules as validateMobileNumber
                // before it runs, so an invalid number is marked on the field as well as toasted.
                updatePhoneInputState();
                if(validateMobileNumber()){
                    mobileNumber = phoneInfoBar.getEditorText();
                    sendCheckInRules(checkInFlightModel,selectedPassengers);
                }
            }
        }else{
            showErrorDialog(dialog_error_empty);
        }
    }

    /**
     * 更新手机号输入状态
     */
    private void updatePhoneInputState(){
        String mobileNumber = phoneInfoBar.getEditorText();
        if(StringUtil.emptyOrNull(mobileNumber) || PersonUtil.isMobileNumber(mobileNumber) == 0){
            phoneInfoBar.setSelected(true);
        }else{
            phoneInfoBar.setSelected(false);
        }
    }

    /**
     * 收起键盘
     */
    final void hideKeyboard() {
        // Guards against a click arriving before onCreateView has created the phone bar.
        if(phoneInfoBar!=null){
            CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
        }
    }

    /**
     * 跳转到选座
     */
    final void goToSeatSelect() {

        // Every selected passenger carries the one contact number from the form into the seat map
        // request.
        for(FlightCheckInPassengerInformationViewModel model:selectedPassengers){

            model.mobileNumber = mobileNumber;
        }

        FlightCheckInChooseCacheBean chooseCacheBean = new FlightCheckInChooseCacheBean();

        // The new choose cache bean is saved into listCacheBean under the info-to-choose page tag
        // before the request, and the same instance is passed to the sender and set as the
        // builder's view data, so the seat selection page receives the bean the response fills.
        listCacheBean.saveViewData(PageTagConstant.flightCheckInInfo_flightCheckInChoose_flightCheckInInfoToCheckInChoose,chooseCacheBean);
        chooseCacheBean.pageFrom = PageFromEnum.PAGE_FROM_LIST;
        SenderResultModel senderResultModel = FlightCheckInChooseSender.getInstance().sendCheckInCraftMapSearch(chooseCacheBean,checkInFlightModel.orderId,checkInFlightModel.flightNo,checkInFlightModel.departAirportCode,checkInFlightModel.arriveAirportCode,checkInFlightModel.departDateTime,selectedPassengers);
        int code = ActivityInfoConfig.getInstance().getActivityCode(CheckInSeatSelectActivity.class);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Jumps to CheckInSeatSelectActivity with request code 26505; setJumpFirst(true) marks
        // this as a jump request, unlike the rules request.
        builder.setbGoBack(true).setbIsShowErrorInfo(true).setJumpFirst(true).setJumpCode(code).setViewData(chooseCacheBean).setRequestCode(26505);
        CtripServerManager.getTargetNow(builder.create(), this,(CtripBaseActivityV2)getActivity());
    }

    /**
     * 显示错误提示弹框
     */
    private void showErrorDialog(String tag){
        String errorDesc = "";

        // Only the full and empty tags produce text; any other tag leaves errorDesc empty and no
        // dialog is shown.
        if(tag.equals(dialog_error_full)){
            errorDesc = "最多"+checkInFlightModel.maxCoCheckInNum+"人值机";
        }
        else if(tag.equals(dialog_error_empty)){
            errorDesc = "请选择值机人";
        }

        if(!StringUtil.emptyOrNull(errorDesc)){
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,tag);
            // Both of these dialogs are backable and spaceable, so they close without a button
            // press; their tags are not handled in onSingleBtnClick, so closing them only leaves
            // the user on this page.
            builder.setBackable(true).setSpaceable(true).setDialogContext(errorDesc);
            CtripDialogManager.showDialogFragment(getActivity().getSupportFragmentManager(), builder.creat(), this, null);
        }


    }

    /*获取可值机的乘机人列表*/
    private ArrayList<FlightCheckInPassengerInformationViewModel> getCheckablePassengers(FlightCheckInInformationViewModel flightModel){

        // A null flight model yields an empty list, so checkablePassengers and selectedPassengers
        // are never null after onCreateView.
        ArrayList<FlightCheckInPassengerInformationViewModel> passengerList = new ArrayList<>();

        if(flightModel!=null){
            for(FlightCheckInPassengerInformationViewModel model:flightModel.passengerList){
                if(model.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CHECK){
                    passengerList.add(model);
                }
            }
        }
        return passengerList;
    }

    /**
     * 乘机人列表渲染
     * @param containerView
     * @param passengers
     */
    private void renderPassengerList(ViewGroup containerView, ArrayList<FlightCheckInPassengerInformationViewModel> passengers){

        if(getActivity()!=null){
            // Clearing the container first lets this be called again without duplicating rows, as
            // onPositiveBtnClick does.
            containerView.removeAllViews();
            // Each row is 50dp tall, converted to pixels for the current device.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(50));
            for(int i=0;i<passengers.size();i++){
                final FlightCheckInPassengerInformationViewModel model = passengers.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flight_checkin_passenger_list_item,null);
                final ImageView selectImgView = (ImageView)view.findViewById(R.id.checkin_passenger_item_select);
                TextView passengerName = (TextView)view.findViewById(R.id.checkin_passenger_item_name);

                selectImgView.setVisibility(View.VISIBLE);

                if(model!=null){
                    passengerName.setText(model.passengerName);
                    // Selection state is derived from membership in selectedPassengers, which uses
                    // the model's equals; a re-render therefore reflects whatever list
                    // selectedPassengers holds at that time.
                    selectImgView.setSelected(selectedPassengers.contains(model));
                    // Each click toggles membership and the check image together and logs c_check
                    // or c_uncheck, keeping the image in step with the list submit reads.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedPassengers.contains(model)) {
                                CtripActionLogUtil.logCode("c_uncheck");
                                selectedPassengers.remove(model);
                                selectImgView.setSelected(false);
                            } else {
                                CtripActionLogUtil.logCode("c_check");
                                selectedPassengers.add(model);
                                selectImgView.setSelected(true);
                            }
                        }
                    });
                }
                // A null model still gets a row, but with no name and no click handler.
                containerView.addView(view,layoutParams);
            }
        }

    }

    /**
     * 请求值机规则
     *
     */
    public void sendCheckInRules(FlightCheckInInformationViewModel model, ArrayList<FlightCheckInPassengerInformationViewModel> selectedPassengerModelList ) {
        // The selection is stored in listCacheBean before sending, so the sender and
        // onPositiveBtnClick read it from the cache bean.
        listCacheBean.selectedPassengerModelList = selectedPassengerModelList;

        FlightCheckInInfoCacheBean checkInInfoCacheBean = new FlightCheckInInfoCacheBean();

        // The info page's cache bean is saved into listCacheBean under the list-to-info page tag
        // before the request is sent.
        listCacheBean.saveViewData(PageTagConstant.flightCheckInList_flightCheckInInfo_flightCheckInListToInfo,checkInInfoCacheBean);

        SenderResultModel senderResultModel = FlightCheckInListSender.getInstance().sendCtripFlightCheckInRulesSearch(listCacheBean,model);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // setJumpFirst(false) keeps the user on this page with a cover and progress shown, and the
        // outcome is handled in the callback below.
        builder.setbIsShowErrorInfo(true).setbShowCover(true).setbShowProcess(true).setJumpFirst(false).addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String sendModelTag, ResponseModel resultModel, boolean fromCach) {
                // The decision comes from flags on listCacheBean, not from resultModel. With
                // showErrorMsg set, type 1 shows a single-button dialog and type 2 a continue/back
                // dialog; any other type shows nothing and does not navigate.
                if(listCacheBean.showErrorMsg){
                    if(listCacheBean.errorMsgType == 1){//全部不支持取消的
                        StringBuilder msg = new StringBuilder(listCacheBean.disableCheckInMsg);
                        // Not backable and not spaceable, so the only exit is its button, which
                        // onSingleBtnClick turns into finishing the activity.
                        CtripDialogExchangeModel excuteDialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,dialog_error_cannot_cancel_all)
                                .setBackable(false).setSpaceable(false).setDialogContext(msg.toString()).setSingleText(CtripBaseApplication.getInstance().getString(R.string.flight_submit_dialog_iknow)).creat();
                        showDialogFragment(excuteDialogModel);
                    }else if(listCacheBean.errorMsgType == 2){//部分不支持取消的
                        StringBuilder msg = new StringBuilder(listCacheBean.disableCheckInMsg);
                        // Its buttons lead to onPositiveBtnClick, which continues with the stored
                        // selection, or onNegtiveBtnClick, which finishes the activity.
                        CtripDialogExchangeModel excuteDialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,dialog_error_cannot_cancel_part)
                                .setBackable(false).setSpaceable(false).setDialogContext(msg.toString()).setPostiveText("继续值机").setNegativeText("返回").creat();
                        showDialogFragment(excuteDialogModel);
                    }
                }else{ //可取消的直接跳转选座
                    goToSeatSelect();
                }
            }

            @Override
            public void bussinessFail(String sendModelTag, ResponseModel resultModel, boolean fromCach) {

                // Error code 90001 gets the no-network dialog; any other non-null result shows its
                // error info; a null result shows nothing.
                if(resultModel!=null && resultModel.getErrorCode() == 90001){
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noNetworkBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
                    noNetworkBuilder.setBackable(false).setSpaceable(false);
                    CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(), noNetworkBuilder.creat(), FlightCheckInPassengerListFragment.this, null);
                }else if(resultModel!=null){
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder normalBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
                    normalBuilder.setBackable(false).setSpaceable(false).setDialogContext(resultModel.getErrorInfo());
                    CtripDialogManager.showDialogFragment(getFragmentManager(), normalBuilder.creat(), FlightCheckInPassengerListFragment.this, null);
                }
            }
        });

        CtripServerManager.getTargetNow(builder.create(), this,(CtripBaseActivityV2)getActivity());
    }

    //值机按钮点击事件
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The id check keeps this listener tied to the submit button. The keyboard is hidden
            // before submit so any toast or dialog is not covered by it.
            if(view.getId() == R.id.checkin_passenger_list_submit){
                CtripActionLogUtil.logCode("c_confirm");
                hideKeyboard();
                submit();
            }
        }
    };

    @Override
    public void onPositiveBtnClick(String tag) {
        // The selection is replaced with the list held in listCacheBean and the rows are rendered
        // again, so the checkmarks match what goToSeatSelect sends.
        if(tag.equals(dialog_error_cannot_cancel_part)){
            CtripActionLogUtil.logCode("c_dialog_continue");
            selectedPassengers = listCacheBean.selectedPassengerModelList;
            renderPassengerList(passengerListLayout,checkablePassengers);
            goToSeatSelect();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // Going back finishes the host activity with RESULT_OK rather than returning to the
        // passenger list; the getActivity check skips this when the fragment is detached.
        if(tag.equals(dialog_error_cannot_cancel_part)){
            CtripActionLogUtil.logCode("c_dialog_back");
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only the cannot-cancel-all dialog ends the activity; single-button dialogs with the full
        // or empty tag do nothing when their button is pressed.
        if(tag.equals(dialog_error_cannot_cancel_all) && getActivity() != null){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
