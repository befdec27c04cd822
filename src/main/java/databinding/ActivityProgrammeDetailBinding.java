/*
 * Holds typed references to the views of the activity_programme_detail layout, whose LinearLayout
 * root contains two groups. The first group has an image, a name, a creation time, a device list,
 * editable price and contact fields, and totals. The second group, whose names carry a share
 * prefix, has a ScrollView, a LinearLayout, an image, a list, a footer View and TextView
 * counterparts named like those values, and a bottom bar with two TextViews closes the tree.
 * Instances come only from bind, reached directly or through the inflate overloads. bind looks up
 * all 41 children in a fixed order and throws on the first missing one, so every field of a
 * returned binding is non-null. The class keeps no other state and moves no data between the two
 * groups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

/** Views of the activity_programme_detail layout. */
public final class ActivityProgrammeDetailBinding implements ViewBinding {
    /**
     * Private root, the only view not looked up by ID; bind casts the view it was given and stores
     * it here, and getRoot hands it back.
     */
    private final LinearLayout rootView;

    /**
     * No nullability annotations appear on these fields, yet bind never passes null to the
     * constructor, so each holds a view once the binding exists.
     */
    public final RelativeLayout rlTop;
    public final ImageView ivScene;
    public final ImageView ivEdit;
    public final TextView tvName;
    public final TextView tvCreateTime;
    public final LinearLayout table1;
    public final LinearLayout tbRaw;
    public final TextView tvBrandHeader;
    public final TextView tvShowBrand;
    public final CheckBox cbShowBrand;
    public final TextView tvEditDevs;
    /**
     * This RecyclerView and rvShareDevs are only located here; this class sets no adapter or
     * layout manager on either.
     */
    public final RecyclerView rvDevs;
    public final TextView tvEmpty;
    public final TextView tvProductTotal;
    /**
     * The lookup for et_labor_price succeeds only if that view is a LabelEditText or a subclass of
     * it. Any other class makes the assignment in bind throw a ClassCastException.
     */
    public final LabelEditText etLaborPrice;
    public final LabelEditText etMaterialPrice;
    public final TextView tvServiceTotal;
    public final LabelEditText etCompany;
    public final LabelEditText etContactPerson;
    public final LabelEditText etContactInfo;
    public final TextView tvTotalPrice;
    public final ScrollView svShare;
    /**
     * Typed as LinearLayout, while rlTop above is a RelativeLayout. The declared type must match
     * the class the layout uses for rl_share, or bind fails with a ClassCastException.
     */
    public final LinearLayout rlShare;
    public final ImageView ivShareScene;
    public final TextView tvShareName;
    public final TextView tvShareCreateTime;
    public final TextView tvShareBrandHeader;
    public final RecyclerView rvShareDevs;
    public final TextView tvShareEmpty;
    public final TextView tvShareProductTotal;
    public final TextView tvShareLaborPrice;
    public final TextView tvShareMaterialPrice;
    public final TextView tvShareServiceTotal;
    public final TextView tvShareCompany;
    public final TextView tvShareContactPerson;
    public final TextView tvShareContactInfo;
    public final TextView tvShareTotalPrice;
    /**
     * Typed as plain View, so only View methods are available without a cast; bind accepts any
     * view class for v_share_footer.
     */
    public final View vShareFooter;
    public final LinearLayout llBottom;
    /**
     * btnPreview and btnShare are exposed as TextViews. bind also accepts a Button for these IDs,
     * since Button extends TextView, but callers see only the TextView type.
     */
    public final TextView btnPreview;
    public final TextView btnShare;

