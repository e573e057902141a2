/*
 * Binds brand names into three-column grid cells, each a third of the screen width minus 76dp. One
 * flag, fixed at construction, sets the look and click behavior of the whole list. When it is set,
 * cells get the white background and a click calls the listener. When it is clear, the name's
 * compound drawables are removed, the banned background is used, and a click only shows a short
 * toast.
 */
package app.remote.air.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolair.ui.R;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference and read on each bind; getItemCount follows its current size.
     */
    public List<String> brandNames;
    /**
     * Pixel width shared by the three columns. Example: a 1080 px screen at density 3 gives 1080 -
     * 228 = 852, so each cell is 284 px wide.
     */
    public int availableWidth;
    public boolean supportMode;
    /**
     * Called only when supportMode is true. The callback carries no position or name, so the
     * receiver cannot tell which brand was tapped.
     */
    public OnBrandClickListener listener;

    public interface OnBrandClickListener {
        void onBrandClick();
    }

    public BrandAdapter(Context context, List<String> brandNames, boolean supportMode,
                        int screenWidth, OnBrandClickListener listener) {
        this.context = context;
        this.supportMode = supportMode;
        this.brandNames = brandNames;
        this.listener = listener;
        // applyDimension converts 76dp to pixels, and the int cast drops the fraction.
        availableWidth = screenWidth - (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 76,
            context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return brandNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BrandViewHolder.
        BrandViewHolder viewHolder = (BrandViewHolder) holder;
        ConstraintLayout.LayoutParams layoutParams =
            (ConstraintLayout.LayoutParams) viewHolder.bgLayout.getLayoutParams();
        // Integer division drops the remainder, so the three cells together can be up to 2 px
        // narrower than availableWidth.
        layoutParams.width = availableWidth / 3;
        viewHolder.bgLayout.setLayoutParams(layoutParams);
        if (supportMode) {
            viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_white_6_air);
        } else {
            // Only this branch touches the drawables. Every cell of one adapter takes the same
            // branch, so recycled views never need them restored.
            viewHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            viewHolder.bgLayout.setBackgroundResource(R.drawable.bg_yellow_6_air_ban);
        }
        viewHolder.nameText.setText(brandNames.get(position));
        // A new listener is set on each bind, replacing the one left from the view's previous
        // position.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supportMode) {
                    listener.onBrandClick();
                } else {
                    ToastUtils.showShort("暂未支持该品牌");
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but without attaching lets RecyclerView add the item itself. The
        // params cast in onBindViewHolder is on cl_bg, whose params must be ConstraintLayout's.
        return new BrandViewHolder(LayoutInflater.from(context).inflate(
            R.layout.item_grid_recycleview_air, parent, false));
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout bgLayout;
        public ConstraintLayout itemLayout;
        public TextView nameText;

        public BrandViewHolder(View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.cl_bg);
            itemLayout = itemView.findViewById(R.id.cl_item);
            nameText = itemView.findViewById(R.id.tv_level_s);
        }
    }
}
