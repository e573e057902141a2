/*
 * Stand-in for AnyLayer (per.goweii.anylayer), not served by Maven Central: its callbacks.
 */
package per.goweii.anylayer;

import android.view.View;

public class LayerManager {
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View view);
    }
}
