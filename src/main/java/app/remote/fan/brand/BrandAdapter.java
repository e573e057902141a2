/*
 * Binds a list of brand name strings into the cells of a three-column RecyclerView grid, in either
 * supported or unsupported mode. The constructor derives one item width from the screen width.
 * Each bind sizes the cell background to a third of that width, picks the background and icon by
 * mode, and sets the name. A click on a supported cell calls the listener, while an unsupported
 * cell shows a short toast instead.
 */
package app.remote.fan.brand;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolfan.ui.R;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> brands;
    public boolean supported;
    public int itemWidth;

    public BrandAdapter(Context context, List<String> brands, boolean supported, int screenWidth, BrandClickListener listener) {
        this.context = context;
        this.supported = supported;
        this.brands = brands;
        this.clickListener = listener;
        // Converts 76dp to pixels for the current density and subtracts it from the screen width;
        // for example, a 1080px screen at density 3 gives a space of 228 and an itemWidth of 852.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38 * 2, context.getResources().getDisplayMetrics());
        this.itemWidth = screenWidth - space;
    }

    public interface BrandClickListener {
        void onBrandClick();
    }

    public BrandClickListener clickListener;

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) brandViewHolder.background.getLayoutParams();
        // Each cell is a third of itemWidth to match the three grid spans, so the 852 from the
        // example gives 284px per cell.
        layoutParams.width = itemWidth / 3;
        brandViewHolder.background.setLayoutParams(layoutParams);
        if (supported) {
            brandViewHolder.background.setBackgroundResource(R.drawable.bg_white_6_fan);
        } else {
            // Unsupported brands lose the name text's compound drawables, so only their name and
            // yellow background remain.
            brandViewHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            brandViewHolder.background.setBackgroundResource(R.drawable.bg_yellow_6_fan_ban);
        }
        brandViewHolder.nameText.setText(brands.get(position));
        // A new listener replaces the one left on a recycled holder at every bind, and supported
        // is read when the click happens.
        brandViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supported) {
                    // There is no null check here, so an adapter built with supported true needs a
                    // non-null listener.
                    clickListener.onBrandClick();
                } else {
                    ToastUtils.showShort("暂未支持该品牌");
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the item view
        // itself.
        return new BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_recycleview_fan, parent, false));
    }

    /**
     * Caches the three views a bind touches: cl_bg is sized and coloured, cl_item takes the clicks
     * and tv_level_s shows the name.
     */
    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout background;
        public ConstraintLayout item;
        public TextView nameText;

        public BrandViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.cl_bg);
            item = itemView.findViewById(R.id.cl_item);
            nameText = itemView.findViewById(R.id.tv_level_s);
        }
    }
}
