/*
 * Runnable that sends the low-price push-notification request only from 08:00 to just before 23:00
 * local time. It registers the receiver's callback on the thread pool for the response; outside
 * those hours it does nothing.
 */
package ctrip.android.flight.view.receiver;

import ctrip.android.flight.sender.inland.sender.MyLowPriceFocusSender;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.SenderResultModel;

import java.util.Calendar;

class CtripLowPriceRequestTask implements Runnable {

	final CtripLowReceiver receiver;

	CtripLowPriceRequestTask(CtripLowReceiver lowReceiver)
	{
		receiver = lowReceiver;
	}

	@Override
	public void run()
	{
		LogUtil.d("CtripLowReceiver==lowPriceRunnable");
		Calendar currentDate = DateUtil.getCurrentCalendar();
		// Hours 0 to 7 and 23 are skipped. For example, 07:59 (hour 7) and 23:30 (hour 23) send
		// nothing, while 08:00 sends.
		if(currentDate.get(Calendar.HOUR_OF_DAY) < 8 || currentDate.get(Calendar.HOUR_OF_DAY) >= 23)
		{
		}
		else
		{
			SenderResultModel resultModel = MyLowPriceFocusSender.getInstance().sendPushNotification(true);
			// The thread pool delivers the response for this token to CtripLowPriceNotifyCallback.
			ThreadPool.getInstance().getResponseModel(resultModel.getToken(), null, null, receiver.callback);
		}
	}
}
