/*
 * Decides whether a flight order is still within its hold time and whether its passengers are
 * unchanged. The constructor stores the order time, the valid minutes and a snapshot queue of the
 * passengers ordered by inforID. isOrderStillValid builds a second queue from the current list and
 * checks the deadline. It then polls both queues in step and compares each pair on identity
 * fields.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * 
  * <p>Description: 机票订单保留时效验证用ViewModel</p>
 */
public class FlightOrderValidityVerifyModel extends ViewModel {
	private String orderDateTimeStr = "";
	/**
	 * Replaced in the constructor by buildPassengerQueue, so it is null when the constructor got a
	 * null or empty list; isOrderStillValid then returns false.
	 */
	private PriorityQueue<CtripPassengerModel> passengerQueue = new PriorityQueue<CtripPassengerModel>();
	private int validMinutes = 0;
	private long mainOrderID;

	public FlightOrderValidityVerifyModel(long mainOrderID,String orderDateTime, ArrayList<CtripPassengerModel> list,
			int minutes) {
		super();
		this.mainOrderID = mainOrderID;
		orderDateTimeStr = orderDateTime;
		passengerQueue = buildPassengerQueue(list);
		validMinutes = minutes;
	}
	/**
	 * 用乘机人集合创建优先级队列
	 */
	private PriorityQueue<CtripPassengerModel> buildPassengerQueue(ArrayList<CtripPassengerModel> list) {
		// Returns null rather than an empty queue for a null or empty list; callers check for
		// null.
		PriorityQueue<CtripPassengerModel> queue = null;
		if (list == null || list.size() < 1) {
			return null;
		} else {
			// The initial capacity is the list size, which is at least 1 here, as PriorityQueue
			// requires.
			queue = new PriorityQueue<CtripPassengerModel>(list.size(), new Comparator<CtripPassengerModel>() {
				@Override
				public int compare(CtripPassengerModel passengerModel0, CtripPassengerModel passengerModel1) {
					return compareByInforID(passengerModel0, passengerModel1);
				}

				/**
				 * 根据乘机人的inforID比较
				 */
				public int compareByInforID(CtripPassengerModel passengerModel0,
						CtripPassengerModel passengerModel1) {
					// Equal inforIDs return 1, so the comparator never reports equality; ties come
					// out in an order the queue does not define.
					if(passengerModel0.inforID >= passengerModel1.inforID){
						return 1;
					}
					return -1;
				}
			});
			queue.addAll(list);
		}
		return queue;
	}
	
	/**
	 * 判断整个订单是否还有效（即是否在保留时效内）
	 */
	public boolean isOrderStillValid(ArrayList<CtripPassengerModel> list) {
	    // Any exception in the comparison, such as a passenger with a null idCardChildModel or
	    // birthday, makes the order count as invalid.
	    try {
            boolean result = true;
            if (list == null || list.isEmpty()) {
                result = false;
            } else {
                PriorityQueue<CtripPassengerModel> queue = buildPassengerQueue(list);
                Calendar currentTime = DateUtil.getCurrentCalendar();
                // A null calendar means orderDateTimeStr could not be parsed, and the order is
                // treated as invalid.
                Calendar validTime = DateUtil.getCalendarByDateTimeStr(orderDateTimeStr);
                if (validTime == null) {
                    result = false;
                } else {
                    // Example: an order time of 10:00 and validMinutes of 30 give a deadline of
                    // 10:30. The order has expired once DateUtil ranks 10:30 as not after the
                    // current time.
                    validTime.add(Calendar.MINUTE, validMinutes);
                    if (DateUtil.compareCalendarByLevel(validTime, currentTime, 5) <= 0) {
                        result = false;
                    } else if (passengerQueue != null && queue != null) {
                        // A different passenger count fails at once, so the pairwise loop only
                        // runs on queues of equal size.
                        if (passengerQueue.size() != queue.size()) {
                            result = false;
                        } else {
                            // Passengers are compared pairwise in inforID order on inforID,
                            // inland use name, ID type, ID number and birthday.
                            PriorityQueue<CtripPassengerModel> originalQueue = new PriorityQueue<CtripPassengerModel>(passengerQueue);
                            while (!originalQueue.isEmpty() && !queue.isEmpty()) {
                                CtripPassengerModel original = originalQueue.poll();
                                CtripPassengerModel current = queue.poll();
                                // Pairs match by position after ordering by inforID, so a
                                // passenger added and another removed shows as an inforID
                                // mismatch.
                                if (original.inforID != current.inforID
                                        || !FlightPersonUtil.getPassengerUseNameForInland(original).equals(
                                                FlightPersonUtil.getPassengerUseNameForInland(current))
                                        || original.idCardChildModel.iDCardType != current.idCardChildModel.iDCardType
                                        || !original.idCardChildModel.iDCardNo.equals(current.idCardChildModel.iDCardNo)
                                        || !original.birthday.equals(current.birthday)) {
                                    result = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        result = false;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return false;
        }
	}


    public long getMainOrderID() {
        return mainOrderID;
    }
   
}
