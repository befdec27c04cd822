/*
 * Shows one product category as a vertical list of product rows, each with a horizontal list of
 * key/value characteristics. Clicking a row's btn_buy child opens its skip_url in
 * CommonWebViewActivity. The host must be a ProductActivity: initViews asks it to refreshList,
 * which filters the catalogue and pushes the result back through updateProducts, and a click calls
 * markNeedRefresh on it. updateProducts may arrive before or after the view exists; the list is
 * stored either way and handed to the adapter once it is built. TapClickListener turns short taps
 * anywhere in a row, including its nested list, into clicks on the row.
 */
package com.renrorex.ims.activity.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.CommonWebViewActivity;
import com.renrorex.ims.network.bean.account.ProductLibBean;

import java.util.List;

public class FragmentProductInfo extends Fragment {

    protected Unbinder unbinder;
    @BindView(R.id.product_list)
    RecyclerView productList;
    /**
     * Filled from the arguments in initViews; newInstance stores it under the fragment_name key.
     */
    private String fragmentName;
    private ProductAdapter productAdapter;
    private List<ProductLibBean.ProductList> products;
    /**
     * Holds only the adapter made for the most recently bound row; convert builds a separate
     * instance for each row.
     */
    private ProductChildAdapter childAdapter;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same inflated layout instead
     * of inflating again.
     */
    private View rootView;

    public static FragmentProductInfo newInstance(String fragmentName) {
        FragmentProductInfo fragmentProductInfo = new FragmentProductInfo();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name", fragmentName);
        fragmentProductInfo.setArguments(bundle);
        return fragmentProductInfo;
    }

    private void setChildClickListener() {
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the list last passed to updateProducts, which is also the
                // adapter's data, so the URL belongs to the clicked row.
                bundle.putString("webViewUrl", products.get(position).skip_url);
                Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Flags the activity so that, when it resumes after the web page, it collapses and
                // clears the search.
                if (getActivity() != null) {
                    ((ProductActivity) getActivity()).markNeedRefresh();
                }
            }
        });
    }

    private void initViews() {
        // Add empty view to adapter.
        View emptyView = LayoutInflater.from(getContext()).inflate(2131493419, null);
        ImageView imageView = emptyView.findViewById(R.id.image_view);
        imageView.setImageResource(2131624482);
        TextView textView = emptyView.findViewById(R.id.tv_hint);
        textView.setText(2131822781);

        // Built from whatever list updateProducts last stored, which may still be null. The
        // refreshList call below pushes fresh data to the fragment the activity currently has
        // selected.
        productAdapter = new ProductAdapter(products);
        productAdapter.setEmptyView(emptyView);
        productList.setAdapter(productAdapter);
        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentName = getArguments().getString("fragment_name");
        ((ProductActivity)this.getActivity()).refreshList();
        setChildClickListener();
    }

    public void updateProducts(List<ProductLibBean.ProductList> products) {
        this.products = products;
        // Before initViews has run there is no adapter yet. In that case the stored list is used
        // when the adapter is created.
        if (productAdapter != null) {
            productAdapter.setNewData(products);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated once per fragment instance; later calls reuse the same view.
        if (rootView == null) {
            rootView = inflater.inflate(2131493335, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // A reused rootView can still be attached to its old container, and a view with a parent
        // cannot be added to another one, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only set in onCreateView, so it stays null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public class ProductAdapter extends BaseQuickAdapter<ProductLibBean.ProductList, BaseViewHolder> {

        public ProductAdapter(List<ProductLibBean.ProductList> list) {
            super(2131493484, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductLibBean.ProductList item) {

            RecyclerView childViews = helper.getView(R.id.child_view);
            AppCompatImageView imageView = helper.getView(R.id.image);
            // A new child adapter for each bind keeps a recycled row showing only its own item's
            // character_info.
            childAdapter = new ProductChildAdapter(item.character_info);
            childViews.setAdapter(childAdapter);
            childViews.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The same tap handling goes on both the row body and the nested horizontal list, so a
            // tap that lands on the nested list still reaches the row as a click.
            helper.getView(R.id.parent_view).setOnTouchListener(new TapClickListener(helper.itemView));
            childViews.setOnTouchListener(new TapClickListener(helper.itemView));

                    helper.setText(2131297569, item.dev_mode)
                    .setText(R.id.tv_desc, item.dev_desc)
                    .addOnClickListener(R.id.btn_buy);
            Glide.with(mContext).load(item.pic_url).placeholder(2131624450).into(imageView);
        }
    }

    public class ProductChildAdapter extends BaseQuickAdapter<ProductLibBean.CharacterInfo, BaseViewHolder> {

        public ProductChildAdapter(List<ProductLibBean.CharacterInfo> data) {
            super(2131493480, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductLibBean.CharacterInfo item) {
            helper.setText(R.id.product_value, item.character_value)
                    .setText(R.id.product_type, item.character_key)
                    .setGone(R.id.v_left_line, helper.getAdapterPosition() != getItemCount() - 1);
        }
    }

    /**
     * Records where a press starts and, on release, treats it as a tap only if the finger moved
     * less than the system touch slop on both axes.
     */
    public class TapClickListener implements View.OnTouchListener {

        private View touchView;
        private float touchSlop;
        private float lastX;
        private float lastY;

        public TapClickListener(View touchView) {
            this.touchView = touchView;
            ViewConfiguration configuration = ViewConfiguration.get(touchView.getContext());
            // Touch slop is the scaled distance in pixels below which a movement still counts as a
            // tap on this device.
            this.touchSlop = configuration.getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example with a slop of 16: down at (100, 50) and up at (110, 58) moves 10
                    // and 8, both under 16, so it clicks. Up at (100, 70) moves 20 in y, so it
                    // does not.
                    if (Math.abs(event.getY() - lastY) < touchSlop && Math.abs(event.getX() - lastX) < touchSlop) {
                        touchView.performClick();
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so scrolling and the view's own touch
            // handling still proceed.
            return false;
        }
    }
}
