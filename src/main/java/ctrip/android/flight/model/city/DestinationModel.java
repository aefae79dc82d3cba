/*
 * Describes one continent destination by name and ID, with a type that stays -1001 until set and a
 * list of area strings.
 */
package ctrip.android.flight.model.city;

import java.util.ArrayList;
import java.util.List;

public class DestinationModel {
    public String continentName = "";
    public String continentId = "";
    public int destinationType = -1001;
    public List<String> areas = new ArrayList<>();
}
