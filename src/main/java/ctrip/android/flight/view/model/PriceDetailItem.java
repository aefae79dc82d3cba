package ctrip.android.flight.view.model;

/**
 * One row of a price detail list. The intl fill-in page uses type/title/priceText/countText
 * (type 0 = spacer, 1 = leg label, 2 = price row), the confirm page title/priceText/subText/itemType,
 * the package item name/value/count/style.
 */
public class PriceDetailItem {
    public int type = 0;
    public int itemType = 0;
    public String title = "";
    public String subText = "";
    public String priceText = "";
    public String countText = "";
    public String name = "";
    public String value = "";
    public String count = "";
    public int style = 0;
}
