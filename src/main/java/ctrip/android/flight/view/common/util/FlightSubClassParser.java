package ctrip.android.flight.view.common.util;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * The name the list, middle and policy pages use for the tagged-text parser: the work is done by
 * XmlColorParser (styles stored per tag name in the static data table, passed styles by index).
 */
public class FlightSubClassParser {
    private static FlightSubClassParser instance;

    public static class ColorStyle extends XmlColorParser.StyleInfo {
    }

    public static synchronized FlightSubClassParser getInstance() {
        if (instance == null) {
            instance = new FlightSubClassParser();
        }
        return instance;
    }

    public CharSequence parse(String str, ColorStyle... colorStyles) {
        return XmlColorParser.instance().parseContent(str, colorStyles);
    }

    public static List<Pair<String, String>> parseFlightSubClass(String str) {
        return XmlColorParser.parseNameValue(str);
    }
}
