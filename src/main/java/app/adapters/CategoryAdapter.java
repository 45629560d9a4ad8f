/*
 * Shows the top-level category grid, with a name and a menu image in each cell. The image comes
 * from the server bucket address held in AppConstants.bucketKey, which VersionCheckListener sets
 * from the version response. Each cell gets a CategoryClickListener that stores the chosen
 * category in AppConstants and opens SubCatActivity.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.FontItem;
import app.touch.AppConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norvadex.socailmediapost.R;

import java.util.ArrayList;

public
class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * FontItem entries supply the id and name for each cell, and CategoryClickListener also reads
     * them.
     */
    public ArrayList<FontItem> items = new ArrayList<>();
    public Context context;

    public CategoryAdapter(Context context, ArrayList<FontItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Log.e("positionpositionpositionpositionpositionpositionposition", String.valueOf(position));

        // The image is chosen by row position, not by any field of the item, so list order must
        // match the server's menu files. For example, position 0 gives bucketKey +
        // "menu/menu-1.webp" and position 4 gives "menu/menu-5.webp".
        String imageUrl =AppConstants.bucketKey + "menu/menu-" + (position+1) + ".webp";

        // The app icon shows while the image downloads.
        RequestBuilder requestBuilder = Glide.with(this.context).load(imageUrl).placeholder(R.drawable.icon);

        requestBuilder.into(categoryViewHolder.image);

        Log.e("gridmodelArrayList.get(position).getImgurl()gridmodelArrayList.get(position).getImgurl()",items.get(position).image);

        categoryViewHolder.name.setText(items.get(position).getName());

        // The listener captures the position at bind time. RecyclerView binds the row again when
        // its position changes.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_list_item, parent, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView image;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.img);
            this.name = itemView.findViewById(R.id.catname);

        }
    }
}
