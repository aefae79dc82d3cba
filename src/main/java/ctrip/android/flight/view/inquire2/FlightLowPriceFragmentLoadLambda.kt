package ctrip.android.flight.view.inquire2

import kotlinx.coroutines.Job

internal class FlightLowPriceFragmentLoadLambda(private val fragment: FlightLowPriceFragment) {
    // Waits for the view model's fetch job to finish before continuing with the fragment's loading
    suspend fun loadAfterJob() {
        val fetchTaskJob: Job = fragment.lowPriceViewModel.launchFetchTask()
        fetchTaskJob.join()
        fragment.loadBottomFragment()
    }
}

/** The low price tab's RN part once the bottom URL is known. */
internal suspend fun initLowPriceRnContent(fragment: FlightLowPriceFragment) {
    FlightLowPriceFragmentLoadLambda(fragment).loadAfterJob()
}
