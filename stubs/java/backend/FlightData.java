/*
 * Loads an airport, airline, craft and flight schedule from the CSV resources under /backend on
 * the first getInstance call and keeps them in one shared instance; a missing file simply gives no
 * rows. Airports, airlines and crafts go into maps keyed by code in file order, while schedule
 * rows stay raw until a query asks for a day. search, find and flightsOn each turn matching rows
 * into Flight objects through make. make drops a row whose weekday digits (column 8, Monday as 1)
 * lack that day's digit, and shifts arrival by a fixed hour offset per country. Airport or city
 * codes match case-insensitively. Flight.price scales the base fare by 1.15 less 0.02 per day
 * ahead (at most 30 days), adds 0.1 on Friday or Sunday, multiplies by the class factor and rounds
 * to 10: base 1000, ten days ahead on a Wednesday, economy gives 1000 × 0.95 = 950.
 */
package backend;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the flight backend replacement: the schedule it sells, read from the small data files in
 * stubs/resources/backend (airports, airlines, crafts, flights). Times come from the schedule and
 * the asked date; fares from the route's base fare, how far ahead the date is and the weekday.
 */
public class FlightData {

    public static class Airport {
        public String code, name, cityCode, cityName, countryCode, countryName, building;
        public int cityId;
        /** The city table row as the app's city tables hold it: data id, names, country id, flags. */
        public String dataId, cityNameEN, cityNamePY, nameEN, countryId, flag, hotFlag, cityAirportName;
        public double latitude, longitude;

        public boolean isInland() {
            return "CN".equals(countryCode);
        }
    }

    public static class Airline {
        public String code, name, shortName;
    }

    public static class Craft {
        public String type, name, kind, width;
    }

    /** One scheduled flight on one date. */
    public static class Flight {
        public String flightNo;
        public Airline airline;
        public Airport from, to;
        public Craft craft;
        public Calendar depart, arrive;
        public int minutes;
        public int basePrice;
        public String date; // yyyyMMdd

        /** Economy fare for this date: dearer close to the date and at weekends, rounded to 10. */
        public int price(int classGrade) {
            Calendar today = Calendar.getInstance();
            long days = Math.max(0, (depart.getTimeInMillis() - today.getTimeInMillis()) / 86400000L);
            double factor = 1.15 - 0.02 * Math.min(days, 30);
            int weekday = depart.get(Calendar.DAY_OF_WEEK);
            if (weekday == Calendar.FRIDAY || weekday == Calendar.SUNDAY) {
                factor += 0.1;
            }
            double grade = classGrade == 2 ? 2.6 : classGrade == 3 ? 3.8 : 1.0;
            return (int) Math.round(basePrice * factor * grade / 10.0) * 10;
        }

        public String departTime() {
            return format(depart);
        }

        public String arriveTime() {
            return format(arrive);
        }

        public int dayCount() {
            return arrive.get(Calendar.DAY_OF_YEAR) - depart.get(Calendar.DAY_OF_YEAR) + 365 * (arrive.get(Calendar.YEAR) - depart.get(Calendar.YEAR));
        }
    }

    private static FlightData instance;

    public final Map<String, Airport> airports = new LinkedHashMap<String, Airport>();
    public final Map<String, Airline> airlines = new LinkedHashMap<String, Airline>();
    public final Map<String, Craft> crafts = new LinkedHashMap<String, Craft>();
    private final List<String[]> schedule = new ArrayList<String[]>();

    public static synchronized FlightData getInstance() {
        if (instance == null) {
            instance = new FlightData();
        }
        return instance;
    }

    private FlightData() {
        for (String[] row : readCsv("airports.csv")) {
            Airport airport = new Airport();
            airport.code = row[0];
            airport.name = row[1];
            airport.cityCode = row[2];
            airport.cityName = row[3];
            airport.cityId = Integer.parseInt(row[4]);
            airport.countryCode = row[5];
            airport.countryName = row[6];
            airport.building = row[7];
            airport.latitude = Double.parseDouble(row[8]);
            airport.longitude = Double.parseDouble(row[9]);
            airport.dataId = row[10];
            airport.cityNameEN = row[11];
            airport.cityNamePY = row[12];
            airport.nameEN = row[13];
            airport.countryId = row[14];
            airport.flag = row[15];
            airport.hotFlag = row[16];
            airport.cityAirportName = row[17];
            airports.put(airport.code, airport);
        }
        for (String[] row : readCsv("airlines.csv")) {
            Airline airline = new Airline();
            airline.code = row[0];
            airline.name = row[1];
            airline.shortName = row[2];
            airlines.put(airline.code, airline);
        }
        for (String[] row : readCsv("crafts.csv")) {
            Craft craft = new Craft();
            craft.type = row[0];
            craft.name = row[1];
            craft.kind = row[2];
            craft.width = row[3];
            crafts.put(craft.type, craft);
        }
        schedule.addAll(readCsv("flights.csv"));
    }

