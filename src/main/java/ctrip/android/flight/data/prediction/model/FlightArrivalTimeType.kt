/*
 * Splits the hours of a day into four numbered arrival-time sections, each a list of inclusive
 * "HH:mm" start and end pairs. Sections 1 to 4 together cover 00:00 to 23:59 with no overlap,
 * while NULL, value 0, covers no time.
 */
package ctrip.android.flight.data.prediction.model

/**
 * 航班到达时间段
 */
enum class FlightArrivalTimeType(
    val value: Int,
    // 时间段
    val time: List<Pair<String, String>>
) {
    NULL(
        0,
        listOf()
    ),
    Section1(
        1,
        listOf(
            Pair("00:00", "00:59"),
            Pair("09:00", "10:59"),
            Pair("23:00", "23:59")
        )
    ),
    Section2(
        2,
        listOf(
            Pair("01:00", "01:59"),
            Pair("08:00", "08:59")
        )
    ),
    Section3(
        3,
        listOf(
            Pair("11:00", "22:59")
        )
    ),
    Section4(
        4,
        listOf(
            Pair("02:00", "07:59")
        )
    )
}
