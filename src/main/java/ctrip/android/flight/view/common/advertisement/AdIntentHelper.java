/*
 * Routes an advertisement link to the app's URL-based intent handler.
 */
package ctrip.android.flight.view.common.advertisement;

import ctrip.business.schema.IntentHandlerUtil;

public class AdIntentHelper {
	public static void jumpToUrl(final String url, final String title) {
		IntentHandlerUtil.jumpByUrl(url);
	}
}
