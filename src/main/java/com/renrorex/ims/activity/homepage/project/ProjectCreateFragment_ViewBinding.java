/*
 * Binds the fragment's annotated view fields to views from the inflated layout and clears them
 * again. The constructor looks up each id in the source view, checks its type, and writes it into
 * the fragment's package-visible field. unbind sets every field back to null and can be called
 * only once.
 */
package com.renrorex.ims.activity.homepage.project;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.VerticalRecyclerView;

/**
 * Must be built after the layout is inflated; findRequiredViewAsType throws when a view is missing
 * or has the wrong type, naming the field from its description string.
 */
@SuppressWarnings({"all"})
public class ProjectCreateFragment_ViewBinding implements Unbinder {
    private ProjectCreateFragment target;

    public ProjectCreateFragment_ViewBinding(ProjectCreateFragment target, View source) {
        this.target = target;

        target.listProject = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'listProject'", VerticalRecyclerView.class);
        target.mSearchEmpty = Utils.findRequiredViewAsType(source, R.id.mSearchEmpty, "field 'mSearchEmpty'", ConstraintLayout.class);
        target.mPrjNetErr = Utils.findRequiredViewAsType(source, R.id.mPrjNetErr, "field 'mPrjNetErr'", ConstraintLayout.class);
        target.pageContent = Utils.findRequiredViewAsType(source, R.id.pageContent, "field 'pageContent'", ConstraintLayout.class);
        target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.mFilterLayout, "field 'mFilterLayout'", ConstraintLayout.class);
        target.cbAllPrj = Utils.findRequiredViewAsType(source, R.id.cbAllPrj, "field 'cbAllPrj'", CheckBox.class);
        target.cbNormalPrj = Utils.findRequiredViewAsType(source, R.id.cbNormalPrj, "field 'cbNormalPrj'", CheckBox.class);
        target.cbExceptionPrj = Utils.findRequiredViewAsType(source, R.id.cbExceptionPrj, "field 'cbExceptionPrj'", CheckBox.class);
        target.tvAllPrj = Utils.findRequiredViewAsType(source, R.id.tvAllPrj, "field 'tvAllPrj'", TextView.class);
        target.tvNormalPrj = Utils.findRequiredViewAsType(source, R.id.tvNormalPrj, "field 'tvNormalPrj'", TextView.class);
        target.tvExceptionPrj = Utils.findRequiredViewAsType(source, R.id.tvExceptionPrj, "field 'tvExceptionPrj'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectCreateFragment target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Once unbound, the fragment's view fields are null, so code that uses them must not run
        // after this.
        target.listProject = null;
        target.mSearchEmpty = null;
        target.mPrjNetErr = null;
        target.pageContent = null;
        target.mFilterLayout = null;
        target.cbAllPrj = null;
        target.cbNormalPrj = null;
        target.cbExceptionPrj = null;
        target.tvAllPrj = null;
        target.tvNormalPrj = null;
        target.tvExceptionPrj = null;
    }
}
