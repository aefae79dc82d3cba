/*
 * Shows a flight check-in confirmation page and handles its buttons. When the view is created, the
 * fragment takes its view data as a FlightCheckInSubmitCacheBean and copies the passenger, route,
 * departure, flight and notice fields into the layout. The OK button is guarded against rapid
 * repeat taps; it logs an action code and then calls submit. The title button sends the host
 * activity home. A server callback either stores a result bean and moves to the check-in result
 * activity, or shows a short toast on failure.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInSubmitCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInClassInfoViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.view.checkin.CheckInResultActivity;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.PageTagConstant;

public class CheckInSubmitFragment extends CtripServiceFragment{







	public CheckInSubmitFragment() {
	}

	private Button okButton;

	private CtripInfoBar customerNameBar;
	private CtripInfoBar seatBar;
	private TextView terminalInfoText;
	private CtripInfoBar departTimeBar;
	private CtripInfoBar flightNumberBar;
	private TextView warningText;
	
	
	
	/**
	 * Shared by the OK button; a tap that the double-click helper flags as too fast is dropped
	 * before any logging or submit.
	 */
	private View.OnClickListener okClickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			if (CheckDoubleClick.isFastDoubleClick()) {
				return;
			}
			switch (v.getId()) {
			// The OK id is the only id handled, so taps on any other view this listener is
			// attached to do nothing.
			case R.id.flight_chechin_btn_ok:
				CtripActionLogUtil.logCode("c_commit");
				submit();
			default:
				break;
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Sets the inherited page code before the layout is inflated.
		PageCode = "flight_checkin_submit";
		View view = inflater.inflate(R.layout.flight_checkin_submit_fragment,
				null);
		
		// cacheBean is left unset when the view data is missing or of another type; fillViews
		// reads it without a check, so whoever opens this page must pass the submit cache bean.
		if (mViewData != null && mViewData instanceof FlightCheckInSubmitCacheBean) {
			cacheBean = (FlightCheckInSubmitCacheBean) mViewData;
		}
		customerNameBar = (CtripInfoBar) view.findViewById(R.id.flight_checkin_customer_name);
		seatBar = (CtripInfoBar) view.findViewById(R.id.flight_checkin_seat);
		flightNumberBar = (CtripInfoBar) view.findViewById(R.id.flight_checkin_flight_number);
		departTimeBar = (CtripInfoBar) view.findViewById(R.id.flight_checkin_depart_time);
		terminalInfoText = (TextView) view.findViewById(R.id.flight_chechin_terminal_info);
		warningText = (TextView) view.findViewById(R.id.flight_checkin_warning_text);
		okButton = (Button) view.findViewById(R.id.flight_chechin_btn_ok);
		CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.flight_checkin_title);
		
		
		titleView.setOnTitleClickListener(titleClickListener);
		
		
		okButton.setOnClickListener(okClickListener);
		
		// Runs after every view lookup because it writes into each of them.
		fillViews();
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

  
	/**
	 * Standard fragment factory; the arguments are attached through setArguments, so they are kept
	 * when the fragment is recreated.
	 */
	public static CheckInSubmitFragment newInstance(Bundle args) {
		CheckInSubmitFragment fragment = new CheckInSubmitFragment();
		fragment.setArguments(args);
		return fragment;
	}

    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener(){
		@Override
		public void onButtonClick(View v) {
			super.onButtonClick(v);
			// goHome exists only on CtripBaseActivityV2, so other hosts or a detached fragment
			// ignore the tap.
			if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
				CtripBaseActivityV2 activity = (CtripBaseActivityV2) getActivity();
				activity.goHome(0);
			}
		}
	};
	
	
	@Override
	public String getTagName() {
		return this.getClass().getName();
	}
	
	/**
	 * Package-private and assigned only in onCreateView; it holds the passenger and flight models
	 * shown on the page.
	 */
	FlightCheckInSubmitCacheBean cacheBean;
	
	private void fillViews(){
		FlightChooseSeatPassengerViewModel passengerModel = cacheBean.flightChooseSeatPassengerViewModel;
		FlightCheckInClassInfoViewModel flightModel = cacheBean.flightInfoViewModel;
		
		customerNameBar.setValueText(passengerModel.passengerName);
		seatBar.setValueText(passengerModel.seatNumberForDisplay);
		
		// Airport short names and terminals are joined with no separator between them, for example
		// "PVG"+"T2"+"-"+"PEK"+"T3" gives "PVGT2-PEKT3".
		String info = flightModel.departAirportShortName + flightModel.departTerminal
				+ "-"
				+ flightModel.arriveAirportShortName
				+ flightModel.arriveTerminal;
		terminalInfoText.setText(info);
		
		// Date and time are joined with one space into a single value.
		departTimeBar.setValueText(flightModel.departDateForDispaly + " " + flightModel.departTimeForDispaly);
		
		warningText.setText(cacheBean.notification);
		
		// The class grade is appended after a slash only when it is non-empty, so "XY123" becomes
		// "XY123/Economy" when a grade is present.
		if (StringUtil.emptyOrNull(flightModel.classGradeNameForDispaly)) {
			flightNumberBar.setValueText(flightModel.airlineShortName + flightModel.flightNo);
		}
		else{
			flightNumberBar.setValueText(flightModel.airlineShortName + flightModel.flightNo
					+ "/" + flightModel.classGradeNameForDispaly);
		}
	}
	
	
	final void submit(){
	}
	
	
	private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {	
		@Override
		public void bussinessSuccess(String tag, ResponseModel model, boolean fromCache) {
			super.bussinessSuccess(tag, model, fromCache);
			LogUtil.d("success");
			// The response can arrive after the fragment is detached, so navigation is skipped
			// when there is no activity to cast and pass to goNext.
			if (CheckInSubmitFragment.this.getActivity() != null) {
				CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
				modelBuilder.setRequestCode(1024);
				
				FlightCheckInResultCacheBean saveBean = new FlightCheckInResultCacheBean();
				
				// Saves the result bean in the submit cache under the tag that links the submit
				// and result pages, before the navigation that hands over the same bean.
				cacheBean.saveViewData(PageTagConstant.flightCheckInSubmit_flightCheckInResult_flightCheckInSubmitToCheckInResult, saveBean);
				Class<?> activityClass = CheckInResultActivity.class;
				// Looks up the activity code for CheckInResultActivity in the config registry;
				// goNext takes this code and not the class.
				int nextCode = ActivityInfoConfig.getInstance().getActivityCode(activityClass);
				
				CtripServerManager.goNext(nextCode, saveBean, modelBuilder.create(), CheckInSubmitFragment.this, (CtripBaseActivityV2)CheckInSubmitFragment.this.getActivity());
			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel model, boolean fromCache) {
			super.bussinessFail(tag, model, fromCache);
			// The toast needs a live context, so no message is shown when the fragment is
			// detached; the failure is still logged.
			if (getActivity() != null) {
				Toast.makeText(getActivity(), "值机失败", Toast.LENGTH_SHORT).show();
			}
			LogUtil.d("fail");
		}
		
		
	};

}
