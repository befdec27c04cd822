/*
 * Supplies the text a picker shows for this item.
 */
package app.picker;

public interface PickerItem {
   String getPickerViewText();
}
