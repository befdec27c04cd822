package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.PrefsStore
import app.network.ApiObserver
import com.renrorex.ims.network.bean.project.AddProjectBean
import com.renrorex.ims.network.bean.project.AddProjectResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager

/** Creates the experience project that the React experience page asks for. */
class ProjectViewModel : ViewModel() {
    /** Devices added with the new project; -1 when the project could not be created. */
    val addResult = MutableLiveData<Int>()

    fun createProject(bean: AddProjectBean, sceneName: String) {
        RequestManager.getInstance().addProject(bean, object : ApiObserver<AddProjectResp>() {
            override fun onSuccess(resp: AddProjectResp) {
                // The new project is the one managed from now on; its devices are added later
                // under the chosen scene.
                PrefsStore.setCurManageProjectId(resp.project_id)
                NetworkHelper.getInstance().setNetworkType(resp.project_id)
                addResult.value = 0
            }

            override fun onFailure(code: Int) {
                addResult.value = -1
            }
        })
    }
}
