/*
 * Contract for any source of indexed tag labels plus a total count.
 */
package ctrip.android.flight.view.adapter;

public interface FilterTagSource {
    int getTagCount();
    String getTagText(int position);
    int getTotalCount();
}
