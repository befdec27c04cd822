/*
 * Exposes a sized, position-indexed item sequence with reverse lookup by item.
 */
package app.collection;

public interface ItemList<T> {
   int size();

   T getItem(int position);

   int indexOf(T item);
}
