/*
 * Runs a form fragment that adds or edits one delivery address, with fields for recipient, mobile
 * number and area. onCreateView builds the form and fills it from the address model. onResume
 * looks up the province, city and canton IDs by name in the local database and attaches the change
 * watchers. saveAddress copies the form into the model, validates it and dispatches an add or edit
 * request. The province, city and canton name fields are shared state: the area picker dialog, the
 * location callback and matchAndFillArea write them, and the save and enable checks read them.
 * Subclasses supply the scene code through getSceneType; onCreateView reads it, and the save and
 * delete paths depend on that value.
 */
package ctrip.android.flight.view.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.view.common.widget.FlightAddressSelectArea;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.IMMResult;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.ContactsUtil;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressVarify;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityCantonModel;
import ctrip.business.viewmodel.ProvinceCityModel;
import ctrip.business.viewmodel.ProvinceModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;
import ctrip.sender.widget.AddressSender;

import java.util.ArrayList;

/**
 * Abstract fragment that also serves as the callback for the customer, execute and single dialogs
 * it opens; button presses come back keyed by the dialog's tag string.
 */
public abstract class FlightAddressEditBaseView extends CtripServiceFragment implements
		CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack {
	protected View rootView;
	protected Context context;
	protected OnAddressOperateInterface primaryOperateInterface, secondaryOperateInterface;
	/**
	 * Handle returned by startLocating and later passed to cancelLocating; it stays null until a
	 * location request starts.
	 */
	protected Object locationRequest;
	/**
	 * Defaults to eDelivery in the constructor and is read only when sceneType is 153, to choose a
	 * delivery code.
	 */
	protected EFlightDeliveryType deliveryType;
	protected CtripTitleView titleView;
	private Button actionButton;
	public CtripEditableInfoBar recipientInfoBar, mobileInfoBar;
	protected CtripEditableInfoBar extraInfoBar;
	/**
	 * Copied from getSceneType in onCreateView, so it is zero until the view has been created.
	 */
	int sceneType;
	/**
	 * validateAll is false from the constructor; when true, updateSaveState skips its province,
	 * city and canton checks, and the flag is also passed to the address validator.
	 * hasDefaultRecipient being false while adding gives the recipient bar initial focus.
	 */
	protected boolean validateAll, hasDefaultRecipient;
	// 省市县
	public String provinceName, cityName, cantonName;	

	/**
	 * Names start as empty strings, so the concatenations and emptyOrNull checks below never meet
	 * null until a model or lookup assigns one.
	 */
	public FlightAddressEditBaseView() {
		validateAll = false;
		deliveryType = EFlightDeliveryType.eDelivery;
		provinceName = "";
		cityName = "";
		cantonName = "";
		locatingStarted = false;
	}

	/**
	 * Works on the result of model.clone() rather than the passed instance; model must be non-null
	 * because clone is called on it directly.
	 */
	public FlightAddressEditBaseView(CustomerAddressItemModel model,
			boolean isAdding) {
		this();
		addressModel = model.clone();
		this.isAdding = isAdding;
	}

	/**
	 * Scene codes with special handling here: 149 shows the action button, 153 derives the
	 * delivery code from deliveryType, and 121 replaces one validation message.
	 */
	public abstract int getSceneType();

	protected void saveAddress() {
		// Default code "2"; in scene 153, eDelivery gives "2", eExpress gives "4", and any other
		// type keeps "2". Example: scene 153 with eExpress sends "4".
		String deliveryCode = "2";
		switch (sceneType) {
		case 153:
			deliveryCode = (deliveryType == EFlightDeliveryType.eDelivery) ? "2"
					: ((deliveryType == EFlightDeliveryType.eExpress) ? "4" : deliveryCode);
			break;
		default:
			break;
		}

		hideKeyboard();
			// The address and recipient have every space removed, so "Road 1 No 2" is stored as
			// "Road1No2"; the recipient is trimmed first, and the mobile number is stored exactly
			// as typed.
			addressModel.address = areaView.getAddressText().replace(" ", "");
			addressModel.cantonName = cantonName;
			addressModel.cityName = cityName;
			addressModel.provinceName = provinceName;
			addressModel.recipient = recipientInfoBar.getEditorText().trim().replace(" ", "");
			addressModel.mobilephone = mobileInfoBar.getEditorText();

			// A result of -1 means the model passed validation; any other value is a string
			// resource id that is shown in a single-button dialog.
			int errorResId = AddressVarify.isAddressDataValidate(addressModel,
					validateAll, false);
			if (errorResId == -1) {
				SenderResultModel senderResultModel;
				if (isAdding) {
					senderResultModel = AddressSender.getInstance()
							.sendAddAddress(addressModel, deliveryCode);
					hideKeyboard();
				} else {
					senderResultModel = AddressSender.getInstance()
							.sendEditAddress(addressModel, deliveryCode);
					hideKeyboard();
				}
				// The request is built in either case but is dispatched only when the context is
				// the V2 base activity; it then shows the "保存中…" progress text with a cover and
				// displays server errors.
				if ((context instanceof CtripBaseActivityV2)) {
					CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
							senderResultModel).setJumpFirst(false)
							.setProcessText("保存中…").setbIsShowErrorInfo(true)
							.setbShowCover(true).create();
					// serverInterface is attached so the server manager reports this request's
					// outcome through it.
					model.addServerInterface(serverInterface);
					CtripServerManager.getTargetNow(model,
							this, (CtripBaseActivityV2)getActivity());
				}
			} else {

				// In scene 121 one particular validation message is replaced by a different
				// resource before it is shown.
				if ((errorResId == 2131297100)
						&& (sceneType == 121)) {
					errorResId = 2131298987;
				}
				showSingleDialog(errorResId, "alert_other");

			}
	}

	/**
	 * The primary interface receives onBackToLastScene when the title logo is tapped.
	 */
	public void setPrimaryOperateInterface(OnAddressOperateInterface operateInterface) {
		primaryOperateInterface = operateInterface;
	}

	public void setSecondaryOperateInterface(OnAddressOperateInterface operateInterface) {
		secondaryOperateInterface = operateInterface;
	}

	/**
	 * Empty implementation attached to every request this class sends (save, delete, canton load),
	 * so the interface's default callbacks apply to all of them.
	 */
	private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		// Request code 1 is the one openContactPicker uses; a successful result carrying a data
		// URI fills the recipient, phone and address from that contact.
		case 1:
			if ((resultCode == Activity.RESULT_OK) && (intent != null)
					&& (intent.getData() != null)) {
				fillFromContact(intent.getData());
			}
			break;
		default:
			break;
		}

		// super is called after local handling, so the base class still receives every result,
		// including code 1.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// PageCode is set here and then overwritten below according to isAdding.
		this.PageCode = "widget_address_added";
		rootView = inflater.inflate(R.layout.flight_base_address_edit_layout, null);
		titleView = (CtripTitleView) rootView.findViewById(R.id.address_title);
		context = getActivity();
		titleView.setOnTitleClickListener(titleClickListener);
		titleView.setTitleButtonText(getResources().getString(2131297271));

		if (isAdding) {
			this.PageCode = "widget_address_added";
			titleView.setTitleText(getResources().getString(2131299750));
		} else {
			this.PageCode = "widget_address_edit";
			titleView.setTitleText(getResources().getString(2131299753));
		}
		ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.add_content_layout);
		// Any touch on the scroll area hides the keyboard and leaves the area view's select mode;
		// returning false lets the scroll view still handle the touch.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard();
				areaView.isSelectMode(false);
				return false;
			}

		});
		actionButton = (Button) rootView.findViewById(2131624213);
		mobileInfoBar = ((CtripEditableInfoBar) rootView.findViewById(R.id.mobile_infobar));
		mobileInfoBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(
						getResources().getDisplayMetrics(), 100.0f));
		// The IME "next" action on the mobile field saves right away instead of moving focus.
		mobileInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_NEXT) {
							hideKeyboard();
							saveAddress();
							return true;
						}
						return false;
					}

				});

		recipientInfoBar = ((CtripEditableInfoBar) rootView.findViewById(R.id.recipient_infobar));

		recipientInfoBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(
				getResources().getDisplayMetrics(), 100.0f));
		if ((isAdding) && (!hasDefaultRecipient)) {
			recipientInfoBar.requestEditFocus();
		}
		extraInfoBar = ((CtripEditableInfoBar) rootView.findViewById(R.id.extra_infobar));

		extraInfoBar.setVisibility(View.GONE);
		// The auto-locate text is hidden while adding; while editing it uses addressClickListener,
		// which in this mode opens the contact picker.
		TextView tv = (TextView) rootView.findViewById(R.id.auto_locate);
		if (isAdding) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setOnClickListener(addressClickListener);
			tv.setVisibility(View.VISIBLE);
		}
		((Activity) context).getWindow().setSoftInputMode(0);

		// Must be read before any save or delete, because both branch on sceneType.
		sceneType = getSceneType();
		// In scene 149 the action button shows a "not supported" dialog when adding and is hidden
		// when editing.
		if (sceneType == 149) {
			actionButton.setVisibility(View.VISIBLE);
			if (isAdding) {
				actionButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						FlightAddressEditBaseView.this.showSingleDialog(R.string.not_support_weixin_address, "alert_other");
					}

				});
				actionButton.setVisibility(View.VISIBLE);

			} else {
				actionButton.setVisibility(View.GONE);
			}
		}
		// areaView must be assigned before initProvinceSelector, hideKeyboard or updateSaveState
		// run, since all of them dereference it.
		areaView = (FlightAddressEditBaseViewForArea) rootView.findViewById(R.id.address_positon_layout);
		initProvinceSelector();

		// Only the city and canton names are copied here; onResume sets provinceName. The area
		// text joins the three names with no separator, so "A", "B", "C" displays as "ABC".
		if (addressModel != null) {
			cityName = addressModel.cityName;
			cantonName = addressModel.cantonName;

			areaView.setAreaText(addressModel.provinceName + addressModel.cityName + addressModel.cantonName);
			areaView.setAddressText(addressModel.address);

			recipientInfoBar.setEditorText(addressModel.recipient);
			mobileInfoBar.setEditorText(addressModel.mobilephone);
		}

		return rootView;
	}

	/**
	 * Passes an IMMResult to hideSoftInputFromWindow, then checks it 500 ms later; if the recorded
	 * result is 1 or 3, the soft input is toggled once. getView() must be non-null when this is
	 * called.
	 */
	private void hideKeyboard() {
		final InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		final IMMResult immResult = new IMMResult();
		inputMethodManager.hideSoftInputFromWindow(areaView.getAddressEdit().getWindowToken(),
				0, immResult);
		getView().postDelayed(
						new Runnable() {

							@Override
							public void run() {
								switch (immResult.getResult()) {
								case 1:
								case 3:
									inputMethodManager
											.toggleSoftInput(0, 0);
									break;
								default:
									break;
								}

							}

						}, 500L);
	}

	/**
	 * The positive button of this execute dialog reaches onPositiveBtnClick with tag
	 * "dialog_contacts_auth", which opens the contact picker.
	 */
	final void showContactsAuthDialog() {
		Resources resources = getResources();
		CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, "dialog_contacts_auth")
				.setBackable(true).setSpaceable(true)
				.setDialogTitle(getString(2131299687))
				.setDialogContext(
						resources.getString(2131296895))
				.setPostiveText(
						resources.getString(2131296896))
				.setNegativeText(
						resources.getString(2131296897))
				.creat();
		CtripDialogManager.showDialogFragment(
				getActivity().getSupportFragmentManager(),
				dialogModel, this, null);
	}

	/**
	 * The back key cannot dismiss this dialog, and the message is resolved through the application
	 * instance; its button reaches onSingleBtnClick, which does nothing.
	 */
	private void showSingleDialog(int messageResId, String tag) {
		showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, tag)
				.setBackable(false)
				.setSpaceable(true)
				.setDialogContext(
						CtripBaseApplication.getInstance().getString(messageResId))
				.creat());
	}

	protected void showSingleDialogWithText(String message, String tag) {
		showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, tag).setBackable(false)
				.setSpaceable(true).setDialogContext(message).creat());
	}

	/**
	 * Returns content only for the tags "addition_info_layout" and "selecte_province" and null for
	 * any other tag. The area
	 * picker is full width, wraps its height and is centred (-1, -2, 17). Choosing a canton
	 * closes the "selecte_province" dialog.
	 */
	public View getCustomerView(String tag) {
		// Stays null for any other tag, so no custom view is supplied.
		FlightAddressSelectArea flightAddressSelectArea = null;
		if ("addition_info_layout".equals(tag) || "selecte_province".equals(tag)) {
			flightAddressSelectArea = new FlightAddressSelectArea(getActivity(), provinceName, cityName, cantonName);
			flightAddressSelectArea.setSelectedArea(provinceName, cityName, cantonName);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = 17;
			flightAddressSelectArea.setLayoutParams(layoutParams);
			flightAddressSelectArea
					.setClickInterface(new FlightAddressSelectArea.OnClickInterface() {

						@Override
						public void onCantonNameClick(
								int position,
								String selectedProvince,
								String selectedCity,
								String selectedCanton) {
							// All three names are replaced together, the area text and save state
							// are refreshed, and then the picker dialog is removed by its tag.
							provinceName = selectedProvince;
							cityName = selectedCity;
							cantonName = selectedCanton;
							areaView.setAreaText(provinceName + cityName + cantonName);
							updateSaveState();
							FlightAddressEditBaseView.this
									.dismissFragment("selecte_province");
						}
					});
		}

		return flightAddressSelectArea;
	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden while the view still exists, and any pending location request is
		// cancelled before super tears the view down.
		hideKeyboard();
		stopLocating();
		super.onDestroyView();
	}

	/**
	 * Removes the fragment registered under this tag; the area picker uses it to close
	 * "selecte_province".
	 */
	public void dismissFragment(String fragmentTagName) {
		CtripFragmentExchangeController.removeFragment(getFragmentManager(),
				fragmentTagName);
	}

	protected View.OnClickListener addressClickListener = new View.OnClickListener() {

		// The same listener acts differently by mode: when adding it starts locating, and when
		// editing it opens the contact picker.
		public void onClick(View v) {
			if (isAdding) {
				startLocating2();
			} else {
				openContactPicker();
			}
		}
	};

	public void onPositiveBtnClick(String tag) {
		// "NETFAIL_CALL" dials the service number when the host is the V2 activity; "DELETE_FAIL"
		// and "ADD_FAIL" take no action.
		if (tag.equals("NETFAIL_CALL")) {
			if ((getActivity() != null) && ((getActivity() instanceof CtripBaseActivityV2))) {
				CallUtil.makeCall((CtripBaseActivityV2) getActivity(),
						ChannelManageUtil.getTelNumberStr(), null, PageCode);
			}
		} else if ((tag.equals("DELETE_FAIL"))
				|| (tag.equals("ADD_FAIL"))) {

		} else if (tag.equals("EXCUTE")) {
			// Sends a delete for addressModel.inforID, but dispatches it only when the context is
			// the server activity type.
			SenderResultModel senderResultModel = AddressSender
					.getInstance().sendDeleteAddress(addressModel.inforID);
			if ((this.context instanceof CtripServerActivity)) {
				CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
						senderResultModel).setJumpFirst(false)
						.setProcessText("删除中…").setbIsShowErrorInfo(true)
						.setbShowCover(true).create();
				model
						.addServerInterface(this.serverInterface);
				CtripServerManager.getTargetNow(model,
						this, (CtripBaseActivityV2)getActivity());
			}
		} else if (tag.equals("delete_address")) {
			// The delivery code here defaults to "1"; in scene 153, eExpress gives "4" and
			// eDelivery gives "2".
			String deliveryTypeCode = "1";
			switch (this.sceneType) {
			case 153:
				deliveryTypeCode = this.deliveryType == EFlightDeliveryType.eExpress ? "4"
						: this.deliveryType == EFlightDeliveryType.eDelivery ? "2"
								: deliveryTypeCode;

				break;
			default:
				break;
			}
			// Same delete request as the "EXCUTE" branch, but dispatched only when the context is
			// the V2 base activity.
			SenderResultModel senderResultModel = AddressSender
					.getInstance().sendDeleteAddress(addressModel.inforID);
			if ((this.context instanceof CtripBaseActivityV2)) {
				CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
						senderResultModel).setJumpFirst(false)
						.setProcessText("删除中…").setbIsShowErrorInfo(true)
						.setbShowCover(true).create();
				model
						.addServerInterface(this.serverInterface);
				CtripServerManager.getTargetNow(model,
						this, (CtripBaseActivityV2)getActivity());
			}
		} else if (tag.equals("dialog_contacts_auth")) {
			openContactPicker();
		}
	}

	public void onNegtiveBtnClick(String tag) {
		// For "delete_address" this derives the delivery code the same way as the positive path,
		// defaulting to "1".
		String deliveryTypeCode = "1";
		if (tag.equals("delete_address")) {
			switch (this.sceneType) {
			case 153:
				deliveryTypeCode = this.deliveryType == EFlightDeliveryType.eExpress ? "4"
						: this.deliveryType == EFlightDeliveryType.eDelivery ? "2"
								: deliveryTypeCode;
				break;
			default:
				break;
			}
		}
	}

	public void onSingleBtnClick(String tag) {
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// isHidden() is checked after super updates the state, so the keyboard is hidden only when
		// the fragment becomes hidden.
		if (isHidden()) {
			hideKeyboard();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are forwarded to the dispatcher with a null listener; request code 0 then calls
		// startLocating2 whatever grantResults holds, and the locatingStarted guard still applies.
		PermissionsDispatcher.onRequestPermissionsResult(requestCode,
				permissions, grantResults, null);
		if (requestCode == 0)
			startLocating2();
	}

	/**
	 * All three watchers behave the same way: after any edit they re-run updateSaveState.
	 */
	protected TextWatcher recipientWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateSaveState();
		}
	};

	protected TextWatcher mobileWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateSaveState();
		}
	};

	protected TextWatcher addressWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateSaveState();
		}
	};

	@Override
	public void onResume() {
		if (addressModel != null) {
			provinceName = addressModel.provinceName;
			// An empty province name, or a name with no exact database match, gives the id "0".
			String provinceId = "0";

			if (StringUtil.emptyOrNull(provinceName)) {
				provinceId = "0";
			} else {
				ProvinceModel provinceModel = OtherDBUtil
						.getProvinceByName(provinceName);
				if (provinceModel != null) {
					provinceId = provinceModel.getId();
				} else {
					provinceId = "0";
				}
			}

			// A fuzzy name lookup is tried when the id is still "0" or empty, or when the model's
			// provinceID is -1; in the last case it can replace an id that was found exactly.
			if ((StringUtil.emptyOrNull(provinceId))
					|| ("0".equalsIgnoreCase(provinceId))
					|| (-1 == addressModel.provinceID)) {
				ProvinceModel likeProvinceModel = OtherDBUtil
						.getProvinceModelLikeProName(provinceName);
				if (likeProvinceModel != null) {
					provinceId = likeProvinceModel.getId();
				}
			}
			// The city id is looked up by city name within this province, then the canton id by a
			// fuzzy canton name within that province and city; each id is kept unchanged when its
			// lookup returns null.
			addressModel.provinceID = StringUtil.toInt(provinceId);
			OtherCantonDataSynchronizeModel cantonDataSynchronizeModel = OtherDBUtil
					.getAddressCityIDByNameAndProvinceID(
							addressModel.cityName, addressModel.provinceID);
			if (cantonDataSynchronizeModel != null) {
				addressModel.cityID = cantonDataSynchronizeModel.cityId;
			}
			OtherCantonDataSynchronizeModel cantonModel = OtherDBUtil
					.getCantonDataSyncModelLikeName(addressModel.cantonName,
							addressModel.provinceID, addressModel.cityID);
			if (cantonModel != null) {
				addressModel.cantonID = cantonModel.cantonId;
			}
			// Watchers are attached only when a model exists, and then updateSaveState runs once
			// to set the initial button state.
			recipientInfoBar.setEditorWatchListener(recipientWatcher);
			areaView.getAddressEdit().addTextChangedListener(addressWatcher);
			updateSaveState();
		}
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts a canton data reload only when the host is the V2 activity, no reload is already
		// running according to the app-wide flag, and the database reports that the address
		// version needs an update.
		if ((this.context instanceof CtripBaseActivityV2)
				&& (!CtripAppController.isUpdatingCanton())
				&& (1 == OtherDBUtil
						.getIsNeedUpdateByVersionKey(DBToolsUtil.KEY_ADDRESS_VERSION_NAME))) {
			// The flag is set before sending, so another screen checking it will not start a
			// second load.
			CtripAppController.setUpdatingCanton(true);
			SenderResultModel senderResultModel = LoadSender
					.getInstance().sendGetCantonData(3);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					senderResultModel);
			builder.setbIsCancleable(true)
					.addServerInterface(this.serverInterface);
			CtripServerManager.getTargetNow(builder.create(),
					this, (CtripBaseActivityV2)getActivity());
		}
	}

	/**
	 * The recipient needs non-blank text, then the string form of the address edit must be
	 * non-blank, and then, unless validateAll is set, the province, canton and city names must all
	 * be non-empty.
	 */
	protected void updateSaveState() {
		String text = recipientInfoBar.getEditorText().toString();
		if (text.trim().length() < 1) {
			setSaveEnabled(false);
		} else {
			text = areaView.getAddressEdit().toString();
			if (text.trim().length() < 1) {
				setSaveEnabled(false);
			} else {
				if (!validateAll) {
					if (StringUtil.emptyOrNull(provinceName)) {
						setSaveEnabled(false);
						return;
					}
					if (StringUtil.emptyOrNull(cantonName)) {
						setSaveEnabled(false);
						return;
					}

					if (StringUtil.emptyOrNull(cityName)) {
						setSaveEnabled(false);
						return;
					}

				}

				setSaveEnabled(true);

			}
		}
	}

	protected void setSaveEnabled(boolean enabled) {
		// Each call makes the title button clickable and enabled and registers titleClickListener
		// again.
		titleView.setClickable(true);
		titleView.setTitleButtonEnable(true);
		titleView.setOnTitleClickListener(titleClickListener);
	}

	protected CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
		// The title button saves; the logo hides the keyboard and then goes back through the
		// primary interface if one is set.
		public void onButtonClick(View v) {
			saveAddress();
		}

		public void onLogoClick(View v) {
			hideKeyboard();
			if (primaryOperateInterface != null) {
				primaryOperateInterface.onBackToLastScene();
			}
		}

		public void onTitleClick(View v) {
		}
	};
	/**
	 * Chooses between the add and edit request, the title text and PageCode, whether auto-locate
	 * is shown, and what addressClickListener does.
	 */
	protected boolean isAdding;

	PermissionListener permissionListener = new PermissionListener() {

		// On failure this shows the contacts authorization dialog; on success it opens the contact
		// picker.
		@Override
		public void onFail() {
			FlightAddressEditBaseView.this.showContactsAuthDialog();
		}

		@Override
		public void onSuccess() {
			FlightAddressEditBaseView.this.openContactPicker();
		}

	};

	/**
	 * Null when the no-argument constructor is used; onCreateView and onResume skip filling in
	 * that case, but saveAddress writes to it directly, so it must be set before saving.
	 */
	public CustomerAddressItemModel addressModel;

	private void fillFromContact(Uri contactUri) {
		// The contact id resolved from the URI drives the name and primary phone lookups; an empty
		// result is written as "".
		long cid = ContactsUtil.getCurrentContacterId(this.context, contactUri);
		String contacterName = ContactsUtil
				.getContacterName(this.context, cid);
		this.recipientInfoBar
				.setEditorText(TextUtils.isEmpty(contacterName) ? ""
						: contacterName);
		final String contacterPrimaryPhoneNumber = ContactsUtil
				.getContacterPrimaryPhoneNumber(this.context, cid);
		this.mobileInfoBar
				.setEditorText(TextUtils.isEmpty(contacterPrimaryPhoneNumber) ? ""
						: contacterPrimaryPhoneNumber);
		final String[] contacterPrimaryAddressAndPostCode = ContactsUtil
				.getContacterPrimaryAddressAndPostCode(this.context, cid);
		String contacterAddress = "";
		// Only the first element of the address and postcode pair is used; a null pair leaves the
		// address as "", which clears the address field.
		if (contacterPrimaryAddressAndPostCode != null) {
			contacterAddress = contacterPrimaryAddressAndPostCode[0];
			String postCode = contacterPrimaryAddressAndPostCode[1];
		}
		
		areaView.setAddressText(TextUtils.isEmpty(contacterAddress) ? "" : contacterAddress);
	}

	private void openContactPicker() {
		if (getActivity() != null && (getActivity() instanceof CtripBaseActivityV2)) {
			// Asks for a single contact item with request code 1, which onActivityResult matches;
			// nothing happens unless the host is the V2 activity.
			final Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setType("vnd.android.cursor.item/contact");
			this.startActivityForResult(intent, 1);
		}
	}

	/**
	 * Assigned in onCreateView; every method that touches it requires the view to exist.
	 */
	public FlightAddressEditBaseViewForArea areaView;

	/**
	 * A null info bar is ignored; otherwise it applies the title and value text styles.
	 */
	protected void setInfoBarStyle(CtripEditableInfoBar infoBar) {
		if (infoBar != null) {
			infoBar.setTitleAndValueStyle(
					R.style.flight_order_text_14_333333,
					R.style.flight_order_text_16_333333);
		}

	}

	final void startLocating2() {
		// locatingStarted is never reset, so at most one location request is made for the
		// fragment's lifetime.
		if (!locatingStarted) {
			locatingStarted = true;
			locationRequest = CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(
					new CTLocationListener() {

						@Override
						public void onLocatingComplete(CTLocation location) {
							String tempName = "";

							// Province and city are replaced only when non-empty, and the area
							// text shows the last non-empty one. Example: province "P" with city
							// "C" shows "C"; province "P" with an empty city shows "P"; a null
							// province changes nothing.
							if (location != null && location.getProvinceName() != null) {

								if (!location.getProvinceName().equals("")) {
									tempName = location.getProvinceName();
									provinceName = tempName;
								}
								if (location.getCityName() != null
										&& !location.getCityName().equals("")) {

									tempName = location.getCityName();
									cityName = tempName;
								}

								areaView.setAreaText(tempName);
							}

							// The request is cancelled once a result arrives, even a null one.
							stopLocating();

						}
					});
		}
	}

	final void stopLocating() {
		// locationRequest is not cleared, so later calls pass the same handle to cancelLocating
		// again.
		if (locationRequest != null)
			CTLocationManager.getInstance(context).cancelLocating(
					locationRequest);
	}

	protected boolean locatingStarted = false;

	/**
	 * 能够成功匹配到省、城市、区，返回true
	 */
	final boolean matchAndFillArea(String provinceName, String cityName,
			String districtName) {
		// The codes are list indices, not database ids, and stay 0 when nothing matches, so the
		// search then falls back to the first province's cities and the first city's cantons. This
		// means the province list and the matched city list must each be non-empty for the get
		// calls to succeed.
		int provinceCode = 0;
		int cityCode = 0;

		boolean isProvinceMatch = false;
		ArrayList<ProvinceModel> provinceModels = OtherDBUtil
				.getProvinceList();
		for (ProvinceModel provinceModel : provinceModels) {
			// Containment match: the first entry whose name contains the given text wins, so "Zhe"
			// matches "Zhejiang". The fields are replaced only on a match, and the parameters
			// shadow the fields, hence the use of this.
			if (!StringUtil.emptyOrNull(provinceModel.getName())
					&& provinceModel.getName().contains(provinceName)) {
				provinceCode = provinceModels.indexOf(provinceModel);
				this.provinceName = provinceModel.getName();
				isProvinceMatch = true;
				break;
			}
		}

		ProvinceModel sa = provinceModels.get(provinceCode);
		ArrayList<ProvinceCityModel> provinceCityModels = OtherDBUtil
				.getCitiesByProvinceId(sa.getId());
		boolean isCityMatch = false;
		for (ProvinceCityModel cityModel : provinceCityModels) {
			if (!StringUtil.emptyOrNull(cityModel.getCityName())
					&& cityModel.getCityName().contains(cityName)) {
				cityCode = provinceCityModels.indexOf(cityModel);
				this.cityName = cityModel.getCityName();
				isCityMatch = true;
				break;
			}
		}

		ProvinceCityModel cityModel = provinceCityModels.get(cityCode);
		ArrayList<CityCantonModel> cityCantonModels = OtherDBUtil
				.getDistrictsByCityId(cityModel.getCityId());
		boolean isCantonMatch = false;
		for (CityCantonModel s : cityCantonModels) {
			if (!StringUtil.emptyOrNull(s.getCantonName())
					&& s.getCantonName().contains(districtName)) {
				isCantonMatch = true;
				this.cantonName = s.getCantonName();
				break;
			}
		}

		return isProvinceMatch && isCityMatch && isCantonMatch;
	}

	protected void initProvinceSelector() {
		// Tapping the area view opens the "selecte_province" customer dialog, whose content
		// getCustomerView builds.
		areaView.setSelectProvinceClickInterface(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showCustomerDialog("selecte_province");
			}
		});
	}

	

    protected void showCustomerDialog(String dialogTag) {

	// The tag is set both in the builder's constructor and through setTag, and this fragment is
	// passed as the callback, so its getCustomerView supplies the view for that tag.
	CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
		CtripDialogType.CUSTOMER, dialogTag);
	builder.setTag(dialogTag);
	CtripDialogExchangeModel dialogModel = builder
		.creat();
	CtripDialogManager.showDialogFragment(getFragmentManager(),
		dialogModel, this,
		(CtripBaseActivityV2)getActivity());
    }
}
