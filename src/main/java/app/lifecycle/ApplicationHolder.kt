/*
 * Holds application instances at chosen positions. mainApplication is the one at index 0 cast to
 * RenrorexApplication, or null while none has been added.
 */
package app.lifecycle

import android.app.Application
import com.renrorex.ims.cons.RenrorexApplication

class ApplicationHolder{
    companion object{
        private val applications = ArrayList<Application>()
        fun addApplication(index : Int, application: Application){
            synchronized(applications){
                applications.add(index, application)
            }
        }
        val mainApplication : RenrorexApplication? get() = if(applications.size > 0) applications[0] as RenrorexApplication else null
    }

}
