/*
 * Finds a view by id in the given activity, gives it the fragment's press-scale effect, and
 * returns the fragment's activity so the calls can be chained.
 */
package app.remote.fan.brand;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class FragmentViewHelper {
    /**
     * 绑定view事件与按下效果
     */
    public static FragmentActivity bindFragmentView(FragmentActivity activity, int viewId, PairingFragment fragment) {
        View view = activity.findViewById(viewId);
        fragment.applyPressEffect(view);
        return fragment.requireActivity();
    }
}
