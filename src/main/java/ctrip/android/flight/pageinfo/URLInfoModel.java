/*
 * Per-page URL entry; nameMapping renames config field names to query parameter names.
 */
package ctrip.android.flight.pageinfo;

import java.util.HashMap;

/**
 * url信息表
 *
 */
public class URLInfoModel {
	public String path = "";
	public HashMap<String, String> nameMapping;
}
