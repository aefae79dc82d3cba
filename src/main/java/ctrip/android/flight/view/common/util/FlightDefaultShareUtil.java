/*
 * Opens the custom share panel for an activity with one model used for every channel; a null
 * activity or model does nothing.
 */
package ctrip.android.flight.view.common.util;

import android.app.Activity;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

/**
 * 机票页面的默认分享：各渠道都分享同一份内容
 */
public class FlightDefaultShareUtil {

    public static void share(Activity activity, String pageCode, final CTShareModel shareModel) {
        if (activity == null || shareModel == null) {
            return;
        }
        CTShare share = new CTShare(activity, pageCode);
        share.doCustomShare(new CTShare.CTShareDataSourceListener() {
            @Override
            public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                // The shareType argument is ignored.
                return shareModel;
            }
        }, null);
    }
}
