/*
 * Binds the RecyclerView of FragmentTypeInfo to its infoList field and sets that field back to
 * null on unbind.
 */
package com.renrorex.ims.activity.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class FragmentTypeInfo_ViewBinding implements Unbinder {
    private FragmentTypeInfo target;

    public FragmentTypeInfo_ViewBinding(FragmentTypeInfo fragmentTypeInfo, View view) {
        this.target = fragmentTypeInfo;
        fragmentTypeInfo.infoList = Utils.findRequiredViewAsType(view, R.id.info_list, "field 'infoList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The first unbind clears the target and the field; any later call throws, because target
        // is already null.
        FragmentTypeInfo fragmentTypeInfo = this.target;
        if (fragmentTypeInfo != null) {
            this.target = null;
            fragmentTypeInfo.infoList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
