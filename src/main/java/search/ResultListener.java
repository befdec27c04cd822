/*
 * Callbacks reporting an operation's completion, or its failure with a numeric code.
 */
package search;

public interface ResultListener {
    void onComplete();
    void onFailure(int code);
}
