package quickcmd

import app.db.LocalDbManager
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdDB
import com.renrorex.ims.base.BasePresenter

/**
 * Quick commands of the terminal screens. The list screen edits detached copies; they are
 * written back when the screen pauses.
 */
class QuickCmdPresenter : BasePresenter<QuickCmdView>() {

    private var cmds: MutableList<QuickCmdDB> = ArrayList()

    fun loadQuickCmds() {
        cmds = LocalDbManager.getInstance().quickCmds.mapTo(ArrayList()) { it.deepCopy() }
        view?.showQuickCmds(cmds)
    }

    fun addCmd(cmd: QuickCmdDB): Boolean {
        LocalDbManager.getInstance().saveQuickCmd(cmd)
        return true
    }

    fun updateCmd(cmd: QuickCmdDB): Boolean {
        LocalDbManager.getInstance().updateQuickCmd(cmd)
        return true
    }

    fun deleteCmd(cmd: QuickCmdDB) {
        cmds.remove(cmd)
        LocalDbManager.getInstance().deleteQuickCmd(cmd.id)
    }

    fun pause() {
        LocalDbManager.getInstance().saveQuickCmds(cmds)
    }
}
