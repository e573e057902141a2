/*
 * Binds a list of card records to rows in a RecyclerView. Each row shows the card's name and entry
 * time on one of three background images, and reveals the top section only on the first row. Taps
 * on a row or on its delete icon go to the OnCardActionListener given to the constructor. Calling
 * setCards swaps in a new list and redraws every row.
 */
package app.card.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.CardBean;

import java.util.List;

/**
 * Adapter over the `cards` list. Row count, binding and click lookups all read this same list by
 * position.
 */
public class CardAdapter extends RecyclerView.Adapter {
    public List<CardBean> cards;
    public Context context;
    public OnCardActionListener listener;

    public CardAdapter(Context context, List<CardBean> cards, OnCardActionListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int position) {
        // The row's position is used as its stable id, so an id only stays tied to a card while
        // the list order stays the same.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // The background is picked by color modulo 3. For example, color 4 gives 1 and so
        // icon_card_bg_2. A negative color such as -1 gives -1, which falls to the else branch and
        // shows icon_card_bg_3.
        if (cards.get(position).getColor() % 3 == 0) {
            cardViewHolder.backgroundLayout.setBackgroundResource(R.mipmap.icon_card_bg_1);
        } else if (cards.get(position).getColor() % 3 == 1) {
            cardViewHolder.backgroundLayout.setBackgroundResource(R.mipmap.icon_card_bg_2);
        } else {
            cardViewHolder.backgroundLayout.setBackgroundResource(R.mipmap.icon_card_bg_3);
        }
        cardViewHolder.nameView.setText(cards.get(position).getName());
        cardViewHolder.timeView.setText("录入时间：" + cards.get(position).getAddTime());
        // Visibility is set on both branches because holders are recycled: a holder first bound at
        // position 0 would otherwise keep the top layout visible at other positions.
        if (position == 0) {
            cardViewHolder.topLayout.setVisibility(View.VISIBLE);
        } else {
            cardViewHolder.topLayout.setVisibility(View.GONE);
        }
        cardViewHolder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the card by the position captured at bind time. `listener` must be
                // non-null by the time a tap arrives.
                listener.onCardClick(cards.get(position));
            }
        });
        cardViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(cards.get(position));
            }
        });
    }

    public void setCards(List<CardBean> cards) {
        // Replaces the list reference rather than copying it, then refreshes every row, since no
        // finer change information is known.
        this.cards = cards;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the two row actions. Each receives the tapped card.
     */
    public interface OnCardActionListener {
        void onCardClick(CardBean cardBean);
        void delete(CardBean cardBean);

    }

    //封装了卡片中的名称 录入时间 layout背景和删除按钮
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout backgroundLayout;
        public TextView nameView;
        public TextView timeView;
        public ImageView deleteButton;
        public ConstraintLayout topLayout;
        /**
         * The child views are looked up once per holder and reused on every rebind.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.cl_bg);
            topLayout = itemView.findViewById(R.id.cl_top);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
