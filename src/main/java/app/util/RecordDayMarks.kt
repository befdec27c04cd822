package app.util

import com.haibin.calendarview.Calendar

/**
 * Calendar marks of one month's recording days. [days] holds one bit per day of the month, the
 * lowest bit for day 1. The map is keyed the way the calendar looks marks up.
 */
fun buildWeekMarks(year: Int, month: Int, days: Int): Map<String, Calendar> {
    val marks = HashMap<String, Calendar>()
    for (day in 1..31) {
        if ((days shr (day - 1)) and 1 == 1) {
            val calendar = Calendar()
            calendar.year = year
            calendar.month = month
            calendar.day = day
            marks[calendar.toString()] = calendar
        }
    }
    return marks
}