    /** True when the code names an airport or a city of one. */
    public boolean knows(String code) {
        return !airportsOf(code).isEmpty();
    }

    /** The airports of a city code, or the one airport an airport code names. */
    public List<Airport> airportsOf(String code) {
        List<Airport> result = new ArrayList<Airport>();
        if (code == null) {
            return result;
        }
        for (Airport airport : airports.values()) {
            if (airport.code.equalsIgnoreCase(code) || airport.cityCode.equalsIgnoreCase(code)) {
                result.add(airport);
            }
        }
        return result;
    }

    public Airport city(String code) {
        List<Airport> list = airportsOf(code);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The flights from one city (or airport) to another on a date (yyyyMMdd...), by departure. */
    public List<Flight> search(String fromCode, String toCode, String date) {
        List<Flight> result = new ArrayList<Flight>();
        String day = dayOf(date);
        if (day == null) {
            return result;
        }
        List<Airport> from = airportsOf(fromCode);
        List<Airport> to = airportsOf(toCode);
        for (String[] row : schedule) {
            Airport a = airports.get(row[2]);
            Airport b = airports.get(row[3]);
            if (from.contains(a) && to.contains(b)) {
                Flight flight = make(row, day);
                if (flight != null) {
                    result.add(flight);
                }
            }
        }
        Collections.sort(result, new java.util.Comparator<Flight>() {
            @Override
            public int compare(Flight x, Flight y) {
                return x.depart.compareTo(y.depart);
            }
        });
        return result;
    }

    /** The flight with this number on this date, or null when it does not fly that day. */
    public Flight find(String flightNo, String date) {
        String day = dayOf(date);
        for (String[] row : schedule) {
            if (row[0].equalsIgnoreCase(flightNo) && day != null) {
                return make(row, day);
            }
        }
        return null;
    }

    /** All flights of one date, any route. */
    public List<Flight> flightsOn(String date) {
        List<Flight> result = new ArrayList<Flight>();
        String day = dayOf(date);
        for (String[] row : schedule) {
            Flight flight = day == null ? null : make(row, day);
            if (flight != null) {
                result.add(flight);
            }
        }
        return result;
    }

    private Flight make(String[] row, String day) {
        Calendar depart = Calendar.getInstance();
        try {
            depart.setTime(new SimpleDateFormat("yyyyMMddHHmm").parse(day + row[4]));
        } catch (ParseException e) {
            return null;
        }
        int weekday = (depart.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday = 1
        if (row[8].indexOf((char) ('0' + weekday)) < 0) {
            return null;
        }
        Flight flight = new Flight();
        flight.flightNo = row[0];
        flight.airline = airlines.get(row[1]);
        flight.from = airports.get(row[2]);
        flight.to = airports.get(row[3]);
        flight.minutes = Integer.parseInt(row[5]);
        flight.craft = crafts.get(row[6]);
        flight.basePrice = Integer.parseInt(row[7]);
        flight.depart = depart;
        flight.arrive = (Calendar) depart.clone();
        // Local times: the schedule's minutes plus the time-zone step between the two airports.
        flight.arrive.add(Calendar.MINUTE, flight.minutes + zoneStep(flight.from, flight.to));
        flight.date = day;
        return flight;
    }

    private static int zoneStep(Airport from, Airport to) {
        return (zone(to) - zone(from)) * 60;
    }

    private static int zone(Airport airport) {
        if ("JP".equals(airport.countryCode) || "KR".equals(airport.countryCode)) {
            return 9;
        }
        if ("TH".equals(airport.countryCode)) {
            return 7;
        }
        if ("GB".equals(airport.countryCode)) {
            return 0;
        }
        return 8;
    }

    /** The first 8 digits of a date string (yyyyMMdd, yyyy-MM-dd, yyyyMMddHHmmss ...), or null. */
    public static String dayOf(String date) {
        if (date == null) {
            return null;
        }
        String digits = date.replaceAll("[^0-9]", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : null;
    }

    public static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(calendar.getTime());
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }

    static List<String[]> readCsv(String name) {
        List<String[]> rows = new ArrayList<String[]>();
        InputStream in = FlightData.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            return rows;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                rows.add(line.split(",", -1));
            }
            reader.close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return rows;
    }
}
