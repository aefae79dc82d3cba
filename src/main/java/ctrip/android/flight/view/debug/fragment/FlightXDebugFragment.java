/*
 * Debug screen for the X product and RN loading. Each switch starts from, and writes back to, a
 * shared static or global field: FlightInlandXLoadUtil.sIsDebug, FlightGlobalConfig.rnLoadEnabled,
 * or FlightUrls.ENABLE_RN_DEBUG_URL. The load button copies the entry URL field into FlightUrls
 * and then runs business job "10005" with a reload flag. The server field stays in sync with
 * FlightUrls.FlightRNTestUrl and is persisted in shared preferences. Two buttons push further
 * debug fragments into this fragment's container. onCreateView must look up every view before
 * bindListeners runs, because the listeners use those fields.
 */
package ctrip.android.flight.view.debug.fragment;

import ctrip.android.flight.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXLoadUtil;
import ctrip.android.flight.view.common.fragment.FlightABtestFromServerFragment;
import ctrip.android.flight.view.common.fragment.FlightBaseFragment;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.global.config.FlightGlobalConfig;
import ctrip.android.flight.view.h5.FlightH5BusinessJob;

import org.json.JSONObject;

public class FlightXDebugFragment extends FlightBaseFragment {

	public static final String TAG = "tag_flight_inland_x_debug_fragment";

	private CtripFlightSimpleSwitch debugSwitch;
	private CtripFlightSimpleSwitch loadSwitch;
	private Button abTestButton;
	private Button nativeToolButton;
	private CtripFlightSimpleSwitch rnDebugSwitch;
	private EditText serverIpEdit;
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.flight_inland_x_debug_fragment_layout, null);
		debugSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.tag_flight_inland_x_int_debug_switch);
		loadSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.tag_flight_inland_x_int_rn_load_switch);

		EditText url = (EditText) rootView.findViewById(R.id.tag_flight_inland_x_url_edit_text);
		url.setText(FlightUrls.FlightInquireXEntryRNUrl);

		abTestButton = (Button) rootView.findViewById(R.id.tag_flight_inland_x_fragment_abtest_button);
		nativeToolButton = (Button) rootView.findViewById(R.id.tag_flight_inland_x_fragment_native_tool_button);

		rnDebugSwitch = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.tag_flight_inland_x_debug_rn_switch);
		serverIpEdit = (EditText) rootView.findViewById(R.id.tag_flight_inland_x_debug_server_edit);
		// When the stored string is empty, the field falls back to the current
		// FlightUrls.FlightRNTestUrl.
		String server_ip = FlightShareprefUtil.getIns().getString("rn_debug_server_ip");
		serverIpEdit.setText("".equals(server_ip)?FlightUrls.FlightRNTestUrl:server_ip);
		// The field's text is copied back so the static URL and the field agree from the start.
		// The text watcher is added later in bindListeners, so this initial fill is not written to
		// preferences.
		FlightUrls.FlightRNTestUrl = serverIpEdit.getText().toString();

		bindListeners();

		return rootView;
	}

	private void bindListeners() {
		debugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The value is written only to the static field, with no persistence here, so it
				// lasts only as long as that field keeps it.
				FlightInlandXLoadUtil.sIsDebug = isChecked;
			}
		});
		debugSwitch.setChecked(FlightInlandXLoadUtil.sIsDebug);

		loadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				FlightGlobalConfig.getInstance().rnLoadEnabled = isChecked;
			}
		});
		loadSwitch.setChecked(FlightGlobalConfig.getInstance().rnLoadEnabled);

		rootView.findViewById(R.id.tag_flight_inland_x_fragment_load_button).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The URL field is looked up again at click time, and its current text replaces
				// FlightInquireXEntryRNUrl before the job runs, so the job sees the edited URL.
				EditText url = (EditText) rootView.findViewById(R.id.tag_flight_inland_x_url_edit_text);
				FlightUrls.FlightInquireXEntryRNUrl = url.getText().toString();
				try{
					// Business code "10005" receives a JSON argument with ENTERANCE_NEED_RELOAD
					// set to 1. The JSONObject constructor declares JSONException, which is why
					// the call sits inside a try block.
					new FlightH5BusinessJob().doBusinessJob("10005", null
							, new JSONObject("{\"ENTERANCE_NEED_RELOAD\":1}")
							, null);
				}catch (Exception e){
				}
			}
		});

		abTestButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FlightABtestFromServerFragment abTestFragment = new FlightABtestFromServerFragment();
				// The A/B test page is added into this fragment's own container (getId()) under
				// its own tag.
				CtripFragmentExchangeController.addFragment(getFragmentManager(), abTestFragment, getId(), "tag_flight_abtest_from_server_fragment");
			}
		});

		//rn debug开关
		rnDebugSwitch.setChecked(FlightUrls.ENABLE_RN_DEBUG_URL);
		rnDebugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				FlightUrls.ENABLE_RN_DEBUG_URL = isChecked;
				// With RN debug off, the server field cannot take focus and so cannot be edited.
				// Turning it on restores focusability and moves focus into the field.
				if (!isChecked){
					serverIpEdit.setFocusable(false);
					serverIpEdit.setFocusableInTouchMode(false);
				}else {
					serverIpEdit.setFocusable(true);
					serverIpEdit.setFocusableInTouchMode(true);
					serverIpEdit.requestFocus();
				}
			}
		});
		//rn_ip地址的输入
		serverIpEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change copies the whole field text into FlightUrls.FlightRNTestUrl.
				// afterTextChanged then stores that value under "rn_debug_server_ip", so the next
				// onCreateView restores the last value typed.
				FlightUrls.FlightRNTestUrl = serverIpEdit.getText().toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				FlightShareprefUtil.getIns().putString("rn_debug_server_ip",FlightUrls.FlightRNTestUrl);
			}
		});

		//打开RNCallNativeDevToolFloat设置页
		nativeToolButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RNCallNativeDevToolFragment rnCallNativeDevToolFragment = new RNCallNativeDevToolFragment();
				// Added into the same container, under the tool fragment's TAG.
				CtripFragmentExchangeController.addFragment(getFragmentManager(), rnCallNativeDevToolFragment,
					getId(), RNCallNativeDevToolFragment.TAG);
			}
		});
	}
}
