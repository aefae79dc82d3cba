/*
 * Maps configured field names to the parameter names used in URLs.
 */
package ctrip.android.flight.component.schema;

import java.util.HashMap;

public class URLInfoModel {
    public String path = "";
    public HashMap<String, String> nameMapping;
}
