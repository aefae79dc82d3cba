// Stand-in for the host app's ctrip.base.logical.util.ChannelManageUtil: the service hotline of the install channel.
// The host reads it from its channel config; here it is a system property (host.telNumber) with a placeholder
// default.
package ctrip.base.logical.util;

public class ChannelManageUtil {

    public static String getTelNumberStr() {
        return System.getProperty("host.telNumber", "4000000000");
    }
}
