/*
 * Shows a list of background frame images: each row's picture is downloaded with Glide from a
 * fixed web address followed by the item's name. The adapter only displays images. It sets no
 * click listeners, so picking a background is handled by other code.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ColorItem;

import com.bumptech.glide.Glide;
import com.norvadex.socailmediapost.R;

import java.util.ArrayList;

public
class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list show up here after a notify call.
     */
    public ArrayList<ColorItem> items = new ArrayList<>();


    public BackgroundAdapter(Context context, ArrayList<ColorItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    @SuppressLint({"LongLogTag", "CheckResult"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        Log.d("immmmmmmmmmmmmmmmmmmmmmaaaaaaaaaa",items.get(position).name);
        // The URL is the constant prefix plus the item's name. For example, a name of "f1.png"
        // loads ".../social-media-post/frame/f1.png" into the row's ImageView.
        Glide.with(this.context).load("https://media-host.example/social-media-post/frame/"+items.get(position).name).into(backgroundViewHolder.image);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. Passing parent
        // still lets the layout's parameters apply.
        return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_list, parent, false));
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;


        public BackgroundViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.backimg);


        }
    }
}
