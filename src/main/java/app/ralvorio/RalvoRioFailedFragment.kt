/*
 * Shows a screen listing routers that failed to be added, using a list handed in through fragment
 * arguments. newInstance stores the list under "key_router", and onCreate reads it back into
 * mFailedList. loadData then fills in the title count, the list adapter and the icon click. The
 * click hands control back to the parent fragment.
 */
package app.ralvorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.autofind.MultiDeviceAdapter
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.RouterBean
import app.ui.binding.IndicatorListBinding
import app.ui.binding.TextTripleBinding

class RalvoRioFailedFragment: BasePresenterFragment<BasePresenter<*>>() {

    private lateinit var mBinding: IndicatorListBinding

    /**
     * Set only in onCreate from the "key_router" argument, so the fragment must be built through
     * newInstance. Without arguments this lateinit stays unset, and loadData throws on first
     * access.
     */
    private lateinit var mFailedList: ArrayList<RouterBean>

    override fun getLayoutId(): Int {
        return R.layout.layout_custom_expand_list
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is this binding's root. Whatever super.onCreateView produces is
        // discarded, so the visible layout comes from IndicatorListBinding.
        mBinding = IndicatorListBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFailedList = it.getSerializable("key_router") as ArrayList<RouterBean>
        }
    }

    override fun loadData() {
        // The failed count is formatted into the title string. For example, three routers in
        // mFailedList passes 3 as the format argument.
        mBinding.titleText.text = getString(R.string.qcwf_cloud_add_routers_failed, mFailedList.size)

        mBinding.listView.apply {
            adapter = MultiDeviceAdapter(false, mFailedList, null).apply {
                // A TextTripleBinding header row is inflated and placed above the router rows.
                addHeaderView(TextTripleBinding.inflate(layoutInflater).root)
            }
            layoutManager = LinearLayoutManager(requireContext())
        }
        mBinding.iconView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                (parentFragment as RalvoRioFragment).showFailedPage()
            }
        })
    }

    companion object Factory {
        fun newInstance(failedList: ArrayList<RouterBean>): RalvoRioFailedFragment {
            return RalvoRioFailedFragment().also {
                val bundle = Bundle().apply {
                    putSerializable("key_router", failedList)
                }
                it.arguments = bundle
            }
        }
    }
}
