package ctrip.android.flight.view.inquire;

import org.junit.Test;

public class ScratchTest extends InquireTestBase {
    @Test
    public void swapDevice() {
        displayAsDevice();
        openInquire();
        System.out.println("S0 " + text("dep_city_text") + ">" + text("arrive_city_text"));
        tap("flight_change_button");
        System.out.println("S1 " + text("dep_city_text") + ">" + text("arrive_city_text"));
        host.settle();
        host.settle();
        System.out.println("S2 " + text("dep_city_text") + ">" + text("arrive_city_text") + " | " + host.dump());
    }

    @Test
    public void intlLetters() {
        openInquire();
        tap("arrive_city_text");
        java.util.List<android.view.View> tabs = new java.util.ArrayList<>();
        pickIntlTab();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view("host_id_list_view_01bf");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, (android.view.ViewGroup) list);
            sb.append(i).append(": ").append(texts(row)).append("\n");
        }
        System.out.println("ROWS\n" + sb);
        System.out.println("PAGE " + host.dump());
    }

    private void pickIntlTab() {
        try {
            java.lang.reflect.Method m = InquireTestBase.class.getDeclaredMethod("radioButtons", android.view.View.class, java.util.List.class);
            m.setAccessible(true);
            java.util.List<android.view.View> tabs = new java.util.ArrayList<>();
            m.invoke(null, host.top().getWindow().getDecorView(), tabs);
            tabs.get(tabs.size() - 1).performClick();
            host.settle();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return "[" + ((android.widget.TextView) v).getText() + "]";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
