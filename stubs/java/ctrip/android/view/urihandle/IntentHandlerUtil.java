// Stand-in for the host app's URL dispatcher under its old name (ctrip.android.view.urihandle.IntentHandlerUtil):
// the dispatch of ctrip.business.schema.IntentHandlerUtil.
package ctrip.android.view.urihandle;

public class IntentHandlerUtil extends ctrip.business.schema.IntentHandlerUtil {
}
