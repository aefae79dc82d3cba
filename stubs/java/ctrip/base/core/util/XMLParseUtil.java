// Stand-in for the host app's ctrip.base.core.util.XMLParseUtil: reads the title and info text of a small XML
// document (the first <title> and <info> elements).
package ctrip.base.core.util;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

import android.util.Xml;

public class XMLParseUtil {

    private String title = "";
    private String info = "";

    /** Parses the stream; returns the info text. */
    public String getInfo(InputStream inputStream) {
        if (inputStream == null) {
            return info;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            String current = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    current = parser.getName();
                } else if (event == XmlPullParser.TEXT && current != null) {
                    String text = parser.getText().trim();
                    if ("title".equalsIgnoreCase(current) && title.length() == 0) {
                        title = text;
                    } else if ("info".equalsIgnoreCase(current) && info.length() == 0) {
                        info = text;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    current = null;
                }
            }
        } catch (Exception e) {
            ctrip.foundation.util.LogUtil.e("XMLParseUtil", "parse failed", e);
        }
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
