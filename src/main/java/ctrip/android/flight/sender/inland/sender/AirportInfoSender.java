/*
 * Fetches airport details for an airport code and reshapes the response into the per-terminal bus,
 * subway and airline view models, plus the taxi and service-phone lists, that AirportInfoCacheBean
 * holds. The caller's bean is passed into each send method, and the success callback fills it in
 * place. Each transport section is copied only when its bit is set in the response's
 * displayBitMap. It also looks up a stored airport location by code from the local database.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.flight.business.airportInfo.FlightAirportDetailSearchRequest;
import ctrip.android.flight.business.airportInfo.FlightAirportDetailSearchResponse;
import ctrip.android.flight.business.airportInfo.model.FlightAirlineInformationModel;
import ctrip.android.flight.business.airportInfo.model.FlightAirportTerminalModel;
import ctrip.android.flight.business.airportInfo.model.FlightBusInformationModel;
import ctrip.android.flight.business.airportInfo.model.FlightSubwayInformationModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.inland.bean.AirportInfoCacheBean;
import ctrip.android.flight.sender.inland.model.AirlineViewModel;
import ctrip.android.flight.sender.inland.model.BusViewModel;
import ctrip.android.flight.sender.inland.model.SubwayViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AirportInfoSender extends Sender {
	private static AirportInfoSender instance;
	public static final int TO_Terminal = 0;
	public static final int TO_CITY = 0;

	private AirportInfoSender() {
	}

	/**
	 * Lazily creates one shared instance on first call with a plain null check, so every caller
	 * gets the same sender.
	 */
	public static AirportInfoSender getInstance() {
		if (instance == null) {
			instance = new AirportInfoSender();
		}
		return instance;
	}

	/**
	 * Stores the code on the bean before searching, so the bean keeps the code that was queried.
	 */
	public SenderResultModel sendAirportInfoSearchFromOther(
			final AirportInfoCacheBean bean, String airportCode) {
		bean.airportCode = airportCode;
		return sendAirportInfoSearch(bean, bean.airportCode);
	}

	/**
	 * Only copies a non-empty "airportCode" from the map into the bean and returns the check
	 * result; no request is sent here, and an absent or empty key leaves the bean's old code in
	 * place.
	 */
	public SenderResultModel sendAirportInfoSearchFromURL(
			final AirportInfoCacheBean bean, HashMap<String, String> mapValue) {
		SenderResultModel result = checkValueAndGetSenderResul(null,
				"sendAirportInfoSearchFromURL");
		String airportCode = FlightCommUtil.getObjectForKeyFromMap(mapValue,
				"airportCode");
		if (!StringUtil.emptyOrNull(airportCode)) {
			bean.airportCode = airportCode;
		}
		return result;
	}

	/**
	 * Validates the code, sends one airport-detail request and, on success, overwrites the bean's
	 * lists; when the check fails, no request is built and the failed result is returned.
	 */
	public SenderResultModel sendAirportInfoSearch(final AirportInfoCacheBean bean,
			final String airportCode) {
		SenderResultModel result = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					@Override
					public boolean checkValue(String affectSign,
							StringBuilder message) {
						boolean result = true;
						// A null or empty code makes the check fail and adds the reason to the
						// message.
						if (StringUtil.emptyOrNull(airportCode)) {
							result = false;
							message.append(" airportCode can't be emptyOrNull !");
						}
						return result;
					}
				}, "sendAirportInfoSearch");
		if (result.isCanSender()) {
			BusinessRequestEntity request = BusinessRequestEntity.getInstance();
			FlightAirportDetailSearchRequest requestBean = new FlightAirportDetailSearchRequest();
			requestBean.airportCode = airportCode;
			request.setRequestBean(requestBean);
			this.senderService(result, new SenderCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task,
						int taskRequestIndex) {
					FlightAirportDetailSearchResponse responseBean = (FlightAirportDetailSearchResponse) task
							.getResponseEntityArr()[taskRequestIndex]
							.getResponseBean();
					// A null response still counts as success but resets every list to empty,
					// leaving isOpen and the emergency, flow and weather fields as they were.
					if (responseBean != null) {
						bean.isOpen = responseBean.isOpen;
						List<BusViewModel> tempBusViewModel = new ArrayList<BusViewModel>();
						List<SubwayViewModel> tempSubwayViewModel = new ArrayList<SubwayViewModel>();
						List<AirlineViewModel> tempAirlineViewModel = new ArrayList<AirlineViewModel>();
						ArrayList tempTaxiViewModel = new ArrayList<>();
						ArrayList tempServicePhoneViewModel = new ArrayList<>();
						// Each non-null terminal yields at most one bus, subway and airline model,
						// and null terminals are skipped.
						for (FlightAirportTerminalModel airport : responseBean.terminalList) {
							BusViewModel busItem = new BusViewModel();
							SubwayViewModel subwayItem = new SubwayViewModel();
							AirlineViewModel airlineItem = new AirlineViewModel();
							if (airport != null) {
								busItem.isDefault = airport.isDefault;
								busItem.terminalName = airport.terminalName;
								// displayBitMap gates each section by bit: 1 bus, 2 subway, 4
								// airline, 8 taxi, 16 service phone. For 5 (binary 101), the bus
								// and airline lists get one model per terminal, while the subway,
								// taxi and phone lists stay empty.
								if ((responseBean.displayBitMap & 1) == 1) {
									for (FlightBusInformationModel item : airport.busInfoList) {
										if (item != null) {
											// A direction equal to TO_CITY (0) goes to the to-city
											// list; any other value goes to the to-terminal list.
											if (item.direction == TO_CITY) {
												busItem.toCityBusInfoList
														.add(item);
											} else {
												busItem.toTerminalBusInfoList
														.add(item);
											}
											// Comma-separated phones become separate entries, so
											// "a,b" adds "a" and "b". A value without a comma,
											// including null, is added whole as one entry.
											String phones = item.phones;
											if (phones != null
													&& phones.contains(",")) {
												String[] tempStr = phones
														.split(",");
												for (String temp : tempStr) {
													busItem.phoneList
															.add(temp);
												}
											} else {
												busItem.phoneList.add(phones);
											}
										}
									}
									tempBusViewModel.add(busItem);
								}
								subwayItem.isDefault = airport.isDefault;
								subwayItem.terminalName = airport.terminalName;
								// Name and default flag are always copied, but the model is only
								// added to the list when bit 2 is set.
								if ((responseBean.displayBitMap & 2) == 2) {
									for (FlightSubwayInformationModel item : airport.subwayInfoList) {
										if (item != null) {
											if (item.direction == TO_CITY) {
												subwayItem.toCitySubwayInfoList
														.add(item);
											} else {
												subwayItem.toTerminalSubwayInfoList
														.add(item);
											}
											String phones = item.phones;
											if (phones != null
													&& phones.contains(",")) {
												String[] tempStr = phones
														.split(",");
												for (String temp : tempStr) {
													subwayItem.phoneList
															.add(temp);
												}
											} else {
												subwayItem.phoneList
														.add(phones);
											}
										}
									}
									tempSubwayViewModel.add(subwayItem);
								}
								airlineItem.isDefault = airport.isDefault;
								airlineItem.terminalName = airport.terminalName;
								if ((responseBean.displayBitMap & 4) == 4) {
									for (FlightAirlineInformationModel item : airport.airlineInfoList) {
										if (item != null) {
											// Airlines are split by their isDomestic flag into the
											// inland and international lists.
											if (item.isDomestic) {
												airlineItem.inlandAirlineInfoList
														.add(item);
											} else {
												airlineItem.interAirlineInfoList
														.add(item);
											}
										}
									}
									tempAirlineViewModel.add(airlineItem);
								}
							}
						}
						// The finished temporary lists replace the bean's lists only after every
						// terminal is processed.
						bean.busViewModelList = tempBusViewModel;
						bean.subwayViewModelList = tempSubwayViewModel;
						bean.airlineViewModelList = tempAirlineViewModel;
						
						if ((responseBean.displayBitMap & 8) == 8) {
							// With bit 8 set, the bean takes the response's own list; otherwise it
							// gets a new empty list.
							tempTaxiViewModel = responseBean.taxiInfoList;
						}
						bean.taxiViewModelList = tempTaxiViewModel;
						if ((responseBean.displayBitMap & 16) == 16) {
							tempServicePhoneViewModel = responseBean.servicePhoneList;
						}
						bean.servicePhoneViewModelList = tempServicePhoneViewModel;
						//应急航班服务
						bean.airportEmergencyList = responseBean.airportEmergencyList;

						bean.airportFlowInforModel = responseBean.airportFlowInforModel;
						bean.airportWeatherInforModel = responseBean.airportWeatherInforModel;
					} else {
						bean.busViewModelList = new ArrayList<BusViewModel>();
						bean.subwayViewModelList = new ArrayList<SubwayViewModel>();
						bean.airlineViewModelList = new ArrayList<AirlineViewModel>();
						bean.taxiViewModelList = new ArrayList<>();
						bean.servicePhoneViewModelList = new ArrayList<>();
					}
					return true;
				}

				@Override
				public boolean senderFail(SenderTask task, int taskRequestIndex) {
					// On failure the bean is left untouched and false is returned to the sender
					// framework.
					return false;
				}

			}, new BusinessRequestEntity[] { request });
		}
		return result;
	}
	
	/**
	 * Returns null for a null or empty code without touching the database; otherwise returns the
	 * database lookup result.
	 */
	public BasicLocationDataModel getAirportInfoByCode(String code) {
		BasicLocationDataModel airportInstance = null;
		if (!StringUtil.emptyOrNull(code)) {
			airportInstance = FlightDBUtils.getAirportStrategyByCode(code);
		}
		return airportInstance;
	}
}