    /**
     * Private, so bind is the single source of instances; parameter order is the lookup order in
     * bind. Swapping two same-typed arguments, such as two TextViews, would still compile but
     * store the wrong views in those fields.
     */
    private ActivityProgrammeDetailBinding(LinearLayout rootView, RelativeLayout rlTop, ImageView ivScene, ImageView ivEdit, TextView tvName, TextView tvCreateTime, LinearLayout table1, LinearLayout tbRaw, TextView tvBrandHeader, TextView tvShowBrand, CheckBox cbShowBrand, TextView tvEditDevs, RecyclerView rvDevs, TextView tvEmpty, TextView tvProductTotal, LabelEditText etLaborPrice, LabelEditText etMaterialPrice, TextView tvServiceTotal, LabelEditText etCompany, LabelEditText etContactPerson, LabelEditText etContactInfo, TextView tvTotalPrice, ScrollView svShare, LinearLayout rlShare, ImageView ivShareScene, TextView tvShareName, TextView tvShareCreateTime, TextView tvShareBrandHeader, RecyclerView rvShareDevs, TextView tvShareEmpty, TextView tvShareProductTotal, TextView tvShareLaborPrice, TextView tvShareMaterialPrice, TextView tvShareServiceTotal, TextView tvShareCompany, TextView tvShareContactPerson, TextView tvShareContactInfo, TextView tvShareTotalPrice, View vShareFooter, LinearLayout llBottom, TextView btnPreview, TextView btnShare) {
        this.rootView = rootView;
        this.rlTop = rlTop;
        this.ivScene = ivScene;
        this.ivEdit = ivEdit;
        this.tvName = tvName;
        this.tvCreateTime = tvCreateTime;
        this.table1 = table1;
        this.tbRaw = tbRaw;
        this.tvBrandHeader = tvBrandHeader;
        this.tvShowBrand = tvShowBrand;
        this.cbShowBrand = cbShowBrand;
        this.tvEditDevs = tvEditDevs;
        this.rvDevs = rvDevs;
        this.tvEmpty = tvEmpty;
        this.tvProductTotal = tvProductTotal;
        this.etLaborPrice = etLaborPrice;
        this.etMaterialPrice = etMaterialPrice;
        this.tvServiceTotal = tvServiceTotal;
        this.etCompany = etCompany;
        this.etContactPerson = etContactPerson;
        this.etContactInfo = etContactInfo;
        this.tvTotalPrice = tvTotalPrice;
        this.svShare = svShare;
        this.rlShare = rlShare;
        this.ivShareScene = ivShareScene;
        this.tvShareName = tvShareName;
        this.tvShareCreateTime = tvShareCreateTime;
        this.tvShareBrandHeader = tvShareBrandHeader;
        this.rvShareDevs = rvShareDevs;
        this.tvShareEmpty = tvShareEmpty;
        this.tvShareProductTotal = tvShareProductTotal;
        this.tvShareLaborPrice = tvShareLaborPrice;
        this.tvShareMaterialPrice = tvShareMaterialPrice;
        this.tvShareServiceTotal = tvShareServiceTotal;
        this.tvShareCompany = tvShareCompany;
        this.tvShareContactPerson = tvShareContactPerson;
        this.tvShareContactInfo = tvShareContactInfo;
        this.tvShareTotalPrice = tvShareTotalPrice;
        this.vShareFooter = vShareFooter;
        this.llBottom = llBottom;
        this.btnPreview = btnPreview;
        this.btnShare = btnShare;
    }

