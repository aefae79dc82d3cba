/*
 * Keeps the device's list of followed flights in step with flight-status data: entries are read
 * from and written to the database through FlightDBUtils, and each is judged against a day cutoff
 * that stays on yesterday until 04:00. The purge methods delete expired entries, and entries whose
 * status is arrived, cancelled or diverted once 30 minutes have passed since their last update.
 * The selection methods pick which entries are due for a refresh from the status, the minutes
 * since the last update and the minutes to planned departure or arrival. Fetched detail records
 * are merged into the list and saved, and showboard message strings are built from an entry's
 * status, times, airports and boarding-gate state. getAllFouceFlights purges before it returns a
 * fresh read, and addFocusModel relies on that to apply its limit of five.
 */
package ctrip.android.flight.business.util;

import android.os.Build;
import android.widget.Toast;

import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.AirPortInfoUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CtripConfig;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CtripFlightFocusUtil {

	/**
	 * The lazily created shared instance and the only field of the class, so all flight data lives
	 * in the database or in the lists that callers pass in.
	 */
	private static CtripFlightFocusUtil CtripFlightFocusUtil;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static CtripFlightFocusUtil getInstance() {
		if (CtripFlightFocusUtil == null)
			CtripFlightFocusUtil = new CtripFlightFocusUtil();

		return CtripFlightFocusUtil;
	}

	/**
	 * Counts entries that fall between the day cutoff and tomorrow's midnight and are not yet
	 * arrived, cancelled or diverted. Unlike the purge methods, it deletes nothing.
	 */
	public int getTodayFocusFlights() {
		ArrayList<FocusFlightModel> allFocusFlights = FlightDBUtils.getAllFocusFlights();
		Calendar now = DateUtil.getCurrentCalendar();

		int count = 0;// 今天未结束的关注航班数

		for (FocusFlightModel item : allFocusFlights) {
			Calendar oldFocusDate = item.getFouceDate();

			// A missing focus date is replaced with the result of DateUtil.resetCalendarTo19700101
			// before the cutoff comparisons.
			if (oldFocusDate == null)
				oldFocusDate = DateUtil.resetCalendarTo19700101(oldFocusDate);

			// Before 04:00 the cutoff is the start of yesterday, otherwise the start of today. At
			// 02:30 a flight followed for yesterday still counts; from 04:00 on it is skipped.
			if (now.get(Calendar.HOUR_OF_DAY) < 4) {
				Calendar yesterday = DateUtil.getCurrentCalendar();
				yesterday.add(Calendar.DAY_OF_MONTH, -1);
				yesterday.set(Calendar.HOUR_OF_DAY, 0);
				yesterday.set(Calendar.MINUTE, 0);
				yesterday.set(Calendar.SECOND, 0);
				yesterday.set(Calendar.MILLISECOND, 0);

				if (oldFocusDate.before(yesterday))
					continue;
			} else {
				Calendar today = DateUtil.getCurrentCalendar();
				today.set(Calendar.HOUR_OF_DAY, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);

				if (oldFocusDate.before(today))
					continue;
			}

			// 判断是否是关注明天+状态先的航班，如果是，略过该航班
			Calendar tomorrow = DateUtil.getCurrentCalendar();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.set(Calendar.MILLISECOND, 0);

			// Only entries dated before tomorrow's midnight count, so a flight followed for
			// tomorrow is never included whatever its status.
			if (oldFocusDate.before(tomorrow)) {
				if (!"到达".equals(item.flightVarModel.statusRemark)
						&& !"取消".equals(item.flightVarModel.statusRemark)
						&& !"备降".equals(item.flightVarModel.statusRemark)) {
					count = count + 1;
				}
			}

		}

		// The list came from the database just for this count, so clearing it affects no caller.
		allFocusFlights.clear();

		return count;
	}

	/**
	 * 
	 * 清理掉当前时间之前的关注
	 */
	public void cleanFocusFlights(ArrayList<FocusFlightModel> allFocusFlights) {
		// Matches are collected and removed after the loop, because removing from allFocusFlights
		// while iterating it with for-each would throw ConcurrentModificationException.
		ArrayList<FocusFlightModel> flightsForRemove = new ArrayList<FocusFlightModel>();

		Calendar now = DateUtil.getCurrentCalendar();
		for (FocusFlightModel item : allFocusFlights) {
			Calendar focusDate = item.getFouceDate();

			if (focusDate == null) {
				focusDate = DateUtil
						.resetCalendarTo19700101(focusDate);
			}

			// Same 04:00 cutoff as getTodayFocusFlights. An entry dated before it is deleted from
			// the database and also queued for removal from the caller's list.
			if (now.get(Calendar.HOUR_OF_DAY) < 4) {
				Calendar yesterday = DateUtil.getCurrentCalendar();
				yesterday.add(Calendar.DAY_OF_MONTH, -1);
				yesterday.set(Calendar.HOUR_OF_DAY, 0);
				yesterday.set(Calendar.MINUTE, 0);
				yesterday.set(Calendar.SECOND, 0);
				yesterday.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(yesterday)) {
					flightsForRemove.add(item);
					removeFromLocation(item);
					continue;
				}
			} else {
				Calendar today = DateUtil.getCurrentCalendar();
				today.set(Calendar.HOUR_OF_DAY, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(today)) {
					flightsForRemove.add(item);
					removeFromLocation(item);
					continue;
				}
			}
			// 判断是否是到达+状态，如果是，30分钟后删除，否则不删除
			Calendar planArriveDate = item.getLastUpdateDate();

			// Minutes since the last update. If there is no update time the result is 1440, so a
			// terminal-status entry that was never updated meets the 30-minute test at once.
			long min = getDifferenceMinBetweenCals(planArriveDate, now);
			if ("到达".equals(item.flightVarModel.statusRemark)
					|| "取消".equals(item.flightVarModel.statusRemark)
					|| "备降".equals(item.flightVarModel.statusRemark)) {// 关注状态为到达,30分钟后删除
				// Arrived, cancelled and diverted entries stay for 30 minutes after their last
				// update. An update at 10:00 is kept at 10:29 and removed from 10:30.
				if (min >= 30) {
					flightsForRemove.add(item);
					removeFromLocation(item);
				}
			}
		}

		// Only at this point is the caller's list changed, so it ends up matching what was deleted
		// from the database.
		allFocusFlights.removeAll(flightsForRemove);
	}

	/**
	 * 同步关注的航班信息，如果属性有变化，记录
	 *
	 * @param oldFlight
	 * @param newArray
	 */
	public void mergerDetailListToFocusList(FlightVarDetailItemModel oldFlight, ArrayList<FocusFlightModel> newArray) {
		// Wraps the single record in a one-element list so that both overloads share one merge
		// path.
		ArrayList<FlightVarDetailItemModel> old = new ArrayList<FlightVarDetailItemModel>();
		old.add(oldFlight);
		mergerDetailListToFocusList(old, newArray);
	}

	/**
	 * 同步关注的航班信息，如果属性有变化，记录
	 *
	 * @param old
	 * @param newArray
	 */
	public void mergerDetailListToFocusList(ArrayList<FlightVarDetailItemModel> old, ArrayList<FocusFlightModel> newArray) {
		// For each fetched record, finds the list entry that matches it by focus date, attendDate
		// and flight data, and marks status and gate changes on that entry. It then copies the
		// fetched models into it and saves a clone to the database. Records with no matching entry
		// are ignored, and newArray is neither grown nor shrunk.
		for (FlightVarDetailItemModel oldFlight : old) {
			FocusFlightModel newFlight = new FocusFlightModel();

			Calendar focusDate = DateUtil.getCalendarByDateStr(oldFlight.attendDate);

			// 关注日期不合法时记录日志并跳过
			if (focusDate == null) {
				// An attendDate that does not parse produces an error log and one line appended to
				// the CtripUserOperation file, and that record is skipped. The line holds a
				// timestamp formatted as yyyyMMddHHmmss.
				LogUtil.e("showboard_mergerDetailListToFocusList_attendDate不合法");

				Date time = new Date(DateUtil.getCurrentCalendar().getTimeInMillis());
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
				StringBuilder stringBuilder = new StringBuilder();

				stringBuilder.append("5|").append(formatter.format(time));
				stringBuilder.append("| wifi ").append("|").append("P9999 |");
				stringBuilder.append(" showboard_attendDate不合法");

				// From API level 16 the file goes in the parent of the app's files directory,
				// found through the Application context; older releases use a fixed path.
				if (Build.VERSION.SDK_INT >= 16) {
					FileUtil.writeToFile(stringBuilder.toString(), BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath() + File.separator + "CtripUserOperation");
				} else {
					FileUtil.writeToFile(stringBuilder.toString(), "/data/data/ctrip.android.watch/CtripUserOperation");
				}

				continue;
			}

			newFlight.setFouceDate(focusDate);
			newFlight.attendDate = oldFlight.attendDate;
			newFlight.flightVarModel = oldFlight.flightVarModel;

			// indexOf depends on FocusFlightModel.equals. The temporary model carries only the
			// focus date, attendDate and flight model, so it must match a list entry on those
			// fields.
			int index = newArray.indexOf(newFlight);

			if (index >= 0) {
				FocusFlightModel neWfocusFlight = newArray.get(index);

				// 如果日期跟登机口没任何变化则为正常，不需设置状态，因为第一次获取，需要为正常
				neWfocusFlight.gateStateEnum = FocusFlightModel.GateStateEnum.normal;

				// 如果是有变化，则在原有的状态上更改状态
				if (oldFlight.flightVarModel != null && neWfocusFlight.flightVarModel != null) {
					// An entry is flagged as new only when the fetched status is something other
					// than the normal one, the entry's current status is not empty, and the two
					// differ. Each such change is also logged to the operation file.
					if (!oldFlight.flightVarModel.statusRemark.equals("正常") && !StringUtil.emptyOrNull(neWfocusFlight.flightVarModel.statusRemark)) {
						if (!oldFlight.flightVarModel.statusRemark.equals(neWfocusFlight.flightVarModel.statusRemark)) {
							neWfocusFlight.setNew(true);

							Date time = new Date(DateUtil.getCurrentCalendar().getTimeInMillis());
							SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
							StringBuilder stringBuilder = new StringBuilder();

							stringBuilder.append("5|").append(formatter.format(time));
							stringBuilder.append("| wifi ").append("|").append("P9899 |");
							stringBuilder.append(" flightNo=").append(neWfocusFlight.flightVarModel.flightNo);
							stringBuilder.append(" | attendDate=").append(neWfocusFlight.attendDate);
							stringBuilder.append(" | oldState=").append(neWfocusFlight.flightVarModel.statusRemark);
							stringBuilder.append(" | newState=").append(oldFlight.flightVarModel.statusRemark);

							// The toast appears only when CtripConfig.IS_ACTIONLOG_SHOW is set.
							// The file write below happens either way.
							if (CtripConfig.IS_ACTIONLOG_SHOW) {
								Toast toast = Toast.makeText(BusinessController.getApplication(), stringBuilder.toString(), Toast.LENGTH_SHORT);
								toast.show();
							}

							if (Build.VERSION.SDK_INT >= 16) {
								FileUtil.writeToFile(stringBuilder.toString(), BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath() + File.separator + "CtripUserOperation");
							} else {
								FileUtil.writeToFile(stringBuilder.toString(), "/data/data/ctrip.android.watch/CtripUserOperation");
							}
						}
					}
				}

				// 登机口：原来没有则为新建，原来有但不同则为变更
				if (oldFlight.flightVarExModel != null && !StringUtil.emptyOrNull(oldFlight.flightVarExModel.boardingGate)) {
					// The gate state stays normal unless the fetched record has a gate. If the
					// entry also has one and it differs, the state becomes change; if the entry
					// has none, it becomes creat. getShowboardGateChangeMessageInfo reads this
					// state later.
					if (neWfocusFlight.flightVarExModel != null && !StringUtil.emptyOrNull(neWfocusFlight.flightVarExModel.boardingGate)) {
						if (!oldFlight.flightVarExModel.boardingGate.equals(neWfocusFlight.flightVarExModel.boardingGate)) {
							neWfocusFlight.gateStateEnum = FocusFlightModel.GateStateEnum.change;
						}
					} else {
						// 原来没有登机口，则为新建
						neWfocusFlight.gateStateEnum = FocusFlightModel.GateStateEnum.creat;
					}
				}

				// This checks the entry's status before the fetched models are copied in. A
				// non-terminal entry gets the current minute as its update time.
				if (!neWfocusFlight.flightVarModel.statusRemark.equals("到达")
						&& !neWfocusFlight.flightVarModel.statusRemark.equals("取消")
						&& !neWfocusFlight.flightVarModel.statusRemark.equals("备降")) {
					Calendar updateDate = DateUtil.getCurrentCalendar();
					updateDate.set(Calendar.SECOND, 0);
					updateDate.set(Calendar.MILLISECOND, 0);

					neWfocusFlight.setLastUpdateDate(updateDate);
				} else {
					// A terminal entry keeps the update time stored in the database, so the
					// 30-minute removal window is not restarted. This calls getAllFouceFlights,
					// which first purges expired rows.
					ArrayList<FocusFlightModel> localFlights = getAllFouceFlights();

					for (FocusFlightModel local : localFlights) {
						if (local.equals(neWfocusFlight)) {
							neWfocusFlight.setLastUpdateDate(local.getLastUpdateDate());
						}
					}
				}

				// The entry's models are replaced with the fetched ones before the save, so the
				// database receives the new data.
				neWfocusFlight.preFlightModel = oldFlight.preFlightModel;
				neWfocusFlight.airportWeatherList = oldFlight.airportWeatherList;
				neWfocusFlight.flightVarModel = oldFlight.flightVarModel;
				neWfocusFlight.flightVarExModel = oldFlight.flightVarExModel;
				neWfocusFlight.flightDetailPromptModel = oldFlight.flightDetailPromptModel;

				// A clone is saved while the entry is still holding the update time chosen above.
				// The entry in memory then gets the current minute, which the saved copy does not.
				FlightDBUtils.updateFlights((FocusFlightModel) neWfocusFlight.clone());

				Calendar updateDate = DateUtil.getCurrentCalendar();
				updateDate.set(Calendar.SECOND, 0);
				updateDate.set(Calendar.MILLISECOND, 0);
				neWfocusFlight.setLastUpdateDate(updateDate);
			}
		}
	}

	/**
	 * 如果始发和到达城市有国际或者港澳台城市，就不需要发显示板报
	 *
	 * @param departAirport
	 * @param arriveAirport
	 */
	public boolean isGloble(String departAirport, String arriveAirport) {
		// Returns true when either airport code resolves to a city in the SpecialRegion or Global
		// category. A code that finds no city counts as not matching. The arrival lookup runs only
		// when the departure does not match.
		FlightCityModel departCity = FlightDBUtils.getIntlFlightCityModelByStr(4, departAirport);

		if (departCity != null) {
			if (departCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion || departCity.countryEnum == FlightCityModel.CountryEnum.Global) {
				return true;
			}
		}

		FlightCityModel arriveCity = FlightDBUtils.getIntlFlightCityModelByStr(4, arriveAirport);

		if (arriveCity != null) {
			if (arriveCity.countryEnum == FlightCityModel.CountryEnum.SpecialRegion || arriveCity.countryEnum == FlightCityModel.CountryEnum.Global) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 获取需要更新的关注航班
	 */
	public ArrayList<FocusFlightModel> getUpdateFoucsFlightList(ArrayList<FocusFlightModel> allFocusFlights) {
		// Selects the entries due for a refresh, and deletes expired ones from the database along
		// the way. The caller's list itself is not modified.
		ArrayList<FocusFlightModel> updateFoucs = new ArrayList<FocusFlightModel>();

		Calendar now = DateUtil.getCurrentCalendar();

		for (FocusFlightModel item : allFocusFlights) {
			Calendar focusDate = item.getFouceDate();

			if (focusDate == null) {
				focusDate = DateUtil
						.resetCalendarTo19700101(focusDate);
			}

			// 若当前时间为半夜4点后，则为今天，否则为昨天
			if (now.get(Calendar.HOUR_OF_DAY) < 4) {
				Calendar yesterday = DateUtil.getCurrentCalendar();
				yesterday.add(Calendar.DAY_OF_MONTH, -1);
				yesterday.set(Calendar.HOUR_OF_DAY, 0);
				yesterday.set(Calendar.MINUTE, 0);
				yesterday.set(Calendar.SECOND, 0);
				yesterday.set(Calendar.MILLISECOND, 0);

				// The entry is deleted from the database only. It is not added to the result and
				// stays in allFocusFlights.
				if (focusDate.before(yesterday)) {
					removeFromLocation(item);
					continue;
				}
			} else {
				Calendar today = DateUtil.getCurrentCalendar();
				today.set(Calendar.HOUR_OF_DAY, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(today)) {
					removeFromLocation(item);
					continue;
				}
			}

			// 判断是否是关注明天+状态先的航班，如果是，略过该航班
			Calendar tomorrow = DateUtil.getCurrentCalendar();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.set(Calendar.MILLISECOND, 0);

			// Entries dated before tomorrow use the status and time rules below. Later-dated
			// entries are refreshed only while they have no update time at all.
			if (focusDate.before(tomorrow)) {
				Calendar lastUpdateDate = item.getLastUpdateDate();
				long min = getDifferenceMinBetweenCals(lastUpdateDate, now);
				// 刷新时间间隔处理
				if (item.flightVarModel != null) {
					// Terminal statuses are always selected, so the refresh can keep their data
					// current until a purge deletes them.
					if (item.flightVarModel.statusRemark.equals("到达") || item.flightVarModel.statusRemark.equals("取消")
							|| item.flightVarModel.statusRemark.equals("备降")) {
						updateFoucs.add(item);
					} else {
						// 计划起飞或到达时间为空则不刷新
						if (StringUtil.isDateTimeEmpty(item.flightVarModel.planDepartDate) 
								|| StringUtil.isDateTimeEmpty(item.flightVarModel.planArriveDate)){
							continue;
						}
						
						Calendar planDepartCalendar = DateUtil.getCalendarByDateTimeStr(item.flightVarModel.planDepartDate);
						Calendar planArriveCalendar = DateUtil.getCalendarByDateTimeStr(item.flightVarModel.planArriveDate);

						// The arguments are reversed compared with the min calculation, so this
						// gives the minutes until planned departure, which is negative once that
						// time has passed. A planned departure of 14:00 at 13:50 gives 10.
						long nowDepart = getDifferenceMinBetweenCals(now, planDepartCalendar);
						long nowArrive = getDifferenceMinBetweenCals(now, planArriveCalendar);

						// Flights more than 720 minutes (12 hours) before planned departure are
						// not refreshed yet.
						if (nowDepart > 720) {
							continue;
						} else {
							LogUtil.e("时间在计划起飞前12小时");
							if (item.getLastUpdateDate() != null) {
								if (item.flightVarModel.statusRemark.equals("延误")) {
									LogUtil.e("若为延误状态5分钟刷新");
									if (min >= 5) {// 如果延误状态则5分钟刷新一次
										updateFoucs.add(item);
									}
								} else {
									// Refresh intervals: a delayed status every 5 minutes; more
									// than 20 minutes before departure every 15; 0 to 20 minutes
									// before, every 5. With departure at 14:00 and the last update
									// at 13:30, at 13:45 min is 15 and the entry is selected.
									if (nowDepart > 20) {
										LogUtil.e("计划起飞前超过20分钟");
										if (min >= 15) {// 计划起飞前超过20分钟间隔为15分钟
											updateFoucs.add(item);
										}
									} else if (nowDepart >= 0 && nowDepart <= 20) {
										LogUtil.e("计划起飞前20分钟内");
										long minCompteToLastUpdate = getDifferenceMinBetweenCals(lastUpdateDate, now);
										if (minCompteToLastUpdate >= 5) {
											updateFoucs.add(item);
										}
									} else {
										// After planned departure nowDepart is negative. At 15:00,
										// a planned arrival at 16:00 gives 60, so the interval is
										// 15 minutes. A value of 20 or less, including a negative
										// one past arrival, gives 5.
										if (nowArrive <= 20) {
											LogUtil.e("计划到达前20分钟内");
											if (min >= 5) {
												updateFoucs.add(item);
											}
										} else {
											LogUtil.e("计划到达前超过20分钟");
											if (min >= 15) {
												updateFoucs.add(item);
											}
										}
									}
								}
							} else {
								updateFoucs.add(item);
							}
						}
					}
				} else {
					// An entry with no flight data is never selected. It is deleted once 30
					// minutes have passed since its last update; with no update time, min is 1440
					// and it is deleted now.
					if (min >= 30) {
						removeFromLocation(item);
					}
				}
			} else {
				// Later-dated entries with an update time are skipped, so each one is fetched at
				// most once until its day arrives.
				if (item.getLastUpdateDate() == null) {
					updateFoucs.add(item);
				}
			}
		}
		
		return updateFoucs;
	}

	/***
	 *
	 * @return ArrayList<FocusFlightModel> 返回强制更新的关注项集合
	 */
	public ArrayList<FocusFlightModel> getEnforceUpdateFoucsFlightList(ArrayList<FocusFlightModel> allFocusFlights) {
		// Applies the same selection rules as getUpdateFoucsFlightList, including the database
		// deletions, and clears the first-search flag before it returns.
		ArrayList<FocusFlightModel> updateFoucs = new ArrayList<FocusFlightModel>();

		Calendar now = DateUtil.getCurrentCalendar();

		for (FocusFlightModel item : allFocusFlights) {
			Calendar focusDate = item.getFouceDate();

			if (focusDate == null) {
				focusDate = DateUtil
						.resetCalendarTo19700101(focusDate);
			}

			// 若当前时间为半夜4点后，则为今天，否则为昨天
			if (now.get(Calendar.HOUR_OF_DAY) < 4) {
				Calendar yesterday = DateUtil.getCurrentCalendar();
				yesterday.add(Calendar.DAY_OF_MONTH, -1);
				yesterday.set(Calendar.HOUR_OF_DAY, 0);
				yesterday.set(Calendar.MINUTE, 0);
				yesterday.set(Calendar.SECOND, 0);
				yesterday.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(yesterday)) {
					removeFromLocation(item);
					continue;
				}
			} else {
				Calendar today = DateUtil.getCurrentCalendar();
				today.set(Calendar.HOUR_OF_DAY, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(today)) {
					removeFromLocation(item);
					continue;
				}
			}

			// 判断是否是关注明天+状态先的航班，如果是，略过该航班
			Calendar tomorrow = DateUtil.getCurrentCalendar();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.set(Calendar.MILLISECOND, 0);

			if (focusDate.before(tomorrow)) {
				Calendar lastUpdateDate = item.getLastUpdateDate();
				long min = getDifferenceMinBetweenCals(lastUpdateDate, now);
				// 刷新时间间隔处理
				if (item.flightVarModel != null) {
					if (item.flightVarModel.statusRemark.equals("到达") || item.flightVarModel.statusRemark.equals("取消")
							|| item.flightVarModel.statusRemark.equals("备降")) {
						updateFoucs.add(item);
					} else {
						// 计划起飞或到达时间为空则不刷新
						if (StringUtil.isDateTimeEmpty(item.flightVarModel.planDepartDate) 
								|| StringUtil.isDateTimeEmpty(item.flightVarModel.planArriveDate)){
							continue;
						}
						
						Calendar planDepartCalendar = DateUtil.getCalendarByDateTimeStr(item.flightVarModel.planDepartDate);
						Calendar planArriveCalendar = DateUtil.getCalendarByDateTimeStr(item.flightVarModel.planArriveDate);

						long nowDepart = getDifferenceMinBetweenCals(now, planDepartCalendar);
						long nowArrive = getDifferenceMinBetweenCals(now, planArriveCalendar);

						if (nowDepart > 720) {
							continue;
						} else {
							LogUtil.e("时间在计划起飞前12小时");
							if (item.getLastUpdateDate() != null) {
								if (item.flightVarModel.statusRemark.equals("延误")) {
									LogUtil.e("若为延误状态5分钟刷新");
									if (min >= 5) {// 如果延误状态则5分钟刷新一次
										updateFoucs.add(item);
									}
								} else {
									if (nowDepart > 20) {
										LogUtil.e("计划起飞前超过20分钟");
										if (min >= 15) {// 计划起飞前超过20分钟间隔为15分钟
											updateFoucs.add(item);
										}
									} else if (nowDepart >= 0 && nowDepart <= 20) {
										LogUtil.e("计划起飞前20分钟内");
										long minCompteToLastUpdate = getDifferenceMinBetweenCals(lastUpdateDate, now);
										if (minCompteToLastUpdate >= 5) {
											updateFoucs.add(item);
										}
									} else {
										if (nowArrive <= 20) {
											LogUtil.e("计划到达前20分钟内");
											if (min >= 5) {
												updateFoucs.add(item);
											}
										} else {
											LogUtil.e("计划到达前超过20分钟");
											if (min >= 15) {
												updateFoucs.add(item);
											}
										}
									}
								}
							} else {
								updateFoucs.add(item);
							}
						}
					}
				} else {
					if (min >= 30) {
						removeFromLocation(item);
					}
				}
			} else {
				if (item.getLastUpdateDate() == null) {
					updateFoucs.add(item);
				}
			}
		}

		// The flag is cleared only after the whole list has been evaluated and only if it was set.
		if (BusinessController.isFirstSearchFocus()) {
			BusinessController.setFirstSearchFocus(false);
		}

		return updateFoucs;
	}

	/**
	 *
	 * 获取需要更新的航班
	 *
	 * @param attentionList
	 */
	public ArrayList<FocusFlightModel> getUpdateFlightOrderList(ArrayList<FocusFlightModel> attentionList) {
		// A lighter variant with no cutoff purge and no database deletion. Entries with no focus
		// date are skipped. Arrived, diverted, cancelled and taken-off entries are left out
		// instead of being selected.
		ArrayList<FocusFlightModel> updateFoucs = new ArrayList<FocusFlightModel>();

		Calendar now = DateUtil.getCurrentCalendar();

		for (FocusFlightModel item : attentionList) {
			Calendar focusDate = item.getFouceDate();
			// 判断是否是关注明天+状态先的航班，如果是，略过该航班
			Calendar tomorrow = DateUtil.getCurrentCalendar();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.set(Calendar.MILLISECOND, 0);

			// Only entries dated before tomorrow's midnight are considered.
			if (focusDate != null && focusDate.before(tomorrow)) {
				Calendar planDepartCalendar = DateUtil.getCalendarByDateTimeStr(item.flightVarModel.planDepartDate);
				Calendar planArriveCalendar = DateUtil.getCalendarByDateTimeStr(item.flightVarModel.planArriveDate);

				// If either parsed calendar is null the difference is 1440. That exceeds 720, so
				// the entry is skipped by the condition below.
				long nowDepart = getDifferenceMinBetweenCals(now, planDepartCalendar);
				long nowArrive = getDifferenceMinBetweenCals(now, planArriveCalendar);

				// This excludes entries more than 12 hours from departure and those with a
				// terminal or taken-off status. The remaining entries follow the same interval
				// rules as getUpdateFoucsFlightList.
				if (nowDepart <= 720 && !item.flightVarModel.statusRemark.equals("到达") && !item.flightVarModel.statusRemark.equals("备降")
						&& !item.flightVarModel.statusRemark.equals("取消") && !item.flightVarModel.statusRemark.equals("起飞")) {
					Calendar lastUpdateDate = item.getLastUpdateDate();
					LogUtil.e("时间在计划起飞前12小时");

					if (item.getLastUpdateDate() != null) {
						long min = getDifferenceMinBetweenCals(lastUpdateDate, now);
						if (item.flightVarModel.statusRemark.equals("延误")) {
							LogUtil.e("若为延误状态5分钟刷新");
							if (min >= 5) {// 如果延误状态则5分钟刷新一次
								updateFoucs.add(item);
							}
						} else {
							if (nowDepart > 20) {
								LogUtil.e("计划起飞前超过20分钟");
								if (min >= 15) {// 计划起飞前超过20分钟间隔为15分钟
									updateFoucs.add(item);
								}
							} else if (nowDepart >= 0 && nowDepart <= 20) {
								LogUtil.e("计划起飞前20分钟内");
								long minCompteToLastUpdate = getDifferenceMinBetweenCals(lastUpdateDate, now);
								if (minCompteToLastUpdate >= 5) {
									updateFoucs.add(item);
								}
							} else {
								if (nowArrive <= 20) {
									LogUtil.e("计划到达前20分钟内");
									if (min >= 5) {
										updateFoucs.add(item);
									}
								} else {
									LogUtil.e("计划到达前超过20分钟");
									if (min >= 15) {
										updateFoucs.add(item);
									}
								}
							}
						}
					} else {
						updateFoucs.add(item);
					}
				} else {
					continue;
				}
			} else {
				continue;
			}
		}

		return updateFoucs;
	}

	/**
	 * 更新关注航班到数据库
	 *
	 * @param newFocusList
	 */
	public void updateFocusFlights(ArrayList<FocusFlightModel> newFocusList) {
		// Writes each model in order, one update call per entry.
		for (FocusFlightModel item : newFocusList) {
			FlightDBUtils.updateFlights(item);
		}
	}

	/**
	 *
	 * 获取当前所有的关注
	 */
	public ArrayList<FocusFlightModel> getAllFouceFlights() {
		// Deletes expired rows, then returns a second read of the table so the result holds only
		// the surviving entries.
		ArrayList<FocusFlightModel> allFouceFlights = FlightDBUtils.getAllFocusFlights();

		Calendar now = DateUtil.getCurrentCalendar();
		for (FocusFlightModel item : allFouceFlights) {
			Calendar focusDate = item.getFouceDate();

			if (focusDate == null) {
				focusDate = DateUtil
						.resetCalendarTo19700101(focusDate);
			}

			if (now.get(Calendar.HOUR_OF_DAY) < 4) {
				Calendar yesterday = DateUtil.getCurrentCalendar();
				yesterday.add(Calendar.DAY_OF_MONTH, -1);
				yesterday.set(Calendar.HOUR_OF_DAY, 0);
				yesterday.set(Calendar.MINUTE, 0);
				yesterday.set(Calendar.SECOND, 0);
				yesterday.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(yesterday)) {
					removeFromLocation(item);
					continue;
				}
			} else {
				Calendar today = DateUtil.getCurrentCalendar();
				today.set(Calendar.HOUR_OF_DAY, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MILLISECOND, 0);

				if (focusDate.before(today)) {
					removeFromLocation(item);
					continue;
				}
			}

			Calendar tomorrow = DateUtil.getCurrentCalendar();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.set(Calendar.MILLISECOND, 0);

			if (focusDate.before(tomorrow)) {
				long min = getDifferenceMinBetweenCals(item.getLastUpdateDate(), now);
				// For entries dated before tomorrow with a terminal status, the row is deleted 30
				// minutes after its last update. A missing update time counts as 1440 minutes, so
				// the row is deleted now.
				if ("到达".equals(item.flightVarModel.statusRemark) || "备降".equals(item.flightVarModel.statusRemark) || "取消".equals(item.flightVarModel.statusRemark)) {
					if (min >= 30) {
						removeFromLocation(item);
					}
				}
			}
		}

		// The first read is thrown away because the deletions changed only the database, not this
		// list.
		allFouceFlights.clear();

		return FlightDBUtils.getAllFocusFlights();
	}

	/**
	 *
	 * @param time
	 *            String HHmm
	 */
	public Calendar convertStringToCal(String time) {
		// Turns an HHmm string into a calendar for today at that hour and minute, with seconds and
		// milliseconds zeroed; "0930" gives 09:30:00.000. The result is null for null input, a
		// length other than 4, a negative part, or an exception.
		Calendar cal = DateUtil.getCurrentCalendar();

		if (time != null && time.length() == 4) {
			try {
				int hour = StringUtil.toInt(time.substring(0, 2));
				int minute = StringUtil.toInt(time.substring(2, 4));

				// Only negative values are rejected here. The calendar receives the hour and
				// minute exactly as parsed.
				if (hour >= 0 && minute >= 0) {
					cal.set(Calendar.HOUR_OF_DAY, hour);
					cal.set(Calendar.MINUTE, minute);
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
				} else {
					LogUtil.e("convertStringToCal****time时间格式有误");
					cal = null;
				}
			} catch (Exception e) {
				LogUtil.e("convertStringToCal****time时间格式有误");
				cal = null;
			}
		} else {
			LogUtil.e("convertStringToCal****time 为空");
			cal = null;
		}

		return cal;
	}

	/**
	 * 比较两个日期之间的分钟差
	 *
	 * @param lastUpdate
	 * @param now
	 */
	public long getDifferenceMinBetweenCals(Calendar lastUpdate, Calendar now) {
		// Returns the minutes from lastUpdate to now. When either argument is null it returns
		// 1440, which meets every threshold used in this class.
		long riben = 24 * 60;

		if (now != null && lastUpdate != null) {
			// Integer division truncates toward zero, so 10:00:00 to 10:17:59 is 17 minutes, and a
			// now that is earlier than lastUpdate gives a negative value.
			riben = (now.getTimeInMillis() - lastUpdate.getTimeInMillis()) / (1000 * 60);
		}

		return riben;
	}

	/**
	 * 添加关注
	 * @param focusFlight
	 */
	public boolean addFocusModel(FocusFlightModel focusFlight) {
		// Reads through getAllFouceFlights so that expired entries are purged first and do not
		// count toward the limit.
		ArrayList<FocusFlightModel> focusFlights = getAllFouceFlights();

		int index = focusFlights.indexOf(focusFlight);

		// Returns false when an equal entry is already followed or five entries already exist;
		// otherwise writes the entry and returns true.
		if (index < 0 && focusFlights.size() < 5) {
			writeToLocation(focusFlight);
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 删除关注
	 *
	 * @param focusFlight
	 */
	public boolean removeFocusModel(FocusFlightModel focusFlight) {
		// Always reports success, since removeFromLocation returns nothing to check.
		removeFromLocation(focusFlight);

		return true;
	}

	/**
	 * 数据库中删除
	 * @param focusFlight
	 */
	private void removeFromLocation(FocusFlightModel focusFlight) {
		// Deletes the entry's messages first, then its row. The row is found by flight number,
		// focus date formatted with pattern 6, and departure and arrival airport codes.
		FlightDBUtils.focusMessageListDeleteMessage(focusFlight);
		FlightDBUtils.removeFocusFlights(focusFlight.flightVarModel.flightNo
				, DateUtil.getCalendarStrBySimpleDateFormat(focusFlight.getFouceDate(), 6)
				, focusFlight.flightVarModel.departAirportCode, focusFlight.flightVarModel.arriveAirportCode);
	}

	/**
	 * 数据库中添加
	 * @param focusFlight
	 */
	private void writeToLocation(FocusFlightModel focusFlight) {
		FlightDBUtils.addFocusFlights(focusFlight);
	}

	/**
	 * locationData（数据库中读取的关注列表）和allData（当前应用关注列表）的合并
	 *
	 * @param locationData
	 * @param allData
	 */
	public void mergerLocationAndCache(ArrayList<FocusFlightModel> locationData, ArrayList<FocusFlightModel> allData) {
		// For each database entry that is also in allData, copies the fields from a clone of the
		// matching allData item onto it, so the in-memory data wins.
		for (FocusFlightModel item : locationData) {
			int index = allData.indexOf(item);

			if (index >= 0) {
				FocusFlightModel oldItem = (FocusFlightModel) allData.get(index).clone();

				item.airportWeatherList = oldItem.airportWeatherList;
				item.flightVarModel = oldItem.flightVarModel;
				item.setFouceDate(oldItem.getFouceDate());
				item.attendDate = oldItem.attendDate;
				item.setLastUpdateDate(oldItem.getLastUpdateDate());
				item.setNew(oldItem.isNew());
				item.preFlightModel = oldItem.preFlightModel;
				item.flightVarExModel = oldItem.flightVarExModel;
				item.flightDetailPromptModel = oldItem.flightDetailPromptModel;
			}
		}

		// allData is then replaced by the database list, so its order and membership follow
		// locationData, and items found only in allData are dropped.
		allData.clear();
		allData.addAll(locationData);
	}

	/**
	 * 如果显示板报只是变更登机口，就显示如下语言
	 *
	 * @param flight
	 */
	public String getShowboardGateChangeMessageInfo(FocusFlightModel flight) {
		// Returns an empty string when flight data or gate data is missing, when there is no gate,
		// or when either airport is in the special-region or global category.
		String message = "";

		if (flight.flightVarModel == null || flight.flightVarExModel == null) {
			return message;
		}

		if (StringUtil.emptyOrNull(flight.flightVarExModel.boardingGate)) {
			return message;
		}

		// 如果是出发地或者到达地是港澳台或者国际机场，不发显示板报
		if (isGloble(flight.flightVarModel.departAirportCode, flight.flightVarModel.arriveAirportCode))
			return message;

		String flightNo = flight.flightVarModel.flightNo;
		String departCityName = AirPortInfoUtil.getInstance()
				.getAirportCityByCode(flight.flightVarModel.departAirportCode);
		LogUtil.d("getShowboardMessageInfo" + departCityName);
		String arriveCityName = AirPortInfoUtil.getInstance()
				.getAirportCityByCode(flight.flightVarModel.arriveAirportCode);
		LogUtil.d("getShowboardMessageInfo" + arriveCityName);

		// The change state uses the gate-change text and creat uses the gate-created text. Any
		// other state leaves the message empty.
		if (flight.gateStateEnum == FocusFlightModel.GateStateEnum.change) {// 变化
			message = BusinessController.getApplication().getResources()
					.getString(R.string.message_showboard_gate_change, departCityName, arriveCityName, flightNo, flight.flightVarExModel.boardingGate);
		} else if (flight.gateStateEnum == FocusFlightModel.GateStateEnum.creat) {//添加
			message = BusinessController.getApplication().getResources()
					.getString(R.string.message_showboard_gate_create, departCityName, arriveCityName, flightNo, flight.flightVarExModel.boardingGate);
		}

		// The state is reset once the guards are passed, so each gate change produces its message
		// only once.
		flight.gateStateEnum = FocusFlightModel.GateStateEnum.normal;

		return message;
	}

	/**
	 * Builds the showboard text for an entry's current status and clears its new flag, even when
	 * it goes on to return an empty string for a special-region or global route. Statuses that
	 * have no template give an empty string.
	 */
	public String getShowboardMessageInfo(FocusFlightModel flight) {
		FlightFullVarItemModel model = flight.flightVarModel;
		if (model != null) {
			flight.setNew(false);

			// 如果是出发地或者到达地是港澳台或者国际机场，不发显示板报
			if (isGloble(model.departAirportCode, model.arriveAirportCode))
				return "";

			String flightNo = model.flightNo;
			LogUtil.d("getShowboardMessageInfo" + flightNo);
			String departCityName = AirPortInfoUtil.getInstance().getAirportCityByCode(model.departAirportCode);
			LogUtil.d("getShowboardMessageInfo" + departCityName);
			String arriveCityName = AirPortInfoUtil.getInstance().getAirportCityByCode(model.arriveAirportCode);
			LogUtil.d("getShowboardMessageInfo" + arriveCityName);

			FlightCityModel departCity = FlightDBUtils.getFlightCityModelByStr(4, model.departAirportCode);
			String departCityChineseName = "";
			if (departCity != null) {
				// Airport names come from the database lookup with the word for international
				// removed. A code that finds no city gives an empty name.
				departCityChineseName = departCity.airportName.replace("国际", "");
			}
			LogUtil.d("getShowboardMessageInfo" + departCityChineseName);
			
			FlightCityModel arriveCity = FlightDBUtils.getFlightCityModelByStr(4, model.arriveAirportCode);
			String arriveCityChineseName = "";
			if (arriveCity != null) {
				arriveCityChineseName = arriveCity.airportName.replace("国际", "");
			}
			LogUtil.d("getShowboardMessageInfo" + arriveCityChineseName);

			String departTerminal = model.departTerminal;
			String arriveTerminal = model.arriveTerminal;

			String estimateDepartTime = "";
			// Only 14-character values are used. Characters 8 to 11 (zero-based) are taken and a
			// colon is put after the first two, so 1430 becomes 14:30. Any other length leaves the
			// time empty.
			if (!StringUtil.isDateTimeEmpty(model.estimateDepartDate) && model.estimateDepartDate.length() == 14) {
				String estimateLeave = model.estimateDepartDate.substring(8, 12);
				StringBuffer stringBuffer = new StringBuffer(estimateLeave);
				stringBuffer.insert(2, ":");
				estimateDepartTime = stringBuffer.toString();
			}

			String estimateArriveTime = "";
			if (!StringUtil.isDateTimeEmpty(model.estimateArriveDate) && model.estimateArriveDate.length() == 14) {
				String estimateArrive = model.estimateArriveDate.substring(8, 12);
				StringBuffer stringBuffer = new StringBuffer(estimateArrive);
				stringBuffer.insert(2, ":");
				estimateArriveTime = stringBuffer.toString();
			}

			String planDepartTime = "";
			if (!StringUtil.isDateTimeEmpty(model.planDepartDate) && model.planDepartDate.length() == 14) {
				String planLeave = model.planDepartDate.substring(8, 12);
				StringBuffer stringBuffer = new StringBuffer(planLeave);
				stringBuffer.insert(2, ":");
				planDepartTime = stringBuffer.toString();
			}

			String planArriveTime = "";
			if (!StringUtil.isDateTimeEmpty(model.planArriveDate) && model.planArriveDate.length() == 14) {
				String planArrive = model.planArriveDate.substring(8, 12);
				StringBuffer stringBuffer = new StringBuffer(planArrive);
				stringBuffer.insert(2, ":");
				planArriveTime = stringBuffer.toString();
			}

			String actualDepartTime = "";
			if (!StringUtil.isDateTimeEmpty(model.actualDepartDate) && model.actualDepartDate.length() == 14) {
				String actualDepart = model.actualDepartDate.substring(8, 12);
				StringBuffer stringBuffer = new StringBuffer(actualDepart);
				stringBuffer.insert(2, ":");
				actualDepartTime = stringBuffer.toString();
			}

			// Stop city and stop airport are joined with no separator and used only in the
			// diverted message.
			String stopCityName = model.stopCity + model.stopAirport;

			String message = "";
			// A delay with no estimated departure time uses the template without a time; otherwise
			// the time is filled into the template below. Both, like takeoff and arrival, use
			// airport names with terminals.
			if (model.statusRemark.equals("延误") && StringUtil.emptyOrNull(estimateDepartTime)) {//延误，无预计起飞时间
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_delay, departCityChineseName + departTerminal, arriveCityChineseName + arriveTerminal, flightNo);
			} else if (model.statusRemark.equals("延误") && !StringUtil.emptyOrNull(estimateDepartTime)) {//延误
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_delay_time, departCityChineseName + departTerminal, arriveCityChineseName + arriveTerminal, flightNo, estimateDepartTime);
			} else if (model.statusRemark.equals("起飞")) {//起飞
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_takeoff, flightNo, actualDepartTime, departCityChineseName + departTerminal, estimateArriveTime, arriveCityChineseName + arriveTerminal);
			} else if (model.statusRemark.equals("到达")) {//到达
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_arrive, departCityChineseName + departTerminal, arriveCityChineseName + arriveTerminal, flightNo);
			} else if (model.statusRemark.equals("取消")) {//取消
				// Cancelled, diverted and returned messages use the city names from
				// AirPortInfoUtil rather than airport names with terminals.
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_cancel, departCityName, arriveCityName, flightNo);
			} else if (model.statusRemark.equals("备降")) {//备降
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_needland, departCityName, arriveCityName, flightNo, stopCityName);
			} else if (model.statusRemark.equals("返航")) {//返航
				message = BusinessController.getApplication().getResources()
						.getString(R.string.message_showboard_goback, departCityName, arriveCityName, flightNo);
			}

			return message;
		}

		return "";
	}
}
