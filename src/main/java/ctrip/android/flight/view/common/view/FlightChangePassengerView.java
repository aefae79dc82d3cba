/*
 * Shows the passengers as checkboxes, followed by an optional tip, a contact phone field and a
 * next button. Each checkbox writes its state back onto its passenger model, so the list given to
 * setPassengers is the state that goToChangeList later reads. On next, the selection and the phone
 * number are checked, and the phone and segment index are stored on the order cache bean. The code
 * then builds a change-list bean with a search date, sends the change-list request and jumps to
 * FlightChangeListActivity. Without a cache bean that has segments, tapping next does nothing.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.sender.inland.bean.FlightChangeListCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightChangeListSender;
import ctrip.android.flight.view.inland.FlightChangeListActivity;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 改签乘客选择：可改签的乘客勾选、联系手机、提示；下一步查当前航段的改签航班并进入改签航班列表
 */
public class FlightChangePassengerView extends LinearLayout {

    /**
     * When true, goToChangeList always queries the first segment, whatever currIndex holds.
     */
    private boolean singleJourney = false;
    private Fragment fragment;
    private FlightOrderOperationCacheBean cacheBean;
    /**
     * The list is held by reference, and the row click handlers change isSelected on these same
     * objects.
     */
    private ArrayList<PassengerTicketInfoViewModel> passengers = new ArrayList<PassengerTicketInfoViewModel>();
    private LinearLayout passengerLayout;
    private TextView tipView;
    private EditText phoneEdit;

    public FlightChangePassengerView(Context context) {
        this(context, null);
    }

    public FlightChangePassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        passengerLayout = new LinearLayout(context);
        passengerLayout.setOrientation(VERTICAL);
        addView(passengerLayout);
        tipView = new TextView(context);
        tipView.setVisibility(GONE);
        addView(tipView);
        phoneEdit = new EditText(context);
        phoneEdit.setHint("联系手机");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps the field at 11 characters.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        addView(phoneEdit);
        Button nextButton = new Button(context);
        nextButton.setText("下一步");
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToChangeList();
            }
        });
        addView(nextButton);
    }

    /**
     * 单程：改签第一段（currIndex 0）
     */
    public void setSingleJourney(boolean singleJourney) {
        this.singleJourney = singleJourney;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setCacheBean(FlightOrderOperationCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    public void setPassengers(ArrayList<PassengerTicketInfoViewModel> passengerList) {
        // A null list becomes an empty one, so the loop below and the check in goToChangeList
        // simply find nothing.
        passengers = passengerList == null ? new ArrayList<PassengerTicketInfoViewModel>() : passengerList;
        // Old rows are removed first, so a repeated call replaces the rows instead of adding to
        // them.
        passengerLayout.removeAllViews();
        for (final PassengerTicketInfoViewModel passenger : passengers) {
            final CheckBox row = new CheckBox(getContext());
            // A non-empty status is appended after two spaces, e.g. name "A" and status "X" give
            // "A  X".
            row.setText(StringUtil.emptyOrNull(passenger.ticketStatus) ? passenger.passengerName : passenger.passengerName + "  " + passenger.ticketStatus);
            // A passenger who cannot change is shown unchecked and disabled, even if the model
            // says it is selected.
            row.setChecked(passenger.isSelected && passenger.canChange);
            row.setEnabled(passenger.canChange);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs after the box has toggled, so isChecked is the new state.
                    passenger.isSelected = row.isChecked();
                }
            });
            passengerLayout.addView(row);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        phoneEdit.setText(phoneNumber == null ? "" : phoneNumber);
    }

    public void setTipInfo(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(StringUtil.emptyOrNull(tip) ? GONE : VISIBLE);
    }

    final void goToChangeList() {
        // This returns silently, with no toast.
        if (cacheBean == null || cacheBean.operaInfoList == null || cacheBean.operaInfoList.isEmpty()) {
            return;
        }
        boolean hasSelected = false;
        for (PassengerTicketInfoViewModel passenger : passengers) {
            // Both flags are required, so a selected passenger who cannot change does not count.
            if (passenger.isSelected && passenger.canChange) {
                hasSelected = true;
                break;
            }
        }
        if (!hasSelected) {
            CommonUtil.showToast("请选择需要改签的乘客");
            return;
        }
        String phone = phoneEdit.getText().toString();
        // A result of 0 counts as invalid, and any other value is accepted.
        if (PersonUtil.isMobileNumber(phone) == 0) {
            CommonUtil.showToast("请填写正确的手机号码");
            return;
        }
        cacheBean.contactPhone = phone;
        // An index outside the list is reset to 0, e.g. currIndex 3 with 2 segments becomes 0, so
        // the get below stays in range.
        if (singleJourney || cacheBean.currIndex < 0 || cacheBean.currIndex >= cacheBean.operaInfoList.size()) {
            cacheBean.currIndex = 0;
        }
        FlightChangeListCacheBean listCacheBean = new FlightChangeListCacheBean();
        cacheBean.saveViewData("", listCacheBean);
        // 改签查询从原航班的起飞日期开始，没有起飞时间时从今天开始
        FlightSegmentViewModel segment = cacheBean.operaInfoList.get(cacheBean.currIndex);
        Calendar changeDate = segment == null || StringUtil.emptyOrNull(segment.departTime) ? null : DateUtil.getCalendarByDateTimeStr(segment.departTime);
        // A departure already in the past is also replaced by the current time, e.g. a flight that
        // left yesterday is searched from today.
        if (changeDate == null || changeDate.before(DateUtil.getCurrentCalendar())) {
            changeDate = DateUtil.getCurrentCalendar();
        }
        // The bean and the request below carry the same date.
        listCacheBean.currChangeDate = changeDate;
        SenderResultModel resultModel = FlightChangeListSender.getIns().sendChangeListService(listCacheBean, DateUtil.getCalendarStrBySimpleDateFormat(changeDate, 1));
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpClass(FlightChangeListActivity.class).setViewData(listCacheBean).setJumpFirst(true);
        // With no fragment, a null activity is passed on.
        FragmentActivity activity = fragment == null ? null : fragment.getActivity();
        CtripServerManager.getTargetNow(builder.create(), fragment, activity);
    }
}
