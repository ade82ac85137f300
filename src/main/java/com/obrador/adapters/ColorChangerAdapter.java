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

import d.g.a.b_2;
import d.g.a.k_2;
import d.g.a.q.a_2;

import java.util.List;

/**
 * Each instance carries one color. The holder reads context and colorRes from the item it is bound
 * to, so both must be set before binding.
 */
public class ColorChangerAdapter extends a_2 {

    public Context context;
    public int colorRes;

    @Override
    public int a() {
        return R.layout.color_grid_item;
    }

    @Override
    public int c() {
        return R.id.colorItem;
    }

    public ColorChangerAdapter(Context context, int colorRes) {
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public RecyclerView.c0 a(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends b_2.e_2 {


        @BindView(R.id.colorCheckImage)
        public ImageView check;

        @BindView(R.id.colorItem)
        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void a(k_2 item) {
            // This overload only casts the item and changes no view. The payload overload below is
            // the one that sets the check and the color.
            ColorChangerAdapter data = (ColorChangerAdapter) item;
        }

        @Override
        public void a(k_2 item, List payloads) {
            ColorChangerAdapter data = (ColorChangerAdapter) item;

            // The check is hidden on every bind, so a holder reused from another item never keeps
            // it showing.
            check.setVisibility(View.GONE);
            // colorRes must be a color resource id. The lookup throws if it names no resource.
            cardView.setCardBackgroundColor(data.context.getResources().getColor(data.colorRes));

        }
    }
}
