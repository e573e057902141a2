/*
 * Two-method callback through which a confirm-or-cancel choice reports its outcome.
 */
package app.support;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
