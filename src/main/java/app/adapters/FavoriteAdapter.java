/*
 * Lists saved favorite quotes. Each quote is stored as HTML and rendered as styled text. Tapping a
 * row opens it in QoutsFrameActivity through FavoriteOpenClickListener. The delete icon runs
 * FavoriteDeleteClickListener, which edits both the stored JSON and this adapter's list. Both
 * listeners hold this adapter and a bind-time position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Label;
import app.prefs.PrefsStore;

import com.norvadex.socailmediapost.R;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public PrefsStore preferences;
    /**
     * Each Label's text is HTML. FavoriteDeleteClickListener also uses it as the key to find the
     * matching stored favorite.
     */
    public ArrayList<Label> items = new ArrayList<>();

    public FavoriteAdapter(Context context, ArrayList<Label> items) {
        this.context = context;
        this.items = items;
        // Created for each adapter from the given context. The delete listener reads and writes
        // preferences through PrefsStore's static methods.
        this.preferences = new PrefsStore(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;

        // Html.fromHtml with a mode flag exists only from API 24 (N). Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.text.setText(Html.fromHtml(items.get(position).text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.text.setText(Html.fromHtml(items.get(position).text));
        }

        // A new listener is made on each bind, so it always carries the row's current position.
        viewHolder.itemView.setOnClickListener(new FavoriteOpenClickListener(this, position));

        viewHolder.deleteButton.setOnClickListener(new FavoriteDeleteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fevoritelist, parent, false));
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView deleteButton;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.text);
            this.deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
