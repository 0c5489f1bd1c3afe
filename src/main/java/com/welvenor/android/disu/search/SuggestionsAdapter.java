/*
 * Shows a list of suggestions in a RecyclerView, one inflated row per list entry, filling in the
 * label and description text. The constructor keeps the list it is given, so getItemCount and
 * binding read whatever the list holds at that moment. Row clicks are passed to the listener set
 * through setListener.
 */
package com.welvenor.android.disu.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Suggestion;

import java.util.List;

import timber.log.Timber;

class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ViewHolder> {

    private Listener listener;

    interface Listener {

        /**
         * Fallback listener that only logs the pressed suggestion's label at debug level.
         */
        Listener NULL_LISTENER = suggestion -> {
            Timber.d("On suggestion pressed: %s", suggestion.getLabel());
        };

        void onItemPressed(Suggestion suggestion);
    }

    private final List<Suggestion> suggestions;
    private final Context context;

    SuggestionsAdapter(Context context, @NonNull List<Suggestion> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.search_suggest_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Suggestion suggestion = suggestions.get(position);
        holder.label.setText(suggestion.getLabel());
        holder.description.setText(suggestion.getDescription());

        // The click looks up the suggestion by the position captured at bind time. It then calls
        // whichever listener is set at the moment of the click.
        holder.root.setOnClickListener(view -> {
            listener.onItemPressed(suggestions.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View root;
        @BindView(R.id.tv_label)
        TextView label;
        @BindView(R.id.tv_description)
        TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is kept as root, so a click anywhere on it counts.
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
