/*
 * Callbacks reporting a progress range with its current value, and later progress updates.
 */
package search;

public interface ProgressListener {
    void onRange(long min,long max,int progress);
    void onProgress(int progress);
}
