/*
 * Background worker that writes a counter to the Timber debug log 500 times, then returns success
 * with output data whose "hitApi" flag is true. Any exception thrown along the way is logged and
 * turned into a failure result, which carries no output data.
 */
package company.coutloot.chatRevamp.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import timber.log.Timber

class RefreshApiWorkManager(context: Context,
                            params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        return try {
            for(i in 0 until 500){
                Timber.d("Uploading....."+i)
            }
            val outputData = Data.Builder().putBoolean("hitApi",true).build()

            // Indicate whether the work finished successfully with the Result
            Result.success(outputData)
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }
}
