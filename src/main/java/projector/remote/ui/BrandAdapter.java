/*
 * Renders brand names as fixed-width grid cells styled by one adapter-wide supported flag. The
 * constructor turns the screen width into a usable row width once, and each bind sizes the cell to
 * a third of it, applies the supported or unsupported background and wires the row click. On a
 * supported adapter a click goes to the host's BrandClickListener; on an unsupported one it shows
 * a short toast and the listener is never called.
 */
package projector.remote.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolprojector.ui.R;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> brands;
    public boolean supported;
    public int itemWidth; // 实际控制的宽度

    public BrandAdapter(Context context, List<String> brands, boolean supported, int screenWidth, BrandClickListener listener) {
        this.context = context;
        this.supported = supported;
        this.brands = brands;
        this.listener = listener;
        // Subtracts 76dp (38dp on each side) converted to pixels, with the float result truncated
        // by the cast; for a 1080px screen at density 2.75 this gives 1080 − 209 = 871.
        this.itemWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38 * 2, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BrandViewHolder.
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) brandViewHolder.background.getLayoutParams();
        // Integer division splits the row into three equal cells to match a three-column grid: 871
        // / 3 gives 290px, and the remainder is dropped.
        layoutParams.width = itemWidth / 3;
        brandViewHolder.background.setLayoutParams(layoutParams);

        // Because supported is fixed per adapter, every row takes the same branch, so a recycled
        // holder never carries styling from the other branch.
        if (supported) {
            brandViewHolder.background.setBackgroundResource(R.drawable.bg_white_6_projector);
        } else {
            brandViewHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            brandViewHolder.background.setBackgroundResource(R.drawable.bg_yellow_6_projector_ban);
        }
        brandViewHolder.nameText.setText(brands.get(position));
        brandViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supported) {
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
        return new BrandViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_grid_recycleview_projector, parent, false));
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout background;
        public ConstraintLayout itemLayout;
        public TextView nameText;

        public BrandViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.cl_bg);
            itemLayout = itemView.findViewById(R.id.cl_item);
            nameText = itemView.findViewById(R.id.tv_level_s);
        }
    }

    public BrandClickListener listener;

    public interface BrandClickListener {
        void onBrandClick();
    }
}
