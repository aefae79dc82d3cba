// Stand-in for the host's share sheet (ctrip.business.share.CTShare): doCustomShare opens the sheet for the channels
// in the mask (one bit per CTShareType). No channel app is here: the stand-in asks the data source for the content of
// each offered channel (all of them when no mask is given) and records it (CTShare.shares); the result listener is
// not called until a channel is picked.
package ctrip.business.share;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class CTShare {

    public enum CTShareType {
        CTShareTypeWeixinFriend(1),
        CTShareTypeWeixinCircle(2),
        CTShareTypeSinaWeibo(4),
        CTShareTypeQQ(8),
        CTShareTypeQQZone(16),
        CTShareTypeSMS(32),
        CTShareTypeEmail(64),
        CTShareTypeCopy(128),
        CTShareTypeOSMore(256);

        private final int value;

        CTShareType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CTShareResult {
        CTShareResultSuccess,
        CTShareResultCancel,
        CTShareResultFail
    }

    public interface CTShareDataSourceListener {
        CTShareModel getShareModel(CTShareType shareType);
    }

    public interface CTShareResultListener {
        void onShareResultBlock(CTShareResult result, CTShareType shareType, String errMsg);
    }

    /** The content offered on each share sheet opened, per channel, oldest first. */
    public static final ArrayList<String> shares = new ArrayList<String>();

    private final Context context;
    private final String pageCode;

    public CTShare(Context context, String pageCode) {
        this.context = context;
        this.pageCode = pageCode;
    }

    /** Every channel offered. */
    public void doCustomShare(CTShareDataSourceListener dataSourceListener, CTShareResultListener resultListener) {
        int all = 0;
        for (CTShareType type : CTShareType.values()) {
            all |= type.getValue();
        }
        doCustomShare(dataSourceListener, resultListener, all);
    }

    public void doCustomShare(CTShareDataSourceListener dataSourceListener, CTShareResultListener resultListener, int shareTypes) {
        for (CTShareType type : CTShareType.values()) {
            if ((shareTypes & type.getValue()) == 0) {
                continue;
            }
            CTShareModel model = dataSourceListener == null ? null : dataSourceListener.getShareModel(type);
            String entry = pageCode + " " + type + ": " + model;
            shares.add(entry);
            Log.i("CTShare", entry);
        }
    }
}
