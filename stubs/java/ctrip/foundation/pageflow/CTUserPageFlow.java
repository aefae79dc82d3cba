// Stand-in for the host app's ctrip.foundation.pageflow.CTUserPageFlow: the user's page flow; gives the class
// name of the page an activity shows.
package ctrip.foundation.pageflow;

import android.app.Activity;

public class CTUserPageFlow {

    private static final CTUserPageFlow instance = new CTUserPageFlow();

    public static CTUserPageFlow INSTANCE() {
        return instance;
    }

    public String getPageFlowInfo(Activity activity) {
        return activity == null ? "" : activity.getClass().getName();
    }
}
