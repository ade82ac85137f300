/*
 * Lists tags as cards showing each name and post count, and opens PostListActivity for the tapped
 * tag. The tags list starts empty and is public, so callers fill or replace it and must notify the
 * adapter themselves. The context given to the constructor is the one used to start the activity.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.tags.Tag;

import com.obrador.PostListActivity;
import com.obrador.R;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Tag> tags = new ArrayList<>();
    public Context context;

    public TagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested.
        if (tags != null)
            return tags.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tags_item, parent, false);
        return new TagHolder(recView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagHolder tagHolder = (TagHolder) holder;
        app.util.GeneralHelpers.setFormattedText(tags.get(position).name, tagHolder.name);
        // String.valueOf is needed because passing the int count to setText directly would be read
        // as a string resource id.
        tagHolder.count.setText(String.valueOf(tags.get(position).count));
        tagHolder.card.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PostListActivity.class);
                        // The listener reads tags.get(position) at click time, using the position
                        // captured at bind, and sends that tag's id as the "tag" extra.
                        intent.putExtra("tag", tags.get(position).id);
                        context.startActivity(intent);
                    }
                });

    }

    public class TagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name, count;
        public CardView card;

        public TagHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.mainTagsCard);
            name = itemView.findViewById(R.id.tag_name);
            count = itemView.findViewById(R.id.count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
