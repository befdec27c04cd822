/*
 * Keeps a process-wide list of activities, newest last, and can finish activities by class name.
 */
package app.lifecycle

import android.app.Activity

class ActivityRegistry{
    companion object{
        private val activities = ArrayList<Activity>()
        fun push(target : Activity){
            synchronized(activities){
                activities.add(target)
            }
        }
        /**
         * Returns the last pushed activity, or null when the list is empty.
         */
        fun top() : Activity?{
            if(activities.size - 1 > -1){
                return activities[activities.size - 1]
            }
            return null
        }
        fun remove(target: Activity){
            synchronized(activities){
                activities.remove(target)
            }
        }
        /**
         * Matches the full class name ignoring case and removes each match before finishing it; a
         * null name matches nothing.
         */
        fun finishByClassName(name : String?){
            val iter = activities.iterator()
            while (iter.hasNext()){
                val item = iter.next()
                if (item.javaClass.name.equals(name, true)){
                    iter.remove()
                    item.finish()
                }
            }
        }
        // Back to the newest activity of this class name: every activity above it is finished
        fun backToActivity(name: String?) {
            synchronized(activities) {
                // Example: with [A, B, C, D] and name B, index is 1, so D and then C are removed
                // and finished, leaving [A, B].
                val index = activities.indexOfLast { it.javaClass.name.equals(name, true) }
                if (index < 0) return
                while (activities.size > index + 1) {
                    activities.removeAt(activities.size - 1).finish()
                }
            }
        }
    }
}
