/*
 * Holds one Item mapping read from XML: the itemFrom source and the itemTo target attributes.
 */
package ctrip.android.flight.pageinfo;

import org.w3c.dom.Element;

/**
 * 控件中取值的源和目标
 */
public class ViewDataActionItem implements XmlInterface {
    public String itemFrom;
    public String itemTo;

    @Override
    public void readFromXml(Element element) {
        this.itemFrom = element.getAttribute("itemFrom");
        this.itemTo = element.getAttribute("itemTo");
    }

    @Override
    public String toString() {
        // Prints the target first, e.g. itemFrom a and itemTo b give b:a.
        return itemTo + ":" + itemFrom;
    }
}
