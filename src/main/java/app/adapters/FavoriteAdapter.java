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

import app.data.Label;
import app.prefs.PrefsStore;

import b.u.c.p;

import com.norvadex.socailmediapost.R;

import java.util.ArrayList;

/**
 * Shows favorite quotes as rendered HTML, each row with an open action and a delete action.
 */
public class FavoriteAdapter extends p.f_2<p.c0> {
    public Context context;
    public PrefsStore preferences;
    public ArrayList<Label> items = new ArrayList<>();

    public FavoriteAdapter(Context context, ArrayList<Label> items) {
        this.context = context;
        this.items = items;
        this.preferences = new PrefsStore(context);
    }

    @Override
    public int a() {
        return items.size();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void b(p.c0 holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;

        // FROM_HTML_MODE_COMPACT needs API 24. Older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.text.setText(Html.fromHtml(items.get(position).text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.text.setText(Html.fromHtml(items.get(position).text));
        }

        // Each bind creates new listeners that hold this row's bind-time position.
        viewHolder.a.setOnClickListener(new FavoriteOpenClickListener(this, position));

        viewHolder.deleteButton.setOnClickListener(new FavoriteDeleteClickListener(this, position));
    }

    @Override
    public p.c0 b(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fevoritelist, parent, false));
    }

    public class FavoriteViewHolder extends p.c0 {
        public TextView text;
        public ImageView deleteButton;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.text = (TextView) itemView.findViewById(R.id.text);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        }
    }
}
