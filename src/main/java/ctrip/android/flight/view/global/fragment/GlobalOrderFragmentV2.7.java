package ctrip.android.flight.view.global.fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.session.FlightSessionManager;
import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.business.global.model.FlightIntlContactInformationModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.order.FlightOrderDataAdapter;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.view.common.passenger.PersonEditViewForGlobalV2;
import ctrip.android.flight.view.common.passenger.PersonListForGlobal;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.util.FlightPreferenceStore;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.widget.FlightPassengerItemView;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener,
		FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback,
		CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	CtripEditableInfoBar phoneInfoBar;
	CtripEditableInfoBar emailInfoBar;
	View contactView2;
	CtripEditableInfoBar contactPhoneBar;
	CtripEditableInfoBar contactEmailBar;

	LinearLayout contactContainer2;
	FrameLayout containerLayout2;
	View contentView2;
	TextView noticeTextView2;
	private View bottomBarView;
	private CtripPassengerModel currentPassenger;
	private DataVeryResult dataVeryResult;
	private HashMap<String, Object> extraDataMap;
	FlightOrderHelper orderHelper;
	String extraInfo;
	boolean isPageReady;
	private HashMap<String, String> dialogShownMap;
	private boolean isPackageReady;
	private int payAttemptCount;
	private int payFailedCount;
	String callPhoneNumber;
	/**
	 * 1 means a single mobile number; 2 means the split phone, district and email form.
	 */
	int contactMobileType;

	private void fillContactInfo(FlightIntlContactInformationModel model) {
		if (model != null) {
			String[] telnumberTypeDisplay = getResources().getStringArray(
					R.array.global_telnumber_type_display);
			// A non-null model must carry a non-null contactPhone; an empty value takes this
			// single-number branch.
			if (!model.contactPhone.contains("|")) {
				contactView2.findViewById(R.id.flight_order_phone_icon_plus)
						.setVisibility(View.GONE);
				contactContainer2.setVisibility(View.GONE);
				contentView2.setVisibility(View.GONE);
				phoneInfoBar.setVisibility(View.VISIBLE);
				noticeTextView2.setText(telnumberTypeDisplay[0]);
				FlightOrderDataAdapter.contactMobileType = 1;
				contactMobileType = 1;
				FlightOrderDataAdapter.isOversea = false;
				// Numbers longer than 20 characters are dropped rather than shown.
				if (model.contactPhone.length() > 20) {
					model.contactPhone = "";
				}
				orderCache.contactMobile = model.contactPhone;
				phoneInfoBar.setEditorText(model.contactPhone);
			} else {
				contactView2.findViewById(R.id.flight_order_phone_icon_plus)
						.setVisibility(View.VISIBLE);
				contactContainer2.setVisibility(View.VISIBLE);
				contentView2.setVisibility(View.VISIBLE);
				phoneInfoBar.setVisibility(View.GONE);
				noticeTextView2.setText(telnumberTypeDisplay[1]);
				orderCache.contactMobileType = 2;
				contactMobileType = 2;
				orderCache.isOversea = true;
				String[] phoneSplits = model.contactPhone.split("\\|");
				if (phoneSplits.length > 0) {
					if (phoneSplits[0].length() > 20) {
						phoneSplits[0] = "";
					}
					orderCache.contactMobile = phoneSplits[0];
					contactPhoneBar.setEditorText(phoneSplits[0]);

				}
				if (phoneSplits.length > 1) {
					// District codes longer than 6 characters are dropped.
					if (phoneSplits[1].length() > 6) {
						phoneSplits[1] = "";
					}
					orderCache.contactDistrict = phoneSplits[1];
					// contactEmailBar holds the district code, and saveContactInfo reads it back
					// the same way.
					contactEmailBar.setEditorText(phoneSplits[1]);
				}
				if (phoneSplits.length > 2) {
					orderCache.contactEmail = phoneSplits[2];
					emailInfoBar.setEditorText(phoneSplits[2]);
				}
			}
		}
	}

	private FlightIntlContactInformationModel getContactInfo() {
		FlightIntlContactInformationModel contactInfo = new FlightIntlContactInformationModel();
		if (this.extraDataMap != null) {
			Object obj = this.extraDataMap.get("KEY_COMMON_CONTACT");
			if ((obj instanceof String)) {
				String contactPhone = (String) obj;
				if (!StringUtil.emptyOrNull(contactPhone)) {
					// This marker becomes an empty string, which is still treated as empty below,
					// so members then get their profile mobile.
					if ("empty_contactmobile".equals(contactPhone)) {
						contactPhone = "";
					}
					contactInfo.contactPhone = contactPhone;
				}
			}
		}
		// Profile mobile is used only for logged-in members and only when the extra data gave no
		// number.
		if ((ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin)
				&& (StringUtil.emptyOrNull(contactInfo
						.contactPhone))) {
			UserInfoViewModel userModel = SessionCache.getInstance()
					.getUserInfoViewModel();
			String mobile = userModel.mobilephone;
			if (!StringUtil.emptyOrNull(mobile)) {
				contactInfo.contactPhone = mobile;

			}
		}
		return contactInfo;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FlightSessionManager.getInstance().release();
	}

	@Override
	public void onDestroyView() {
		if (phoneInfoBar != null) {
			CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
		}
		// Saved here while the views still exist, before super.onDestroyView.
		saveDispatchState();

        FlightLogTraceManager.getInstance().removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY);
        FlightLogTraceManager.getInstance().removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY);

		// Pay counts are logged only if at least one pay attempt was made.
		if (payAttemptCount > 0) {
			HashMap<String, Object> ubtData = new HashMap<>();
			ubtData.put("payTotalCount", payAttemptCount);
			ubtData.put("payFailedCount", payFailedCount);
			CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_PAY_COUNT_KEY.getKey(), ubtData);
		}

		super.onDestroyView();
	}

	/**
	 * 重新加载乘机人列表
	 */
	private void loadPassengerList() {
		// Never null: both sources return a new list.
		ArrayList<CtripPassengerModel> loadPsg = getAvailablePassengers();

		// The cached list is rebuilt from scratch. Only passengers with a non-zero inforID are
		// kept, after cards were applied to every loaded passenger.
		orderCache.passengerList.clear();
		if (loadPsg != null && loadPsg.size() > 0) {
			DispatchEditDialogButtons.applyCardsToPassengers(loadPsg,
					orderCache.airlinePassengerCardList,
					null, false);
			for (CtripPassengerModel psg : loadPsg) {
				if (psg != null && psg.inforID != 0) {
					orderCache.passengerList.add(psg);
				}
			}
		}
		updatePassengerData(orderCache.passengerList, true);

		int maxPsgCount = getMaxPassengerCount();
		// Compares the count before entries with inforID 0 were dropped, and the list itself is
		// not trimmed here.
		if (loadPsg.size() > maxPsgCount) {
			if (getActivity() != null) {
				String msg = "对不起，因票量有限，最多只能添加" + maxPsgCount + "名登机人";
				showSingleDialog(getString(2131299687), msg,
						"", true, true, "");
			}
		}
	}

    private ArrayList<CtripPassengerModel> getAvailablePassengers() {
        return ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin
				? getLoggedInPassengers()
				: getRecordedPassengers();
    }

	private void requestPassengerCardList(ArrayList<CtripPassengerModel> psgList) {
		// Cards are fetched only when exactly one passenger is given, and the result is applied to
		// that passenger alone.
		if (psgList != null && psgList.size() == 1) {
			final CtripPassengerModel passenger = psgList.get(0);
			SenderResultModel sendModel = FlightDetailBaseSender.getInstance().sendPersonAirlinePassengerCardList(passenger.inforID);
			CtripBussinessExchangeModel.BussinessSendModelBuilder sendBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					sendModel);
			sendBuilder.setbShowCover(false).addServerInterface(new HandleMessageInterface() {
				@Override
				@SuppressWarnings("unchecked")
				public void onSuccess(SenderResultModel resultModel) {
					if (resultModel != null) {
						ArrayList<?> results = resultModel.getResultList();
						if (results != null && results.get(0) != null && resultModel.isSuccess) {
							// Replaces the cached card list wholesale, rather than merging it, on
							// a successful response.
							orderCache.airlinePassengerCardList.clear();
							orderCache.airlinePassengerCardList.addAll((ArrayList) results.get(0));
							updatePassengerCard(passenger);
						}
					}
				}
			});
			if (getActivity() != null) {
				CtripServerManager.getTargetNow(sendBuilder.create(), this,
						(CtripBaseActivityV2) getActivity());
			}
		}
	}

	private void updatePassengerCard(CtripPassengerModel passenger) {
		DispatchEditDialogButtons.applyCardsToPassenger(passenger,
				DispatchEditDialogButtons.filterCardModels(orderCache.airlinePassengerCardList), null);
		updatePassengerData(orderCache.passengerList, true);
	}

	/**
	 * Picks passengers in order: the only cached passenger if valid; otherwise the first valid
	 * passenger whose Chinese or English name matches the user name, ignoring case; otherwise all
	 * valid passengers from the last recorded list. The first two paths return one passenger. A
	 * null cache list yields an empty result even if a recorded list exists.
	 */
	private ArrayList<CtripPassengerModel> getLoggedInPassengers() {
		ArrayList<CtripPassengerModel> memList = new ArrayList<>();
		ArrayList<CtripPassengerModel> cachePsgList = PassengerCacheManager.getInstance().getPassengerList();
		if (cachePsgList != null) {
			// 只有一个乘机人时，校验通过即采用
			if (cachePsgList != null && cachePsgList.size() == 1) {
				CtripPassengerModel passenger = cachePsgList.get(0);
				if (isPassengerValid(passenger)) {
					memList.add(passenger);
					return memList;
				}
			}
			UserInfoViewModel userInfoModel = SessionCache.getInstance().getUserInfoViewModel();
			String userName = userInfoModel == null ? null : userInfoModel.userName;
			if (!StringUtil.emptyOrNull(userName)) {
				for (CtripPassengerModel passenger : cachePsgList) {
					if (passenger != null && (userName.equalsIgnoreCase(passenger.nameCN) || userName.equalsIgnoreCase(passenger.nameEN))
							&& isPassengerValid(passenger)) {
						memList.add(passenger);
						return memList;
					}
				}
			}
			orderCache.getAllRecordData();
			if (this.extraDataMap != null) {
				Object lastPD = this.extraDataMap.get("lastPassengerList");
				if ((lastPD instanceof ArrayList<?>)) {
					@SuppressWarnings("unchecked")
					ArrayList<CtripPassengerModel> lastPassengers = (ArrayList<CtripPassengerModel>) lastPD;
					if (lastPassengers != null && lastPassengers.size() > 0) {
						for (CtripPassengerModel p : lastPassengers) {
							if (isPassengerValid(p)) {
								memList.add(p);
							}
						}
					}
				}
			}
		}
		return memList;
	}

	private ArrayList<CtripPassengerModel> getRecordedPassengers() {
		ArrayList<CtripPassengerModel> memList = new ArrayList<>();
		// extraDataMap must be set before this runs; it is dereferenced without a check.
		Object lastPD = this.extraDataMap.get("lastPassengerList");
		if ((lastPD instanceof ArrayList)) {
			@SuppressWarnings("unchecked")
			ArrayList<CtripPassengerModel> lastPassengers = (ArrayList<CtripPassengerModel>) lastPD;
			if (lastPassengers != null && lastPassengers.size() > 0) {
				for (CtripPassengerModel p : lastPassengers) {
					if (isPassengerValid(p)) {
						memList.add(p);
					}
				}
			}
		}
		return memList;
	}

	/**
	 * Side effect: if the passenger's first certificate is missing or not accepted for global
	 * flights, it is replaced by the first filtered certificate or by a blank one. This change
	 * stays even when the method returns false.
	 */
	private boolean isPassengerValid(CtripPassengerModel passenger) {
		if (passenger != null && passenger.inforID != 0) {
			ArrayList<IDCardChildModel> allCertList = PersonUtil.getInstance()
					.idCardFilter(
							passenger.iDCardOperateItemList,
							152);

			boolean firstCertValid = false;
			IDCardChildModel firstCertModel = passenger.idCardChildModel;
			firstCertValid = firstCertModel == null ? false : PersonUtil.getInstance()
					.idValidGlobalCert(firstCertModel.iDCardType) == 1;
			if (!firstCertValid) {
				if (allCertList.size() > 0) {
					passenger.idCardChildModel = allCertList.get(0);
				} else {
					passenger.idCardChildModel = new IDCardChildModel();
				}
			}
			DataVeryResult veryResult = GlobalPassengerVerifier.verify(passenger, "checkDefault",
					FlightOrderDataAdapter.intlPassengerType, getCardLimit());

			return veryResult.isVarifyPass();
		}
		return false;
	}

	/**
	 * True only when the adult ticket, fuel and tax prices all exist and are not negative; a price
	 * of 0 counts as present. A null policyInfo gives false.
	 */
	public boolean hasCompletePrices() {
		boolean isFlightPriceReady = true;
		boolean adultTicketPriceExist = false;
		boolean adultFuelChargePriceExist = false;
		boolean adultTaxPriceExist = false;

		if (policyInfo != null) {
			adultTicketPriceExist = policyInfo.adultPriceModel.ticketPrice != null
					&& policyInfo.adultPriceModel.ticketPrice.priceValue >= 0;
			adultFuelChargePriceExist = policyInfo.adultPriceModel.fuelChargePrice != null
					&& policyInfo.adultPriceModel.fuelChargePrice.priceValue >= 0;
			adultTaxPriceExist = policyInfo.adultPriceModel.taxPrice != null
					&& policyInfo.adultPriceModel.taxPrice.priceValue >= 0;
		}

		isFlightPriceReady = adultTicketPriceExist && adultFuelChargePriceExist
				&& adultTaxPriceExist;

		return isFlightPriceReady;
	}

	/**
	 * True only for one-way trips whose arrival country is known and is not SpecialRegion; an
	 * unknown country gives false.
	 */
	private boolean isOneWayToNonSpecialRegion() {
		if (TripTypeEnum.OW == FlightOrderDataAdapter.tripType
				&& FlightOrderDataAdapter.arriveCity != null
				&& FlightOrderDataAdapter.arriveCity.countryEnum != null
				&& CityModel.CountryEnum.SpecialRegion != FlightOrderDataAdapter.arriveCity.countryEnum) {
			return true;
		}

		return false;
	}

	private void openPersonList(boolean safeUse) {
		final PersonListForGlobal personList = new PersonListForGlobal();
		Bundle dataBundle = new Bundle();
		dataBundle.putString("depart_date", departDate);
		// Card data is passed only when safeUse is set.
		if (safeUse) {
			dataBundle.putSerializable("passengerCardList",
					orderCache.airlinePassengerCardList);
			FlightCommUtil.getPersonWidgetShowList(orderCache.airlinePassengerCardList, null, false);
		}
		dataBundle.putSerializable("PersonList", orderCache.passengerList);
		int limitNum = getMaxPassengerCount();
		dataBundle.putInt("limitNum", limitNum);
		dataBundle.putInt("CARDLIMIT", getCardLimit());
		dataBundle.putBoolean("isSingleAndNotHKMOTW", isOneWayToNonSpecialRegion());
		// Relies on at least three entries: nationalities allowed, nationalities disallowed, ages
		// allowed.
		String str[] = getPassengerRestrictions();
		dataBundle.putString("nationlityAllowed", str[0]);
		dataBundle.putString("nationlityDisallowed", str[1]);
		dataBundle.putString("ageAllowed", str[2]);
		dataBundle.putString("phoneNum", callPhoneNumber);
		dataBundle.putInt("MIN_TICKET_COUNT", orderCache.policyInfoViewModel.minTicketCount);
		dataBundle.putInt("MAX_TICKET_COUNT", orderCache.policyInfoViewModel.maxTicketCount);
		dataBundle.putInt("ADULT_TICKET_COUNT", orderCache.policyInfoViewModel.adultTicketsCount);
		dataBundle.putInt("CHILD_TICKET_COUNT", orderCache.policyInfoViewModel.childTicketsCount);
		dataBundle.putString("TAG_ALREADY_CONFIRM_NAME_PASSENGERS", orderCache.getAlreadyConfirmNamePassengers());

		personList.setArguments(dataBundle);
		personList.setTargetFragment(this, 0);
		CtripFragmentExchangeController.addFragment(getFragmentManager(), personList, personList.getTagName());
	}

	/**
	 * Rebuilds every row from scratch, so index tags stay in step with the list after each add or
	 * removal.
	 */
	private void showPassengerViews(List<CtripPassengerModel> loadPsg) {
		// Price detail is disabled only when there are no child tickets and no passengers.
		if(orderCache.policyInfoViewModel.childTicketsCount == 0 && orderCache.passengerList.size() == 0)
			priceSubmitView.setPriceDetailClickable(false);
		else
			priceSubmitView.setPriceDetailClickable(true);

		if (loadPsg != null) {
			if(orderCache.policyInfoViewModel.childTicketsCount <= 0 && !areAllAdults(loadPsg)) {
				bottomBarView.setVisibility(View.GONE);
			} else {
				bottomBarView.setVisibility(View.VISIBLE);
			}

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final int psgCount = loadPsg.size();
			if (psgCount == 0) {
				passengerLayout.removeAllViews();
				passengerLayout.setVisibility(View.GONE);
			} else {
				passengerLayout.removeAllViews();
				passengerLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < psgCount; i++) {
					FlightPassengerItemView passengerItem = new FlightPassengerItemView(getActivity());
					passengerItem.setTag(i);

					bindPassengerItem(passengerItem, loadPsg.get(i));

					View delBtn = passengerItem.getDelBtnView();
					delBtn.setTag(i);
					delBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Each tag is the item's index in loadPsg, but the handlers apply it
							// to orderCache.passengerList, so loadPsg must list the same
							// passengers in the same order.
							int position = (Integer) v.getTag();
							removePassenger(position);
						}
					});
					// Tapping the row opens the editor for that passenger, while the delete button
					// removes it.
					passengerItem.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							int position = (Integer) v.getTag();
							deletePassenger(position);
						}
					});

					// With the tips bar shown, the first row gets 17, 9, 17 and 17 dp padding.
					if(bottomBarView.getVisibility() == View.VISIBLE && i ==0){
						View passengerlayout = passengerItem.getPassengerLayout();
						passengerlayout.setPadding(DeviceInfoUtil.getPixelFromDip(17.0F),DeviceInfoUtil.getPixelFromDip(9.0F),
								DeviceInfoUtil.getPixelFromDip(17.0F),DeviceInfoUtil.getPixelFromDip(17.0F));
					}
					passengerLayout.addView(passengerItem);
					View split = new View(getActivity());
					// Full-width divider 1 px high, inset 53 dp between rows and 17 dp after the
					// last row.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
					if (i < psgCount - 1) {
						params.setMargins(DeviceInfoUtil.getPixelFromDip(53.0f), 0, 0, 0);
					} else {
						params.setMargins(DeviceInfoUtil.getPixelFromDip(17.0f), 0, 0, 0);
					}
					split.setBackgroundColor(getResources().getColor(R.color.flight_color_order_divider));
					split.setLayoutParams(params);
					passengerLayout.addView(split);
				}
			}
		}
	}

	/**
	 * An out-of-range position, for example a tag left from an older layout, removes nothing and
	 * only redraws from the current list.
	 */
	private void removePassenger(int position) {
		ArrayList<CtripPassengerModel> passengerList = orderCache.passengerList;
		int lastRemoveIndex;
		if (position >= 0 && position <= (lastRemoveIndex = passengerList.size() - 1)) {
			passengerList.remove(position);
			updatePassengerData(passengerList, false);
		} else {
			showPassengerViews(passengerList);
		}
	}

	@Override
	public boolean onSaveUserRecord() {
		boolean result = super.onSaveUserRecord();
		// Own records are saved only when super declined and the package data is ready; the return
		// value mirrors super.
		if (!result) {
			if (this.isPackageReady)saveUserRecords();
			return false;
		} else
			return true;
	}

	public String getPackageSwitch(int switchIndex) {
		// Empty string when there is no order cache.
		return orderCache != null ? orderCache.getLastPackageSwitch(switchIndex) : "";
	}

	public void setPackageSwitch(int switchIndex, boolean status) {
		if (orderCache != null)
			orderCache.saveLastPackageSwitchToRecord(switchIndex, status);
	}

	private void saveUserRecords() {
		if (orderCache != null) {
			orderCache.savePassengerToRecord();
			saveContactInfo();
			saveDispatchState();
			saveBaggageSwitch();
		}
	}

	private void saveContactInfo() {
		// Type 1 clears district and email so a stale overseas record is not kept.
		if (contactMobileType == 1) {
			orderCache.contactMobile = phoneInfoBar.getEditorText().trim();
			orderCache.contactDistrict = "";
			orderCache.contactEmail = "";
			orderCache.isOversea = false;
		} else {
			orderCache.contactMobile = contactPhoneBar.getEditorText().trim();
			orderCache.contactDistrict = contactEmailBar.getEditorText().trim();
			orderCache.contactEmail = emailInfoBar.getEditorText().trim();
			orderCache.isOversea = true;
		}
		orderCache.saveContactPhoneToRecord();
	}

	final void saveDispatchState() {
		// Runs only when isDeliveryFeeWaived. An unchecked switch resets the dispatch model and
		// drops its child fragment before saving, so the record holds the empty model.
		if (orderCache != null && isDeliveryFeeWaived) {
			if (!baggageSwitch.isChecked()) {
				orderCache.dispatchModel = new DispatchModel();
				CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
			}
			orderCache.saveInternationalLastDispatchModelToRecord();
			orderCache.saveInternationalLastInvoiceTitleToRecord();
		}
	}

	private void saveBaggageSwitch() {
		// Only saved while the footer is shown. A missing switch view counts as unchecked, and
		// every passenger's baggage list is cleared afterwards.
		if (this.footerView != null
				&& this.footerView.getVisibility() == View.VISIBLE) {
			boolean isChecked = this.baggageSwitchView != null ? this.baggageSwitchView.getSwitcherChecked() : false;
			FlightPreferenceStore.getInstance().saveValue("key_flight_intl_order_baggage",
					Boolean.valueOf(isChecked),
					Boolean.class);
			for (CtripPassengerModel ctripPassengerModel : orderCache.passengerList) {
				ctripPassengerModel.passengerExtendModel.flightIntlBaggageList.clear();
			}
		}
	}

	private void deletePassenger(final int pos) {
		final ArrayList<CtripPassengerModel> psgList = orderCache.passengerList;
		if (psgList != null) {
			int lastRemoveIndex = psgList.size() - 1;
			if (pos >= 0 && pos <= lastRemoveIndex) {
				// With no cached cards the editor opens at once; otherwise the card list is
				// refetched behind a cover and the editor opens on success.
				if (orderCache.airlinePassengerCardList == null || orderCache.airlinePassengerCardList.isEmpty()) {
					openPassengerEditor(false, false, psgList.get(pos));
				} else {
					SenderResultModel sendModel = IntFlightOrderSender.getInstance().sendPersonAirlinePassengerCardList(0);
					CtripBussinessExchangeModel.BussinessSendModelBuilder sendBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
							sendModel);
					sendBuilder.setbShowCover(true).addServerInterface(new HandleMessageInterface() {
						@Override
						@SuppressWarnings("unchecked")
						public void onSuccess(SenderResultModel resultModel) {
							if (resultModel == null)
								return;
							ArrayList<?> results = resultModel.getResultList();
							if (results != null && results.get(0) != null) {
								if (resultModel.isSuccess) {
									orderCache.airlinePassengerCardList.clear();
									orderCache.airlinePassengerCardList.addAll((ArrayList) results.get(0));
									openPassengerEditor(false, false, (CtripPassengerModel) psgList.get(pos));
								}
							}
						}
					});
					if (getActivity() != null) {
						CtripServerManager.getTargetNow(sendBuilder.create(),
								GlobalOrderFragmentV2.this,
								(CtripBaseActivityV2) getActivity());
					}
				}
			} else {
				showPassengerViews(psgList);
			}
		}
	}

	public void openPassengerEditor(boolean safeUse, boolean isAdd,
			CtripPassengerModel model) {
		Bundle dataBundle = new Bundle();
		// isAdd false opens the given passenger for editing; the target fragment receives the
		// result.
		dataBundle.putBoolean("isAdd", isAdd);
		if (model != null) {
			dataBundle.putSerializable("PersonModel", model);
		}

		dataBundle.putInt("CARDLIMIT", getCardLimit());
		if (safeUse) {
			dataBundle.putSerializable("passengerCardList",
					orderCache.airlinePassengerCardList);
			FlightCommUtil.getPersonWidgetShowList(orderCache.airlinePassengerCardList, null, false);
		}

		PersonEditViewForGlobalV2 personFragment = PersonEditViewForGlobalV2.newInstance((dataBundle));
		personFragment.setTargetFragment(this, 0);
		CtripFragmentExchangeController.addFragment(getFragmentManager(), personFragment,
				"TAG_FROM_GLOBAL_ORDER");
	}

	private void initTipsView() {
		bottomBarView = contactView2.findViewById(R.id.layout_passenger_tips);
		// Stays hidden until showPassengerViews decides from ticket types; the close button goes
		// to this fragment's onClick.
		bottomBarView.setVisibility(View.GONE);
		contactView2.findViewById(R.id.flight_order_tips_close).setOnClickListener(this);
	}

}
