/*
 * Turns the application's activity lifecycle events into integer codes and forwards each code,
 * with its activity, to every listener in the order the listeners were added. A single instance is
 * built lazily from ApplicationHolder.mainApplication and registers itself with that application
 * on construction. Pause and resume also drive foreground detection. A pause schedules code 7
 * through timeFlow. A resume cancels that pending job, and it sends code 8 when it comes back to
 * the activity that was last paused.
 */
package app.lifecycle

import log.Logger
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renrorex.ims.activity.ralvorio.timeFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ActivityLifeCycle(context : Application) : Application.ActivityLifecycleCallbacks {
    companion object{
        private var instance : ActivityLifeCycle? = null
        /**
         * Double-checked locking. ApplicationHolder must already hold an application, otherwise
         * the !! throws NullPointerException.
         */
        fun getInstance() : ActivityLifeCycle{
            if(instance == null){
                synchronized(ActivityLifeCycle::class.java){
                    if(instance == null){
                        instance = ActivityLifeCycle(ApplicationHolder.mainApplication!!)
                    }
                }
            }
            return instance!!
        }
    }
    private val application : Application
    /**
     * Listeners are only added, never removed; each one receives an event code and the activity.
     */
    private val callbacks : ArrayList<(Int, Activity) -> Unit>
    /**
     * Both names start empty, so the very first resume always reaches code 8.
     */
    private var resumedActivityName = ""
    private var pausedActivityName = ""
    private var pendingTask : Job? = null

    //0 onCreate 1 onStart  2 onResume 3 onPasue 4.onStop 5. onSaveState 6 onDestroy
    init {
        this.application = context
        this.application.registerActivityLifecycleCallbacks(this)
        callbacks = ArrayList<(Int, Activity) -> Unit>()
    }
    fun addCallback(callback : (Int, Activity) -> Unit){
        callbacks.add(callback)
    }
    private fun handleVisibility(activity : Activity, isVisible : Boolean){
        if(isVisible){
            pendingTask?.cancel()
            // Example: pausing MainActivity and then resuming DetailActivity leaves two different
            // non-empty names, so moving between activities sends no code 8. Resuming MainActivity
            // after it was paused sends code 8.
            if(resumedActivityName.isNotEmpty() && pausedActivityName.isNotEmpty() && resumedActivityName != pausedActivityName){
                return
            }
            for(c in callbacks){
                c(8, activity)
            }
        }else{
            // The job is kept so that the next resume can cancel it, and code 7 then fires only
            // when no activity resumes in time.
            pendingTask = timeFlow(CoroutineScope(Dispatchers.Default + Job()), 1500L){//延时1500ms才认为切到后台
                for(c in callbacks){
                    c(7, activity)
                }
            }
        }
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger.log("----->onActivityCreated -->${activity.localClassName}")
        for(c in callbacks){
            c(0, activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log("----->onActivityDestroyed  -->${activity.localClassName}")
        for(c in callbacks){
            c(6, activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log("----->onActivitypaused  -->${activity.localClassName}")
        // Recorded before handleVisibility so that the next resume can compare against it.
        pausedActivityName = activity.localClassName
        handleVisibility(activity, false)
        for(c in callbacks){
            c(3, activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log("----->onActivityresumed -->${activity.localClassName}")
        resumedActivityName = activity.localClassName
        handleVisibility(activity, true)
        for(c in callbacks){
            c(2, activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.log("----->onActivitySaveInstanceState  -->${activity.localClassName}")
        for(c in callbacks){
            c(5, activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log("----->onActivityStarted -->${activity.localClassName}")
        for(c in callbacks){
            c(1, activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log("----->onActivityStopped  -->${activity.localClassName}")
        for(c in callbacks){
            c(4, activity)
        }
    }

}
