/*
 * Describes one color swatch in a FastAdapter list. Each item holds a context and a color resource
 * id, names the grid-item layout, and creates a holder whose views ButterKnife fills in through
 * the matching binding class. When the list binds a row, the holder casts the item back, hides the
 * check mark and paints the card with the item's color.
 */
package com.obrador.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrador.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class ColorChangerAdapter extends AbstractItem {

    public Context context;
    public int colorRes;

    @Override
    public int getLayoutRes() {
        return R.layout.color_grid_item;
    }

    @Override
    public int getType() {
        // The card's view id serves as the view type, so every item of this class shares one kind
        // of holder.
        return R.id.colorItem;
    }

    public ColorChangerAdapter(Context context, int colorRes) {
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder {


        @BindView(R.id.colorCheckImage)
        public ImageView check;

        @BindView(R.id.colorItem)
        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void unbindView(IItem item) {
            // This overload changes no view. The payload overload below is
            // the one that sets the check and the color.
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // Throws ClassCastException if the adapter binds any other item type to this holder.
            ColorChangerAdapter data = (ColorChangerAdapter) item;

            // The check is hidden on every bind, and nothing in this class shows it again.
            check.setVisibility(View.GONE);
            cardView.setCardBackgroundColor(data.context.getResources().getColor(data.colorRes));

        }
    }
}
