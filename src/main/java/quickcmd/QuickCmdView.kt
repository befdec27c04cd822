/*
 * Receives the presenter's own list, so commands deleted through the presenter also leave it.
 */
package quickcmd

import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdDB

interface QuickCmdView {
    fun showQuickCmds(list: MutableList<QuickCmdDB>)
}
