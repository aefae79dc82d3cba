/*
 * Turns a markup fragment such as a<red>b</red> into styled text. The fragment is wrapped in a
 * root element and parsed with DOM, and each text node becomes a pair of its parent tag name and
 * its text. Each pair then becomes a styled span segment, and the segments are joined in order.
 * Styles per tag name come as JSON from the flight static data table and are cached in a map on
 * one lazily created instance. The cache is dropped when the table version read at load time
 * changes.
 */
package ctrip.android.flight.view.common.util;

import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlColorParser {
    private static XmlColorParser instance;
    /**
     * Table version seen at the last successful style load, or -1 before any load has succeeded.
     */
    private int lastTableVersion = -1;
    /**
     * Cache of styles keyed by tag name, filled by loadStyleInfo and read by buildSpannable.
     */
    private Map<String, StyleInfo> styleInfos = new HashMap();
    /**
     * One factory is shared by every parse.
     */
    private static DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();

    private XmlColorParser() {
    }

    /**
     * Returns the shared instance, taking the class lock only while it has not been created yet.
     */
    public static XmlColorParser instance() {
        if (instance != null) {
            return instance;
        }
        XmlColorParser xmlColorParser = instance;
        synchronized (XmlColorParser.class) {
            // The check is repeated under the lock so that two threads passing the first check
            // together create only one instance.
            if (instance != null) {
                xmlColorParser = instance;
            } else {
                instance = createInstance();
                xmlColorParser = instance;
            }
        }
        return xmlColorParser;
    }

    private static XmlColorParser createInstance() {
        return new XmlColorParser();
    }

    /**
     * Reads the JSON record for a tag name and caches its style. When a field is absent, color,
     * bold and size default to an empty string, false and 0.
     */
    private void loadStyleInfo(String key) {
        int flightIncrementTableVersion = IncrementDBUtil.getFlightIncrementTableVersion(11);
        String tableFlightStaticDataByKey = IncrementDBUtil.getTableFlightStaticDataByKey(key);
        // A version change since the last successful load discards every cached style, so each
        // tag's style is reloaded when it is next needed.
        if (this.lastTableVersion != flightIncrementTableVersion) {
            this.styleInfos.clear();
        }
        // A missing or malformed record ends in the catch with nothing cached, so the same key is
        // loaded again on every later call.
        try {
            JSONObject record = new JSONObject(tableFlightStaticDataByKey);
            JSONObject styleJson = new JSONObject(record.optString("StyleInfo"));
            StyleInfo styleInfo = new StyleInfo();
            styleInfo.color = styleJson.optString("color");
            styleInfo.bold = styleJson.optBoolean("bold");
            styleInfo.size = styleJson.optInt("size");
            this.styleInfos.put(key, styleInfo);
            // The version is recorded only after a parse succeeds.
            this.lastTableVersion = flightIncrementTableVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the string's UTF-8 bytes and returns null when parsing fails, for example on
     * unbalanced tags.
     */
    private static Document parseDocument(String xml) {
        Document document = null;
        try {
            document = documentBuilderFactory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }

    /**
     * Builds styled text from the fragment; empty input gives an empty string.
     */
    public CharSequence parseContent(String str, StyleInfo... styleInfoArr) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        List<Pair<String, String>> parseNameValue = parseNameValue(str);
        if (parseNameValue != null && parseNameValue.size() > 0) {
            SpannableStringBuilder charSequence = null;
            for (int i = 0; i < parseNameValue.size(); i++) {
                Pair<String, String> pair = parseNameValue.get(i);
                // The style for a tag is loaded only when it is not cached yet.
                if (this.styleInfos == null || !this.styleInfos.containsKey(pair.first)) {
                    loadStyleInfo(pair.first);
                }
                StyleInfo styleInfo = null;
                if (styleInfoArr != null && styleInfoArr.length > 0) {
                    // Styles passed in are matched to segments by position, and segments past the
                    // end fall back to the first. With two styles, segments 0, 1 and 2 get styles
                    // 0, 1 and 0.
                    styleInfo = styleInfoArr.length + (-1) >= i ? styleInfoArr[i] : styleInfoArr[0];
                }
                SpannableStringBuilder buildSpannable = buildSpannable(pair.first, pair.second, styleInfo);
                if (buildSpannable != null) {
                    // Empty segments yield null and are skipped. The first non-null segment
                    // becomes the builder that the rest are appended to.
                    charSequence = charSequence != null ? charSequence.append(buildSpannable) : buildSpannable;
                }
            }
            return charSequence != null ? charSequence : "";
        }
        // Reached when the fragment does not parse (null list) or holds no text nodes. The whole
        // string then becomes one segment with no tag name, styled only by the first style passed
        // in.
        return buildSpannable(null, str, styleInfoArr != null && styleInfoArr.length > 0 ? styleInfoArr[0] : null);
    }

    /**
     * Returns text nodes in document order as pairs of parent tag name and text, or null if the
     * wrapped string does not parse. For a<red>b</red> the result is (root, a) then (red, b).
     */
    public static List<Pair<String, String>> parseNameValue(String str) {
        Document parseDocument;
        ArrayList arrayList = null;
        // The root wrapper lets plain text and several sibling tags form one well-formed document.
        if (str != null && (parseDocument = parseDocument(String.format("<root>%s</root>", str))) != null) {
            arrayList = new ArrayList();
            collectTextNodes(parseDocument.getDocumentElement(), arrayList);
        }
        return arrayList;
    }

    private static void collectTextNodes(Node node, List<Pair<String, String>> list) {
        // Type 1 is an element node, so its children are visited in order.
        if (node.getNodeType() == 1) {
            NodeList childNodes = node.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++) {
                collectTextNodes(childNodes.item(i), list);
            }
            return;
        }
        // Type 3 is a text node; any other node, such as a comment, is ignored.
        if (node.getNodeType() != 3) {
            return;
        }
        // Nested tags take the innermost tag name, so in <b><red>x</red></b> the text x is keyed
        // by red.
        list.add(new Pair<>(node.getParentNode().getNodeName(), node.getTextContent()));
    }

    /**
     * Returns null for empty text so callers can skip the segment. Otherwise it returns a builder
     * holding the text with the chosen colour and bold spans.
     */
    private SpannableStringBuilder buildSpannable(String name, String text, StyleInfo styleInfo) {
        StyleInfo storedStyleInfo = null;
        SpannableStringBuilder builder = null;
        if (!TextUtils.isEmpty(text)) {
            if (this.styleInfos != null) {
                storedStyleInfo = this.styleInfos.get(name);
            }
            // a style stored for the tag name takes precedence over the one passed in
            if (storedStyleInfo != null) {
                styleInfo = storedStyleInfo;
            }
            // With no style at all, the text is returned without spans.
            if (styleInfo == null) {
                builder = new SpannableStringBuilder(text);
            } else {
                builder = new SpannableStringBuilder(text);
                if (!TextUtils.isEmpty(styleInfo.color)) {
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended right after this
                    // segment stays outside the colour span, and
                    // style 1 is Typeface.BOLD.
                    builder.setSpan(new ForegroundColorSpan(FlightIntlUtil.parseColor(styleInfo.color)), 0, text.length(), 33);
                }
                if (styleInfo.bold) {
                    builder.setSpan(new StyleSpan(1), 0, text.length(), 33);
                }
            }
        }
        return builder;
    }

    /**
     * Style for one segment; color is a string handed to FlightIntlUtil.parseColor and applied
     * only when it is non-empty.
     */
    public static class StyleInfo {
        public String color;
        public boolean bold = false;
        public int size = 0;
    }
}
