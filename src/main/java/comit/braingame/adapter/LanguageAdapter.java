/*
 * Shows one row per Language, setting each row's name and flag from it, and passes the tapped
 * Language to the OnLanguageListener. Each holder sets its click listener once in its constructor.
 * The listener looks the item up by the holder's adapter position at click time, so a reused
 * holder reports the row it currently shows.
 */
package comit.braingame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.listener.OnLanguageListener;
import comit.braingame.model.Language;

import java.util.ArrayList;

/**
 * The languages offered by LanguageDialog, each with its flag. A tap reports the language to the
 * listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    /**
     * Stored as passed, not copied. Later changes to the list appear only after the adapter is
     * notified.
     */
    private ArrayList<Language> languages;
    private OnLanguageListener onLanguageListener;

    public LanguageAdapter(ArrayList<Language> languages, OnLanguageListener onLanguageListener) {
        this.languages = languages;
        this.onLanguageListener = onLanguageListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getIconDrawable is used as a drawable resource id.
        Language language = languages.get(position);
        holder.languageNameTV.setText(language.getName());
        holder.languageFlagIV.setImageResource(language.getIconDrawable());
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.languageFlagIV)
        ImageView languageFlagIV;
        @BindView(R.id.languageNameTV)
        TextView languageNameTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds against the inflated item view, so both ids must exist in item_language.
            ButterKnife.bind(this, itemView);
            // ViewHolder is an inner class, so the lambda can read the adapter's languages and
            // listener.
            itemView.setOnClickListener(v ->
                    onLanguageListener.onLanguageSelected(languages.get(getAdapterPosition())));
        }
    }
}
