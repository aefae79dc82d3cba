package ctrip.android.flight.view.inquire.widget.citylist;

public class CityListUtil {
}
