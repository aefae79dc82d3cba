/*
 * Lets the user choose which passengers of one flight segment to rebook and the target departure
 * date. The caller sets the segment model, segment index, order time, assignments view and finish
 * listener before the view is created. onCreateView then works on clones of the segment's
 * passengers, so toggling rows leaves the caller's list alone until confirmation. The date comes
 * back through onCalendarSingleSelected after the date row opens the calendar. Each change
 * re-checks whether the title button is enabled, which needs a selected passenger and a date. On
 * confirm, the list and formatted date are written into the segment model and handed to the
 * listener, and the fragment removes itself.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripCalendarManager;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.view.common.widget.AssignmentsView;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ShareUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightRerEndPassengerSelectFragment extends CtripBaseFragmentV2 implements View.OnClickListener {
	private ViewGroup passengersContainer;
	private TextView departDateInput ;
	private View dateClickSpan ;
	/**
	 * Working copy of the segment's passengers; a row's tag is its index in this list.
	 */
	private ArrayList<PassengerTicketInfoViewModel> passengers = new ArrayList<PassengerTicketInfoViewModel>();
	private FlightSegmentViewModel segmentModel;
	/**
	 * Target date; it stays null until it is parsed from the segment model or picked in the
	 * calendar.
	 */
	private Calendar changeDate;
	private OnSelectFinishListener selectFinishListener;
	/**
	 * Zero-based segment index, shown to the user as segment + 1.
	 */
	private int segment;
	private AssignmentsView assignmentsView;
	CtripTitleView titleView;
	private String orderTime ; //订单时间
	
	public FlightRerEndPassengerSelectFragment() {
	}
	
	/**
	 * The checkmark's current selected state decides which way the toggle goes, and the model flag
	 * is set to match it. Only rows for passengers who can change carry a tag and this listener,
	 * so the Integer cast is always backed by a tag.
	 */
	private View.OnClickListener passengerClickListener =	new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_round_change_passenger");
			ImageView imv = (ImageView) v.findViewById(R.id.flight_rerend_list_select);
			int tag = (Integer) v.getTag();
			PassengerTicketInfoViewModel psgModel = passengers.get(tag);
			if(psgModel != null) {
				if(imv.isSelected()) {
					psgModel.isSelected = false;
					imv.setSelected(false);
				} else {
					psgModel.isSelected = true;
					imv.setSelected(true);
				}
				titleView.setTitleButtonEnable(hasSelectedPassengerAndDate(passengers, changeDate));
			}
		}
	};

	@Override
	public void onClick(View v) {
		int itemId = v.getId();
		if(itemId == R.id.flight_rerend_dateclickspan) {
			Calendar currentCanlendar = DateUtil.getCurrentCalendar();
			Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(orderTime);
			//可选日期上限：订单时间+364天,无法解析订单时间则以当前时间+364天
			if(calendarByDateStr != null) {
				calendarByDateStr.add(Calendar.DATE, 364);
			} else {
				calendarByDateStr = DateUtil.getCurrentCalendar();
				calendarByDateStr.add(Calendar.DATE, 364);
			}
			// Date range runs from today up to the computed bound, over 12 months, with the
			// current changeDate preselected; a null changeDate means no date is preselected.
			goCalendarSelect(8198, null, null, currentCanlendar, calendarByDateStr, true, 0, true, 12, changeDate, 0, 0, "出发", "", "", false, 0, 0, "FL174");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PageCode = "flight_inland_alterperson";
		View view = inflater.inflate(R.layout.flight_rerend_passengerselect_fragment, null);
		dateClickSpan = view.findViewById(R.id.flight_rerend_dateclickspan);
		passengersContainer = (ViewGroup) view.findViewById(R.id.flight_rerend_psgs);
		departDateInput = (TextView) view.findViewById(R.id.flight_rerend_departdateinput);
		
		// If no segment model was set, passengers stays the empty initial list, no rows are built
		// and no date is shown.
		if(segmentModel != null) {
			passengers = copyPassengers(segmentModel.passengerInfoList);
			if(!StringUtil.emptyOrNull(segmentModel.changeDate)) {
				changeDate = DateUtil.getCalendarByDateStr(segmentModel.changeDate);
				// Display uses format 7, while the value written back on confirm uses format 6.
				departDateInput.setText(DateUtil.getCalendarStrBySimpleDateFormat(changeDate, 7));
			}
		}
		titleView = (CtripTitleView) view.findViewById(R.id.title_view);
		titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {

			public void onTitleClick(View v) {

			}

			public void onLogoClick(View v) {
			}

			@Override
			public void onButtonClick(View v) {
				// Without a listener, pressing the button does nothing at all.
				if(selectFinishListener != null) {
					// Validation fails only when some passenger is selected while no date has been
					// chosen.
					if(isInfoValid()) {
						segmentModel.passengerInfoList = passengers;
						segmentModel.changeDate = DateUtil.getCalendarStrBySimpleDateFormat(changeDate, 6);
						selectFinishListener.onSelectFinish(assignmentsView, segmentModel ,segment );
						// Removal happens after the listener has received the updated model.
						FlightUtil.getInstance().removeFragment(null, FlightRerEndPassengerSelectFragment.this, FlightRerEndPassengerSelectFragment.this);
					} else {
						showTipDialog(CtripBaseApplication.getInstance().getString((R.string.flight_common_remindtitle)),
					     "请填写目标航班起飞日期", "", true, true, "");
					}
				}
			}
		});
		dateClickSpan.setOnClickListener(this);
		//动态加载所有改签乘客
		if(passengers != null && passengers.size() != 0) {
			int totalSize = passengers.size();
			int selectLast = 0;
			int canSelectNum = 0;
			ImageView selectImv = null;
			for(int i = 0 ; i <= totalSize - 1 ; i ++) {
				PassengerTicketInfoViewModel model = passengers.get(i);
				View item = View.inflate(getActivity(),R.layout.flight_rerend_psg_item, null);
				TextView psgName = (TextView) item.findViewById(R.id.flight_rerend_psgname);
				psgName.setText(model.passengerName);
				TextView psgStatus = (TextView) item.findViewById(R.id.flight_rerend_psgstatus);
				psgStatus.setText(model.ticketStatus);
				ImageView itemImv = (ImageView) item.findViewById(R.id.flight_rerend_list_select);
				// Only changeable rows are tagged and clickable; selectImv and selectLast end up
				// pointing at the last changeable row. Other rows are disabled, unchecked and
				// grayed.
				if(model.canChange) {
					item.setTag(i);
					itemImv.setSelected(model.isSelected);
					item.setOnClickListener(passengerClickListener);
					selectImv = itemImv;
					selectLast = i ;
					canSelectNum ++;
				} else {
					item.setEnabled(false);
					itemImv.setSelected(false);
					itemImv.setEnabled(false);
					item.setBackgroundResource(R.color.flight_color_gray_m);
				}
				
				// A 1px separator is added before every row except the first, so n rows get n-1
				// separators.
				if(i != 0) {
					View line = new View(getActivity());
					line.setBackgroundResource(R.color.flight_color_white_aaa);
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
					passengersContainer.addView(line, params);
				}
				passengersContainer.addView(item);
			}
			//若只有一个可选乘机人,则默认选中
			if(canSelectNum == 1 && selectImv != null) {
				PassengerTicketInfoViewModel lastPsg = passengers.get(selectLast);
				selectImv.setSelected(true);
				lastPsg.isSelected = true;
			}
		}
		TextView passengerTitle = (TextView) view.findViewById(R.id.flight_rerend_psgtitle);
		// Segment 0 is shown as the first segment, segment 1 as the second, and so on.
		passengerTitle.setText("选择第" + ShareUtil.formatSingleNumberInChinese(segment + 1) + "程改签乘客");
		TextView departDateTitle = (TextView) view.findViewById(R.id.flight_rerend_departdatetitle);
		departDateTitle.setText("第" + ShareUtil.formatSingleNumberInChinese(segment + 1) + "程目标航班起飞日期");
		// Sets the initial button state, which counts a passenger preselected by the single-choice
		// rule above.
		titleView.setTitleButtonEnable(hasSelectedPassengerAndDate(passengers, changeDate));
		return view;
	}
	
	/**
	 * Receives the assignments view and segment index that were set on this fragment, together
	 * with the segment model after its passengers and date are updated.
	 */
	public interface OnSelectFinishListener {
		public void onSelectFinish(AssignmentsView assignmentsView,FlightSegmentViewModel model,int segment);
	}
	
	public FlightSegmentViewModel getFlightSegmentModel() {
		return segmentModel;
	}
	public void setSelectFinishListener(OnSelectFinishListener selectFinishListener) {
		this.selectFinishListener = selectFinishListener;
	}
	public void setFlightSegmentModel(FlightSegmentViewModel segmentModel) {
		this.segmentModel = segmentModel;
	}
	public void setSegment(int segment) {
		this.segment = segment;
	}
	public void setAssignmentsView(AssignmentsView assignmentsView) {
		this.assignmentsView = assignmentsView;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

    /**
     * Returns true when nothing is selected, and false as soon as any selected passenger is found
     * while changeDate is null.
     */
    private boolean isInfoValid() {
    		boolean isValid = true;
        for (int i = 0 ; i <= passengers.size() - 1 ; i ++) {
            if (passengers.get(i).isSelected && changeDate == null) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }
    
    /**
     * Clones each element, so toggling flags does not touch the source list; arrays must not be
     * null.
     */
    private ArrayList<PassengerTicketInfoViewModel> copyPassengers(List<PassengerTicketInfoViewModel> arrays) {
        ArrayList<PassengerTicketInfoViewModel> mArr = new ArrayList<PassengerTicketInfoViewModel>();
        for (int j = 0 ; j <= arrays.size() - 1 ;j++) {
            mArr.add(arrays.get(j).clone());
        }
        return mArr;
    }
    
    /** 是否选择了一个改签人和一个日期*/
    private boolean hasSelectedPassengerAndDate(List<PassengerTicketInfoViewModel> psgs,Calendar Date) {
        boolean hasSelected = false;
        // A null or empty list, or a null date, gives false without scanning; otherwise the result
        // is true at the first selected passenger.
        if(psgs != null && psgs.size() != 0 && Date != null) {
            for(int i = 0 ; i <= psgs.size() - 1 ;i++) {
                PassengerTicketInfoViewModel psg = psgs.get(i);
                if(psg.isSelected) {
                    hasSelected = true;
                    break;
                }
            }
            return hasSelected;
        } else {
            return hasSelected;
        }
    }
    
    private void showTipDialog(String sTitle, String sMessg, String sRightTitle,
    		boolean canClickOutSize, boolean canCancel, String Tag) {
    	// A null tag is replaced by an empty string before it is used for both the builder and the
    	// dialog tag.
    	if (Tag == null) {
    		Tag = "";
    	}
    	 CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, Tag)
         .setTag(Tag)
         .setDialogContext(sMessg)
         .setBackable(canCancel)
         .setDialogTitle(sTitle)
         .setSingleText(sRightTitle)
         .setSpaceable(canClickOutSize).creat();
    	 CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this, null);
    }
    
    /**
     * Arguments are mapped onto builder setters under different names. canSelectBeforeNow goes to
     * setbCanChooseSameDay and canSelectBeforeDay to setbIsLeft. disableColor goes to setMaxNumber
     * and selectedColor to setNumber.
     */
    public void goCalendarSelect(int nType, Calendar mDepartCalendar, Calendar mReturnCalendar,
			Calendar mMinDateCalendar, Calendar mMaxDateCalendar,
			boolean canSelectBeforeDay, int minOffset, boolean canSelectBeforeNow,
			int totalMonth, Calendar lastDate, int nTitle, int nTitle2,
			String string, String string2, CharSequence charSequence,
			boolean isUseCrip, int disableColor, int selectedColor,String color) {
		CtripCalendarModel.CalendarSelectExchangeModelBuilder mBuilder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(
				nType);
		mBuilder.setbCanChooseSameDay(canSelectBeforeNow);
		mBuilder.setbIsLeft(canSelectBeforeDay);
		mBuilder.setCalendarType(nType);
		mBuilder.setmArriveText(string2);
		mBuilder.setmArriveTitle(nTitle2);
		mBuilder.setMaxNumber(disableColor);
		mBuilder.setmDepartSelectedDate(mDepartCalendar);
		mBuilder.setmDepartText(string);
		mBuilder.setmDepartTitle(nTitle);
		mBuilder.setmMaxDate(mMaxDateCalendar);
		mBuilder.setmMinDate(mMinDateCalendar);
		// lastDate is used both as the return date and as the selected date.
		mBuilder.setmReturnSelectedDate(lastDate);
		mBuilder.setmSelectedDate(lastDate);
		mBuilder.setnDelayOffset(minOffset);
		mBuilder.setnTotalMonth(totalMonth);
		mBuilder.setNumber(selectedColor);
		// The calendar opens only when the host activity is a CtripBaseActivityV2; otherwise the
		// call has no effect.
		if(getActivity() instanceof CtripBaseActivityV2) {
			CtripCalendarModel model = mBuilder.creat();
			CtripCalendarManager.goCalendar((CtripBaseActivityV2) getActivity(), model);
		}
	}
    
    /**
     * Must run after onCreateView, because departDateInput and titleView are assigned there. It
     * stores the date, shows it in format 7 and refreshes the button state.
     */
    public void onCalendarSingleSelected(Calendar calendar) {
    	changeDate = calendar;
		departDateInput.setText(DateUtil.getCalendarStrBySimpleDateFormat(calendar, 7));
		titleView.setTitleButtonEnable(hasSelectedPassengerAndDate(passengers, changeDate));
	}
}
