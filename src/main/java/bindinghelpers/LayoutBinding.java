package bindinghelpers;

import androidx.viewbinding.ViewBinding;

/** A view binding: exposes the root view of the layout it bound. */
public interface LayoutBinding extends ViewBinding { }
