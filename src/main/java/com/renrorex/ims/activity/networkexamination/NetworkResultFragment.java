/*
 * Shows the examination's problem entries as a numbered list with explanation, solution and level,
 * plus buttons to rerun the checks or leave. The host activity pushes entries in with updateInfos,
 * which copies them into one list owned by this fragment and hands that list to the adapter. The
 * recheck button calls back into NetworkExaminationActivity.showPreviousPage.
 */
package com.renrorex.ims.activity.networkexamination;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;

import java.util.ArrayList;
import java.util.List;

public class NetworkResultFragment extends BasePresenterFragment {
    @BindView(R.id.text_result_title)
    TextView textResultTitle;
    @BindView(R.id.result_list)
    RecyclerView resultList;
    @BindView(R.id.btn_recheck)
    Button btnRecheck;
    @BindView(R.id.btn_return)
    Button btnReturn;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder5;

    /**
     * Stays null until the first updateInfos, so loadData may build the adapter with no data.
     * After that, the same list object is cleared and refilled.
     */
    private List<NetworkExaminationBean.InfoBean> infos;

    private ResultAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_network_result;
    }

    @Override
    public void loadData() {
        adapter = new ResultAdapter(infos);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setHasFixedSize(true);
        resultList.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({
            R.id.btn_recheck,
            R.id.btn_return
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recheck:
                ((NetworkExaminationActivity) activity).showPreviousPage();
                break;
            case R.id.btn_return:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder5.unbind();
    }

    /**
     * Must run after loadData, because it uses textResultTitle and adapter. A null argument leaves
     * the list empty. The heading is set to INVISIBLE, which keeps its space, whenever no entries
     * remain.
     */
    protected void updateInfos(List<NetworkExaminationBean.InfoBean> infos) {
        if (this.infos != null) {
            this.infos.clear();
        } else {
            this.infos = new ArrayList<>();
        }

        if (infos != null) {
            this.infos.addAll(infos);
        }
        textResultTitle.setVisibility(this.infos.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        adapter.replaceData(this.infos);
    }

    private class ResultAdapter extends BaseQuickAdapter<NetworkExaminationBean.InfoBean, BaseViewHolder> {

        public ResultAdapter(List<NetworkExaminationBean.InfoBean> data) {
            super(R.layout.item_examination_result, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetworkExaminationBean.InfoBean item) {
            String question = item.getQuestion();
            // Numbers entries from 1 using the adapter position; for example, the third row passes
            // 3 to the question_index format.
            String index = getString(R.string.question_index, helper.getAdapterPosition() + 1);

            SpannableString spannableString = new SpannableString(index + question);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Only the number prefix is bold. INCLUSIVE_EXCLUSIVE extends the span over text
            // inserted at its start but not at its end.
            spannableString.setSpan(boldSpan, 0, index.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.text_question, spannableString)
                    .setText(R.id.text_explain, item.getExplain())
                    .setText(R.id.text_solve, item.getSolution())
                    .setText(R.id.text_level, item.getLevel());
        }
    }

}
