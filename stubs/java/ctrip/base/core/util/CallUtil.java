// Stand-in for the host app's ctrip.base.core.util.CallUtil: dials the service number (the given one, else the
// channel hotline) through the phone app; the business code and page are logged.
package ctrip.base.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class CallUtil {

    public static void makeCall(Activity activity, String phoneNumber, String businessCode, String pageCode) {
        if (activity == null) {
            return;
        }
        String number = StringUtil.emptyOrNull(phoneNumber) ? ChannelManageUtil.getTelNumberStr() : phoneNumber;
        LogUtil.d("CallUtil", "call " + number + " business=" + businessCode + " page=" + pageCode);
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (Exception e) {
            LogUtil.e("CallUtil", "no dialer", e);
        }
    }
}