    /**
     * Returns the root as LinearLayout, a narrower type than the View the interface declares,
     * which Java allows through a covariant return.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach: the root gets no layout parameters from
     * a container and stays detached.
     */
    public static ActivityProgrammeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
     * for addView; with a null parent, attachToParent must be false.
     */
    public static ActivityProgrammeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below rather than to inflate, because inflate with attach
        // set returns the parent instead of the new root. bind needs the layout's own root to cast
        // and search.
        View root = inflater.inflate(R.layout.activity_programme_detail, parent, false);
        // The root is added as the last child of parent, using the layout parameters inflation
        // generated from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root holding all 41 IDs listed below. The first absent one ends the
     * search with a NullPointerException, and a child of the wrong class fails with a
     * ClassCastException at its assignment.
     */
    public static ActivityProgrammeDetailBinding bind(View rootView) {
        // Kept outside the block so the throw after it can still read which ID was being looked up
        // when the search stopped.
        int id;
        // A break from any check skips to the code after the block; only a run in which every
        // lookup returns non-null reaches the return inside it.
        missingId: {
            // Order decides which ID is reported: with both rl_top and btn_share absent, id is
            // R.id.rl_top at the break, so only rl_top appears in the message.
            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }
            id = R.id.iv_scene;
            ImageView ivScene = ViewBindings.findChildViewById(rootView, id);
            if (ivScene == null) {
                break missingId;
            }
            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }
            id = R.id.table1;
            LinearLayout table1 = ViewBindings.findChildViewById(rootView, id);
            if (table1 == null) {
                break missingId;
            }
            id = R.id.tb_raw;
            LinearLayout tbRaw = ViewBindings.findChildViewById(rootView, id);
            if (tbRaw == null) {
                break missingId;
            }
            id = R.id.tv_brand_header;
            TextView tvBrandHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandHeader == null) {
                break missingId;
            }
            id = R.id.tv_show_brand;
            TextView tvShowBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvShowBrand == null) {
                break missingId;
            }
            id = R.id.cb_show_brand;
            CheckBox cbShowBrand = ViewBindings.findChildViewById(rootView, id);
            if (cbShowBrand == null) {
                break missingId;
            }
            id = R.id.tv_edit_devs;
            TextView tvEditDevs = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDevs == null) {
                break missingId;
            }
            id = R.id.rv_devs;
            RecyclerView rvDevs = ViewBindings.findChildViewById(rootView, id);
            if (rvDevs == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            id = R.id.tv_product_total;
            TextView tvProductTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTotal == null) {
                break missingId;
            }
            id = R.id.et_labor_price;
            LabelEditText etLaborPrice = ViewBindings.findChildViewById(rootView, id);
            if (etLaborPrice == null) {
                break missingId;
            }
            id = R.id.et_material_price;
            LabelEditText etMaterialPrice = ViewBindings.findChildViewById(rootView, id);
            if (etMaterialPrice == null) {
                break missingId;
            }
            id = R.id.tv_service_total;
            TextView tvServiceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTotal == null) {
                break missingId;
            }
            id = R.id.et_company;
            LabelEditText etCompany = ViewBindings.findChildViewById(rootView, id);
            if (etCompany == null) {
                break missingId;
            }
            id = R.id.et_contact_person;
            LabelEditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (etContactPerson == null) {
                break missingId;
            }
            id = R.id.et_contact_info;
            LabelEditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (etContactInfo == null) {
                break missingId;
            }
            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }
            id = R.id.sv_share;
            // findChildViewById searches the descendants of rootView, so sv_share and the
            // share-prefixed views are found wherever they sit under the root, whether or not they
            // are nested in the ScrollView.
            ScrollView svShare = ViewBindings.findChildViewById(rootView, id);
            if (svShare == null) {
                break missingId;
            }
            id = R.id.rl_share;
            LinearLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }
            id = R.id.iv_share_scene;
            ImageView ivShareScene = ViewBindings.findChildViewById(rootView, id);
            if (ivShareScene == null) {
                break missingId;
            }
            id = R.id.tv_share_name;
            TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
            if (tvShareName == null) {
                break missingId;
            }
            id = R.id.tv_share_create_time;
            TextView tvShareCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCreateTime == null) {
                break missingId;
            }
            id = R.id.tv_share_brand_header;
            TextView tvShareBrandHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvShareBrandHeader == null) {
                break missingId;
            }
            id = R.id.rv_share_devs;
            RecyclerView rvShareDevs = ViewBindings.findChildViewById(rootView, id);
            if (rvShareDevs == null) {
                break missingId;
            }
            id = R.id.tv_share_empty;
            TextView tvShareEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvShareEmpty == null) {
                break missingId;
            }
            id = R.id.tv_share_product_total;
            TextView tvShareProductTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvShareProductTotal == null) {
                break missingId;
            }
            id = R.id.tv_share_labor_price;
            TextView tvShareLaborPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLaborPrice == null) {
                break missingId;
            }
            id = R.id.tv_share_material_price;
            TextView tvShareMaterialPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMaterialPrice == null) {
                break missingId;
            }
            id = R.id.tv_share_service_total;
            TextView tvShareServiceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvShareServiceTotal == null) {
                break missingId;
            }
            id = R.id.tv_share_company;
            TextView tvShareCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCompany == null) {
                break missingId;
            }
            id = R.id.tv_share_contact_person;
            TextView tvShareContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvShareContactPerson == null) {
                break missingId;
            }
            id = R.id.tv_share_contact_info;
            TextView tvShareContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvShareContactInfo == null) {
                break missingId;
            }
            id = R.id.tv_share_total_price;
            TextView tvShareTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTotalPrice == null) {
                break missingId;
            }
            id = R.id.v_share_footer;
            // Any view class satisfies this lookup because the variable is typed View; only
            // absence causes a failure.
            View vShareFooter = ViewBindings.findChildViewById(rootView, id);
            if (vShareFooter == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.btn_preview;
            TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }
            id = R.id.btn_share;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            // All 41 lookups succeeded; the only remaining failure here is a ClassCastException if
            // the root passed in is not a LinearLayout.
            return new ActivityProgrammeDetailBinding((LinearLayout) rootView, rlTop, ivScene, ivEdit, tvName, tvCreateTime, table1, tbRaw, tvBrandHeader, tvShowBrand, cbShowBrand, tvEditDevs, rvDevs, tvEmpty, tvProductTotal, etLaborPrice, etMaterialPrice, tvServiceTotal, etCompany, etContactPerson, etContactInfo, tvTotalPrice, svShare, rlShare, ivShareScene, tvShareName, tvShareCreateTime, tvShareBrandHeader, rvShareDevs, tvShareEmpty, tvShareProductTotal, tvShareLaborPrice, tvShareMaterialPrice, tvShareServiceTotal, tvShareCompany, tvShareContactPerson, tvShareContactInfo, tvShareTotalPrice, vShareFooter, llBottom, btnPreview, btnShare);
        }
        // Turns the failing ID into its full resource name, such as one ending in id/btn_share, so
        // the message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // String.concat joins the fixed prefix and the name. The exception leaves bind before any
        // binding is created, so no caller sees a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
