package app.statistics

/**
 * Told by StatisticsService whether the account's cloud code checked out.
 */
interface StatisticsListener {
    fun onCloudCodeChecked(checked: Boolean)
}
